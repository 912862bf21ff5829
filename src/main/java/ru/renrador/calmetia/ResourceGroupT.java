/*
 * Holds eight mutable int ids named by their hexadecimal value, such as 0x7f07009f for 2131165343,
 * plus one alias copied from R.dimen.dividerHeight during class initialization.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupT {
    public static int res_7f07009f = 2131165343;
    public static int res_7f0700a1 = 2131165345;
    public static int res_7f0700a2 = 2131165346;
    public static int res_7f0700a4 = 2131165348;
    public static int res_7f0700a7 = 2131165351;
    public static int res_7f07036c = 2131166060;
    public static int res_7f07036d = 2131166061;
    public static int res_7f070370 = 2131166064;
    public static int dividerHeight = R.dimen.dividerHeight;
}
