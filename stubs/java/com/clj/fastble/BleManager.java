// Stand-in for FastBle's BleManager: scan, connect and GATT operations on android.bluetooth, callbacks on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Statuses of a GATT request that got no answer in time, or that Android did not accept. */
    private static final int TIMEOUT = -1;
    private static final int REFUSED = -2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> mConnections = new HashMap<>();
    private Application mContext;
    private BluetoothAdapter mAdapter;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    private Scan mScan;
    private boolean mLog;
    private int mReConnectCount;
    private long mReConnectInterval;
    private int mSplitWriteNum = 20;
    private long mConnectOverTime = 10000;
    private int mOperateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        mContext = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    public boolean isSupportBle() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    /** A failed connect is tried again count times, intervalBetweenConnect ms apart. */
    public BleManager setReConnectCount(int count, long intervalBetweenConnect) {
        mReConnectCount = count;
        mReConnectInterval = intervalBetweenConnect;
        return this;
    }

    /** Writes are sent in packets of this many bytes. */
    public BleManager setSplitWriteNum(int num) {
        mSplitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        mConnectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        mOperateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner == null || mScan != null) {
            callback.onScanStarted(false);
            return;
        }
        // The scan filters on the MAC address alone, because this stub's scan rule carries nothing
        // else, while FastBle's scan rule can also match device names and service UUIDs.
        String mac = mScanRule.getDeviceMac();
        List<ScanFilter> filters = mac == null ? null : Collections.singletonList(new ScanFilter.Builder().setDeviceAddress(mac).build());
        mScan = new Scan(callback);
        callback.onScanStarted(true);
        scanner.startScan(filters, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), mScan);
        if (mScanRule.getScanTimeOut() > 0) {
            mHandler.postDelayed(mScan, mScanRule.getScanTimeOut());
        }
    }

    /** Stops the scan; its callback gets onScanFinished. */
    public void cancelScan() {
        Scan scan = mScan;
        if (scan == null) {
            return;
        }
        mScan = null;
        mHandler.removeCallbacks(scan);
        BluetoothLeScanner scanner = isBlueEnable() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(scan);
        }
        scan.mCallback.onScanFinished(new ArrayList<>(scan.mFound.values()));
    }

    public void connect(String mac, BleGattCallback callback) {
        connect(isBlueEnable() ? new BleDevice(mAdapter.getRemoteDevice(mac)) : null, callback);
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException("Bluetooth not enable!"));
            return;
        }
        callback.onStartConnect();
        open(bleDevice, callback, mReConnectCount);
    }

    private void open(BleDevice bleDevice, BleGattCallback callback, int retries) {
        Connection connection = new Connection(bleDevice, callback, retries);
        Connection old = mConnections.put(bleDevice.getMac(), connection);
        if (old != null) {
            old.close();
        }
        connection.mGatt = bleDevice.getDevice().connectGatt(mContext, false, connection, BluetoothDevice.TRANSPORT_LE);
        mHandler.postDelayed(() -> {
            if (connection.isCurrent() && !connection.mConnected) {
                connection.failed(new BleException("Timeout Exception Occurred!"));
            }
        }, mConnectOverTime);
    }

    public boolean isConnected(String mac) {
        return connected(mac) != null;
    }

    /** The device's onDisConnected follows, with isActiveDisConnected true. */
    public void disconnect(BleDevice bleDevice) {
        Connection connection = mConnections.get(bleDevice.getMac());
        if (connection != null) {
            connection.mActive = true;
            connection.mGatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(mConnections.values())) {
            disconnect(connection.mDevice);
        }
    }

    /** Closes every connection at once; no callback follows. */
    public void destroy() {
        for (Connection connection : mConnections.values()) {
            connection.mGatt.disconnect();
            connection.close();
        }
        mConnections.clear();
    }

    public void notify(BleDevice bleDevice, String uuid_service, String uuid_notify, BleNotifyCallback callback) {
        subscribe(bleDevice, uuid_service, uuid_notify, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, callback::onCharacteristicChanged, e -> {
            if (e == null) {
                callback.onNotifySuccess();
            } else {
                callback.onNotifyFailure(e);
            }
        });
    }

    public void indicate(BleDevice bleDevice, String uuid_service, String uuid_indicate, BleIndicateCallback callback) {
        subscribe(bleDevice, uuid_service, uuid_indicate, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, callback::onCharacteristicChanged, e -> {
            if (e == null) {
                callback.onIndicateSuccess();
            } else {
                callback.onIndicateFailure(e);
            }
        });
    }

    public void stopNotify(BleDevice bleDevice, String uuid_service, String uuid_notify) {
        subscribe(bleDevice, uuid_service, uuid_notify, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, null, e -> {
        });
    }

    public void stopIndicate(BleDevice bleDevice, String uuid_service, String uuid_indicate) {
        stopNotify(bleDevice, uuid_service, uuid_indicate);
    }

    /** Turns the characteristic's notifications or indications on (listener set) or off, through its CCC descriptor. */
    private void subscribe(BleDevice bleDevice, String uuidService, String uuidCharacteristic, byte[] value,
                           Consumer<byte[]> listener, Consumer<BleException> result) {
        Connection connection = connected(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuidService, uuidCharacteristic);
        BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null || !connection.mGatt.setCharacteristicNotification(characteristic, listener != null)) {
            result.accept(new BleException("Can not notify " + uuidCharacteristic + " of " + bleDevice.getMac()));
            return;
        }
        if (listener != null) {
            connection.mListeners.put(characteristic.getUuid(), listener);
        } else {
            connection.mListeners.remove(characteristic.getUuid());
        }
        connection.request("descriptor", () -> descriptor.setValue(value) && connection.mGatt.writeDescriptor(descriptor),
                (status, v) -> result.accept(status == BluetoothGatt.GATT_SUCCESS ? null : error(status)));
    }

    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback callback) {
        Connection connection = connected(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuid_service, uuid_write);
        if (characteristic == null || data == null || data.length == 0) {
            callback.onWriteFailure(new BleException("Can not write " + uuid_write + " of " + bleDevice.getMac()));
            return;
        }
        writePacket(connection, characteristic, data, 1, (data.length + mSplitWriteNum - 1) / mSplitWriteNum, callback);
    }

    /** Each packet is sent once the one before it is written. */
    private void writePacket(Connection connection, BluetoothGattCharacteristic characteristic, byte[] data,
                             int current, int total, BleWriteCallback callback) {
        byte[] packet = Arrays.copyOfRange(data, (current - 1) * mSplitWriteNum, Math.min(data.length, current * mSplitWriteNum));
        connection.request("write", () -> characteristic.setValue(packet) && connection.mGatt.writeCharacteristic(characteristic),
                (status, value) -> {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        callback.onWriteFailure(error(status));
                        return;
                    }
                    callback.onWriteSuccess(current, total, packet);
                    if (current < total) {
                        writePacket(connection, characteristic, data, current + 1, total, callback);
                    }
                });
    }

    public void read(BleDevice bleDevice, String uuid_service, String uuid_read, BleReadCallback callback) {
        Connection connection = connected(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuid_service, uuid_read);
        if (characteristic == null) {
            callback.onReadFailure(new BleException("Can not read " + uuid_read + " of " + bleDevice.getMac()));
            return;
        }
        connection.request("read", () -> connection.mGatt.readCharacteristic(characteristic), (status, value) -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onReadSuccess((byte[]) value);
            } else {
                callback.onReadFailure(error(status));
            }
        });
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection connection = connected(bleDevice.getMac());
        if (connection == null) {
            callback.onSetMTUFailure(new BleException("Not connected to " + bleDevice.getMac()));
            return;
        }
        connection.request("mtu", () -> connection.mGatt.requestMtu(mtu), (status, value) -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onMtuChanged((Integer) value);
            } else {
                callback.onSetMTUFailure(error(status));
            }
        });
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        Connection connection = connected(bleDevice.getMac());
        if (connection == null) {
            callback.onRssiFailure(new BleException("Not connected to " + bleDevice.getMac()));
            return;
        }
        connection.request("rssi", () -> connection.mGatt.readRemoteRssi(), (status, value) -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onRssiSuccess((Integer) value);
            } else {
                callback.onRssiFailure(error(status));
            }
        });
    }

    private Connection connected(String mac) {
        Connection connection = mConnections.get(mac);
        return connection != null && connection.mConnected ? connection : null;
    }

    private static BleException error(int status) {
        return new BleException(status == TIMEOUT ? "Timeout Exception Occurred!"
                : status == REFUSED ? "The request was not accepted" : "Gatt Exception Occurred! status " + status);
    }

    private void log(String message) {
        if (mLog) {
            Log.i("FastBle", message);
        }
    }

    /** The answer to a GATT request: its status and value. */
    private interface Answer {
        void on(int status, Object value);
    }

    private class Scan extends ScanCallback implements Runnable {
        final BleScanCallback mCallback;
        final Map<String, BleDevice> mFound = new LinkedHashMap<>();

        Scan(BleScanCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            mHandler.post(() -> {
                if (mScan != this) {
                    return;
                }
                BleDevice device = new BleDevice(result.getDevice());
                mCallback.onLeScan(device);
                if (mFound.put(device.getMac(), device) == null) {
                    mCallback.onScanning(device);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            log("scan failed: " + errorCode);
            mHandler.post(this);
        }

        /** The scan timed out or failed. */
        @Override
        public void run() {
            if (mScan == this) {
                cancelScan();
            }
        }
    }

    /** One connection attempt to a device, and the connection it becomes; the GATT events come here. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice mDevice;
        final BleGattCallback mCallback;
        final int mRetries;
        final Map<UUID, Consumer<byte[]>> mListeners = new HashMap<>();
        final Map<String, Answer> mPending = new HashMap<>();
        BluetoothGatt mGatt;
        boolean mConnected;
        boolean mActive;

        Connection(BleDevice device, BleGattCallback callback, int retries) {
            mDevice = device;
            mCallback = callback;
            mRetries = retries;
        }

        boolean isCurrent() {
            return mConnections.get(mDevice.getMac()) == this;
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            BluetoothGattService service = mGatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        /** Requests still awaiting an answer are dropped with it. */
        void close() {
            mPending.clear();
            mGatt.close();
        }

        void failed(BleException e) {
            log("connect " + mDevice.getMac() + " failed: " + e.getDescription());
            mConnections.remove(mDevice.getMac());
            mGatt.disconnect();
            close();
            if (mRetries > 0 && !mActive) {
                mHandler.postDelayed(() -> open(mDevice, mCallback, mRetries - 1), mReConnectInterval);
            } else {
                mCallback.onConnectFail(mDevice, e);
            }
        }

        /** Sends a request (one of each kind at a time); the answer comes from the device, or as a timeout. */
        void request(String kind, BooleanSupplier send, Answer answer) {
            mPending.put(kind, answer);
            mHandler.postDelayed(() -> finish(kind, answer, TIMEOUT, null), mOperateTimeout);
            if (!send.getAsBoolean()) {
                finish(kind, answer, REFUSED, null);
            }
        }

        void finish(String kind, Answer answer, int status, Object value) {
            if (answer != null && mPending.remove(kind, answer)) {
                answer.on(status, value);
            }
        }

        void answer(String kind, int status, Object value) {
            mHandler.post(() -> finish(kind, mPending.get(kind), status, value));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> {
                if (!isCurrent()) {
                    return;
                }
                log(mDevice.getMac() + " state " + newState + ", status " + status);
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!mGatt.discoverServices()) {
                        failed(new BleException("Service discovery not started"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (mConnected) {
                        mConnections.remove(mDevice.getMac());
                        close();
                        mCallback.onDisConnected(mActive, mDevice, mGatt, status);
                    } else {
                        failed(new BleException("Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> {
                if (!isCurrent() || mConnected) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mConnected = true;
                    mCallback.onConnectSuccess(mDevice, mGatt, status);
                } else {
                    failed(new BleException("Service discovery failed, status " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            answer("descriptor", status, null);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            answer("write", status, null);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            answer("read", status, characteristic.getValue());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            answer("read", status, value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            mHandler.post(() -> {
                Consumer<byte[]> listener = mListeners.get(characteristic.getUuid());
                if (isCurrent() && listener != null) {
                    listener.accept(value);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            answer("mtu", status, mtu);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            answer("rssi", status, rssi);
        }
    }
}
