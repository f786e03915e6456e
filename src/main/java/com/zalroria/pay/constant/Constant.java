/*
 * Gathers the payment SDK's shared values in one place: app package names, a short tag-to-package
 * map, process-wide flags, integer codes in IntConstant, and session strings, device commands,
 * payment tags and user-facing messages in StrConstant. Some members are final constants, while
 * others (the three boolean flags, ORDER_ERROR and the first block of StrConstant) are plain
 * static fields. Any class can reassign those fields at any time, and every reader sees the
 * change. None of them is volatile or guarded by a lock.
 */
package com.zalroria.pay.constant;

import java.util.HashMap;
import java.util.Map;

public class Constant
{

    //paypon应用包名
    public static final String PAYPON_PACKAGE_NAME = "com.dorsavio.paypon";
    //ewPay应用包名
    public static final String EWPAY_PACKAGE_NAME = "com.spindle.ewPay";
    /**
     * The double-brace initializer creates an anonymous HashMap subclass holding one entry. The
     * final keyword fixes only the reference, so code can still put or remove entries. Lookups are
     * case-sensitive: "ewpay" matches but "ewPay" does not. PAYPON_PACKAGE_NAME has no entry here.
     */
    public static final Map<String, String> PAY_AND_DRIVE_APP_PACKAGE_MAP = new HashMap<String, String>()
    {{
        put("ewpay", EWPAY_PACKAGE_NAME);
    }};

    //系统洗衣机 vendormachine 包名
    public static final String VENDOR_PACKAGE_NAME = "com.zalroria.vendor";
    //系统咖啡机 coffeevendor 包名
    public static final String COFFEE_PACKAGE_NAME = "com.zalroria.coffeevendor";
    // mammaciao 包名
    public static final String MAMMACIAO_PACKAGE_NAME = "com.zalroria.mammaciao";
    // prime 包名
    public static final String PRIME_PACKAGE_NAME = "com.zalroria.prime";
    // 抓娃娃 ufocatcher 包名
    public static final String NAMCO_PACKAGE_NAME = "com.zalroria.ufocatcher";

    /**
     * These flags start false on each process start and are not final, so their value at any point
     * depends on whichever code last assigned it.
     */
    public static boolean IS_CONFIRM = false;
    public static boolean BLE_ENABLE_STATE = false;
    public static boolean INIT_SDK = false;

    /**
     * Not final, unlike the package names above, so its text can be reassigned at runtime.
     */
    public static String ORDER_ERROR ="order_error";




    /**
     * Several names share a value: ZERO, PAYMENT_RESULT and PAY_DATA_VERIFY_SUCCESS are all 0,
     * ERROR_MSG and PAY_DATA_VERIFY_FAILED are both -1, and ANDROID equals ONE. Two of them cannot
     * be told apart by value, and a switch cannot use both as case labels.
     */
    public static class IntConstant {
        public static final int DISMISS_WINDOW = 123;
        public static final int RECURSION_NUM = 3;
        /**
         * Request codes 99 and 77 differ from each other, so one result handler can branch on
         * them. VERIFY_PAYJP, PAYMENT_PAYJP and PAYMENT_ERROR use other distinct values.
         */
        public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 99;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
        public static final int FIVES = 5;
        public static final int TEN = 10;
        public static final int FIFTY = 50;
        public static final int TWENTY = 20;
        public static final int HUNDRED = 100;
        public static final int ONE_THOUSAND = 1000;
        public static final int ONE_THOUSAND_FIVE = 1500;
        public static final int TWO_THOUSAND = 2000;
        public static final int THREE_THOUSAND = 3000;
        public static final int FIVE_THOUSAND = 5000;
        public static final int EIGHT_THOUSAND = 8000;
        public static final int TEN_THOUSAND = 10000;
        public static final int TWENTY_THOUSAND = 20000;
        public static final int MILLION = 100000;
        public static final int ANDROID = 1;
        public static final int PAY_DATA_VERIFY_SUCCESS = 0;
        public static final int PAY_DATA_VERIFY_FAILED = -1;
        public static final int ZERO = 0;
        /**
         * Defined through ZERO, so it always equals 0.
         */
        public static final int PAYMENT_RESULT = ZERO;
        public static final int ERROR_MSG = -1;
        public static final int LINE_PAY_SUPPORTED_VERSION = 230;
        public static final int PAY_JP_REQUEST_CODE = 77;
        public static final int VERIFY_PAYJP = 777;
        public static final int PAYMENT_PAYJP = 999;
        public static final int PAYMENT_ERROR = 888;



    }

    /**
     * The fields before OLD_HAVE_CAPSULE are mutable session values. All of them start as empty
     * strings except PAYMENT_TYPE, which starts as null, so readers must handle null before it is
     * first assigned. REQUEST_RESULT_STATE and ALI_PAY_RESULT also start non-empty and can be
     * overwritten.
     */
    public static class StrConstant {
        public static String CUSTOMER_ID = "";
        public static String MERCHANT_ID = "";
        public static String PROVIDER_STORE_ID = "";
        public static String USER_ACCOUNT = "";
        public static String SIGN_DATA ="";
        public static String ENCODE_DATA ="";
        public static String PAYMENT_DATA ="";
        /**
         * The only field in this block without an initializer, so it holds null until assigned.
         */
        public static String PAYMENT_TYPE;
        public static String REQUEST_RESULT_STATE ="0000";
        public static String ALI_PAY_RESULT ="9000";
        public static String ORDER_CODE ="";
        public static String STR_TOKEN = "";

        /**
         * Device command strings compared as whole text. CONNECT_SUCCESS and CONNECT_FAIL differ
         * only in their last character, as do the two vendor-machine strings, so a prefix check
         * cannot tell success from failure.
         */
        public static final String OLD_HAVE_CAPSULE = "AAAA00028301";           //已有胶囊，需要办卡
        public static final String NEW_HAVE_CAPSULE = "AAAA068301";              //已办卡
        public static final String NEW_PAYPON_CONNECTED = "AAAA090083";          //Paypon连接
        public static final String VENDOR_MACHINE_CONNECT_SUCCESS = "AAAA0900000100";         //连接成功，系统洗衣机的新命令
        public static final String VENDOR_MACHINE_CONNECT_FAIL = "AAAA0900000101";      //连接失败，系统洗衣机的新命令
        public static final String UFO_NEW_CONNECT = "AAAA0E000001";
        public static final String CONNECT_SUCCESS = "AAAA06A100";           //连接成功
        public static final String CONNECT_FAIL = "AAAA06A101";              //连接失败
        /**
         * The same package id appears in LINE_PAY_INSTALL_URL, which opens that app's store page
         * through the Android market scheme.
         */
        public static final String LINE_PACKAGE_NAME = "jp.naver.line.android";
        public static final String PAY_PACKAGE_NAME = "jp.ne.paypay.android.app";



        /**
         * Payment tags from WECHAT to PAY_JP, plus STRIPE, have the same text as the matching
         * string constants in PaymentType, so a tag from either class compares equal.
         */
        public static final String WASHING_DRIVE = "laundry_drive";
        public static final String DRYING_DRIVE = "drying_drive";
        public static final String OTHER_DRIVE = "drive";
        public static final String PON_DRIVE = "pon_drive";
        public static final String WECHAT = "wechat";
        public static final String ALI_PAY = "alipay";
        public static final String LINE = "line";
        public static final String PAY_PAY = "paypay";
        public static final String APPLE = "apple";
        public static final String GOOGLE = "google";
        public static final String PAY_JP= "payjp";
        public static final String STRIPE = "stripe";
        public static final String STRIPE_APPLE = "stripe_apple";
        public static final String BLE_DISCONNECTED = "Bluetooth is disconnected!";
        /**
         * FAILURE_MSG holds this same text, so a caller cannot tell which constant produced the
         * message by comparing strings.
         */
        public static final String INVALID_PARAMETER = "Invalid parameter";

        public static final String SYSTEM_UNKNOWN_ERROR = "System unknown error";
        public static final String PAY_APP_NOT_FOUND = "PayPay app not found";
        public static final String LINE_APP_NOT_FOUND = "Line app not found";
        public static final String NOT_SUPPORT_GOOGLE_PAY = "Google Pay is not supported";
        public static final String FAILED_INVOKE_PAYPAY = "Failed to invoke PayPay";
        public static final String FAILED_INVOKE_LINE_PAY = "Failed to invoke Line Pay";
        public static final String SDK_NOT_INIT = "Payment sdk is not initialized!";
        public static final String PAYMENT_EXCEPTION = "Payment exception!";
        /**
         * Despite the general name, the text mentions WeChat.
         */
        public static final String PAYMENT_CANCEL = "Wechat payment cancelled";         //微信支付取消
        public static final String PAYMENT_ERROR_MSG = "An error occurred during payment";  //支付过程中发生错误
        public static final String PAYMENT_STATUS_CANCEL = "お支払いをキャンセルしました。";
        public static final String BLE_NOT_ENABLE = "Bluetooth is not enabled!";
        public static final String NOT_SUPPORT_BLE = "This device does not support Bluetooth!";
        public static final String BROADCAST_REGISTRATION_FAILED = "Broadcast registration failed!";
        public static final String GET_COMMAND_FAILED = "Failed to get the Bluetooth command!";
        public static final String GET_CONNECT_FAILED = "Failed to get the Bluetooth connection command!";
        public static final String NOT_IMPLEMENTED = "Callback is not implemented!";
        public static final String FAILURE_MSG = "Invalid parameter";
        /**
         * REGISTER_WX_APPID has identical text.
         */
        public static final String WECHAT_PAYMENT_START_UP_FAILURE = "Please register wechat APPID in application first";
        public static final String REGISTER_FAILURE = "WeChat payment registration failed";
        public static final String REGISTER_WX_APPID = "Please register wechat APPID in application first";
        public static final String LINE_PAY_NOT_SUPPORTED = "The current version does not support payment";
        public static final String LINE_PAY_INSTALL_URL = "market://details?id=jp.naver.line.android";


        public static final String CUSTOM_INTENT = "cn.sdk.CUSTOM_INTENT";

        /**
         * Each key's value is exactly its own name.
         */
        public static final String KEY_ERROR_ONE = "KEY_ERROR_ONE";
        public static final String KEY_ERROR_TWO = "KEY_ERROR_TWO";
        public static final String KEY_ERROR_THREE = "KEY_ERROR_THREE";
        public static final String KEY_ERROR_FOUR = "KEY_ERROR_FOUR";
        public static final String KEY_ERROR_FIVE = "KEY_ERROR_FIVE";
        public static final String KEY_CANCEL = "KEY_CANCEL";
        /**
         * These label keys are case-sensitive, and PAYJAP_STORE_NAME uses the mixed-case value
         * "store_Name".
         */
        public static final String PAYJAP_TITLE = "title";
        public static final String PAYJAP_CHECK_CODE = "check_code";
        public static final String PAYJAP_NO = "no";
        public static final String PAYJAP_MONTH = "month";
        public static final String PAYJAP_YEAR = "year";
        public static final String PAYJAP_STORE_NAME = "store_Name";
        public static final String PAYJAP_SAVE = "save";
        public static final String PAYJAP_EFFECTIVE_TIME = "effective_time";
        public static final String PAYJAP_CVC = "cvc";
        public static final String PAYJAP_SURE = "sure";
        public static final String PAYJAP_CANCEL = "cancel";

        /**
         * Five Japanese error texts, matching in count the five KEY_ERROR keys above.
         */
        public static final String PAY_JP_ERROR_ONE = "ネットワークへの接続をご確認ください...";
        public static final String PAY_JP_ERROR_TWO = "カード情報に誤りがあります。";
        public static final String PAY_JP_ERROR_THREE = "混雑のため、一時的に利用が制限されています。時間を空けて再度お試し下さい。";
        public static final String PAY_JP_ERROR_FOUR = "カードの認証に問題が発生しました...";
        public static final String PAY_JP_ERROR_FIVE = "問題が発生しました...";

    }
}
