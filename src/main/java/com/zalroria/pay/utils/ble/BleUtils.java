/*
 * Runs one BLE session with a device that exposes a fixed service with a write characteristic and
 * a notify characteristic. It reaches the device either by scanning for its MAC or by connecting
 * straight to it, then enables notifications and writes a command. Reply frames arrive as hex text
 * and are rebuilt into one byte array for the registered callback. Control passes onConnectBle →
 * onScanBle or onDirectConnect → onConnect → onStartNotify → write, with each step posted 200 ms
 * later on the main-thread handler. All state is static and shared, including the connected
 * device, status flags, retry counters, the reply buffer and expected length, and the reply timer.
 * setBleCallback should be called before connecting, because the connect and notify failure paths
 * call mBleCallback directly.
 */
package com.zalroria.pay.utils.ble;

import android.bluetooth.BluetoothGatt;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.http.UrlUtils;
import com.zalroria.pay.interfaces.MyBleCallback;
import com.zalroria.pay.utils.DigitalTrans;
import com.zalroria.pay.utils.ShowToastUtil;

import java.util.List;

public class BleUtils {
    /**
     * Receiver for connect state, unexpected disconnects, write status and reply data, where code
     * 5 is a reply and code 7 is a reply timeout; it is set through setBleCallback.
     */
    public static MyBleCallback mBleCallback;
    /**
     * connectTimes counts failed scan and connect attempts: the first failure retries once and the
     * second resets it to 0 and reports false. notifyTimes does the same for enabling
     * notifications. onConnectBle resets both.
     */
    public static int connectTimes, notifyTimes;

    public static BleDevice mBleDevice;
    /**
     * mScanStatus turns true once the target has been found, so the end of the scan is not treated
     * as a failure.
     */
    public static boolean mScanStatus, mConnectStatus;

    /**
     * Expected byte length of the current reply, taken from the header of a frame starting with
     * AAAA; it is set back to 0 once a complete reply is delivered.
     */
    private static int totalLen;
    private static final int SCAN_TIME_OUT = 8000;
    /**
     * Time in milliseconds to wait for a reply after a write completes, used only when
     * Common.mDeviceType is 4; it is public and non-final, so callers may change it.
     */
    public static int REPLY_TIME_OUT = 8000;

    private static long startConnectTime, endConnectTime;
    private static CountDownTimer countDownTimer;
    /**
     * Holds the hex text of reply frames; each write call replaces it with a new buffer, so every
     * command starts collecting from empty.
     */
    private static StringBuffer valueBuffer;
    /**
     * Counts failed writes: the first failure retries after 2 s and the second reports failure and
     * resets it; onWriteCommand also resets it.
     */
    private static int writeErrorCount;
    private static final String SERVICE_UUID = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String CHARACTERISTIC_UUID_W = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String CHARACTERISTIC_UUID_R = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";

    /**
     * Posts every delayed step and retry to the main thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Entry point that resets both retry counters, then connects directly or scans according to
     * UrlUtils.isDirectConnect; data is the command written once notifications are on.
     */
    public static void onConnectBle(String macAddress, byte[] data) {
        connectTimes = 0;
        notifyTimes = 0;
        if (UrlUtils.isDirectConnect) {
            onDirectConnect(macAddress, data);
        } else {
            onScanBle(macAddress, data);
        }
    }

    /**
     * Scans only for the given MAC, for at most SCAN_TIME_OUT (8000 ms).
     */
    public static void onScanBle(String macAddress, byte[] data) {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(macAddress)
                .setScanTimeOut(SCAN_TIME_OUT)
                .build();
        // The rule is installed on the shared manager before the scan starts, so the scan that
        // follows uses it.
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Cleared at every start, so a match from an earlier scan does not hide a failure
                // in this one.
                mScanStatus = false;
            }

            @Override
            public void onLeScan(BleDevice device) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // On a match, waits 200 ms, marks the device as found, stops the scan and connects
                // to the scanned device.
                if (macAddress.equals(bleDevice.getMac())) {
                    mHandler.postDelayed(() -> {
                        mScanStatus = true;
                        BleManager.getInstance().cancelScan();
                        onConnect(bleDevice, data);
                    }, 200);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // 扫描结束，列出所有扫描到的符合扫描规则的BLE设备
                if (mBleCallback == null || mScanStatus) return;
                // Reached only when the scan ended without finding the device and a callback is
                // set.
                ShowToastUtil.showMsg("onScanFinished");
                // With connectTimes at 0 it becomes 1 and the scan repeats after 200 ms; at 1 it
                // becomes 2, is reset, and false is reported.
                connectTimes += 1;
                if (connectTimes == 1) {
                    mHandler.postDelayed(() -> onScanBle(macAddress, data), 200);
                } else {
                    connectTimes = 0;
                    mBleCallback.onConnectState(false);
                }
            }
        });
    }

    /**
     * Connects to a scanned device; on success it stores the device as mBleDevice and enables
     * notifications 200 ms later.
     */
    public static void onConnect(BleDevice bleDevice, byte[] data) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                mConnectStatus = false;
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                mConnectStatus = false;
                ShowToastUtil.showMsg("onConnectFail " + exception.getDescription());
                // The counter is shared with the scan, so after one failed scan (count 1) a single
                // connect failure makes it 2 and reports false without retrying.
                connectTimes += 1;
                if (connectTimes == 1) {
                    mHandler.postDelayed(() -> onConnect(bleDevice, data), 200);
                } else {
                    connectTimes = 0;
                    mBleCallback.onConnectState(false);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                mBleDevice = bleDevice;
                mConnectStatus = true;
                mHandler.postDelayed(() -> onStartNotify(bleDevice, data), 200);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Tears down the whole manager and the reply timer before the flag is cleared.
                onCancelGatt();
                mConnectStatus = false;
                // A disconnect started by this side is not reported; only unexpected ones reach
                // onDisconnect.
                if (isActiveDisConnected) return;
                if (mBleCallback != null) mBleCallback.onDisconnect();
            }
        });
    }

    /**
     * 不用扫描直接通过Mac地址连接
     * @param bleMac ble物理地址
     * @param sendCommand 连接后下发的命令
     */
    public static void onDirectConnect(String bleMac, byte[] sendCommand) {
        // Connects by MAC without scanning and logs the time from start to success; retries and
        // teardown follow the same pattern as onConnect.
        BleManager.getInstance().connect(bleMac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                BleUtils.mConnectStatus = false;
                startConnectTime = System.currentTimeMillis();
                Log.i("BLE-SDK", "开始连接SENSOR");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                BleUtils.mConnectStatus = false;
                Log.i("BLE-SDK", "连接SENSOR失败");
                ShowToastUtil.showMsg("direct connect failed " + exception.getDescription());
                // 0→1 retries after 200 ms; 1→2 resets and reports false.
                connectTimes += 1;
                if (connectTimes == 1) {
                    mHandler.postDelayed(() -> onDirectConnect(bleMac, sendCommand), 200);
                } else {
                    connectTimes = 0;
                    mBleCallback.onConnectState(false);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // 连接成功，BleDevice即为所连接的BLE设备
                BleUtils.mBleDevice = bleDevice;
                BleUtils.mConnectStatus = true;
                endConnectTime = System.currentTimeMillis();
                Log.i("BLE-SDK", "连接成功耗时：" + (endConnectTime - startConnectTime));
                // 延时200ms后开启notify
                mHandler.postDelayed(() -> onStartNotify(bleDevice, sendCommand), 200);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // 断开连接
                onCancelGatt();
                BleUtils.mConnectStatus = false;
                if (isActiveDisConnected) return;
                if (mBleCallback != null) mBleCallback.onDisconnect();
            }
        });
    }

    /**
     * Enables notifications on the read characteristic; success writes the command after 200 ms,
     * and failure retries after 2000 ms.
     */
    private static void onStartNotify(BleDevice bleDevice, byte[] data) {
        // 开启 notify
        BleManager.getInstance().notify(bleDevice, SERVICE_UUID, CHARACTERISTIC_UUID_R,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // The command type "connect" is reported back through onWriteStatus once
                        // the last packet is written.
                        mHandler.postDelayed(() -> write(bleDevice, data, "connect"), 200);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        mConnectStatus = false;
                        ShowToastUtil.showMsg("onNotifyFailure " + exception.toString());
                        // 0→1 schedules a retry after 2 s; 1→2 resets the counter and reports
                        // false.
                        notifyTimes += 1;
                        if (notifyTimes == 2) {
                            notifyTimes = 0;
                            mBleCallback.onConnectState(false);
                        } else {
                            mHandler.postDelayed(() -> onStartNotify(bleDevice, data), 2000);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Any incoming frame first cancels the reply timer, so a partial reply
                        // also stops the timeout.
                        try {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            String value = Common.bytesToHexString(data);
                            Log.i("zsl", "收到：" + value);
                            // A frame without the AAAA header is a continuation: it is appended,
                            // and the reply is delivered when the bytes collected (hex characters
                            // / 2) equal totalLen. For example, with totalLen 40, two 20-byte
                            // frames give 80 characters, and 80/2 = 40, so the reply is delivered.
                            if (!value.startsWith("AAAA")) {
                                valueBuffer.append(value);
                                if (valueBuffer.toString().length() / 2 == totalLen) {
                                    totalLen = 0;
                                    byte[] newData = DigitalTrans.hex2byte(valueBuffer.toString());
                                    if (mBleCallback != null) mBleCallback.onReplyData(newData, 5);
                                }
                            } else {
                                // The length field depends on the app type and sensor type.
                                // Vending apps read bytes 2–3 (hex chars 4–8) with
                                // byteArrayToIntLH, old_sensor parses those same two bytes as one
                                // hex number, and any other sensor uses byte 2 alone. For example,
                                // for AAAA06A3005C, substring(4,6) is "06", so totalLen is 6; the
                                // frame holds 12 chars, and 12/2 = 6, so it is delivered at once.
                                String deviceType = Common.getSensorType();
                                if ("vending_machine".equals(Common.APP_TYPE)
                                        || "vccs_vending".equals(Common.APP_TYPE)) {
                                    totalLen = Common.byteArrayToIntLH(Common.hex2byte(value.substring(4, 8)));
                                } else {
                                    if ("old_sensor".equals(deviceType)) {
                                        totalLen = Integer.parseInt(value.substring(4, 8), 16);
                                    } else {
                                        totalLen = Integer.parseInt(value.substring(4, 6), 16);
                                    }
                                }
                                // A header starts a new reply and discards any partial one.
                                valueBuffer.setLength(0);  //清空字串
                                valueBuffer.append(value);
                                if (value.length() / 2 == totalLen) {
                                    totalLen = 0;
                                    byte[] newData = DigitalTrans.hex2byte(value);
                                    if (mBleCallback != null) mBleCallback.onReplyData(newData, 5);
                                }
                            }
                        } catch (Exception exception) {
                            // Any parse failure, such as a frame too short for its substring or
                            // bad hex, passes the raw notification bytes on with code 5; data here
                            // is the payload and not the command.
                            if (mBleCallback != null) mBleCallback.onReplyData(data, 5);
                        }
                    }
                });
    }

    public static void stopNotify(BleDevice bleDevice) {
        BleManager.getInstance().stopNotify(
                bleDevice,
                SERVICE_UUID,
                CHARACTERISTIC_UUID_R);
    }

    /**
     * Enables indications on the same characteristic; every callback is empty, so results are
     * ignored.
     */
    public static void onIndicate(BleDevice bleDevice) {
        BleManager.getInstance().indicate(
                bleDevice,
                SERVICE_UUID,
                CHARACTERISTIC_UUID_R,
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {

                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                    }
                });
    }

    public static void stopIndicate(BleDevice bleDevice) {
        BleManager.getInstance().stopIndicate(
                bleDevice,
                SERVICE_UUID,
                CHARACTERISTIC_UUID_R);
    }

    /**
     * Limits the success toast to one per write call, since onWriteSuccess runs once per packet.
     */
    private static boolean isToastOnce = true;

    /**
     * FastBle reports each packet it sends with current and total counts; completion is acted on
     * only when they match.
     */
    public static void write(BleDevice bleDevice, final byte[] data, final String mCommandType) {
        isToastOnce = true;
        valueBuffer = new StringBuffer();
        BleManager.getInstance().write(
                bleDevice,
                SERVICE_UUID,
                CHARACTERISTIC_UUID_W,
                data,
                new BleWriteCallback() {
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        if (isToastOnce) {
                            isToastOnce = false;
                            ShowToastUtil.showMsg("成功写入命令" + mCommandType);
                        }
                        // Commands whose type contains "reply" are acknowledgements, so they start
                        // no timer and report no status.
                        if (mCommandType.contains("reply")) {
                            // 数据回复命令下发
                            return;
                        }
                        // On the last packet, starts the reply timer for device type 4 and then
                        // reports success.
                        if (current == total) {
                            // 数据下发完成
                            if (4 == Common.mDeviceType) {
                                onCountDownTimer(REPLY_TIME_OUT);
                            }
                            if (mBleCallback != null) mBleCallback.onWriteStatus(true, mCommandType);
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i("BLE-SDK", exception.getDescription());
                        writeErrorCount += 1;
                        if (writeErrorCount == 1) {
                            mHandler.postDelayed(() -> write(bleDevice, data, mCommandType), 2000);
                        }else {
                            writeErrorCount = 0;
                            if (mBleCallback != null) mBleCallback.onWriteStatus(false, mCommandType);
                        }
                    }
                });
    }

    /**
     * Reads the read characteristic; a successful read is ignored and a failure is only logged.
     */
    private static void read(BleDevice bleDevice) {
        BleManager.getInstance().read(
                bleDevice,
                SERVICE_UUID,
                CHARACTERISTIC_UUID_R,
                new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {

                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        Log.i("BLE-SDK", exception.getDescription());
                    }
                });
    }

    /**
     * Requests an MTU size; the outcome is not used.
     */
    public static void setMtu(BleDevice bleDevice, int mtu) {
        BleManager.getInstance().setMtu(bleDevice, mtu, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {

            }

            @Override
            public void onMtuChanged(int mtu) {

            }
        });
    }

    /**
     * Reads signal strength; the result is not used.
     */
    public static void getRssi(BleDevice bleDevice) {
        BleManager.getInstance().readRssi(bleDevice, new BleRssiCallback() {
            @Override
            public void onRssiFailure(BleException exception) {

            }

            @Override
            public void onRssiSuccess(int rssi) {

            }
        });
    }

    /**
     * Writes to the last connected device and does nothing if none was ever stored; resetting
     * writeErrorCount gives the command one retry.
     */
    public static void onWriteCommand(byte[] data, String commandType) {
        if (mBleDevice == null) return;
        writeErrorCount = 0;
        write(mBleDevice, data, commandType);
    }

    /**
     * Fixed six-byte frame with the same AAAA header and length byte (06) that
     * onCharacteristicChanged parses.
     */
    public static byte[] getDriveCommand() {
        return new byte[]{(byte) 0xAA, (byte) 0xAA, (byte) 0x06, (byte) 0xA3, (byte) 0x00, (byte) 0x5C};
    }

    public static boolean isConnected(String deviceMac) {
        return BleManager.getInstance().isConnected(deviceMac);
    }

    /**
     * Disconnects the stored device, stops the reply timer, disconnects all devices and destroys
     * the manager; mBleDevice is left set.
     */
    public static void onCancelGatt() {
        if (mBleDevice != null)
            BleManager.getInstance().disconnect(mBleDevice);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * One-shot timeout with an empty onTick; if no notification cancels it within deviceTime ms,
     * it tears down the connection and reports null data with code 7.
     */
    private static void onCountDownTimer(long deviceTime) {
        countDownTimer = new CountDownTimer(deviceTime, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                onCancelGatt();
                mConnectStatus = false;
                if (mBleCallback != null) mBleCallback.onReplyData(null, 7);
            }
        }.start();
    }

    /**
     * Replaces the single shared receiver used by every callback path.
     */
    public static void setBleCallback(MyBleCallback bleCallback) {
        mBleCallback = bleCallback;
    }
}
