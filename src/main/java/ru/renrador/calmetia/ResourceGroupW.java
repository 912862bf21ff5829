/*
 * Declares one mutable int id, 0x7f0b0003 in hexadecimal, which is 2131427331.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupW {
    public static int res_7f0b0003 = 2131427331;
}
