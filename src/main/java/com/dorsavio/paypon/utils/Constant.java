/*
 * Gathers the app's static helpers and shared state. It holds preference-backed getters and
 * setters for login, order, machine and payment data, RSA encryption of request bodies, byte and
 * hex conversions for Bluetooth frames, permission checks, throttled toasts and small UI helpers.
 * Most accessors read or write through the static sharedUtil, so getSharedUtil must run before any
 * of them; getDbController must run before getInternationalVal returns anything but an empty
 * string. A Bluetooth reply can be checked by onCheckValue, which validates the trailing checksum,
 * and turned into hex by getBleReplyResult, which strips the frame's header and tail. The static
 * view, dialog and context fields are shared by every screen, so the last assignment is what every
 * reader sees.
 */
package com.dorsavio.paypon.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.bean.ErrorCodeBean;
import com.dorsavio.paypon.ble.BleUtil;
import com.dorsavio.paypon.greendao.controller.DBController;
import com.next.easynavigation.view.EasyNavigationBar;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers reach all state and helpers through the class name.
 */
public class Constant {

    public static final int RESULT_CODE = 100;
    public static final int REQUEST_CODE = 99;
    /**
     * Unlike its neighbours this is not final; -1 matches Activity.RESULT_OK, so comparisons with
     * a returned result code hold as long as nothing reassigns it.
     */
    public static int RESULT_OK = -1;
    /**
     * Both timestamps are milliseconds since the epoch; starting at zero means the first call of
     * each throttled method always passes the interval test.
     */
    private static long PROMPT_EXECUTE_TIME = 0;  //提示执行time
    private static long CONNECT_EXECUTE_TIME = 0;  //通信执行time
    /**
     * One 5000 ms window used by both throttled toast methods, each measured against its own
     * timestamp.
     */
    private static final long INTERVAL_TIME = 5000;  //提示间隔time(ms)
    /**
     * In kilometres; onDistance scales it by a million to work in millimetres before rounding.
     */
    private static final double EARTH_RADIUS = 6371.004;  //地球半径(km)
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVES = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;
    public static final int TWENTY = 20;
    public static final int FIFTY = 50;
    public static final int HUNDRED = 100;
    public static final int WRITE_SUCCESS = 88;  //写入成功
    public static final int TOKEN_INVALID = 7000;  //token无效
    public static final int DRYING_MODEL = 2;  //运转模式-干衣
    public static final int WASHING_MODEL = 1;  //运转模式-洗衣
    public static final int CONNECT_BLE = 1;  //BLE连接
    public static final int BLE_CALL_BACK = 2;  //BLE回调
    public static final int UPDATE_APK = 9998;  //重新装载页面
    public static final int DOWNLOAD_APK = 9999;  //下载apK
    public static final int REQUEST_PERMISSIONS = 0;  //权限
    public static final int CONNECT_FAIL = 4;  //蓝牙连接失败
    public static final int ZERO = 0;
    public static final int REQUEST_FAILED = 0;
    public static final int REQUEST_SUCCEEDED = 1;
    public static final int ANDROID_SYSTEM = 1; // Android系统
    public static final int UNLOAD_BACKGROUND = 3; // 隐藏背景
    public static final int PAY_CALLBACK = 203; // 回调标识
    public static final int PAYMENT_ABNORMAL = 200; // 支付异常
    public static final int PAYMENT_FAILED = 201; // 支付失败
    public static final int PAYMENT_PAYJP = 202; // PayJp异常标识
    public static final int PAYMENT_MSG = 204; // 支付异常
    public static final String MEDIA_TYPE = "application/json; charset=utf-8";
    public static final String GOOGLE = "google"; //Google
    public static final String WECHAT = "wechat"; //微信
    public static final String STRIPE = "stripe"; //Stripe
    public static final String PAY_JP = "payjp"; //PayJp
    public static final String STRIPE_APPLE = "stripe_apple"; //Apple pay
    public static final String ALI_PAY = "alipay"; //支付宝
    public static final String LINE = "line"; //LINE
    public static final String PAY_PAY = "paypay"; //paypay
    public static final String APPLE = "apple"; //Apple
    public static final String PLEASE_WAIT = "しばらくお待ちください。";
    public static final String PAYMENT_CANCEL = "お支払いをキャンセルしました。";
    public static final String ENABLE_PERMISSIONS = "最初にこのアプリのBluetooth、カメラへのアクセス、位置情報の取得を有効にしてください。";
    public static final String ENABLE_RW_PERMISSIONS = "アプリの読み取りおよび書き込み権限を有効にしてください!";
    public static final String ENABLE_CAMERA_PERMISSIONS = "このアプリのカメラ許可を有効にしてください!";
    public static final String ENABLE_LOCATION_PERMISSIONS = "このアプリケーションのロケーション許可を有効にしてください!";
    public static final String SERVICE_ERROR = "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。";
    /**
     * Held only in memory, so it is back to "" whenever the process starts again, unlike the
     * preference-backed payment type.
     */
    private static String mPaymentType = "";
    private static String mPayJpCvc = "";  // card security code: kept for this run only, never in the preferences
    public static int REQUEST_CAMERA = 100;
    /**
     * Assigned by whichever screen owns these views; setLayoutVisible and setLayoutGone check for
     * null because they may run while no screen has assigned them.
     */
    public static RelativeLayout basicLayout; //主体表示layout
    public static RelativeLayout gifLayout;  //局部layout
    public static TextView mTxtGifMsg;  //gif提示信息
    public static SharedPreferencesUtil sharedUtil;
    public static PageLoadDialog pageLoadDialog;
    /**
     * One buffer for the whole app; StringBuffer's methods are synchronized, so a single append
     * from a Bluetooth thread is not interleaved with another.
     */
    public static StringBuffer strReply = new StringBuffer();  //回复指令信息
    public static boolean isForTest = false;  // 是否是测试账号
    public static final int LOGIN_METHOD = 1;  // 登陆方法
    public static final int LOCAL_CROP = 13; // 剪裁图片
    public static final int TAKE_PHOTO = 11;  //相机
    public static final String RAKUTEN_PACKAGE = "jp.co.rakuten.pay"; // 楽天
    public static final String AU_PAY_PACKAGE = "jp.auone.wallet"; // auPAY
    public static final String ALI_PACKAGE = "com.eg.android.AlipayGphone"; // 支付宝
    public static final String LINE_PACKAGE = "jp.naver.line.android"; // LINE
    public static final String WX_PACKAGE = "com.tencent.mm"; // 微信
    public static final String PAY_PACKAGE = "jp.ne.paypay.android.app"; // PayPay
    public static final String WR = "WR";
    public static final String BLE = "BLE";
    public static final String CAMERA = "CAMERA";
    public static final String LOCATION = "LOCATION";
    /**
     * Not final, so it can be reassigned at run time.
     */
    public static String TEST_QR_CODE = "QRC-00000000X-6-HN"; //qr code
    public static final String DRIVE_SUCCESS = "AAAA2181"; // 驱动成功(走老代理)
    public static final String NEW_DRIVE_SUCCESS = "AAAA2281"; // 驱动成功(走新代理)
    public static final String OLD_DRIVE_SUCCESS = "AAAA001581"; // 开机成功(走老代理)
    public static final String PAY_JP_ERROR_ONE = "ネットワークへの接続をご確認ください..."; // 网络异常
    public static final String PAY_JP_ERROR_TWO = "カード情報に誤りがあります。"; // 卡片类型不符
    public static final String PAY_JP_ERROR_THREE = "混雑のため、一時的に利用が制限されています。時間を空けて再度お試し下さい。"; // 使用限制剩余时间
    public static final String PAY_JP_ERROR_FOUR = "カードの認証に問題が発生しました..."; // 卡片认证失败
    public static final String PAY_JP_ERROR_FIVE = "問題が発生しました..."; // 出现问题
    /**
     * Static references to an activity, a context and the navigation bar; whichever code set them
     * last is what every reader gets.
     */
    public static FragmentActivity mFragmentActivity;
    public static Context mContext;
    public static EasyNavigationBar navigationBar;
    public static final String FILE_PROVIDER = "com.dorsavio.paypon.fileprovider";
    public static DBController mDbController;
    /**
     * Both lists are replaced by getPackageList; until it runs they stay empty.
     */
    public static List<ApplicationInfo> mApplicationInfo = new ArrayList<>();
    public static List<String> mPackageNames = new ArrayList<>(); // installed package names
    // 获取当前Class的请回调方法
    public static PayJpCallback payJpCallback;
    /**
     * One-method callback for handing a PAY.JP result back; only a single listener is held, in
     * payJpCallback.
     */
    public interface PayJpCallback {
        void dataInfo(Object object);
    }

    /**
     * Overwrites any earlier listener; passing null clears it.
     */
    public static void setPayJpCallbackListener(PayJpCallback callback){
        payJpCallback = callback;
    }

    /**
     * Must run before getInternationalVal, which returns "" while mDbController is null.
     */
    public static void getDbController(Context mContext) {
        mDbController = DBController.getInstance(mContext);
    }

    /**
     * Shows the partial overlay and sets its message; each step is skipped on its own when its
     * view has not been assigned.
     */
    public static void setLayoutVisible(String val) {
        if (gifLayout != null) {
            gifLayout.setVisibility(View.VISIBLE);
        }
        if (mTxtGifMsg != null) {
            mTxtGifMsg.setText(val);
        }
    }

    public static void setLayoutGone() {
        if (gifLayout != null) {
            gifLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before any preference getter or setter below, since each of them uses sharedUtil
     * without a null check.
     */
    public static void getSharedUtil(Context mContext) {
        sharedUtil = SharedPreferencesUtil.getSharedInstance(mContext);
    }

    /**
     * 获取屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;

    }

    /**
     * 获取屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;

    }

    public static void showInput(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user; the view
        // generally needs input focus for the keyboard to appear.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window's decor has not been created yet; then there
        // is no window token and nothing is hidden.
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    public static void  showDialog(Context context, String messages){
        // Closes any dialog already open first, so pageLoadDialog only ever refers to the one on
        // screen.
        dissMissDialog();
        pageLoadDialog = PageLoadDialog.showDialog(context, messages);
        pageLoadDialog.show();
    }


    public static void dissMissDialog(){
        if (pageLoadDialog != null){
            pageLoadDialog.dismiss();
            // Cleared so a second call does nothing and showDialog never dismisses a stale
            // instance.
            pageLoadDialog = null;
        }
    }


    /**
     * 对服务器数据加密
     * */
    public static Map<Object, Object> dataEncrypt(Map<Object, Object> params) {
        String mPublickey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCh8A4vxJSHLQlSMYHEDCay/nlpTAvB/I2pLkcLkMT3PaSMhmaNfldugT65NR/UPtrY+hG3WzJ9LlfEJEc4rQ7W5l2VKKZW2VCtOf9EEt4g1orcRWoanfhz6EfuQ3HZMc9Z9xi3BHGZAlEq5L0fksnD/8ZTW268DH0cPK4cL+5pHwIDAQAB";
        String mData = "";
        try {
            // Serialises the map to JSON, encrypts those bytes with the RSA public key, then
            // Base64-encodes the cipher text; DEFAULT inserts a line break every 76 characters.
            byte[] data = RSAUtils.encryptByPublicKey(FastjsonUtils.toJson(params).getBytes(), mPublickey);
            mData = android.util.Base64.encodeToString(data, android.util.Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
       // If serialising or encrypting throws, the error is only printed and "data" holds an empty
       // string.
       Map<Object, Object > map = new HashMap<>();
        map.put("data", mData);
        return map;
    }

    /**
     * 对服务器数据加密
     * */
    public static String onDataEncrypt(Map<Object, Object> params) {
        // A JVM system property named paypon.server.publicKey replaces the built-in key when it is
        // set; otherwise the literal default is used.
        String mPublickey = System.getProperty("paypon.server.publicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCh8A4vxJSHLQlSMYHEDCay/nlpTAvB/I2pLkcLkMT3PaSMhmaNfldugT65NR/UPtrY+hG3WzJ9LlfEJEc4rQ7W5l2VKKZW2VCtOf9EEt4g1orcRWoanfhz6EfuQ3HZMc9Z9xi3BHGZAlEq5L0fksnD/8ZTW268DH0cPK4cL+5pHwIDAQAB");
        String mData = "";
        try {
            String strJson = FastjsonUtils.toJson(params);
            LogUtils.i("zsl-params", strJson);
            byte[] data = RSAUtils.encryptByPublicKey(strJson.getBytes(), mPublickey);
            // NO_WRAP keeps the Base64 on a single line, unlike dataEncrypt, and the string is
            // returned bare rather than wrapped in a map; on failure the result is "".
            mData = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mData;
    }


    /**
     * Each byte becomes two uppercase hex digits, e.g. {0x0A, (byte) 0xFF} gives "0AFF"; null
     * gives "" instead of throwing.
     */
    public static final String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 before conversion, so
            // the output is "ff" rather than "ffffffff".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                // Pads single-digit values, so 0x0A yields "0A" and every byte takes exactly two
                // characters.
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 十六进制转成普通字符串
     */
    public static String hexStr2Str(String hexStr) {
        // Expects uppercase digits in pairs; e.g. "4142" gives bytes 0x41 and 0x42, decoded as
        // "AB". An odd trailing character is dropped by the integer division below.
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toCharArray();
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            n = str.indexOf(hexs[2 * i]) * 16;
            n += str.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        // Decodes with the platform default charset.
        return new String(bytes);
    }

    /**
     * 字符串转成十六进制
     */
    public static String str2HexStr(String str) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");

        // Encodes with the platform default charset, then writes each byte as its high nibble
        // followed by its low nibble, e.g. "A" becomes "41".
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;

            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }

    /**
     * 判断应用是否已经安装
     *
     * @param context     上下文
     * @param packageName 应用的包名
     * @return true 表示已经安装
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            // From API 33 the int-flags overload is deprecated, so the PackageInfoFlags form is
            // used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            } else {
                packageManager.getPackageInfo(packageName, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package counts as not installed; any other exception propagates to
            // the caller.
            return false;
        }
        return true;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity mActivity) {
        // Window alpha runs from 0, fully transparent, to 1, opaque; e.g. 0.5 renders the whole
        // window at half opacity.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    //将秒换算成 时分秒
    public static String formatLongToTimeStr(int second) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        try {
            // Below a minute only the seconds field varies, e.g. 59 gives "00:00:59".
            if (second < 60) {
                seconds = second;
                return "00:00" + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
            } else if (second > 60 && second < 3600) {
                minutes = (second / 60);
                seconds = second % 60;
                return "00:" + (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
            } else {
                // e.g. 3725: hours 3725 / 3600 = 1, remainder 125 gives minutes 2 and seconds 5,
                // so "01:02:05". Hours above 99 print with three digits.
                hours = second / 3600;
                minutes = second % 3600 / 60;
                seconds = second % 3600 % 60;
                return (hours < 10 ? "0" + hours : String.valueOf(hours)) + ":" + (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
            }
        } catch (Exception e) {
            return "00:00:00";
        }
    }

    /**
     * Copies boxed bytes into a primitive array in iteration order; null gives null and an empty
     * list an empty array, while a null element fails on unboxing.
     */
    public static byte[] listTobyte(List<Byte> list) {
        if (list == null || list.size() < 0)
            return null;
        byte[] bytes = new byte[list.size()];
        int i = 0;
        Iterator<Byte> iterator = list.iterator();
        while (iterator.hasNext()) {
            bytes[i] = iterator.next();
            i++;
        }
        return bytes;
    }

    /**
     * 新开子线程
     */
    public static void childThread(Context context, Handler mHandler, int type, String value) {
        // The thread only posts a message; the Handler runs handleMessage on its own looper, so
        // any real work lands on that looper's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Message.obtain reuses a pooled message instead of allocating a new one.
                    Message message = Message.obtain();
                    message.what = type;
                    message.obj = value;
                    // Without a handler the message is simply dropped.
                    if(null != mHandler){
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Exception", e.getMessage());
                }
            }
        }).start();
    }


    /**
     * Registers a BLE listener whose every callback is forwarded to myHandler from a freshly
     * started thread.
     */
    public static void bleCallBack(Handler myHandler){
        BleUtil.setBleCallbackListener(new BleUtil.BleCallback() {
            @Override
            public void bleDataInfo(String str, int power) {
                class WorkThread extends Thread {

                    @Override
                    public void run() {
                        super.run();
                        Looper.prepare();
                        // The message's own what field stays 0; the BLE_CALL_BACK code, the power
                        // value and the reply string travel only in the bundle, so the handler
                        // must read them through getData().
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putInt("what", BLE_CALL_BACK);
                        bundle.putInt("arg", power);
                        bundle.putString("msg", str);
                        // Power is sent twice, as an int under "arg" and as text under "val".
                        bundle.putString("val", String.valueOf(power));
                        msg.setData(bundle);
                        myHandler.sendMessage(msg);
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                    }
                }
                WorkThread mWorkThread = new WorkThread();
                mWorkThread.start();
            }
        });
    }


    /*
     * 获取当前时间
     * */
    public static String getCurrentDate() {
        String currentTime = "";
        try {
            // Fourteen digits from year down to seconds, in the device's default time zone; the
            // empty catch leaves "" on failure.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            currentTime = dateFormat.format(new Date());
        } catch (Exception e) {
        }
        return currentTime;
    }

    public static String getCurrentDate(String mStrFormat) {
        String currentTime = "";
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, caught below, so the method returns "".
            SimpleDateFormat dateFormat = new SimpleDateFormat(mStrFormat);
            currentTime = dateFormat.format(new Date());
        } catch (Exception e) {
        }
        return currentTime;
    }

    // 获取UUID
    public static String getUUID() {
        // A random UUID with its four hyphens removed, leaving 32 hex characters.
        return UUID.randomUUID().toString().trim().replaceAll("-", "");
    }

    /**
     * 获取支付方式
     * */
    public static String getPaymentType(int index) {
        // Maps a numeric channel index to the channel string put into signData; indices without a
        // case, such as 4 or 9, give "".
        String type = "";
        switch (index) {
            case 1:
                type = "wechat"; //微信
                break;
            case 2:
                type = "stripe"; //Stripe
                break;
            case 3:
                type = "line"; //LINE
                break;
            case 5:
                type = "ali"; //支付宝
                break;
            case 6:
                type = "google"; // google
                break;
            case 7:
                type = "paypay"; //PayPay
                break;
            case 8:
                type = "payjp"; //PayJp
                break;
            case 10:
                type = "aupay"; //AuPay
                break;
            case 11:
                type = "rakuten"; // 楽天
                break;
        }
        return type;
    }

    public static String signData(int index, String key, String data, String nonceStr) {
        String signStr = "";
        // Pairs are joined with & in alphabetical key order; nonce_str and time_stamp are
        // generated on each call, so two calls with the same arguments differ. The nonceStr
        // argument fills channel_data and data fills merchant_order_code.
        signStr = "channel=" + getPaymentType(index) + "&channel_data=" +
                nonceStr + "&merchant_order_code=" + data + "&nonce_str=" +
                getUUID() + "&time_stamp=" + getCurrentDate() + "&version=2.0.0";
        return  signStr;
    }



    public static String jsonData(String jsonData, String key){
        String url = "";
        try {
            // Expects an object holding a nested "response_data" object; malformed JSON or a
            // missing key throws JSONException, which is printed, and the method returns "".
            JSONObject jsonObject=new JSONObject(jsonData);
            JSONObject result =jsonObject.getJSONObject("response_data");
            Object object = result.get(key);
            // The cast requires a string value; a number or object there throws
            // ClassCastException, which this catch does not handle.
            url = (String) object;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return url;
    }



    /**
     * 获取30，50时的数量
     * */
    public static void setHundredTenNum(int number){
        // Splits an amount into hundreds and a flag for a trailing 50: 30 gives 0 and 1, 150 gives
        // 1 and 1, 230 gives 2 and 0.
        if (number < 100){
            setPriceHundred(0);
            setPriceTen(1);
        } else {
            setPriceHundred(number/100);
            if (number % 100 == 50){
                setPriceTen(1);
            } else {
                setPriceTen(0);
            }
        }
    }

    /**
     * 判断是否已打开照相权限
     *
     * 通过true false
     */
    public static boolean checkCameraPermission(Context context) {
        PackageManager pm = context.getPackageManager();
        // Reads the manifest grant for this package only; it never prompts the user.
        boolean permission = (pm.checkPermission(
                Manifest.permission.CAMERA, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (!permission) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否已打开读取和写入权限
     * */
    public static boolean checkWRPermission(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean write = (pm.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean read = (pm.checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);

        // Both read and write must be granted; either one missing returns false.
        if (!write || !read) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否已打开地址权限
     * */
    public static boolean checkLocationPermission(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean permission = (
                pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean location = (
                pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        // Both fine and coarse location must be granted to return true.
        if (!permission || !location) {
            return false;
        } else {
            return true;
        }
    }


    /**
     *
     * 本地对象存储
     */


    /**
     * 设置语言id -- 1-> 日本，2->英文，
     */
    public static void setLanguageId(int languageId) {
        // The stored id drives the toast language below and the lookups in getInternationalVal.
        sharedUtil.setValue("LANGUAGE_ID", languageId);
    }

    public static int getLanguageId() {
        // Falls back to 8 when nothing was stored; the prompt methods treat any id other than 1, 2
        // or 3 as English.
        return (int) sharedUtil.getValue("LANGUAGE_ID", 8);
    }

    /**
     * 设置Token
     */
    public static void setToken(String strToken) {
        // Null or empty is stored as "", so a token written here never reads back as null.
        if(TextUtils.isEmpty(strToken)){
            strToken = "";
        }
        sharedUtil.setValue("STR_TOKEN", strToken);
    }

    public static String getToken() {
        return (String) sharedUtil.getValue("STR_TOKEN", "");
    }

    /**
     * 设置APPuuId
     */
    public static void setAppUUID(String strApp) {
        if(TextUtils.isEmpty(strApp)){
            strApp = "";
        }
        sharedUtil.setValue("APP_UUID", strApp);
    }

    public static String getAppUUID() {
        return (String) sharedUtil.getValue("APP_UUID", "");
    }

    /**
     * 设置用户账号
     */
    public static void setUserAccount(String strAccount) {
        if(TextUtils.isEmpty(strAccount)){
            strAccount = "";
        }
        sharedUtil.setValue("USER_ACCOUNT", strAccount);
    }

    public static String getUserAccount() {
        return (String) sharedUtil.getValue("USER_ACCOUNT", "");
    }

    /**
     * 设置用户类型
     */
    public static void setUserType(int userType) {
        sharedUtil.setValue("USER_TYPE", userType);
    }

    public static int getUserType() {
        return (int) sharedUtil.getValue("USER_TYPE", 0);
    }

    /**
     * 设置顾客ID
     */
    public static void setCustomerId(int customerId) {
        sharedUtil.setValue("CUSTOMER_ID", customerId);
    }

    public static int getCustomerId() {
        return (int) sharedUtil.getValue("CUSTOMER_ID", 0);
    }

    /**
     * 设置商户
     */
    public static void setStoreId(int storeId) {
        sharedUtil.setValue("STORE_ID", storeId);
    }

    public static int getStoreId() {
        return (int) sharedUtil.getValue("STORE_ID", 0);
    }


    /**
     * 设置商户名称
     */
    public static void setStoreName(String storeName) {
        sharedUtil.setValue("STORE_NAME", storeName);
    }

    public static String getStoreName() {
        return (String) sharedUtil.getValue("STORE_NAME", "");
    }

    /**
     * 设置商品名称
     */
    public static void setGoodsName(String goodsName) {
        sharedUtil.setValue("GOODS_NAME", goodsName);
    }

    public static String getGoodsName() {
        return (String) sharedUtil.getValue("GOODS_NAME", "");
    }

    /**
     * 设置商品ID
     */
    public static void setGoodsId(int goodsId) {
        sharedUtil.setValue("GOODS_ID", goodsId);
    }

    public static int getGoodsId() {
        return (int) sharedUtil.getValue("GOODS_ID", 0);
    }

    /**
     * 设置机器ID
     */
    public static void setMachineId(int machineId) {
        sharedUtil.setValue("MACHINE_ID", machineId);
    }

    public static int getMachineId() {
        return (int) sharedUtil.getValue("MACHINE_ID", 0);
    }


    /**
     * 设置蓝牙power
     */
    public static void setBlePower(int power) {
        sharedUtil.setValue("BLE_POWER", power);
    }

    public static int getBlePower() {
        return (int) sharedUtil.getValue("BLE_POWER", 0);
    }

    /**
     * 设置机器名称
     */
    public static void setMachineName(String machineName) {
        sharedUtil.setValue("MACHINE_NAME", machineName);
    }

    public static String getMachineName() {
        return (String) sharedUtil.getValue("MACHINE_NAME", "");
    }

    /**
     * 设置商户ID
     */
    public static void setMerchantId(String strMerchantId) {
        if(TextUtils.isEmpty(strMerchantId)){
            strMerchantId = "";
        }
        sharedUtil.setValue("MERCHANT_ID", strMerchantId);
    }

    public static String getMerchantId() {
        return (String) sharedUtil.getValue("MERCHANT_ID", "");
    }

    /**
     * 设置商品价格
     */
    public static void setGoodsPrice(int goodsPrice) {
        // Stored under "GASHAPON_PRICE" rather than a GOODS_ key, so readers and writers must go
        // through this pair to stay in step.
        sharedUtil.setValue("GASHAPON_PRICE", goodsPrice);
    }


    public static int getGoodsPrice() {
        return (int) sharedUtil.getValue("GASHAPON_PRICE", 0);
    }

    /**
     * 实际价格
     */
    public static void setPayAmount(int payAmount) {
        sharedUtil.setValue("PAY_AMOUNT", payAmount);
    }


    public static int getPayAmount() {
        return (int) sharedUtil.getValue("PAY_AMOUNT", 0);
    }
    /**
     * 洗衣或者干燥
     */
    public static void setOpeType(int strOpeType) {
        sharedUtil.setValue("OPE_TYPE", strOpeType);
    }

    public static int getOpeType() {
        return (int) sharedUtil.getValue("OPE_TYPE", 0);
    }

    /**
     * 设置是QRCode
     */
    public static void setQRCode(String strQRCode) {
        sharedUtil.setValue("QR_CODE", strQRCode);
    }


    public static String getQRCode() {
        return (String) sharedUtil.getValue("QR_CODE", "");
    }

    /**
     * 设置MacAddress
     */
    public static void setMacAddress(String macAddress) {
        if(TextUtils.isEmpty(macAddress)){
            macAddress = "";
        }
        sharedUtil.setValue("MacAddress", macAddress);
    }

    public static String getMacAddress() {
        return (String) sharedUtil.getValue("MacAddress", "");
    }

    /**
     * 设置订单编码
     */
    public static void setOrderCode(String strOrderCode) {
        if(TextUtils.isEmpty(strOrderCode)){
            strOrderCode = "";
        }
        sharedUtil.setValue("ORDER_CODE", strOrderCode);
    }

    public static String getOrderCode() {
        return (String) sharedUtil.getValue("ORDER_CODE", "");
    }

    /**
     * 设置倒计时
     */
    public static void setCountdown(int countdown) {
        sharedUtil.setValue("COUNTDOWN", countdown);
    }

    public static int getCountdown() {
        return (int) sharedUtil.getValue("COUNTDOWN", 0);
    }


    /**
     * 设置百位数值(如134时为1)
     */
    public static void setPriceHundred(int val) {
        sharedUtil.setValue("PRICE_HUNDRED", val);
    }

    public static int getPriceHundred() {
        return (int) sharedUtil.getValue("PRICE_HUNDRED", 0);
    }

    /**
     * 设置30,50的数量(50时为1,)
     */
    public static void setPriceTen(int val ) {
        sharedUtil.setValue("PRICE_TEN", val);
    }

    public static int getPriceTen() {
        return (int) sharedUtil.getValue("PRICE_TEN", 0);
    }



    /**
     * 设置QRCode的类型
     */
    public static void setQRCodeType(int strQRCodeType) {
        sharedUtil.setValue("QR_CODE_TYPE", strQRCodeType);
    }

    /**
     * 获取QRCode的类型
     */
    public static int getQRCodeType() {
        return (int) sharedUtil.getValue("QR_CODE_TYPE", 0);
    }

    /**
     * 设置连接异常说明
     */
    public static void setConnectAbnormalMessage(String strExplain) {
        if (TextUtils.isEmpty(strExplain)) {
            strExplain = "";
        }
        sharedUtil.setValue("CONNECT_ABNORMAL", strExplain);
    }

    public static String getConnectAbnormalMessage() {
        return (String) sharedUtil.getValue("CONNECT_ABNORMAL", "");
    }

    /**
     * 设置是否已经注册
     */
    public static void setRegisterStatus(boolean isRegister) {
        sharedUtil.setValue("REGISTER", isRegister);
    }

    public static boolean getRegisterStatus() {
        return (boolean) sharedUtil.getValue("REGISTER", false);
    }


    /**
     * 设置是否已经登录
     */
    public static void setLoginStatus(boolean isLogin) {
        sharedUtil.setValue("IS_LOGIN", isLogin);
    }

    public static boolean getLoginStatus() {
        return (boolean) sharedUtil.getValue("IS_LOGIN", false);
    }

    /**
     * 设置页面ID
     */
    public static void setPageId(int pageId) {
        sharedUtil.setValue("PAGE_ID", pageId);
    }

    public static int getPageId() {
        return (int) sharedUtil.getValue("PAGE_ID", 0);
    }


    /**
     * 设置QRCode校验码
     */
    public static void setVerifyCode(String strCode) {
        sharedUtil.setValue("VERIFY_CODE", strCode);
    }

    public static String getVerifyCode() {
        return (String) sharedUtil.getValue("VERIFY_CODE", "");
    }


    /**
     * 设置用户经度
     */
    public static void setLongitude(String strVal) {
        sharedUtil.setValue("LONGITUDE", strVal);
    }

    public static String getLongitude() {
        // The default is the string "0", not "", so a caller parsing it gets zero before any
        // location is saved.
        return (String) sharedUtil.getValue("LONGITUDE", "0");
    }

    /**
     * 设置用户纬度
     */
    public static void setLatitude(String strVal) {
        sharedUtil.setValue("LATITUDE", strVal);
    }

    public static String getLatitude() {
        return (String) sharedUtil.getValue("LATITUDE", "0");
    }

    /**
     * 设置距离
     */
    public static void setDistance(int strVal) {
        // Threshold in metres that onDistance compares against.
        sharedUtil.setValue("DISTANCE", strVal);
    }

    public static int getDistance() {
        return (int) sharedUtil.getValue("DISTANCE", 0);
    }

    /**
     * 设置支付类型
     */
    public static void setPaymentType(String strVal) {
        sharedUtil.setValue("PAYMENT_TYPE", strVal);
    }

    public static String getPaymentType() {
        return (String) sharedUtil.getValue("PAYMENT_TYPE", "");
    }

    /**
     * 设置当前选中的支付方式
     */
    public static void setCurrentPaymentType(String strVal) {
        // Memory only and separate from setPaymentType's stored value; the two can hold different
        // channels.
        mPaymentType = strVal;
    }

    public static String getCurrentPaymentType() {
        return mPaymentType;
    }


    /**
     * 设置系统通知最新NoticeId
     */
    public static void setNoticeId(String noticId) {
        sharedUtil.setValue("NOTICE_ID", noticId);
    }

    public static String getNoticeId() {
        return (String) sharedUtil.getValue("NOTICE_ID", "");
    }


    /**
     * 设置PayJpCard
     */
    public static void setPayJpCard(String strVal) {
        sharedUtil.setValue("PAYJP_CARD", strVal);
    }

    public static String getPayJpCard() {
        return (String) sharedUtil.getValue("PAYJP_CARD", "");
    }

    /**
     * 设置PayJpYear
     */
    public static void setPayJpYear(String strVal) {
        sharedUtil.setValue("PAYJP_YEAR", strVal);
    }

    public static String getPayJpYear() {
        return (String) sharedUtil.getValue("PAYJP_YEAR", "");
    }

    /**
     * 设置PayJpMonth
     */
    public static void setPayJpMonth(String strVal) {
        sharedUtil.setValue("PAYJP_MONTH", strVal);
    }

    public static String getPayJpMonth() {
        return (String) sharedUtil.getValue("PAYJP_MONTH", "");
    }

    /**
     * 设置PayJpCvc
     */
    public static void setPayJpCvc(String strVal) {
        mPayJpCvc = strVal;
        sharedUtil.remove("PAYJP_CVC");  // a copy an earlier version stored
    }

    public static String getPayJpCvc() {
        // Returns "" until setPayJpCvc has been called in the current process.
        return mPayJpCvc;
    }

    /**
     * 设置PayJpName
     */
    public static void setPayJpName(String strVal) {
        sharedUtil.setValue("PAYJP_NAME", strVal);
    }

    public static String getPayJpName() {
        return (String) sharedUtil.getValue("PAYJP_NAME", "");
    }

    /**
     * 设置是否有绑定卡片
     */
    public static void setIsCardInfo(boolean isCardInfo) {
        sharedUtil.setValue("CARD_INFO_STATUS", isCardInfo);
    }

    public static boolean getIsCardInfo() {
        return (boolean) sharedUtil.getValue("CARD_INFO_STATUS", false);
    }


    /**
     * 设置安卓连续点击 * 10
     */
    public static void setCountVal(int countVal) {
        sharedUtil.setValue("COUNT_VAL", countVal);
    }

    public static int getCountVal() {
        return (int) sharedUtil.getValue("COUNT_VAL", 0);
    }

    /**
     * 设置sensorId(至于机具)
     */
    public static void setSensorId(String sensorId) {
        if (TextUtils.isEmpty(sensorId)) {
            sensorId = "";
        }
        sharedUtil.setValue("SENSOR_ID", sensorId);
    }

    public static String getSensorId() {
        return (String) sharedUtil.getValue("SENSOR_ID", "");
    }

    /**
     * 设置sensorId(至于服务器)
     */
    public static void setSensorLogId(int sensorId) {
        sharedUtil.setValue("SENSOR_LOG_ID", sensorId);
    }

    public static int getSensorLogId() {
        return (int) sharedUtil.getValue("SENSOR_LOG_ID", 0);
    }

    /**
     * 设置JanCode
     */
    public static void setJanCode(String JanCode) {
        if (TextUtils.isEmpty(JanCode)) {
            JanCode = "";
        }
        sharedUtil.setValue("JAN_CODE", JanCode);
    }

    public static String getJanCode() {
        return (String) sharedUtil.getValue("JAN_CODE", "");
    }

    /**
     * 保存APK已经下载的长度
     */
    public static void setApkTotal(String strKey, long mTotals) {
        // An empty key stores nothing, and getApkTotal returns 0 for it.
        if (!TextUtils.isEmpty(strKey)) {
            sharedUtil.setValue(strKey, mTotals);
        }
    }

    public static long getApkTotal(String strKey) {
        if (!TextUtils.isEmpty(strKey)) {
            // Assumes the key was written as a long; the cast relies on that.
            return (long) sharedUtil.getValue(strKey, 0L);
        }
        return 0L;
    }


    /**
     * 设置最小金额
     */
    public static void setMinAmount(int minAmout) {
        sharedUtil.setValue("MIN_AMOUNT", minAmout);
    }

    public static int getMinAmount() {
        return (int) sharedUtil.getValue("MIN_AMOUNT", 0);
    }

    /**
     * 设置最大金额
     */
    public static void setMaxAmount(int maxAmount) {
        sharedUtil.setValue("MAX_AMOUNT", maxAmount);
    }

    public static int getMaxAmount() {
        return (int) sharedUtil.getValue("MAX_AMOUNT", 0);
    }


    /**
     * 设置OffPrice
     */
    public static void setOffPrice(int offPrice) {
        sharedUtil.setValue("OFF_PRICE", offPrice);
    }

    public static int getOffPrice() {
        return (int) sharedUtil.getValue("OFF_PRICE", 0);
    }

    /**
     * 设置OnPrice
     */
    public static void setOnPrice(int onPrice) {
        sharedUtil.setValue("ON_PRICE", onPrice);
    }

    public static int getOnPrice() {
        return (int) sharedUtil.getValue("ON_PRICE", 0);
    }

    /**
     * 设置驱动费用
     */
    public static void setDrivePrice(int drivePrice) {
        sharedUtil.setValue("DRIVE_PRICE", drivePrice);
    }

    public static int getDrivePrice() {
        return (int) sharedUtil.getValue("DRIVE_PRICE", 0);
    }

    /**
     * 设置支付费用 - PayPrice
     */
    public static void setPayPrice(int drivePrice) {
        sharedUtil.setValue("PAY_PRICE", drivePrice);
    }

    public static int getPayPrice() {
        return (int) sharedUtil.getValue("PAY_PRICE", 0);
    }

    /**
     * 设置是否展示隐私政策页面
     */
    public static void setDisplayPrivacy(boolean isPrivacy){
        sharedUtil.setValue("DISPLAY_PRIVACY", isPrivacy);
    }

    public static boolean getDisplayPrivacy(){
        return (boolean) sharedUtil.getValue("DISPLAY_PRIVACY", false);
    }

    /**
     * 设置用户是否同意隐私政策页面
     */
    public static void setAgreeUsage(boolean isAgreee){
        sharedUtil.setValue("AGREE_USAGE", isAgreee);
    }

    public static boolean getAgreeUsage(){
        return (boolean) sharedUtil.getValue("AGREE_USAGE", false);
    }

    /**
     * 系统提示消息
     */
    public static void systemPromptMessage(Context context, String msg) {
        if (null == context) {
            return;
        }
        // At most one prompt per 5000 ms; any call inside that window is dropped, not queued.
        if (System.currentTimeMillis() - PROMPT_EXECUTE_TIME > INTERVAL_TIME) {
            PROMPT_EXECUTE_TIME = System.currentTimeMillis();

            // An empty message falls back to a localized unknown-error string: id 1 uses the jpn
            // resource, 2 the en one, 3 the cn one, and any other id, including the default 8,
            // English.
            if (msg.equals("")) {
                if (Constant.getLanguageId() == 2) {
                    // The application context is used so the toast does not keep a reference to
                    // the calling activity.
                    Toast.makeText(context.getApplicationContext(), R.string.unknown_error_en, Toast.LENGTH_SHORT).show();
                } else if (Constant.getLanguageId() == 1) {
                    Toast.makeText(context.getApplicationContext(), R.string.unknown_error_jpn, Toast.LENGTH_SHORT).show();
                } else if (Constant.getLanguageId() == 3) {
                    Toast.makeText(context.getApplicationContext(), R.string.unknown_error_cn, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context.getApplicationContext(), R.string.unknown_error_en, Toast.LENGTH_SHORT).show();
                }
            } else {
                // A non-empty message is shown verbatim; a null msg would fail on the equals call
                // above.
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }


    //通信失败，请检查电话连接
    public static void serverConnectAbnormal(Context context) {
        if (null == context) {
            return;
        }
        // Uses its own timestamp, so a recent systemPromptMessage toast does not block this one
        // and vice versa.
        if (System.currentTimeMillis() - CONNECT_EXECUTE_TIME > INTERVAL_TIME) {
            CONNECT_EXECUTE_TIME = System.currentTimeMillis();

            // A message saved through setConnectAbnormalMessage takes precedence over the built-in
            // strings.
            if (TextUtils.isEmpty(Constant.getConnectAbnormalMessage())) {
                if (Constant.getLanguageId() == 2) {
                    Toast.makeText(context.getApplicationContext(), R.string.connect_abnormal_en, Toast.LENGTH_SHORT).show();
                } else if (Constant.getLanguageId() == 1) {
                    Toast.makeText(context.getApplicationContext(), R.string.connect_abnormal_jpn, Toast.LENGTH_SHORT).show();
                } else if (Constant.getLanguageId() == 3) {
                    Toast.makeText(context.getApplicationContext(), R.string.connect_abnormal_cn, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context.getApplicationContext(), R.string.connect_abnormal_en, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context.getApplicationContext(), Constant.getConnectAbnormalMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 取得指定檔案的大小
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        // A missing file is created empty and 0 is returned, so the next call finds it existing.
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            // If the parent directory does not exist, createNewFile throws IOException, which
            // propagates through the throws clause.
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 公共错误码处理
     */

    public static void onServiceError(Context context, String strServer) {
        if (null == context) {
            return;
        }
        // Starts from an empty bean, so a parse failure still leaves an object to read the code
        // from.
        ErrorCodeBean errorBean = new ErrorCodeBean();
        try {
            errorBean = (ErrorCodeBean) FastjsonUtils.fromJson(strServer, ErrorCodeBean.class);
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        // Codes 1 to 3999 all show the one message stored under the key "3999"; e.g. 1200 and 3500
        // produce the same toast.
        if (errorBean.getError_code() > 0 && errorBean.getError_code() < 4000) {
            //系统错误
            systemPromptMessage(context, (String) sharedUtil.getValue("3999", ""));
        } else {
            //商户或者web页面
            switch (errorBean.getError_code()) {
                // 7000 and 7001 produce no toast here; TOKEN_INVALID is 7000.
                case 7000:
                case 7001:
                    break;
                case 0:
                    // An empty message makes systemPromptMessage show its localized unknown-error
                    // text.
                    systemPromptMessage(context, "");
                    break;
                default:
                    // Other codes look up a message stored under the code's decimal string, e.g.
                    // "5001"; if none is stored, the empty default again triggers the
                    // unknown-error text.
                    systemPromptMessage(context, (String) sharedUtil.getValue("" + errorBean.getError_code(), ""));
                    break;
            }
        }
    }

    /**
     * 下载提示dialog弹框
     */
    public static void onUpdateApkDialog(Context context, Handler myHandler) {
        final UpdateApkDialog myDialog = new UpdateApkDialog(context);
        myDialog.setSingle(false)
                .setMessage("新しいバージョンが見つかりました。更新してください")
                .setTitle("新しいバージョンの更新").setPositive("OK")
                .setNegtive("キャンセル")
                .setSingle(true).setOnClickBottomListener(new UpdateApkDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if (myDialog != null && myDialog.isShowing()) {
                    myDialog.dismiss();
                }
                // The positive button only hands DOWNLOAD_APK to myHandler; the download itself
                // happens wherever that message is handled.
                MyHandlerUtils.onThread(myHandler, Constant.DOWNLOAD_APK,
                        Constant.ZERO, "", "");
            }

            @Override
            public void onNegtiveClick() {
                if (myDialog != null && myDialog.isShowing()) {
                    myDialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * 获取文件路径
     */
    public static File getParentFile(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable; the internal cache
        // directory is used then.
        File parenFile = context.getExternalCacheDir();

        if (parenFile == null) {
            return context.getCacheDir();
        }
        return parenFile;
    }


    /**
     * 计算两点之间距离
     *
     * @param startLng 经度1
     * @param startLat 纬度1
     * @param endLng   经度2
     * @param endLat   纬度2
     * @return 两点间距离(单位：m)是否不超过设定距离
     */
    public static boolean onDistance(double startLng, double startLat,
                                     double endLng, double endLat) {

        // Degrees are converted first because Math's trigonometric functions take radians.
        double lat1 = radian(startLat);
        double lat2 = radian(endLat);
        double lng1 = radian(startLng);
        double lng2 = radian(endLng);
        // 纬度之差
        double a = lat1 - lat2;
        // 经度之差
        double b = lng1 - lng2;

        // 计算两点距离的公式
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        // 弧长乘地球半径
        s = s * EARTH_RADIUS * 1000000;
        // The haversine result s is an angle in radians; times the radius in km and a million it
        // becomes millimetres, and rounding then dividing by 1000 leaves metres to three decimals.
        // E.g. 0.001° of latitude is about 1.7453e-5 rad, about 111195 mm, so 111.195 m.
        s = Math.round(s) / 1000.0;
        // Inclusive: a distance equal to the threshold passes. With no threshold stored,
        // getDistance is 0, so only identical points pass.
        if (s <= getDistance()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 转弧度
     *
     * @param d 经/纬度
     * @return 返回弧度
     */
    private static double radian(double d) {
        // e.g. 180 becomes π and 90 becomes π/2.
        return d * Math.PI / 180.0;
    }

    public static void onSwitchFragment(FragmentActivity context, Fragment fragment, int layoutId) {
        FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
        transaction.replace(layoutId, fragment);
        // commitAllowingStateLoss does not throw when called after the activity saved its state;
        // the replacement may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 获取年份
     * */

    public static List<String> getYearList() {
        // 首先获得系统时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        // Ten entries, the current year first and then each earlier year, each with the suffix
        // "年".
        for (int i = 0; i < 10; i ++){
            int var = year - i;
            list.add(var + "年");
        }
        return list;
    }

    /**
     * 合并两个字节数组
     */
    public static byte[] byteMerger(byte[] a, byte[] b) {
        // e.g. {1, 2} and {3} give {1, 2, 3}; both arrays must be non-null.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }


    /**
     * Big-endian: 0x01020304 gives {0x01, 0x02, 0x03, 0x04}, the same layout intToByteArrayHL
     * produces.
     */
    public static byte[] intToByteArray(int n) {
        byte[] b = new byte[4];
        b[3] = (byte) (n & 0xff);
        b[2] = (byte) (n >> 8 & 0xff);
        b[1] = (byte) (n >> 16 & 0xff);
        b[0] = (byte) (n >> 24 & 0xff);
        return b;
    }

    /**
     * intToByteArray 的反方法
     */
    public static byte[] intToByteArrayLH(int n)  {
        // Little-endian: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xff);    //低位先传
        b[1] = (byte) (n >> 8 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[3] = (byte) (n >> 24 & 0xff);
        return b;
    }

    /**
     * 高位先传
     */
    public static byte[] intToByteArrayHL(int data) {
        byte[] n = new byte[4];
        n[3] = (byte) (data & 0xff);          //低位后传
        n[2] = (byte) (data >> 8 & 0xff);
        n[1] = (byte) (data >> 16 & 0xff);
        n[0] = (byte) (data >> 24 & 0xff);   //高位先传
        return n;
    }

    /**
     * 低位在前
     */
    public static int byteArrayToIntLH(byte [] b) {
        // Reads bytes lowest first, the inverse of intToByteArrayLH; e.g. {0x02, 0x01} gives 2 +
        // (1 << 8) = 258.
        int value = 0;
        for (int i = 0; i < b.length; i++) {
            value += (b[i] & 0xFF) << i * 8;
        }
        return value;
    }

    /**
     * 高位在前
     */
    public static int byteArrayToIntHL(byte [] b) {
        // Reads four bytes highest first; e.g. {0, 0, 0x01, 0x02} gives 258. A shorter array
        // leaves the value high, e.g. {0x01} gives 0x01000000.
        int value = 0;
        for (int i = 0; i < b.length; i++) {
            value += (b[i] & 0xFF) << (3 - i) * 8;
        }
        return value;
    }

    /**
     * 数组倒序
     */
    public static byte[] onReverse(byte[] a) {
        // Swaps in place and returns the same array; for an odd length the middle element stays
        // put, e.g. {1, 2, 3} becomes {3, 2, 1}.
        for (int i = 0; i < a.length/ 2; i++) {
            byte temp = a[a.length - i - 1];//临时变量
            a[a.length - i - 1] = a[i];//把右边的值给左边
            a[i] = temp;//把左边的值给右边
        }
        return a;
    }


    /**
     * 格式化蓝牙返回指令
     */
    public static final String getBleReplyResult(byte[] value) {
        String strVal = "";
        try{
            // Hex conversion runs first, so a null array yields "" and leaves the proxy flag
            // untouched.
            strVal = bytesToHexString(value);
            if (null != value) {
                // Reset on every non-null reply, so the flag stays true only when this reply
                // matches the last group of prefixes.
                BleConnectUtil.getInstance().setNewProxy(false);
                Log.i("zsl", "回复命令：" + strVal);
                if (strVal.startsWith(Constant.OLD_DRIVE_SUCCESS) || strVal.startsWith("AAAA000283")) {
                    // Drops the first eight hex characters, four bytes, and the last two, one
                    // byte.
                    strVal = strVal.substring(8, strVal.length()-2);
                } else if (strVal.startsWith(Constant.DRIVE_SUCCESS) || strVal.startsWith(Constant.NEW_DRIVE_SUCCESS) || strVal.startsWith("AAAA0683")) {
                    // Drops the first three bytes and the last byte.
                    strVal = strVal.substring(6, strVal.length()-2);
                } else if (strVal.startsWith("AAAA090083") || strVal.startsWith("AAAA320081")){
                    BleConnectUtil.getInstance().setNewProxy(true);
                    // Drops the first four bytes and the last two; a reply matching none of the
                    // prefixes comes back as the full hex string.
                    strVal = strVal.substring(8, strVal.length()-4);
                }
            }
        }catch(Exception e){
            // If a reply is too short for its substring, the exception is logged and the
            // unstripped hex string is returned.
            Log.i("Exception", e.getMessage());
        }
        return strVal;
    }


    /**
     * 校验数据是否有效
     */
    public static boolean onCheckValue(byte[] value) {
        int intCheckSum;
        int intDate = 0;
        // Null and frames of four bytes or fewer are rejected.
        if(null != value && value.length > 0){
            if(value.length > 4){
                for(int i = 0; i < value.length; i++){
                    // Sums the bytes from index 3 through the second to last, leaving out the
                    // first three bytes and the final checksum byte.
                    if((i > 2) && ((i < (value.length-1)))){
                        intDate = intDate + (value[i] & 0xFF);
                    }
                }
                // For {0xAA, 0xAA, 0x05, 0x01, 0x02, 0xFC} the summed bytes are 0x01 and 0x02, and
                // 255 − 3 = 252 = 0xFC, so the frame passes.
                intCheckSum = 255 - (intDate%256);
                if(intCheckSum == (value[value.length-1]&0xFF)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取软件信息
     */
    public static PackageInfo getPackageInfo(Context context) {

        if (context == null) {
            return null;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // A failure such as a missing package is printed and null is returned, as for a null
            // context.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 获取国际化信息
     * */
    public static String getInternationalVal(int typeId, int valId) {
        String frontVal = "";
        if (mDbController != null){
            // Looks up text by the current language id together with the type and value ids.
            frontVal = mDbController.searchInternational(Constant.getLanguageId(), typeId, valId);
        }
        return frontVal;
    }

    /**
     * 获取手机安装应用
     * */

    public static void getPackageList(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks for basic ApplicationInfo only; mPackageNames is rebuilt from an empty
            // list each call, so repeated calls add no duplicates.
            mApplicationInfo = pm.getInstalledApplications(0);
            mPackageNames = new ArrayList<>();
            if (mApplicationInfo != null && mApplicationInfo.size() > 0){
                for (int i = 0; i < mApplicationInfo.size(); i++) {
                    String packName = mApplicationInfo.get(i).packageName;
                    mPackageNames.add(packName);
                }
            }

        } catch (Exception e) {
            // On failure the names gathered so far remain in mPackageNames.
            Log.e("Exception", e.getMessage());
        }
    }



    public static boolean isExisted(String packageName) {
        try {
            // Searches the names cached by getPackageList instead of asking PackageManager, so it
            // reflects installs as of that call; a null packageName throws, is logged, and gives
            // false.
            for (String mName:mPackageNames) {
                if (packageName.equals(mName)){
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return false;
    }
}
