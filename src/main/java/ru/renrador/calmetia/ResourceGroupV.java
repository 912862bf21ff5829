/*
 * Holds mutable int ids in two parts: res_ fields named by their own value in hexadecimal,
 * followed by aliases copied from R.id fields when the class is initialized. No field is final, so
 * any code may reassign one, each read sees the current value rather than an inlined constant, and
 * none can serve as a switch case label or annotation value. The res_ lines interleave several
 * ascending columns, one value from each column per row, so find a field by name rather than by
 * position.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupV {
    /**
     * First row of five columns, where column one starts at 0x099 and column five at 0x36b. For
     * example, 0x7f0a0099 is 2131361792 plus 153, which is 2131361945.
     */
    public static int res_7f0a0099 = 2131361945;
    public static int res_7f0a0151 = 2131362129;
    public static int res_7f0a01db = 2131362267;
    public static int res_7f0a02b5 = 2131362485;
    public static int res_7f0a036b = 2131362667;
    /**
     * Every column has advanced on this row, to 0x09c, 0x152, 0x1dc, 0x2b6 and 0x36c, but the step
     * size varies between columns. Neighbouring lines therefore say little about numeric distance.
     */
    public static int res_7f0a009c = 2131361948;
    public static int res_7f0a0152 = 2131362130;
    public static int res_7f0a01dc = 2131362268;
    public static int res_7f0a02b6 = 2131362486;
    public static int res_7f0a036c = 2131362668;
    public static int res_7f0a009d = 2131361949;
    public static int res_7f0a015b = 2131362139;
    public static int res_7f0a01dd = 2131362269;
    /**
     * Column four leaps from 0x2b6 on the row above to 0x2e0 here, so adjacent entries within one
     * column need not be consecutive.
     */
    public static int res_7f0a02e0 = 2131362528;
    public static int res_7f0a036d = 2131362669;
    public static int res_7f0a009f = 2131361951;
    public static int res_7f0a0165 = 2131362149;
    public static int res_7f0a01de = 2131362270;
    public static int res_7f0a02f5 = 2131362549;
    public static int res_7f0a036e = 2131362670;
    public static int res_7f0a00a1 = 2131361953;
    public static int res_7f0a0166 = 2131362150;
    public static int res_7f0a01df = 2131362271;
    public static int res_7f0a02f8 = 2131362552;
    public static int res_7f0a036f = 2131362671;
    public static int res_7f0a00a2 = 2131361954;
    public static int res_7f0a0167 = 2131362151;
    /**
     * Column three skips 0x1e0 and 0x1e1 between the row above and this one.
     */
    public static int res_7f0a01e2 = 2131362274;
    public static int res_7f0a02fe = 2131362558;
    public static int res_7f0a0370 = 2131362672;
    public static int res_7f0a00a3 = 2131361955;
    public static int res_7f0a0168 = 2131362152;
    public static int res_7f0a01e3 = 2131362275;
    public static int res_7f0a0301 = 2131362561;
    public static int res_7f0a0371 = 2131362673;
    public static int res_7f0a00a5 = 2131361957;
    public static int res_7f0a016a = 2131362154;
    public static int res_7f0a01e4 = 2131362276;
    public static int res_7f0a0309 = 2131362569;
    public static int res_7f0a0372 = 2131362674;
    public static int res_7f0a00a6 = 2131361958;
    public static int res_7f0a016b = 2131362155;
    public static int res_7f0a01e5 = 2131362277;
    public static int res_7f0a030a = 2131362570;
    public static int res_7f0a0373 = 2131362675;
    public static int res_7f0a00ac = 2131361964;
    public static int res_7f0a016c = 2131362156;
    public static int res_7f0a01e6 = 2131362278;
    public static int res_7f0a030e = 2131362574;
    public static int res_7f0a0374 = 2131362676;
    public static int res_7f0a00b0 = 2131361968;
    public static int res_7f0a016d = 2131362157;
    public static int res_7f0a01e7 = 2131362279;
    public static int res_7f0a031c = 2131362588;
    public static int res_7f0a0376 = 2131362678;
    public static int res_7f0a00b5 = 2131361973;
    public static int res_7f0a016e = 2131362158;
    public static int res_7f0a01e8 = 2131362280;
    public static int res_7f0a031d = 2131362589;
    public static int res_7f0a0377 = 2131362679;
    public static int res_7f0a00b6 = 2131361974;
    public static int res_7f0a0173 = 2131362163;
    public static int res_7f0a01e9 = 2131362281;
    public static int res_7f0a031e = 2131362590;
    public static int res_7f0a0378 = 2131362680;
    public static int res_7f0a00b7 = 2131361975;
    public static int res_7f0a0178 = 2131362168;
    public static int res_7f0a01ea = 2131362282;
    public static int res_7f0a031f = 2131362591;
    public static int res_7f0a0379 = 2131362681;
    public static int res_7f0a00b8 = 2131361976;
    public static int res_7f0a0179 = 2131362169;
    public static int res_7f0a01eb = 2131362283;
    public static int res_7f0a0320 = 2131362592;
    public static int res_7f0a037a = 2131362682;
    public static int res_7f0a00b9 = 2131361977;
    /**
     * Column two jumps from 0x179 to 0x18a on this row.
     */
    public static int res_7f0a018a = 2131362186;
    public static int res_7f0a01ec = 2131362284;
    public static int res_7f0a0325 = 2131362597;
    public static int res_7f0a037c = 2131362684;
    /**
     * Column one moves from 0x0b9 to 0x0bf here.
     */
    public static int res_7f0a00bf = 2131361983;
    public static int res_7f0a0190 = 2131362192;
    public static int res_7f0a01ed = 2131362285;
    public static int res_7f0a0326 = 2131362598;
    public static int res_7f0a037d = 2131362685;
    public static int res_7f0a00c3 = 2131361987;
    public static int res_7f0a0192 = 2131362194;
    public static int res_7f0a01ef = 2131362287;
    public static int res_7f0a0327 = 2131362599;
    public static int res_7f0a037e = 2131362686;
    public static int res_7f0a00c4 = 2131361988;
    public static int res_7f0a0193 = 2131362195;
    public static int res_7f0a01f0 = 2131362288;
    public static int res_7f0a0329 = 2131362601;
    /**
     * Column five skips from 0x37e to 0x385 here.
     */
    public static int res_7f0a0385 = 2131362693;
    public static int res_7f0a00c5 = 2131361989;
    public static int res_7f0a0198 = 2131362200;
    public static int res_7f0a01f1 = 2131362289;
    public static int res_7f0a032a = 2131362602;
    public static int res_7f0a0388 = 2131362696;
    /**
     * Column one jumps from 0x0c5 to 0x0cc on this row.
     */
    public static int res_7f0a00cc = 2131361996;
    public static int res_7f0a0199 = 2131362201;
    public static int res_7f0a01f2 = 2131362290;
    public static int res_7f0a032e = 2131362606;
    public static int res_7f0a0389 = 2131362697;
    public static int res_7f0a00cd = 2131361997;
    public static int res_7f0a019c = 2131362204;
    public static int res_7f0a01f3 = 2131362291;
    public static int res_7f0a032f = 2131362607;
    public static int res_7f0a038c = 2131362700;
    public static int res_7f0a00ce = 2131361998;
    public static int res_7f0a019f = 2131362207;
    public static int res_7f0a01f4 = 2131362292;
    public static int res_7f0a0331 = 2131362609;
    public static int res_7f0a0394 = 2131362708;
    /**
     * Last five-field row of the first block; column one stands at 0x0cf, which is 2131361999.
     */
    public static int res_7f0a00cf = 2131361999;
    public static int res_7f0a01a0 = 2131362208;
    public static int res_7f0a01f8 = 2131362296;
    public static int res_7f0a0334 = 2131362612;
    public static int res_7f0a0395 = 2131362709;
    /**
     * Column five ended on the row above at 0x395, or 2131362709, the largest value in the group.
     * Rows here therefore carry only four fields, drawn from columns one to four.
     */
    public static int res_7f0a00d9 = 2131362009;
    public static int res_7f0a01a1 = 2131362209;
    /**
     * Column three jumps from 0x1f8 to 0x224 here, and to 0x257 on the next row.
     */
    public static int res_7f0a0224 = 2131362340;
    public static int res_7f0a0340 = 2131362624;
    public static int res_7f0a00df = 2131362015;
    public static int res_7f0a01a3 = 2131362211;
    public static int res_7f0a0257 = 2131362391;
    public static int res_7f0a0341 = 2131362625;
    /**
     * A new column starts here at 0x046, or 2131361862, the smallest value in the group, and rows
     * return to five fields. This column ends at 0x098, just below the 0x099 where column one
     * began. In the same way, each column ends just under the next column's first value, so
     * reading the columns one after another lists every res_ value in ascending order.
     */
    public static int res_7f0a0046 = 2131361862;
    public static int res_7f0a00e1 = 2131362017;
    public static int res_7f0a01a5 = 2131362213;
    public static int res_7f0a0258 = 2131362392;
    public static int res_7f0a0344 = 2131362628;
    public static int res_7f0a0049 = 2131361865;
    public static int res_7f0a00e2 = 2131362018;
    public static int res_7f0a01a6 = 2131362214;
    public static int res_7f0a0259 = 2131362393;
    public static int res_7f0a0346 = 2131362630;
    /**
     * The new column moves from 0x049 to 0x056 on this row.
     */
    public static int res_7f0a0056 = 2131361878;
    public static int res_7f0a00e3 = 2131362019;
    public static int res_7f0a01a7 = 2131362215;
    public static int res_7f0a0261 = 2131362401;
    public static int res_7f0a0352 = 2131362642;
    public static int res_7f0a0057 = 2131361879;
    public static int res_7f0a00e4 = 2131362020;
    public static int res_7f0a01a8 = 2131362216;
    public static int res_7f0a026c = 2131362412;
    public static int res_7f0a0353 = 2131362643;
    /**
     * The new column jumps from 0x057 to 0x06c here.
     */
    public static int res_7f0a006c = 2131361900;
    public static int res_7f0a00e5 = 2131362021;
    public static int res_7f0a01a9 = 2131362217;
    public static int res_7f0a0272 = 2131362418;
    public static int res_7f0a0354 = 2131362644;
    public static int res_7f0a006d = 2131361901;
    public static int res_7f0a00e6 = 2131362022;
    public static int res_7f0a01aa = 2131362218;
    public static int res_7f0a0276 = 2131362422;
    public static int res_7f0a0355 = 2131362645;
    public static int res_7f0a006e = 2131361902;
    public static int res_7f0a00e7 = 2131362023;
    public static int res_7f0a01ab = 2131362219;
    public static int res_7f0a027a = 2131362426;
    public static int res_7f0a0356 = 2131362646;
    public static int res_7f0a006f = 2131361903;
    public static int res_7f0a00e8 = 2131362024;
    public static int res_7f0a01ac = 2131362220;
    public static int res_7f0a027c = 2131362428;
    public static int res_7f0a0358 = 2131362648;
    public static int res_7f0a0070 = 2131361904;
    public static int res_7f0a00e9 = 2131362025;
    public static int res_7f0a01ad = 2131362221;
    public static int res_7f0a027d = 2131362429;
    public static int res_7f0a0359 = 2131362649;
    public static int res_7f0a0071 = 2131361905;
    public static int res_7f0a00eb = 2131362027;
    public static int res_7f0a01ae = 2131362222;
    public static int res_7f0a0286 = 2131362438;
    public static int res_7f0a035a = 2131362650;
    public static int res_7f0a0072 = 2131361906;
    public static int res_7f0a00ec = 2131362028;
    public static int res_7f0a01af = 2131362223;
    public static int res_7f0a0287 = 2131362439;
    public static int res_7f0a035b = 2131362651;
    public static int res_7f0a0073 = 2131361907;
    /**
     * Column one jumps from 0x0ec to 0x106 on this row.
     */
    public static int res_7f0a0106 = 2131362054;
    public static int res_7f0a01b0 = 2131362224;
    public static int res_7f0a0288 = 2131362440;
    public static int res_7f0a035c = 2131362652;
    public static int res_7f0a0074 = 2131361908;
    public static int res_7f0a0107 = 2131362055;
    public static int res_7f0a01b1 = 2131362225;
    public static int res_7f0a0289 = 2131362441;
    public static int res_7f0a035d = 2131362653;
    public static int res_7f0a0075 = 2131361909;
    public static int res_7f0a0109 = 2131362057;
    public static int res_7f0a01b2 = 2131362226;
    public static int res_7f0a028c = 2131362444;
    public static int res_7f0a035e = 2131362654;
    public static int res_7f0a0076 = 2131361910;
    public static int res_7f0a010a = 2131362058;
    public static int res_7f0a01b3 = 2131362227;
    public static int res_7f0a028e = 2131362446;
    public static int res_7f0a035f = 2131362655;
    public static int res_7f0a0077 = 2131361911;
    public static int res_7f0a010b = 2131362059;
    public static int res_7f0a01b4 = 2131362228;
    public static int res_7f0a028f = 2131362447;
    public static int res_7f0a0360 = 2131362656;
    public static int res_7f0a0078 = 2131361912;
    public static int res_7f0a010e = 2131362062;
    public static int res_7f0a01b5 = 2131362229;
    public static int res_7f0a0290 = 2131362448;
    public static int res_7f0a0361 = 2131362657;
    public static int res_7f0a0079 = 2131361913;
    public static int res_7f0a010f = 2131362063;
    /**
     * Column two moves from 0x1b5 to 0x1c6 here.
     */
    public static int res_7f0a01c6 = 2131362246;
    public static int res_7f0a0291 = 2131362449;
    public static int res_7f0a0362 = 2131362658;
    /**
     * The newest column jumps from 0x079 to 0x091 on this row.
     */
    public static int res_7f0a0091 = 2131361937;
    public static int res_7f0a0110 = 2131362064;
    public static int res_7f0a01d0 = 2131362256;
    public static int res_7f0a0292 = 2131362450;
    public static int res_7f0a0363 = 2131362659;
    public static int res_7f0a0092 = 2131361938;
    public static int res_7f0a0114 = 2131362068;
    public static int res_7f0a01d1 = 2131362257;
    public static int res_7f0a0294 = 2131362452;
    public static int res_7f0a0364 = 2131362660;
    public static int res_7f0a0093 = 2131361939;
    public static int res_7f0a0115 = 2131362069;
    public static int res_7f0a01d2 = 2131362258;
    public static int res_7f0a0295 = 2131362453;
    public static int res_7f0a0365 = 2131362661;
    public static int res_7f0a0094 = 2131361940;
    public static int res_7f0a0118 = 2131362072;
    public static int res_7f0a01d6 = 2131362262;
    public static int res_7f0a0297 = 2131362455;
    public static int res_7f0a0366 = 2131362662;
    public static int res_7f0a0095 = 2131361941;
    public static int res_7f0a0119 = 2131362073;
    public static int res_7f0a01d7 = 2131362263;
    /**
     * Column three goes from 0x297 to 0x2a1 here.
     */
    public static int res_7f0a02a1 = 2131362465;
    public static int res_7f0a0367 = 2131362663;
    public static int res_7f0a0096 = 2131361942;
    public static int res_7f0a011a = 2131362074;
    public static int res_7f0a01d8 = 2131362264;
    public static int res_7f0a02a3 = 2131362467;
    public static int res_7f0a0368 = 2131362664;
    public static int res_7f0a0097 = 2131361943;
    public static int res_7f0a014f = 2131362127;
    public static int res_7f0a01d9 = 2131362265;
    public static int res_7f0a02ab = 2131362475;
    public static int res_7f0a0369 = 2131362665;
    public static int res_7f0a0098 = 2131361944;
    public static int res_7f0a0150 = 2131362128;
    public static int res_7f0a01da = 2131362266;
    public static int res_7f0a02ac = 2131362476;
    /**
     * Final res_ row; the columns stop at 0x098, 0x150, 0x1da, 0x2ac and 0x36a, each one below the
     * starting value of the next column.
     */
    public static int res_7f0a036a = 2131362666;
    /**
     * Copied from R.id.tv_key0 when the class is initialized. The lines down to keyboardButton9
     * follow the same rule, with digit n taken from R.id.tv_keyn. As a plain int copy, the value
     * does not follow later changes to its source.
     */
    public static int keyboardButton0 = R.id.tv_key0;
    public static int keyboardButton1 = R.id.tv_key1;
    public static int keyboardButton2 = R.id.tv_key2;
    public static int keyboardButton3 = R.id.tv_key3;
    public static int keyboardButton4 = R.id.tv_key4;
    public static int keyboardButton5 = R.id.tv_key5;
    public static int keyboardButton6 = R.id.tv_key6;
    public static int keyboardButton7 = R.id.tv_key7;
    public static int keyboardButton8 = R.id.tv_key8;
    public static int keyboardButton9 = R.id.tv_key9;
    /**
     * The delete key alias reads R.id.tv_clear_code, whose name does not follow the tv_key pattern
     * used by the digit aliases above.
     */
    public static int keyboardButtonDelete = R.id.tv_clear_code;
    /**
     * Uses snake case, unlike its neighbours, and copies R.id.button, so callers must use the
     * exact name radio_button.
     */
    public static int radio_button = R.id.button;
    /**
     * Reads R.id.webView once, during class initialization, not each time the alias is used.
     */
    public static int webView = R.id.webView;
}
