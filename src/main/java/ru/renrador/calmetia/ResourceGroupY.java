/*
 * Holds two consecutive mutable int ids, 0x7f110003 and 0x7f110004 in hexadecimal.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupY {
    public static int res_7f110003 = 2131820547;
    public static int res_7f110004 = 2131820548;
}
