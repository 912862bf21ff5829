/*
 * Holds four consecutive mutable int ids, each named by its own hexadecimal value; for example,
 * 0x7f01001d equals 2130771997.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupR {
    public static int res_7f01001d = 2130771997;
    public static int res_7f01001e = 2130771998;
    public static int res_7f01001f = 2130771999;
    public static int res_7f010020 = 2130772000;
}
