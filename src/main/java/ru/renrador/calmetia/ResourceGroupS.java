/*
 * Holds sixteen mutable int ids, each named by its hexadecimal value, plus one alias copied from
 * another field. The res_ values ascend from 0x023 to 0x32a, so 0x7f060023 is 2131099648 plus 35,
 * which is 2131099683.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupS {
    public static int res_7f060023 = 2131099683;
    public static int res_7f060024 = 2131099684;
    public static int res_7f060025 = 2131099685;
    public static int res_7f060034 = 2131099700;
    public static int res_7f060035 = 2131099701;
    public static int res_7f06003c = 2131099708;
    public static int res_7f060040 = 2131099712;
    public static int res_7f060043 = 2131099715;
    public static int res_7f060048 = 2131099720;
    public static int res_7f06004b = 2131099723;
    public static int res_7f06004d = 2131099725;
    public static int res_7f060089 = 2131099785;
    public static int res_7f060094 = 2131099796;
    public static int res_7f06009b = 2131099803;
    public static int res_7f060329 = 2131100457;
    public static int res_7f06032a = 2131100458;
    /**
     * Takes the value of R.color.divider once, when this class is initialized. Because an int is
     * copied, later reassignment of either field leaves the other unchanged.
     */
    public static int dividerColor = R.color.divider;
}
