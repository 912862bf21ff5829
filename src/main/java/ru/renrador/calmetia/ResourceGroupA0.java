/*
 * Holds two mutable public int ids, 0x7f14011c and 0x7f14016c in hexadecimal.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupA0 {

    public static int resOne = 2132017436;

    public static int resTwo = 2132017516;
}
