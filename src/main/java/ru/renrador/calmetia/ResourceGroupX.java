/*
 * Holds mutable int ids: res_ fields named by their hexadecimal value, followed by six aliases
 * copied from R.layout fields during class initialization. None are final, so they cannot be used
 * as switch case labels, and every read sees the current value. The lines are not in numeric
 * order, so look fields up by name.
 */
package ru.renrador.calmetia;

/** Resource ids. */
public abstract class ResourceGroupX {
    /**
     * This opening run steps by one from 0x5a to 0x73. For example, 0x7f0d005a is 2131558400 plus
     * 90, which is 2131558490.
     */
    public static int res_7f0d005a = 2131558490;
    public static int res_7f0d005b = 2131558491;
    public static int res_7f0d005c = 2131558492;
    public static int res_7f0d005d = 2131558493;
    public static int res_7f0d005e = 2131558494;
    public static int res_7f0d005f = 2131558495;
    public static int res_7f0d0060 = 2131558496;
    public static int res_7f0d0061 = 2131558497;
    public static int res_7f0d0062 = 2131558498;
    public static int res_7f0d0063 = 2131558499;
    public static int res_7f0d0064 = 2131558500;
    public static int res_7f0d0065 = 2131558501;
    public static int res_7f0d0066 = 2131558502;
    public static int res_7f0d0067 = 2131558503;
    public static int res_7f0d0068 = 2131558504;
    public static int res_7f0d0069 = 2131558505;
    public static int res_7f0d006a = 2131558506;
    public static int res_7f0d006b = 2131558507;
    public static int res_7f0d006c = 2131558508;
    public static int res_7f0d006d = 2131558509;
    public static int res_7f0d006e = 2131558510;
    public static int res_7f0d006f = 2131558511;
    public static int res_7f0d0070 = 2131558512;
    public static int res_7f0d0071 = 2131558513;
    public static int res_7f0d0072 = 2131558514;
    public static int res_7f0d0073 = 2131558515;
    /**
     * From here the lines alternate between a low run starting at 0x1c and a high run that carries
     * on from 0x74. Adjacent lines therefore differ by about 88: 0x74 minus 0x1c is 116 minus 28.
     */
    public static int res_7f0d001c = 2131558428;
    public static int res_7f0d0074 = 2131558516;
    public static int res_7f0d001d = 2131558429;
    public static int res_7f0d0075 = 2131558517;
    public static int res_7f0d001e = 2131558430;
    public static int res_7f0d0076 = 2131558518;
    public static int res_7f0d001f = 2131558431;
    public static int res_7f0d0077 = 2131558519;
    public static int res_7f0d0020 = 2131558432;
    public static int res_7f0d0078 = 2131558520;
    public static int res_7f0d0021 = 2131558433;
    public static int res_7f0d0079 = 2131558521;
    public static int res_7f0d0022 = 2131558434;
    public static int res_7f0d007a = 2131558522;
    public static int res_7f0d0023 = 2131558435;
    public static int res_7f0d007b = 2131558523;
    public static int res_7f0d0024 = 2131558436;
    public static int res_7f0d007c = 2131558524;
    public static int res_7f0d0025 = 2131558437;
    public static int res_7f0d007d = 2131558525;
    /**
     * The low run jumps from 0x25 to 0x2d here, and to 0x3e two lines down.
     */
    public static int res_7f0d002d = 2131558445;
    public static int res_7f0d007e = 2131558526;
    public static int res_7f0d003e = 2131558462;
    public static int res_7f0d007f = 2131558527;
    public static int res_7f0d003f = 2131558463;
    public static int res_7f0d0080 = 2131558528;
    public static int res_7f0d0040 = 2131558464;
    public static int res_7f0d0081 = 2131558529;
    public static int res_7f0d0041 = 2131558465;
    /**
     * The high run leaps from 0x81 to 0xcd, then continues to 0xd1, 0xd4, 0xd5 and 0xd8. That last
     * value, 2131558616, is the largest in the group.
     */
    public static int res_7f0d00cd = 2131558605;
    public static int res_7f0d0043 = 2131558467;
    public static int res_7f0d00d1 = 2131558609;
    public static int res_7f0d004f = 2131558479;
    public static int res_7f0d00d4 = 2131558612;
    public static int res_7f0d0050 = 2131558480;
    public static int res_7f0d00d5 = 2131558613;
    public static int res_7f0d0051 = 2131558481;
    public static int res_7f0d00d8 = 2131558616;
    /**
     * Once 0xd8 is reached, the low run continues alone from 0x52 to 0x59, stepping over 0x58. It
     * ends just below the 0x5a that opens the file.
     */
    public static int res_7f0d0052 = 2131558482;
    public static int res_7f0d0053 = 2131558483;
    public static int res_7f0d0054 = 2131558484;
    public static int res_7f0d0055 = 2131558485;
    public static int res_7f0d0056 = 2131558486;
    public static int res_7f0d0057 = 2131558487;
    public static int res_7f0d0059 = 2131558489;
    /**
     * Each alias below is an int copied from an R.layout field when this class is initialized.
     * Reassigning an alias later changes only that alias.
     */
    public static int activityTestWebView = R.layout.activity_test_web_view;
    /**
     * Uses snake case, unlike the camelCase aliases around it, so code must refer to the exact
     * name item_server.
     */
    public static int item_server = R.layout.item_server;
    public static int itemPadding = R.layout.item_padding;
    public static int itemProgress = R.layout.item_progress;
    public static int itemReload = R.layout.item_reload;
    /**
     * The button ids this layout's name suggests live in ResourceGroupV as keyboardButton0 to
     * keyboardButton9 and keyboardButtonDelete.
     */
    public static int keyboardLayout = R.layout.keyboard;
}
