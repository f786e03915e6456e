/*
 * Holds process-wide static state for the payment and vending flow (callbacks, context, flags and
 * per-channel payment status codes) plus helpers for the keyboard, handler messaging, signature
 * strings, hex and byte conversion and device ids. Most getters and setters forward to one
 * SharedUtil instance under fixed string keys, so values outlive the process. getSharedUtil must
 * run before any of those accessors, because each one dereferences sharedUtil directly. The card
 * security code is the exception: it lives only in a static field.
 */
package com.zalroria.pay.constant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.clj.fastble.BleManager;
import com.zalroria.pay.R;
import com.zalroria.pay.interfaces.BleCallback;
import com.zalroria.pay.interfaces.DriveCommandCallback;
import com.zalroria.pay.interfaces.GooglePayCallback;
import com.zalroria.pay.interfaces.PaymentCallBack;
import com.zalroria.pay.utils.SharedUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Common {

    //国际化
    public static Map<String, String> mLanguageMap = new HashMap<>();

    //ble回调接口
    public static BleCallback bleCallback = null;

    //驱动回调
    public static DriveCommandCallback driveCommandCallback = null;

    //支付回调接口
    public static PaymentCallBack payCallback = null;

    /**
     * Kept so that getPackageName and getVersion can work without a caller-supplied Context; both
     * read it at call time.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    public static String userId;

    //设备类型
    public static int mDeviceType;

    //是否是售货机
    public static boolean IS_AVENDOR;

    //googlePay
    public static GooglePayCallback googlePayCallback;

    /**
     * Stays null until getSharedUtil is called; every preference accessor below uses it without a
     * null check.
     */
    public static SharedUtil sharedUtil = null;

    //card security code: kept for this run only, never in the preferences
    private static String payJpCvc = "";

    /**
     * Must be called once, typically at startup, before any set/get accessor in this class.
     */
    public static void getSharedUtil(Context context) {
        sharedUtil = SharedUtil.getSharedInstance(context);
    }

    //支付对象
    public static PopupWindow payJpWindow = null;
    /**
     * Together with payJpWindow, holds at most one open popup per channel; nothing in this class
     * clears either field.
     */
    public static PopupWindow stripeWindow = null;

    //R PAY回调Activity
    public static Class<? extends Activity> rPayClass = null;

    //程序版本号
    public static String VERSION = "2.0.0";

    //SDK版本号
    public static String SDK_VERSION = "v1.0.9";

    public static String APP_TYPE = "";

    //显示提示信息
    public static boolean SHOW_TOAST = true;

    //贩卖机金额
    public static String DRIVE_AMOUNT = "";

    /**
     * Separate from the preference-backed getDriveAmount/setDriveAmount below; the String field
     * DRIVE_AMOUNT is also distinct from the "DRIVE_AMOUNT" preference key.
     */
    public static boolean driveWithoutPayCallback = false;

    /**
     * BleManager.init runs unconditionally, but the tuning only applies on devices that report BLE
     * support: one reconnect attempt 200 ms apart, 20-byte split writes, a 5000 ms connect timeout
     * and an 8000 ms operation timeout.
     */
    public static void initBle(Application application) {
        BleManager.getInstance().init(application);
        if (BleManager.getInstance().isSupportBle()) {
            BleManager.getInstance()
                    .enableLog(true)
                    .setReConnectCount(1, 200)
                    .setSplitWriteNum(20)
                    .setConnectOverTime(5000)
                    .setOperateTimeout(8000);
        }
    }

    public static void initThreadPool() {
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(100));
    }

    //弹出键盘
    public static void showInput(Activity activity, EditText editText) {
        // Runs 200 ms later on the EditText's UI thread rather than immediately, so the caller may
        // be on that thread.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focusability is switched on first because requestFocus does nothing on a view
                // that cannot take focus.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    //关闭键盘
    public static void hideInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
        // peekDecorView returns null when the window has no decor view yet; in that case no hide
        // request is sent.
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }


    /**
     * Starts a new thread for each call, and that thread only posts one Message to myHandler;
     * handling then happens on myHandler's own looper thread. The values travel in the data Bundle
     * under "what", "arg" and "msg", and Message.what stays 0, so receivers must read the Bundle.
     */
    public static void onThread(Handler myHandler, int what, int arg, String msg) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (myHandler != null) {
                    Looper.prepare();
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putInt("what", what);
                    bundle.putInt("arg", arg);
                    bundle.putString("msg", msg);
                    message.setData(bundle);
                    myHandler.sendMessage(message);
                    Looper.myLooper().quit();
                    Looper.loop();
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Keys appear in ascending alphabetical order, matching the order SortByKey would produce.
     * Each call draws a fresh 32-character nonce and a 14-digit timestamp, so two calls with equal
     * arguments give different strings. Values are concatenated as given, without encoding.
     */
    public static String signData(String channel, String merchantOrderCode, String channelData, String version) {
        return "channel=" + channel +
                "&channel_data=" + channelData +
                "&merchant_order_code=" + merchantOrderCode +
                "&nonce_str=" + getUUID() +
                "&time_stamp=" + getCurrentDate() +
                "&version=" + version;
    }

    //获取当前日期
    public static String getCurrentDate() {
        String result = "";
        try {
            // Locale.US keeps the digits ASCII, e.g. "20240101093005" shape: year, month, day,
            // hour, minute, second. Any exception leaves the result as the empty string.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            Date date = new Date();
            result = format.format(date);
        } catch (Exception e) {
        }
        return result;
    }

    public static String getDeviceId() {
        // Builds "35" followed by seven digits, each being the length of one Build field modulo
        // 10; a BRAND of "google" contributes 6.
        String m_szDevIDShort = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10;

        String serial;
        try {
            // Build.SERIAL is read by reflection; if that throws, the fixed text "serial" replaces
            // it, and the id then depends only on the Build-field digits.
            serial = Build.class.getField("SERIAL").get(null).toString();
            // The UUID is formed from two String hash codes, so the same device fields always give
            // the same id string.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            serial = "serial";
        }
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    //getUUID
    public static String getUUID() {
        // A random UUID with its four hyphens removed, leaving 32 hex characters.
        String s = UUID.randomUUID().toString();
        //去掉“-”符号
        return s.trim().replaceAll("-", "");
    }

    //获取包名
    public static String getPackageName() {
        if (mContext != null) {
            return mContext.getPackageName();
        } else {
            return "";
        }
    }

    //获取版本号
    public static String getVersion() {
        // If mContext is null or the package lookup fails, the exception is caught and the empty
        // string is returned.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //支付宝支付状态
    public static int ALI_PAYMENT_STATUS = 0;

    //微信支付状态
    public static int WECHAT_PAYMENT_STATUS = 0;

    //LINE支付状态
    public static int LINE_PAYMENT_STATUS = 0;

    //GOOGLE PAY 支付状态
    public static int GOOGLE_PAYMENT_STATUS = 0;

    //STRIPE 支付状态
    public static int STRIPE_PAYMENT_STATUS = 0;

    //PAYPAY 支付状态
    public static int PAYPAY_PAYMENT_STATUS = 0;

    //PAYJP支付状态
    public static int PAYJP_PAYMENT_STATUS = 0;

    //AUPAY支付状态
    public static int AUPAY_PAYMENT_STATUS = 0;

    //R Pay支付状态
    public static int R_PAYMENT_STATUS = 0;

    //NFC交通卡支付状态
    public static int NFC_PAYMENT_STATUS = 0;
    /**
     * Only the nine listed strings map to a status field; any other value, null included, returns
     * 0, the same value every field starts with.
     */
    public static int getPaymentStatus(String paymentType) {
        if ("alipay".equals(paymentType)) {
            return ALI_PAYMENT_STATUS;
        } else if ("wechat".equals(paymentType)) {
            return WECHAT_PAYMENT_STATUS;
        } else if ("line".equals(paymentType)) {
            return LINE_PAYMENT_STATUS;
        } else if ("google".equals(paymentType)) {
            return GOOGLE_PAYMENT_STATUS;
        } else if ("stripe".equals(paymentType)) {
            return STRIPE_PAYMENT_STATUS;
        } else if ("paypay".equals(paymentType)) {
            return PAYPAY_PAYMENT_STATUS;
        } else if ("payjp".equals(paymentType)) {
            return PAYJP_PAYMENT_STATUS;
        } else if ("aupay".equals(paymentType)) {
            return AUPAY_PAYMENT_STATUS;
        }else if("rakuten".equals(paymentType)){
            return R_PAYMENT_STATUS;
        }
        return 0;
    }

    //map根据key字典排序
    public static Map<String, String> sortMap(Map<String, String> map) {
        // Copies into a TreeMap, so iteration follows natural String key order; the input map is
        // left unchanged.
        Map<String, String> result = new TreeMap<>(map);
        return result;
    }

    /**
     * Keys are sorted in natural String order, and entries whose value is null or empty are
     * dropped. Example: {b=2, a=1, c=""} gives "a=1&b=2". An empty or all-empty map gives "".
     */
    public static String SortByKey(HashMap<String, String> hm) {
        List<String> allMapKey = new ArrayList<>(hm.keySet()); //将HashMap转换成List
        Collections.sort(allMapKey);
        StringBuffer sbf = new StringBuffer();
        String ki;
        for (int i = 0; i < allMapKey.size(); i++) {
            ki = allMapKey.get(i);
            String temp = hm.get(ki);
            if (temp == null || temp.length() == 0) {
                continue;
            }
            // The separator is added only once something has been appended, so the result never
            // starts with "&".
            sbf.append((sbf.length() == 0 ? "" : "&") + ki + "=" + temp);
        }
        return sbf.toString();
    }

    /**
     * @param channel
     * @param merchantOrderCode
     * @param version
     * @return 格式：channel=xxx&merchant_order_code=xxx&nonce_str=xxx&time_stamp=xxx&version=xxx，nonce_str是32位uuid，time_stamp是yyyyMMddHHmmss格式时间
     */
    public static String signPayResultData(String channel, String merchantOrderCode, String version) {
        return "channel=" + channel +
                "&merchant_order_code=" + merchantOrderCode +
                "&nonce_str=" + getUUID() +
                "&time_stamp=" + getCurrentDate() +
                "&version=" + version;
    }

    /**
     * @param token
     * @param merchantOrderCode
     * @param version
     * @return 格式：merchant_order_code=xxx&nonce_str=xxx&time_stamp=xxx&token=xxx&version=xxx，nonce_str是32位uuid，time_stamp是yyyyMMddHHmmss格式时间
     */
    public static String signPayJpPayResultData(String token, String merchantOrderCode, String version) {
        // Keys again follow alphabetical order, with token placed between time_stamp and version.
        return "merchant_order_code=" + merchantOrderCode +
                "&nonce_str=" + getUUID() +
                "&time_stamp=" + getCurrentDate() +
                "&token=" + token +
                "&version=" + version;
    }

    //单个thread
    public static void childThread(Handler handler, int what, String data) {
        // Unlike onThread, this sends on the caller's thread and sets Message.what and Message.obj
        // directly; a null handler makes it a no-op.
        if (handler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = data;
            handler.sendMessage(message);
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, with a leading 0 padded when needed. Example:
     * {0x0A, (byte)0xFF} gives "0AFF". A null array gives "", as does an empty one.
     */
    public static final String bytesToHexString(byte[] bArray) {
        if (bArray != null) {
            StringBuffer sb = new StringBuffer(bArray.length);
            String sTemp;
            for (int i = 0; i < bArray.length; i++) {
                sTemp = Integer.toHexString(0xFF & bArray[i]);
                if (sTemp.length() < 2)
                    sb.append(0);
                sb.append(sTemp.toUpperCase());
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Expects an even-length string of hex digits in either case; "0aFF" gives {0x0A, (byte)0xFF}.
     * Odd length throws IllegalArgumentException. A non-hex pair throws NumberFormatException from
     * parseInt, which is a subclass of it.
     */
    public static final byte[] hex2byte(String hex) throws IllegalArgumentException {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }
        char[] arr = hex.toCharArray();
        byte[] b = new byte[hex.length() / 2];
        int i = 0, j = 0, l = hex.length();

        while (i < l) {
            // Each step consumes two characters, and i advances twice within this line.
            String swap = "" + arr[i++] + arr[i++];
            int byteint = Integer.parseInt(swap, 16) & 0xFF;
            b[j++] = new Integer(byteint).byteValue();
        }
        return b;
    }

    //边关键(ON)超时时间 = (金额 * 2S / 1元) 和 ( 8S ) 取大值
    public static int getDriveTimeOut() {
        // The amount is read from preferences, and every 100 of it adds 2000 ms. Example: 300
        // gives 6000 ms, raised to the 8000 ms floor; 1000 gives 20000 ms.
        int timeOut = (getDriveAmount() * 2000) / 100;
        return timeOut < 8000 ? 8000 : timeOut;
    }

    // int转换为byte[]  高地位在前
    public static byte[] intToByteArrayHL(int i) {
        // Big-endian: 0x01020304 gives {0x01, 0x02, 0x03, 0x04}.
        byte[] result = new byte[4];
        result[3] = (byte) (i & 0xFF);
        result[2] = (byte) (i >> 8 & 0xFF);
        result[1] = (byte) (i >> 16 & 0xFF);
        result[0] = (byte) (i >> 24 & 0xFF);
        return result;
    }

    // 将4个长度的byte数组转换为整型  低位在前
    public static int byteArrayToIntLH(byte[] bytes) {
        // Little-endian, the opposite order to intToByteArrayHL: {0x01, 0x02, 0x00, 0x00} gives
        // 0x0201 = 513. Reading an intToByteArrayHL result therefore needs the array reversed
        // first. An empty array gives 0.
        int value = 0;
        //循环获取四次bit为int  最高位在最后
        for (int i = 0; i < bytes.length; i++) {
            //获取每个位置位移bit
            int shift = i * 8;
            // Masking with 0xFF stops a negative byte from sign-extending into the higher bits.
            value += (bytes[i] & 0x000000FF) << shift;
        }
        return value;
    }

    //系统订单号
    public static void setSystemOrderCode(String orderCode) {
        // Every accessor from here on reads or writes through sharedUtil, so a missing
        // getSharedUtil call fails at the first use.
        sharedUtil.setValue("system_order_code", orderCode);
    }

    public static String getSystemOrderCode() {
        return (String) sharedUtil.getValue("system_order_code", "");
    }

    // 以下是util下的share方法一一列举
    public static void setPayJpCard(String payJpCard) {
        sharedUtil.setValue("PAYJP_CARD", payJpCard);
    }

    public static String getPayJpCard() {
        return (String) sharedUtil.getValue("PAYJP_CARD", "");
    }

    public static void setPayJpYear(String payJpYear) {
        sharedUtil.setValue("PAYJP_YEAR", payJpYear);
    }

    public static String getPayJpYear() {
        return (String) sharedUtil.getValue("PAYJP_YEAR", "");
    }

    public static void setPayJpMonth(String payJpMonth) {
        sharedUtil.setValue("PAYJP_MONTH", payJpMonth);
    }

    public static String getPayJpMonth() {
        return (String) sharedUtil.getValue("PAYJP_MONTH", "");
    }

    /**
     * The code is held only in the static field, so it is lost when the process ends. Any value
     * under the "PAYJP_CVC" preference key is removed each time a new one is set.
     */
    public static void setPayJpCvc(String payJpCvc) {
        Common.payJpCvc = payJpCvc;
        sharedUtil.remove("PAYJP_CVC");  // a copy an earlier version stored
    }

    public static String getPayJpCvc() {
        return payJpCvc;
    }

    public static void setPayJpName(String payJpName) {
        sharedUtil.setValue("PAYJP_NAME", payJpName);
    }

    public static String getPayJpName() {
        return (String) sharedUtil.getValue("PAYJP_NAME", "");
    }

    public static void setPayJpEmail(String payJpEmail) {
        sharedUtil.setValue("PAYJP_EMAIL", payJpEmail);
    }

    public static String getPayJpEmail() {
        return (String) sharedUtil.getValue("PAYJP_EMAIL", "");
    }

    public static void setPayJpPhone(String payJpPhone) {
        sharedUtil.setValue("PAYJP_PHONE", payJpPhone);
    }

    public static String getPayJpPhone() {
        return (String) sharedUtil.getValue("PAYJP_PHONE", "");
    }

    public static void setCountryPhoneCode(int code) {
        sharedUtil.setValue("country_phone_code", code);
    }

    public static int getCountryPhoneCode() {
        // Defaults to 81 when nothing has been stored.
        return (int) sharedUtil.getValue("country_phone_code", 81);
    }

    public static void setSelectEmail(boolean b) {
        sharedUtil.setValue("select_email", b);
    }

    public static boolean getSelectEmail() {
        return (boolean) sharedUtil.getValue("select_email", true);
    }

    public static void setCountryFlag(int flag) {
        sharedUtil.setValue("country_flag", flag);
    }

    public static int getCountryFlag() {
        // The default is the flag_jp drawable resource id, consistent with the 81 default above.
        return (int) sharedUtil.getValue("country_flag", R.drawable.flag_jp);
    }

    public static void setIsCardInfo(boolean isCardInfo) {
        sharedUtil.setValue("CARD_INFO_STATUS", isCardInfo);
    }

    public static boolean getIsCardInfo() {
        return (boolean) sharedUtil.getValue("CARD_INFO_STATUS", false);
    }

    public static void setWxAppId(String wxAppId) {
        sharedUtil.setValue("WX_APP_ID", wxAppId);
    }

    public static String getWxAppId() {
        return (String) sharedUtil.getValue("WX_APP_ID", "");
    }

    public static void setInitState(boolean isFinish) {
        sharedUtil.setValue("INIT_SDK_STATE", isFinish);
    }

    public static boolean getInitState() {
        return (boolean) sharedUtil.getValue("INIT_SDK_STATE", false);
    }

    //Mac地址
    public static void setMacAddress(String macAddress) {
        // Null or empty input is stored as "", so getMacAddress never returns null from this key.
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = "";
        }
        sharedUtil.setValue("MAC_ADDRESS", macAddress);
    }

    public static String getMacAddress() {
        return (String) sharedUtil.getValue("MAC_ADDRESS", "");
    }

    //设置WIFI或者是蓝牙
    public static void setBlueToothMode(int flag) {
        // Stored as a raw int with a default of 0; the meaning of each value is decided by the
        // callers.
        sharedUtil.setValue("BLUETOOTH_MODE", flag);
    }

    public static int getBlueToothMode() {
        return (int) sharedUtil.getValue("BLUETOOTH_MODE", 0);
    }

    //设置驱动代码
    public static void setSensorId(String sensorId) {
        if (TextUtils.isEmpty(sensorId)) {
            sensorId = "";
        }
        sharedUtil.setValue("SENSOR_ID", sensorId);
    }

    public static String getSensorId() {
        return (String) sharedUtil.getValue("SENSOR_ID", "");
    }

    //设置交易号
    public static void setOrderCode(String orderCode) {
        if (TextUtils.isEmpty(orderCode)) {
            orderCode = "";
        }
        sharedUtil.setValue("ORDER_CODE", orderCode);
    }

    public static String getOrderCode() {
        return (String) sharedUtil.getValue("ORDER_CODE", "");
    }

    //连接命令
    public static void setConnectCommand(String command) {
        if (TextUtils.isEmpty(command)) {
            command = "";
        }
        sharedUtil.setValue("CONNECT_COMMAND", command);
    }

    public static String getConnectCommand() {
        return (String) sharedUtil.getValue("CONNECT_COMMAND", "");
    }

    //驱动命令
    public static void setDriveCommand(String command) {
        if (TextUtils.isEmpty(command)) {
            command = "";
        }
        sharedUtil.setValue("DRIVE_COMMAND", command);
    }

    public static String getDriveCommand() {
        return (String) sharedUtil.getValue("DRIVE_COMMAND", "");
    }

    //订单支付是否成功
    public static void setOrderPayState(boolean state) {
        sharedUtil.setValue("ORDER_PAY_STATE", state);
    }

    public static boolean getOrderPayState() {
        return (boolean) sharedUtil.getValue("ORDER_PAY_STATE", false);
    }

    //这个存储的key是sensorId
    public static void setSensorIdAndMacAddress(String sensorId, String address) {
        // The sensor id itself serves as the preference key, so each sensor maps to one address,
        // and a later call overwrites it. Nothing is written unless both arguments are non-empty.
        if (!TextUtils.isEmpty(sensorId) && !TextUtils.isEmpty(address)) {
            sharedUtil.setValue(sensorId, address);
        }
    }

    /**
     * Returns "" for an empty sensor id or an unknown one.
     */
    public static String getMacAddressBySensorId(String sensorId) {
        String macAddress = "";
        if (!TextUtils.isEmpty(sensorId)) {
            macAddress = (String) sharedUtil.getValue(sensorId, "");
        }
        return macAddress;
    }

    //BLE是否启动成功
    public static void setBleEnableState(boolean state) {
        sharedUtil.setValue("BLE_ENABLE_STATE", state);
    }

    public static boolean getBleEnableState() {
        return (boolean) sharedUtil.getValue("BLE_ENABLE_STATE", false);
    }

    public static void setDriveAmount(int amount) {
        // Stored as an int under the key "DRIVE_AMOUNT"; getDriveTimeOut reads it back through
        // getDriveAmount.
        sharedUtil.setValue("DRIVE_AMOUNT", amount);
    }

    public static int getDriveAmount() {
        return (int) sharedUtil.getValue("DRIVE_AMOUNT", 0);
    }

    public static void setDriveType(String driveType) {
        sharedUtil.setValue("DRIVE_TYPE", driveType);
    }

    public static String getDriveType() {
        return (String) sharedUtil.getValue("DRIVE_TYPE", "");
    }

    public static void setSubMachine(String sensorId) {
        // Unlike the setters that map empty input to "", this stores the argument unchanged.
        sharedUtil.setValue("SUB_MACHINE", sensorId);
    }

    public static String getSubMachine() {
        return (String) sharedUtil.getValue("SUB_MACHINE", "");
    }

    public static void setSensorType(String sensorType){
        // Empty or null input is normalised to "", as with setSensorId.
        if(TextUtils.isEmpty(sensorType)){
            sensorType = "";
        }
        sharedUtil.setValue("SENSOR_TYPE",sensorType);
    }

    public static String getSensorType(){
        return (String) sharedUtil.getValue("SENSOR_TYPE","");
    }

    public static void setFinishNumber(String finishNumber){
        // Empty or null input is normalised to ""; getFinishNumber returns "" both for that case
        // and when nothing was stored.
        if(TextUtils.isEmpty(finishNumber)){
            finishNumber = "";
        }
        sharedUtil.setValue("FINISH_NUMBER",finishNumber);
    }

    public static String getFinishNumber(){
        return (String) sharedUtil.getValue("FINISH_NUMBER","");
    }
}
