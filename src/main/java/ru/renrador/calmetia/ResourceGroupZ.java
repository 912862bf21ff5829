/*
 * Holds mutable int ids: many res_ fields named by their own hexadecimal value, then three aliases
 * copied from R.string fields during class initialization. The res_ lines interleave three or four
 * ascending columns, taking one value from each per row. Adjacent lines are therefore far apart
 * numerically, while each column read alone climbs. No field is final, so switch statements cannot
 * use these as case labels, and every read sees the current value.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupZ {
    /**
     * First row of three columns, starting at 0x044, 0x171 and 0x1c8. For example, 0x7f130044 is
     * 2131951616 plus 68, which is 2131951684.
     */
    public static int res_7f130044 = 2131951684;
    public static int res_7f130171 = 2131951985;
    public static int res_7f1301c8 = 2131952072;
    /**
     * Each row advances every column by its own step; here the first column is at 0x045, and on
     * the next row it jumps to 0x052.
     */
    public static int res_7f130045 = 2131951685;
    public static int res_7f130172 = 2131951986;
    public static int res_7f1301c9 = 2131952073;
    public static int res_7f130052 = 2131951698;
    public static int res_7f130174 = 2131951988;
    public static int res_7f1301ca = 2131952074;
    public static int res_7f130053 = 2131951699;
    public static int res_7f130175 = 2131951989;
    public static int res_7f1301cb = 2131952075;
    public static int res_7f130054 = 2131951700;
    public static int res_7f130176 = 2131951990;
    public static int res_7f1301cc = 2131952076;
    public static int res_7f130055 = 2131951701;
    public static int res_7f130177 = 2131951991;
    public static int res_7f1301cd = 2131952077;
    public static int res_7f130056 = 2131951702;
    public static int res_7f130178 = 2131951992;
    public static int res_7f1301ce = 2131952078;
    public static int res_7f130057 = 2131951703;
    /**
     * Column two skips 0x179 between the row above and this one, and then jumps to 0x180 on the
     * next row.
     */
    public static int res_7f13017a = 2131951994;
    public static int res_7f1301cf = 2131952079;
    public static int res_7f130058 = 2131951704;
    public static int res_7f130180 = 2131952000;
    public static int res_7f1301d0 = 2131952080;
    public static int res_7f13005d = 2131951709;
    public static int res_7f130181 = 2131952001;
    public static int res_7f1301d1 = 2131952081;
    /**
     * Column one jumps from 0x05d to 0x073 on this row.
     */
    public static int res_7f130073 = 2131951731;
    public static int res_7f130182 = 2131952002;
    public static int res_7f1301d2 = 2131952082;
    public static int res_7f130074 = 2131951732;
    public static int res_7f130184 = 2131952004;
    public static int res_7f1301d3 = 2131952083;
    public static int res_7f130075 = 2131951733;
    public static int res_7f130185 = 2131952005;
    public static int res_7f1301d4 = 2131952084;
    public static int res_7f130077 = 2131951735;
    public static int res_7f130186 = 2131952006;
    public static int res_7f1301d5 = 2131952085;
    public static int res_7f130078 = 2131951736;
    public static int res_7f130188 = 2131952008;
    public static int res_7f1301d6 = 2131952086;
    /**
     * Column one leaps from 0x078 to 0x0c0 here, which shows that line position says nothing about
     * value gaps.
     */
    public static int res_7f1300c0 = 2131951808;
    public static int res_7f13018a = 2131952010;
    public static int res_7f1301d7 = 2131952087;
    public static int res_7f1300c1 = 2131951809;
    public static int res_7f13018d = 2131952013;
    public static int res_7f1301d8 = 2131952088;
    public static int res_7f1300c2 = 2131951810;
    public static int res_7f13018e = 2131952014;
    public static int res_7f1301d9 = 2131952089;
    public static int res_7f1300c3 = 2131951811;
    public static int res_7f13018f = 2131952015;
    public static int res_7f1301da = 2131952090;
    public static int res_7f1300c5 = 2131951813;
    public static int res_7f130190 = 2131952016;
    public static int res_7f1301db = 2131952091;
    public static int res_7f1300c6 = 2131951814;
    public static int res_7f130191 = 2131952017;
    public static int res_7f1301dc = 2131952092;
    public static int res_7f1300c7 = 2131951815;
    public static int res_7f130192 = 2131952018;
    public static int res_7f1301dd = 2131952093;
    public static int res_7f1300c8 = 2131951816;
    public static int res_7f130194 = 2131952020;
    public static int res_7f1301de = 2131952094;
    /**
     * Column one jumps again, from 0x0c8 to 0x12d.
     */
    public static int res_7f13012d = 2131951917;
    public static int res_7f130196 = 2131952022;
    public static int res_7f1301df = 2131952095;
    public static int res_7f13012e = 2131951918;
    public static int res_7f130197 = 2131952023;
    public static int res_7f1301e0 = 2131952096;
    public static int res_7f13012f = 2131951919;
    public static int res_7f13019b = 2131952027;
    /**
     * Column three moves from 0x1e0 to 0x1e5 on this row, the last three-field row of the first
     * block.
     */
    public static int res_7f1301e5 = 2131952101;
    /**
     * Rows widen to four fields here. A new column starts at 0x01b, or 2131951643, the smallest
     * value in the group, while the earlier columns continue with 0x136, 0x1a1 and 0x1e6.
     */
    public static int res_7f13001b = 2131951643;
    public static int res_7f130136 = 2131951926;
    public static int res_7f1301a1 = 2131952033;
    public static int res_7f1301e6 = 2131952102;
    public static int res_7f13001c = 2131951644;
    public static int res_7f13013b = 2131951931;
    public static int res_7f1301a2 = 2131952034;
    public static int res_7f1301e7 = 2131952103;
    public static int res_7f13001d = 2131951645;
    public static int res_7f13013c = 2131951932;
    public static int res_7f1301a3 = 2131952035;
    public static int res_7f1301e8 = 2131952104;
    public static int res_7f13001e = 2131951646;
    public static int res_7f13013e = 2131951934;
    public static int res_7f1301a4 = 2131952036;
    public static int res_7f1301e9 = 2131952105;
    public static int res_7f13001f = 2131951647;
    public static int res_7f130143 = 2131951939;
    public static int res_7f1301a6 = 2131952038;
    public static int res_7f1301ed = 2131952109;
    public static int res_7f130020 = 2131951648;
    public static int res_7f130146 = 2131951942;
    public static int res_7f1301a7 = 2131952039;
    public static int res_7f1301ef = 2131952111;
    public static int res_7f130021 = 2131951649;
    public static int res_7f130147 = 2131951943;
    public static int res_7f1301a8 = 2131952040;
    public static int res_7f1301f0 = 2131952112;
    /**
     * The new column skips from 0x021 to 0x025 on this row.
     */
    public static int res_7f130025 = 2131951653;
    public static int res_7f130148 = 2131951944;
    public static int res_7f1301a9 = 2131952041;
    public static int res_7f1301f1 = 2131952113;
    public static int res_7f130027 = 2131951655;
    public static int res_7f13014a = 2131951946;
    public static int res_7f1301ab = 2131952043;
    public static int res_7f1301f2 = 2131952114;
    public static int res_7f130028 = 2131951656;
    public static int res_7f13014b = 2131951947;
    public static int res_7f1301ac = 2131952044;
    public static int res_7f1301f3 = 2131952115;
    public static int res_7f130029 = 2131951657;
    public static int res_7f13014d = 2131951949;
    public static int res_7f1301ad = 2131952045;
    public static int res_7f1301f4 = 2131952116;
    public static int res_7f13002a = 2131951658;
    public static int res_7f13014e = 2131951950;
    public static int res_7f1301ae = 2131952046;
    public static int res_7f1301f5 = 2131952117;
    public static int res_7f13002c = 2131951660;
    public static int res_7f13014f = 2131951951;
    public static int res_7f1301b0 = 2131952048;
    public static int res_7f1301f6 = 2131952118;
    public static int res_7f13002d = 2131951661;
    public static int res_7f130151 = 2131951953;
    public static int res_7f1301b2 = 2131952050;
    public static int res_7f1301f7 = 2131952119;
    public static int res_7f13002e = 2131951662;
    /**
     * Column one jumps from 0x151 to 0x15a here.
     */
    public static int res_7f13015a = 2131951962;
    public static int res_7f1301b3 = 2131952051;
    public static int res_7f1301fb = 2131952123;
    public static int res_7f13002f = 2131951663;
    public static int res_7f13015b = 2131951963;
    public static int res_7f1301b5 = 2131952053;
    public static int res_7f1301fc = 2131952124;
    public static int res_7f130031 = 2131951665;
    public static int res_7f13015c = 2131951964;
    /**
     * Column two moves from 0x1b5 to 0x1be on this row.
     */
    public static int res_7f1301be = 2131952062;
    public static int res_7f1301fe = 2131952126;
    public static int res_7f130033 = 2131951667;
    public static int res_7f13015d = 2131951965;
    public static int res_7f1301bf = 2131952063;
    public static int res_7f1301ff = 2131952127;
    public static int res_7f130034 = 2131951668;
    public static int res_7f13015e = 2131951966;
    public static int res_7f1301c0 = 2131952064;
    public static int res_7f130201 = 2131952129;
    /**
     * The column that started at 0x1c8 ended on the row above at 0x201, or 2131952129, the largest
     * value in the group. Rows here return to three fields.
     */
    public static int res_7f130035 = 2131951669;
    public static int res_7f13015f = 2131951967;
    public static int res_7f1301c1 = 2131952065;
    public static int res_7f130036 = 2131951670;
    public static int res_7f130160 = 2131951968;
    public static int res_7f1301c2 = 2131952066;
    public static int res_7f130038 = 2131951672;
    public static int res_7f130161 = 2131951969;
    public static int res_7f1301c3 = 2131952067;
    public static int res_7f130039 = 2131951673;
    public static int res_7f130169 = 2131951977;
    public static int res_7f1301c4 = 2131952068;
    public static int res_7f13003b = 2131951675;
    public static int res_7f13016c = 2131951980;
    public static int res_7f1301c5 = 2131952069;
    public static int res_7f13003c = 2131951676;
    public static int res_7f13016d = 2131951981;
    public static int res_7f1301c6 = 2131952070;
    public static int res_7f13003d = 2131951677;
    public static int res_7f13016e = 2131951982;
    /**
     * Last res_ row. The columns cover the separate ranges 0x01b–0x03d, 0x044–0x16e, 0x171–0x1c7
     * and 0x1c8–0x201, so reading them in that order lists every value in ascending order.
     */
    public static int res_7f1301c7 = 2131952071;
    /**
     * Copied from R.string.network_error when the class is initialized; reassigning either field
     * later leaves the other as it was.
     */
    public static int commonError = R.string.network_error;
    /**
     * The alias name differs from its source, R.string.date_less_today_error, so searches for uses
     * of this id must cover both names.
     */
    public static int deadlineError = R.string.date_less_today_error;
    /**
     * Keeps the same name as its source field, R.string.photoCounterTitle, and reads it once
     * during class initialization.
     */
    public static int photoCounterTitle = R.string.photoCounterTitle;
}
