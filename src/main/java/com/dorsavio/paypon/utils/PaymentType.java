package com.dorsavio.paypon.utils;

/**
 * <pre>
 *     desc   : 各支付方式常量类
 * </pre>
 */
public class PaymentType {
    // 支付方式(0未支付1微信支付2STRIPE支付3LINE支付5支付宝支付6goo支付7pay支付8jp支付)
    public static final int ORDER_STATUS_CLOSE = 3; // 关闭支付
    /**
     * Values repeat across groups: PAYMENT_STATUS_SUCCESS and WECHAT_PAY are both 1,
     * ORDER_STATUS_CLOSE and LINE_PAY both 3, so compare only within one field.
     */
    public static final int PAYMENT_TYPE = 0; // 未支付
    public static final int PAYMENT_STATUS_SUCCESS = 1; // 支付成功
    public static final int WECHAT_PAY = 1; // 微信支付
    public static final int STRIPE_PAY = 2; // STRIPE支付
    public static final int LINE_PAY = 3; // LINE支付
    public static final int ALI_PAY = 5; // 支付宝支付
    public static final int GOOGLE_PAY = 6; // goo支付
    public static final int PAY_PAY = 7; // pay支付
    public static final int PAY_JP = 8; // jp支付
    public static final int SDK_PAY_FLAG = 50;
    // 返回码
    public static final String ALI_PAY_RESULT = "9000"; //  支付宝判断支付结果支付结果
    /**
     * These result codes are Strings; compare them with equals.
     */
    public static final String ALI_PAY_WAIT = "8000"; //  支付宝等待回调，判断支付结果
    public static final String ALI_PAY_CANCEL = "6001"; //  支付宝判断支付结果用户取消支付
}
