/*
 * String identifiers for app variants, compared against Common.APP_TYPE; the vending values make
 * PacketMerger read a two-byte length field.
 */
package com.zalroria.pay.constant;

public class AppType {
    public static final String TOSEI = "tosei";
    public static final String COFFEE = "coffee";
    public static final String MAMMACIAO = "mammaciao";
    public static final String CRANE_PARK = "cranepark";
    public static final String AQUA = "aqua";
    public static final String KUREPA = "kurepa";
    public static final String PRIME = "prime";
    /**
     * Its value is "vccs_vending", not the full constant name.
     */
    public static final String VCCS_VENDING_MACHINE = "vccs_vending";
    public static final String SEGA = "sega";
    public static final String PAYPON = "paypon";
    public static final String TAKARAJIMA = "takarajima";

    public static final String NAMCO = "namco";

    public static final String EWPAY = "ewpay";

    public static final String VENDING_MACHINE = "vending_machine";
}
