/*
 * Holds 29 mutable int ids, each named by its own value in hexadecimal; look them up by name,
 * because the list is not in numeric order.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupU {
    /**
     * The opening three entries, 0x17e, 0x17f and 0x182, lie above the run that follows, and that
     * run ends at 0x17d. For example, 0x7f08017e is 2131230720 plus 382, which is 2131231102.
     */
    public static int res_7f08017e = 2131231102;
    public static int res_7f08017f = 2131231103;
    public static int res_7f080182 = 2131231106;
    /**
     * Restarts at 0x099, or 2131230873, the lowest value here. From this line down every value
     * rises, so reading this run first and the top three after it lists all ids in ascending
     * order.
     */
    public static int res_7f080099 = 2131230873;
    public static int res_7f08009a = 2131230874;
    public static int res_7f08009b = 2131230875;
    public static int res_7f080135 = 2131231029;
    public static int res_7f080137 = 2131231031;
    public static int res_7f080138 = 2131231032;
    public static int res_7f080141 = 2131231041;
    public static int res_7f080142 = 2131231042;
    public static int res_7f080146 = 2131231046;
    public static int res_7f080149 = 2131231049;
    public static int res_7f08015a = 2131231066;
    public static int res_7f08015b = 2131231067;
    public static int res_7f08015c = 2131231068;
    public static int res_7f08015d = 2131231069;
    public static int res_7f08015e = 2131231070;
    public static int res_7f08015f = 2131231071;
    public static int res_7f080160 = 2131231072;
    public static int res_7f080161 = 2131231073;
    public static int res_7f080162 = 2131231074;
    public static int res_7f080167 = 2131231079;
    public static int res_7f080168 = 2131231080;
    public static int res_7f08016b = 2131231083;
    public static int res_7f080173 = 2131231091;
    public static int res_7f080178 = 2131231096;
    public static int res_7f080179 = 2131231097;
    public static int res_7f08017d = 2131231101;
}
