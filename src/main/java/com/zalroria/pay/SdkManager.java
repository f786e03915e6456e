/*
 * Static facade that keeps SDK-wide settings and callbacks in static fields of Common, Constant,
 * BleUtils and AppBleUtils, and forwards Bluetooth and payment requests to helper classes. init
 * must run first, because most entry points return silently while Common.mContext is null. Most
 * Bluetooth entry points also need init called with bluetoothEnable true and a BleCallback
 * registered through onBleCallback. Those calls set the shared reply timeouts before delegating to
 * BleCommon: 8000 for connect, write, status and NFC, and the drive timeout for drive commands.
 * Payments need onPaymentCallback before onPayment, which stores order data and dispatches on the
 * payment type string to one provider class.
 */
package com.zalroria.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.clj.fastble.BleManager;
import com.zalroria.pay.constant.CommandType;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.constant.Constant;
import com.zalroria.pay.controller.CommandController;
import com.zalroria.pay.interfaces.BleCallback;
import com.zalroria.pay.interfaces.DriveCommandCallback;
import com.zalroria.pay.interfaces.GooglePayCallback;
import com.zalroria.pay.interfaces.PaymentCallBack;
import com.zalroria.pay.payment.AliPayment;
import com.zalroria.pay.payment.AuPayment;
import com.zalroria.pay.payment.BasePayment;
import com.zalroria.pay.payment.BleCommon;
import com.zalroria.pay.payment.GooglePayment;
import com.zalroria.pay.payment.LinePayment;
import com.zalroria.pay.payment.PayJpPayment;
import com.zalroria.pay.payment.PayPayment;
import com.zalroria.pay.payment.PaymentCommon;
import com.zalroria.pay.payment.RPayPayment;
import com.zalroria.pay.payment.StripePayment;
import com.zalroria.pay.payment.WechatPayment;
import com.zalroria.pay.picker.CountryOrRegion;
import com.zalroria.pay.receiver.MyBroadcastReceiver;
import com.zalroria.pay.utils.DigitalTrans;
import com.zalroria.pay.utils.ble.AppBleUtils;
import com.zalroria.pay.utils.ble.BleUtils;
import com.zalroria.pay.utils.ble.NRFUtils;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

/**
 * Has no instance state: every member is static, so all callers share the configuration written
 * here.
 */
public class SdkManager {

    /**
     * 初始化 支付和蓝牙功能
     *
     * @param context 上下文
     * @param appType 商家类型
     */
    public static void init(Application context,
        String appType,
        boolean bluetoothEnable) {
        // A null context returns before anything is stored, so Common.mContext stays unset and
        // later guarded calls do nothing.
        if (context == null) {
            return;
        }
        // appType must not be null, because the app type check below calls equals on the stored
        // value.
        Common.APP_TYPE = appType;
        Common.mContext = context;
        Common.getSharedUtil(Common.mContext);
        CommandController.getInstance(Common.mContext);
        // 是否需要初始化蓝牙 false 不需要 true 需要
        if (bluetoothEnable) {
            // BLE_ENABLE_STATE is only ever set to true here and never reset, so a later init with
            // bluetoothEnable false leaves an earlier true in place.
            Common.initBle(context);
            Constant.BLE_ENABLE_STATE = true;
        }
        // Only these two app types turn toasts off; any other type leaves SHOW_TOAST at its
        // previous value.
        if (Common.APP_TYPE.equals("vending_machine") || Common.APP_TYPE.equals("vccs_vending")) {
            Common.SHOW_TOAST = false;
        }
        // 加载国家 json文件
        try {
            // A failed load is only logged, so init still completes without the country data.
            CountryOrRegion.load(context);
        } catch (IOException e) {
            Log.i("SdkManager", e.toString());
        } catch (JSONException e) {
            Log.i("SdkManager", e.toString());
        }
    }

    /**
     * 初始化 支持自助售卖机 支付和蓝牙功能
     *
     * @param context 上下文
     * @param appType 商家类型
     */
    public static void init(Application context,
        String appType,
        boolean bluetoothEnable,
        boolean isAvendor
    ) {
        // These flags are set before the delegated init checks the context, so they change even
        // when the context is null.
        Common.SHOW_TOAST = false;
        Common.IS_AVENDOR = isAvendor;
        SdkManager.init(context, appType, bluetoothEnable);
    }


    /**
     * 支付页面切换语言
     *
     * @param languageMap MAP
     */
    public static void languageChange(Map<String, String> languageMap) {
        // Clearing before putAll replaces the whole map rather than merging, so keys absent from
        // languageMap are dropped.
        Common.mLanguageMap.clear();
        Common.mLanguageMap.putAll(languageMap);
    }

    /**
     * 设置蓝牙状态
     */
    public static void setBleState() {
        // Resets only the two shared flags; no Bluetooth connection is touched.
        Common.setOrderPayState(false);
        BleCommon.isConnectFailedWhenDriveStatus = false;
    }

    /**
     * 手机蓝牙是否打开
     *
     * @return true 是 false 否
     */
    public static boolean isBlueEnable() {
        return BleManager.getInstance().isBlueEnable();

    }

    /**
     * 设置 广播和蓝牙扫描的回调入口
     *
     * @param bleCallback BleCallback
     */
    public static void onBleCallback(BleCallback bleCallback) {
        // Registration is silently ignored unless init ran with bluetoothEnable true, and a null
        // callback never replaces the stored one.
        if (bleCallback == null || Common.mContext == null || !Constant.BLE_ENABLE_STATE) {
            return;
        }
        // The timeouts are static and shared, and each entry point rewrites them, so the value
        // from the most recent call applies to the next reply wait.
        BleUtils.REPLY_TIME_OUT = 8000;
        AppBleUtils.REPLY_TIME_OUT = 8000;
        Common.setOrderPayState(false);
        // This stored callback is what the other Bluetooth methods check for and report parameter
        // errors to.
        Common.bleCallback = bleCallback;
        BleCommon.onBleCallback();
        // BleCommon.onBleCallback runs first, and only afterwards is AppBleUtils.sBleCallback
        // handed to BleUtils.
        BleUtils.setBleCallback(AppBleUtils.sBleCallback);
    }

    /**
     * 开始扫描蓝牙
     */
    public static void nRfStartScan(){
        NRFUtils.startScan();
    }

    /**
     * 停止扫描蓝牙
     */
    public static void nRfStopScan(){
        NRFUtils.stopScan();
    }

    /**
     * 连接蓝牙设备
     *
     * @param sensorId 传感器ID
     * @param billCode 订单code
     * @param gPID 设备类型(1大型洗衣机,2大型烘干机,3PonGateway,其他普通机器)
     */
    public static void onBleConnect(String sensorId, String billCode, int gPID) {
        // When not ready, the method returns without any notification; only the checks after this
        // one report through onException.
        if (Common.mContext == null || Common.bleCallback == null || !Constant.BLE_ENABLE_STATE) {
            return;
        }
        if (!AppBleUtils.isBluetoothEnable()) {
            Common.bleCallback.onException("Bluetooth is not enabled!");
            return;
        }
        if (TextUtils.isEmpty(sensorId) || TextUtils.isEmpty(billCode)) {
            Common.bleCallback.onException("Invalid parameter");
            return;
        }
        // The device type code selects the drive type string: for example, 2 gives "drying_drive",
        // while 0 or 7 fall through to "drive".
        if (1 == gPID) {
            Common.setDriveType("laundry_drive");
        } else if (2 == gPID) {
            Common.setDriveType("drying_drive");
        } else if (3 == gPID) {
            Common.setDriveType("pon_drive");
        } else {
            Common.setDriveType("drive");
        }
        // The raw code is kept as well; onBleWrite routes codes 4, 5 and 6 to the large-laundry
        // path even though this mapping gives them "drive".
        Common.mDeviceType = gPID;
        BleUtils.REPLY_TIME_OUT = 8000;
        AppBleUtils.REPLY_TIME_OUT = 8000;
        // billCode is only checked for emptiness here and is not passed on.
        BleCommon.getCommonCommandBySensorId(sensorId);
    }

    /**
     * 连接蓝牙设备
     *
     * @param sensorId 传感器ID
     * @param billCode 订单code
     * @param subMachine 一拖多机器子机区分
     */
    public static void onBleConnect(String sensorId, String billCode, String subMachine) {
        // The sub machine is stored before delegating with device code 0, so it stays set even
        // when the delegated call rejects its parameters.
        Common.setSubMachine(subMachine);
        SdkManager.onBleConnect(sensorId, billCode, 0);
    }

    /**
     * 连接蓝牙设备
     *
     * @param sensorId 传感器ID
     * @param billCode 订单code
     * @param userId Pon设备发送请求标志ID
     */
    public static void onBleConnectPayPon(String sensorId,
        String billCode,
        String userId) {
        // userId is stored before delegating with device code 0, so it stays set even if the
        // connect call returns early.
        Common.userId = userId;
        SdkManager.onBleConnect(sensorId, billCode, 0);
    }

    /**
     * 发送CheckCredit等信息 之后通过回调返回
     *
     * @param sensorId 传感器ID
     * @param commandType 应答类型
     * @param data 接收的Data数据
     */
    public static void onBleWrite(String sensorId,
            String commandType,
            String data) {
        if (Common.mContext == null || Common.bleCallback == null || !Constant.BLE_ENABLE_STATE) {
            return;
        }
        if (TextUtils.isEmpty(sensorId) || TextUtils.isEmpty(commandType) || TextUtils.isEmpty(data)) {
            Common.bleCallback.onException("Invalid parameter");
            return;
        }
        // Only AppBleUtils gets a new timeout here; BleUtils keeps whatever value an earlier call
        // set.
        AppBleUtils.REPLY_TIME_OUT = 8000;
        // The route depends on the device code saved by the last onBleConnect: for example, code 5
        // goes to the large-laundry command and code 0 to the command-type lookup.
        if (4 == Common.mDeviceType || 5 == Common.mDeviceType || 6 == Common.mDeviceType) {
            BleCommon.getLargeLaundryCommandBySensorId(commandType, sensorId, data);
        } else {
            BleCommon.getBleDataByCommandType(sensorId, commandType, data);
        }
    }

    /**
     * 发送结束蓝牙连接状态
     *
     * @param sensorId 传感器ID
     * @param writeStatus 写入状态
     * @param finishNumber 一拖多机器结束洗衣数量
     */
    public static void onBleWriteStatus(String sensorId,
            int writeStatus,
            String finishNumber){
        if (Common.mContext == null || Common.bleCallback == null || !Constant.BLE_ENABLE_STATE) {
            return;
        }
        if (TextUtils.isEmpty(sensorId)) {
            Common.bleCallback.onException("Invalid parameter");
            return;
        }
        BleUtils.REPLY_TIME_OUT = 8000;
        AppBleUtils.REPLY_TIME_OUT = 8000;
        // finishNumber is stored as given, without an emptiness check.
        Common.setFinishNumber(finishNumber);
        BleCommon.getWriteStatusCommand(sensorId, writeStatus);
    }

    /**
     * 开始发放洗衣线
     *
     * @param sensorId 传感器ID
     * @param billCode 订单code
     */
    public static void onDriveMachine(String sensorId,
        String billCode) {
        if (Common.mContext == null || Common.bleCallback == null || !Constant.BLE_ENABLE_STATE) {
            return;
        }
        if (TextUtils.isEmpty(sensorId) || TextUtils.isEmpty(billCode)) {
            Common.bleCallback.onException("Invalid parameter");
            return;
        }
        // Drive commands wait for the drive timeout instead of the fixed 8000 used by connect and
        // write.
        BleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        AppBleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        BleCommon.getDriveCommandByOrderCode(sensorId, billCode);
    }

    /**
     * Performs no readiness or parameter checks, unlike onDriveMachine, and passes message in the
     * order code position.
     */
    public static void onReDriveMachine(String sensorId,
            String message){
        // The flag is set before the drive command is built.
        Common.driveWithoutPayCallback = true;
        BleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        AppBleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        BleCommon.getDriveCommandByOrderCode(sensorId, message);
    }

    /**
     * 不支付操作 开始发放洗衣线
     *
     * @param sensorId 传感器ID
     * @param billCode 订单code
     */
    public static void onOnlyDriveMachine(String sensorId,
        String billCode) {
        // The flag is set before onDriveMachine runs its checks, so it stays true even when that
        // call returns early.
        Common.driveWithoutPayCallback = true;
        SdkManager.onDriveMachine(sensorId, billCode);
    }

    /**
     * 开始发放洗衣线
     *
     * @param billCode 驱动命令十六进制字符串
     */
    public static void onDriveLargeLaundryMachine(String billCode) {
        // Despite its name, billCode must hold the hex drive command, which is forwarded
        // unchanged.
        onWriteDriveCommand(billCode);
    }

    /**
     * 发送驱动命令
     *
     * @param driveCommand 驱动命令十六进制字符串
     */
    public static void onWriteDriveCommand(String driveCommand) {
        Common.driveWithoutPayCallback = true;
        // The hex string becomes bytes and is sent with the fixed type "drive"; no readiness
        // checks run first.
        BleCommon.sendDriveCommand(DigitalTrans.hex2byte(driveCommand), "drive");
    }

    /**
     * 发送命令
     *
     * @param bytes byte[]
     * @param type 传感器间传递指令类型
     */
    public static void onWriteCommand(byte[] bytes,  String type) {
        // Direct pass-through, with no readiness or parameter checks.
        BleCommon.sendCommand(bytes,type);
    }

    /**
     * 根据MAC 连接蓝牙 并发送命令 回调返回
     *
     * @param macAddress MAC地址
     * @param bytes 发送命令
     */
    public static void onConnectAndSendCommand(String macAddress,
        byte[] bytes) {
        // Direct pass-through: the MAC address and bytes go to BleUtils unvalidated.
        BleUtils.onConnectBle(macAddress, bytes);
    }

    /**
     * 发送测试 发放洗衣线
     *
     * @param orderNumber 订单code
     */
    public static void onTestDriveMachine(String orderNumber) {
        if (Common.mContext == null || Common.bleCallback == null || !Constant.BLE_ENABLE_STATE) {
            return;
        }
        if (TextUtils.isEmpty(orderNumber)) {
            Common.bleCallback.onException("Invalid parameter");
            return;
        }
        // Test drives use the same drive timeout as real drives.
        BleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        AppBleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        BleCommon.getTestDriveCommandByOrderCode(orderNumber);
    }

    /**
     * 发送测试 发放洗衣线
     *
     * @param orderNumber 订单code
     * @param driveAmount 洗衣金额
     */
    public static void onTestDriveMachine(String orderNumber, String driveAmount) {
        // The amount is stored before the delegated checks, so it stays set even when orderNumber
        // is rejected.
        Common.DRIVE_AMOUNT = driveAmount;
        SdkManager.onTestDriveMachine(orderNumber);
    }

    /**
     * 收脏只返回洗衣机指令
     *
     * @param sensorId 传感器ID
     * @param billCode 订单code
     * @param driveCommandCallback 发送洗衣机命令，返回回调
     */
    public static void getLargeLaundryMachineDriveCommand(String sensorId,
            String billCode,
            DriveCommandCallback driveCommandCallback) {
        // Invalid input returns silently, since there may be no callback to report to; the context
        // and Bluetooth-enabled state are not checked.
        if (TextUtils.isEmpty(sensorId) || TextUtils.isEmpty(billCode) || driveCommandCallback == null) {
            return;
        }

        Common.driveCommandCallback = driveCommandCallback;
        BleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        AppBleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        // The DRIVE command name is sent with billCode as the data, and the result goes to the
        // stored driveCommandCallback.
        BleCommon.getLargeLaundryCommandBySensorId(CommandType.DRIVE.getName(), sensorId, billCode);
    }

    /**
     * 收脏只返回指令
     *
     */
    public static void onLargeLaundryTestDriveMachine(String sensorId,
            String billCode,
            DriveCommandCallback driveCommandCallback) {
        if (TextUtils.isEmpty(sensorId) || TextUtils.isEmpty(billCode) || driveCommandCallback == null) {
            return;
        }
        Common.driveCommandCallback = driveCommandCallback;
        BleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        AppBleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        // Same flow as getLargeLaundryMachineDriveCommand, except that the command name is
        // TEST_DRIVE.
        BleCommon.getLargeLaundryCommandBySensorId(CommandType.TEST_DRIVE.getName(), sensorId, billCode);
    }

    /**
     * 返回 走行打印发送给传感器的命令
     * @param sensorId 传感器ID
     * @param orderId 订单ID
     * @param port 机器所在串口
     */
    public static void onBleNfc(String sensorId,
            String orderId,
            String port) {
        if (Common.mContext == null || Common.bleCallback == null || !Constant.BLE_ENABLE_STATE) {
            return;
        }
        if (TextUtils.isEmpty(sensorId) || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(port)) {
            Common.bleCallback.onException("Invalid parameter");
            return;
        }
        BleUtils.REPLY_TIME_OUT = 8000;
        AppBleUtils.REPLY_TIME_OUT = 8000;
        // BleCommon takes port before orderId, the reverse of this method's parameter order.
        BleCommon.getBleNfcData(sensorId, port, orderId);
    }

    /**
     * 根据sensorId是否已经连接
     * @param sensorId 传感器ID
     * @return true 表示已连接
     */
    public static boolean onConnectStatus(String sensorId){
        // This maps the sensorId to a MAC address before querying BleManager. checkConnectStatus
        // does the same and also requires Bluetooth to be enabled.
        return BleManager.getInstance().isConnected(Common.getMacAddressBySensorId(sensorId));
    }

    /**
     * 是否连接到蓝牙设备
     *
     * @param sensorId 传感器ID
     */
    public static boolean checkConnectStatus(String sensorId) {
        String macAddressBySensorId = Common.getMacAddressBySensorId(sensorId);
        // The && short-circuits: with Bluetooth off, isConnected is never called and the result is
        // false.
        boolean isDevice = AppBleUtils.isBluetoothEnable() && AppBleUtils.isConnected(macAddressBySensorId);
        return isDevice;
    }

    /**
     * 断开蓝牙连接
     */
    public static void onBleDisconnect() {
        // GATT cancellation runs before the readiness check, so it happens even when init was
        // never called.
        AppBleUtils.onCancelGatt();
        if (Common.mContext == null || !Constant.BLE_ENABLE_STATE) {
            return;
        }
    }

    /**
     * 注册微信支付APPID
     *
     * @param wxAppId APPID
     */
    public static void registerWxAppId(String wxAppId) {
        // The app ID is stored only after init and only when it is non-empty.
        if (Common.mContext == null || TextUtils.isEmpty(wxAppId)) {
            return;
        }
        Common.setWxAppId(wxAppId);
    }

    /**
     * 支付回调方法
     *
     * @param callBack 第三方支付通用支付回调
     */
    public static void onPaymentCallback(PaymentCallBack callBack) {
        if (Common.mContext == null || callBack == null) {
            return;
        }
        // The callback is kept in Common, where onPayment checks for it, and is also handed to
        // PaymentCommon.
        Common.payCallback = callBack;
        PaymentCommon.onPayCallback(callBack);
    }

    /**
     * 第三方请求支付
     *
     * @param context Activity 上下文
     * @param orderCode 订单Code
     * @param providerStoreId 支付方 ID
     * @param merchantId 商户ID
     * @param paymentType 支付方式
     * @param driveAmount 洗衣金额
     * @param track2 第2磁道 & NFC 数据
     * @param root 根部局
     * @param rPayClass R-Pay 使用的 activity
     * @param googlePayCallback 谷歌支付回调
     */
    public static void onPayment(Activity context,
        String orderCode,
        String providerStoreId,
        String merchantId,
        String paymentType,
        int driveAmount,
        String track2,
        View root,
        Class<? extends Activity> rPayClass,
        GooglePayCallback googlePayCallback) {
        // Both values are stored before delegating, so they stay set even when the delegated
        // onPayment rejects its parameters.
        Common.rPayClass = rPayClass;
        Common.googlePayCallback = googlePayCallback;
        onPayment(context, orderCode, providerStoreId, merchantId, paymentType, driveAmount, track2, root);
    }

    public static void onPayment(Activity context,
        String orderCode,
        String providerStoreId,
        String merchantId,
        String paymentType,
        int driveAmount,
        String track2,
        View root,
        Class<? extends Activity> rPayClass) {
        Common.rPayClass = rPayClass;
        onPayment(context, orderCode, providerStoreId, merchantId, paymentType, driveAmount, track2, root);
    }

    /**
     * 第三方请求支付
     *
     * @param context Activity 上下文
     * @param orderCode 订单Code
     * @param providerStoreId 支付方 ID
     * @param merchantId 商户ID
     * @param paymentType 支付方式
     * @param driveAmount 洗衣金额
     * @param track2 第2磁道 & NFC 数据
     * @param root 根部局
     */
    public static void onPayment(Activity context,
        String orderCode,
        String providerStoreId,
        String merchantId,
        String paymentType,
        int driveAmount,
        String track2,
        View root) {
        // Without the stored payCallback there is nowhere to report to, so the method returns
        // silently; later failures go through payCallback.failure.
        if (Common.mContext == null || context == null || Common.payCallback == null) {
            return;
        }
        // providerStoreId and paymentType are not checked here. An empty paymentType reaches the
        // default case, while a null one throws NullPointerException at the switch.
        if (TextUtils.isEmpty(orderCode) || root == null
            || TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(track2)) {
            Common.payCallback.failure("Invalid parameter");
            return;
        }
        // Order data goes into shared static fields before the provider is chosen, so it stays set
        // even when the type is unknown.
        Common.setOrderPayState(false);
        Common.setOrderCode(orderCode);
        Common.setDriveAmount(driveAmount);
        AppBleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        Constant.IS_CONFIRM = true;
        Constant.StrConstant.ORDER_CODE = orderCode;
        Constant.StrConstant.MERCHANT_ID = merchantId;
        Constant.StrConstant.PROVIDER_STORE_ID = providerStoreId;
        Constant.StrConstant.PAYMENT_DATA = track2;
        Constant.StrConstant.PAYMENT_TYPE = paymentType;
        BleUtils.REPLY_TIME_OUT = Common.getDriveTimeOut();
        // Each known type resets its own status to 0 and then starts its provider: for example,
        // "line" resets LINE_PAYMENT_STATUS and calls LinePayment's getVerifyPaymentData.
        switch (paymentType) {
            case "stripe":
                Common.STRIPE_PAYMENT_STATUS = 0;
                StripePayment.getInstance(context).getVerifyPaymentData(root);
                break;
            case "payjp":
                Common.PAYJP_PAYMENT_STATUS = 0;
                PayJpPayment.getInstance(context).getVerifyPaymentData(root);
                break;
            case "wechat":
                // When registerToWX returns false, the failure is reported and the WeChat status
                // is left unchanged.
                if (BasePayment.registerToWX(context)) {
                    Common.WECHAT_PAYMENT_STATUS = 0;
                    WechatPayment.getInstance(context).getVerifyPaymentData();
                } else {
                    Common.payCallback.failure("Please register wechat APPID in application first");
                }
                break;
            case "alipay":
                Common.ALI_PAYMENT_STATUS = 0;
                AliPayment.getInstance(context).getVerifyPaymentData();
                break;
            case "nfc":
                // For "nfc" only the status is reset; no provider call is made.
                Common.NFC_PAYMENT_STATUS = 0;
                break;
            case "paypay":
                Common.PAYPAY_PAYMENT_STATUS = 0;
                PayPayment.getInstance(context).getVerifyPaymentData();
                break;
            case "line":
                Common.LINE_PAYMENT_STATUS = 0;
                LinePayment.getInstance(context).getVerifyPaymentData();
                break;
            case "aupay":
                Common.AUPAY_PAYMENT_STATUS = 0;
                AuPayment.getInstance(context).getVerifyPaymentData();
                break;
            case "google":
                Common.GOOGLE_PAYMENT_STATUS = 0;
                // Google Pay starts with isVerifySupportGoogle rather than getVerifyPaymentData.
                GooglePayment.getInstance(context).isVerifySupportGoogle();
                break;
            case "rakuten":
                Common.R_PAYMENT_STATUS = 0;
                RPayPayment.getInstance(context).getVerifyPaymentData();
                break;
            default:
                Common.payCallback.failure("Invalid parameter");
                break;
        }
    }

    /**
     * PayJp 支付请求
     *
     * @param request 请求
     */
    public static void payJapPayRequest(String request) {
        // Static pass-through to PayJpPayment with no checks.
        PayJpPayment.payRequest(request);
    }

    /**
     * 打开 PayJp 支付界面
     *
     * @param activity 上下文
     */
    public static void open(Activity activity) {
        // Takes the PayJp instance for this activity and opens its UI on the same activity.
        PayJpPayment.getInstance(activity).startPayJpUi(activity);
    }

    /**
     * 注册并发送广播
     *
     * @param activity 上下文
     * @param data 发送内容
     * @param payType 支付方式
     */
    public static MyBroadcastReceiver broadcastReceiver(Activity activity,
        String data,
        int payType) {
        // Returns null when not ready, so callers must handle a null receiver.
        if (activity == null || Common.mContext == null) {
            return null;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.sdk.CUSTOM_INTENT");
        MyBroadcastReceiver myBroadcastReceiver = new MyBroadcastReceiver();
        // Received Broadcast Receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag overload of registerReceiver exists from API 33 on; older versions go
            // through ContextCompat with the same not-exported flag.
            activity.registerReceiver(myBroadcastReceiver, intentFilter, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(activity, myBroadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Send Broadcast Receiver
        Intent intent = new Intent();
        // Setting the package limits delivery to the package that Common.getPackageName returns.
        intent.setAction("cn.sdk.CUSTOM_INTENT").setPackage(Common.getPackageName());
        intent.putExtra("broadcastMsg", data);
        intent.putExtra("payType", payType);
        // The broadcast is sent only after registration, so the new receiver can get it; the
        // caller owns the returned receiver and must unregister it.
        activity.sendBroadcast(intent);
        return myBroadcastReceiver;
    }

}
