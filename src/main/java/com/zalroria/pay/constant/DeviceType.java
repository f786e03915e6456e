/*
 * Integer codes for device kinds; the code pairs them with the Japanese and Chinese notes beside
 * them.
 */
package com.zalroria.pay.constant;

public class DeviceType
{
    // 乾燥
    public static final int DRYING_DEVICE = 2;
    // 洗衣
    public static final int WASHING_DEVICE = 1;
    // 券売機
    public static final int PON_DEVICE = 3;
    // 大型コインランドリー
    public static final int LARGE_LAUNDRY_DEVICE = 4;
    //其他
    public static final int OTHER_DEVICE = 0;
    //大型コインランドリーの洗衣機
    public static final int LARGE_WASH_LAUNDRY_DEVICE = 5;
    //大型コインランドリーの乾燥機
    public static final int LARGE_DRY_LAUNDRY_DEVICE = 6;
    // 大型コインランドリーの洗乾
    public static final int LARGE_WASH_AND_DRY_LAUNDRY_DEVICE = 4;

}
