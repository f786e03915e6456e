/*
 * Provides a static facade over AppBleManager that connects to one BLE device by MAC address,
 * writes a command once the device is ready, and reports results to the single MyBleCallback set
 * through setBleCallback. connect stores the address, command and command type in one shared
 * BleUpdateUICallback and registers it with the manager. It then connects directly or scans first,
 * depending on UrlUtils.isDirectConnect. When the device becomes ready, the stored connect command
 * is written. Write results, notifications and disconnects become callback calls, with retries
 * after connect and write failures. When Common.mDeviceType is 4, a timer cancels the link if no
 * notification arrives within REPLY_TIME_OUT milliseconds.
 */
package com.zalroria.pay.utils.ble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalroria.pay.ble.AppBleManager;
import com.zalroria.pay.ble.IBleUpdateUICallback;
import com.zalroria.pay.ble.utils.ApplicationUtils;
import com.zalroria.pay.ble.utils.ByteUtils;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.http.UrlUtils;
import com.zalroria.pay.interfaces.MyBleCallback;
import com.zalroria.pay.utils.ShowToastUtil;

import java.util.Arrays;
import java.util.Objects;

/**
 * 蓝牙工具类
 */
public final class AppBleUtils {

    private static final String TAG = "BLE-SDK"; //TAG

    /**
     * Bound to the main looper, so delayed reconnects and write retries run on the UI thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    //blecallback
    public static MyBleCallback sBleCallback;
    private static BleUpdateUICallback sBleUpdateUICallback;
    //连接状态
    public static boolean mConnectStatus = false;
    //连接次数（3次）
    public static int connectTimes = 0;
    //写命令后，回复数据超时计时器
    private static CountDownTimer countDownTimer;
    /**
     * Milliseconds the device has to notify after a non-reply write before the link is cancelled
     * and code 7 is reported. It is public and non-final, so it can be changed before a write.
     */
    public static int REPLY_TIME_OUT = 8000;//8秒

    //扫描超时时间
    private static final int SCAN_TIME_OUT = 5 * 1000;
    /**
     * These timestamps are used only for the logged connect and service-discovery durations, and
     * startConnectTime is set only in direct mode.
     */
    private static long startConnectTime;
    private static long endConnectTime;
    /**
     * Lets only the first successful write after each writeCommand show a message through
     * ShowToastUtil.
     */
    private static boolean isToastOnce = true;
    /**
     * Counts write failures for the current command. It is reset by writeCommand and after the
     * second failure.
     */
    private static int writeErrorCount;

    //判断是否支持ble
    public static boolean isSupportBle() {
        return AppBleManager.getInstance().isSupportBle();
    }

    //判断是否打开蓝牙功能
    public static boolean isBluetoothEnable() {
        return AppBleManager.getInstance().isBluetoothEnable();
    }

    //判断是否处于连接成功状态
    public static boolean isConnected(String macAddress) {
        return AppBleManager.getInstance().isConnected(macAddress);
    }

    //连接结果回调
    public static void setBleCallback(MyBleCallback bleCallback) {
        sBleCallback = bleCallback;
    }

    public static void connectBle(String macAddress, byte[] connectCommand) {
        connect(macAddress, connectCommand, "connect");
    }

    public static void connectBle(String macAddress, byte[] connectCommand, String commandType) {
        connect(macAddress, connectCommand, commandType);
    }

    /**
     * Resets the retry counter and reuses the one callback object, updating its target and command
     * before handing it to the manager, so later events use the latest address and command.
     */
    private static void connect(String macAddress, byte[] connectCommand, String commandType) {
        connectTimes = 0;
        if (sBleUpdateUICallback == null) {
            sBleUpdateUICallback = new BleUpdateUICallback(commandType, macAddress, connectCommand);
        } else {
            // Arrays.equals compares byte contents rather than identity. When both the address and
            // the command match, only the command type is updated.
            if (!Objects.equals(macAddress, sBleUpdateUICallback.macAddress) || !Arrays.equals(connectCommand, sBleUpdateUICallback.connectCommand)) {
                sBleUpdateUICallback.macAddress = macAddress;
                sBleUpdateUICallback.connectCommand = connectCommand;
                sBleUpdateUICallback.commandType = commandType;
            } else {
                sBleUpdateUICallback.commandType = commandType;
            }
        }
        AppBleManager.getInstance().setBleUpdateUICallback(sBleUpdateUICallback);
        if (UrlUtils.isDirectConnect) {
            directConnect(macAddress);
        } else {
            scanAndConnect(macAddress);
        }
    }

    //直接使用mac地址连接
    private static void directConnect(String macAddress) {
        AppBleManager.getInstance().connectBleByMac(macAddress);
    }

    //扫描连接
    private static void scanAndConnect(String macAddress) {
        AppBleManager.getInstance().scanAndConnectBleByMac(macAddress);
    }

    //中断连接
    public static void onCancelGatt() {
        // Disconnects the last target, stops any pending reply timer and releases the manager. It
        // is also called internally before retries, on reply timeout and on disconnect.
        if (sBleUpdateUICallback != null) {
            AppBleManager.getInstance().disconnectBle(sBleUpdateUICallback.macAddress);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        AppBleManager.getInstance().release();
    }


    //写命令
    public static void writeCommand(String commandType, byte[] command) {
        // Each new write starts with a fresh failure count and re-arms the one-time success
        // message. Nothing is written until connect has created the callback object.
        writeErrorCount = 0;
        isToastOnce = true;
        if (sBleUpdateUICallback != null) {
            sBleUpdateUICallback.commandType = commandType;
            AppBleManager.getInstance().write(sBleUpdateUICallback.macAddress, command);
        }
    }

    /**
     * Any running timer is cancelled first, so only one reply deadline exists at a time. The
     * one-second tick does nothing, and only onFinish acts.
     */
    private static void onCountDownTimer(long countDownTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // On timeout the link is torn down before the callback receives null data.
                onCancelGatt();
                mConnectStatus = false;
                if (sBleCallback != null) {
                    // 7: 回复数据超时
                    sBleCallback.onReplyData(null, 7);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * The single listener registered with AppBleManager. connect and writeCommand overwrite its
     * fields, so its events always refer to the latest target and command.
     */
    private static class BleUpdateUICallback implements IBleUpdateUICallback {
        private String commandType;
        private String macAddress;
        private byte[] connectCommand;
        @SuppressLint("StaticFieldLeak")
        private final Application application;

        private BleUpdateUICallback(String commandType, String macAddress, byte[] connectCommand) {
            this.commandType = commandType;
            this.macAddress = macAddress;
            this.connectCommand = connectCommand;
            application = ApplicationUtils.getApplicationByReflect();
        }

        @Override
        public void onBleDeviceStartConnect() {
            mConnectStatus = false;
            if (UrlUtils.isDirectConnect) {
                startConnectTime = System.currentTimeMillis();
            }
            Log.i(TAG, "开始连接SENSOR");
        }

        @Override
        public void onBleDeviceConnectionSucceeded() {
            mConnectStatus = true;
            if (UrlUtils.isDirectConnect) {
                endConnectTime = System.currentTimeMillis();
                Log.i(TAG, "连接成功耗时：" + (endConnectTime - startConnectTime));
            }
        }

        @Override
        public void onBleDeviceConnectionFailed(String errorMsg) {
            mConnectStatus = false;
            Log.i(TAG, "连接SENSOR失败onConnectFail:" + errorMsg);
            // In direct mode, failures 1 and 2 cancel the link and reconnect after 200 ms, and
            // failure 3 reports onConnectState(false) and resets the count. In scan mode, failure
            // 1 rescans and failure 2 reports the failure.
            connectTimes++;
            if (UrlUtils.isDirectConnect) {
                if (connectTimes >= 3) {
                    connectTimes = 0;
                    if (sBleCallback != null) {
                        sBleCallback.onConnectState(false);
                    }
                } else {
                    //重新直连
                    onCancelGatt();
                    mHandler.postDelayed(() -> directConnect(macAddress), 200);
                }
            } else {
                //扫描连接只重试一次
                if (connectTimes == 1) {
                    onCancelGatt();
                    mHandler.postDelayed(() -> scanAndConnect(macAddress), 200);
                } else {
                    //连接失败之后清空重置
                    connectTimes = 0;
                    if (sBleCallback != null) {
                        sBleCallback.onConnectState(false);
                    }
                }
            }
        }

        @Override
        public void onDeviceReady(BluetoothDevice device) {
            Log.i(TAG, "发现服务耗时：" + (System.currentTimeMillis() - endConnectTime));
            // The connect command is sent as soon as services are found. Going through
            // writeCommand also resets the failure count and the success-message flag.
            writeCommand(commandType, connectCommand);
        }

        @Override
        public void onBleDeviceWriteFailed(byte[] bytes) {
            Log.i(TAG, "写入命令失败");

            // Below 2 failures, the same bytes are re-sent after 2 s without resetting
            // writeErrorCount. A null commandType is re-sent as "".
            writeErrorCount++;
            if (writeErrorCount >= 2) {
                writeErrorCount = 0;
                if (sBleCallback != null) {
                    sBleCallback.onWriteStatus(false, commandType);
                }
            } else {
                mHandler.postDelayed(() -> {
                    commandType = commandType == null ? "" : commandType;
                    AppBleManager.getInstance().write(macAddress, bytes);
                }, 2000);
            }

        }

        @Override
        public void onBleDeviceWriteSucceeded(byte[] bytes) {
            if (isToastOnce) {
                isToastOnce = false;
                ShowToastUtil.showMsg("成功写入命令" + commandType + ByteUtils.bytes2HexString(bytes));
            }
            // Writes whose type contains "reply" are not reported and start no timer. For example,
            // a "connect" write on device type 4 starts the 8 s timer and reports
            // onWriteStatus(true, "connect").
            if (!commandType.contains("reply")) {
                if (4 == Common.mDeviceType) {
                    onCountDownTimer(REPLY_TIME_OUT);
                }
                if (sBleCallback != null) {
                    sBleCallback.onWriteStatus(true, commandType);
                }
            }
        }

        @Override
        public void onBleDeviceNotify(byte[] value) {
            // Any notification counts as the reply, so the pending timeout is cancelled before the
            // data is forwarded.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (sBleCallback != null) {
                // 5: 收到回复数据
                sBleCallback.onReplyData(value, 5);
            }
        }

        @Override
        public void onBleDeviceDisConnected(boolean status) {
            // The link is always torn down, but onDisconnect is reported only when status is
            // false.
            onCancelGatt();
            mConnectStatus = false;
            if (sBleCallback != null) {
                if (!status) {
                    sBleCallback.onDisconnect();
                }
            }
        }
    }

    /**
     * Private constructor, because only the static members are used.
     */
    private AppBleUtils() {

    }

    //发送模式
    public static byte[] getDriveCommand() {
        //{ 0xAA, 0xAA, 0x06, (byte) 0xA3, 0x00, 0x5C };
        return new byte[]{-86, -86, 6, -93, 0, 92};
    }

}
