/*
 * Manages a single connection to a BLE peripheral that offers one service with a writable
 * characteristic and a notifying characteristic, built on the Nordic BleManager request queue.
 * Callers get the shared instance, register an IBleUpdateUICallback, and then scan,
 * scan-and-connect or connect by MAC address, and that one callback receives scan, connection,
 * notification, read and write outcomes. After a link is made, the library calls
 * isRequiredServiceSupported to capture both characteristics and then initialize to set the MTU
 * and enable notifications, and read and write use those characteristic fields afterwards. The
 * isActiveDisConnected flag passes whether disconnectBle asked for the disconnect on to
 * onDeviceDisconnected.
 */
package com.zalroria.pay.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zalroria.pay.ble.data.PacketMerger;
import com.zalroria.pay.ble.utils.ApplicationUtils;
import com.zalroria.pay.ble.utils.ByteUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class AppBleManager extends BleManager implements ConnectionObserver {
    /**
     * Requested in initialize and then also forced locally through overrideMtu, so write splitting
     * works from a 23-byte MTU, which leaves 20 payload bytes per packet.
     */
    private static final int DEFAULT_MTU = 23;
    private static final String TAG = "AppBleManager";
    /**
     * Passed to useAutoConnect in connectBluetoothDevice, so every connect is a direct attempt
     * bounded by its timeout.
     */
    private final boolean isAutoConnect = false;
    private final static String UUID_SERVICE_0x1811 = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    private final static String UUID_WRITE_PROPERTY_0x2A32_NO_RESPONSE = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    private final static String UUID_NOTIFY_0x2A33 = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile AppBleManager sInstance;
    /**
     * Null when the system service is not a BluetoothManager; isBluetoothEnable allows for that,
     * but the getRemoteDevice callers do not check for it.
     */
    private final BluetoothAdapter mBluetoothAdapter;
    /**
     * Filled in by isRequiredServiceSupported and cleared by onServicesInvalidated, so they are
     * non-null only while a matching device's services are known.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic, mNotificationCharacteristic;
    /**
     * One callback for plain scans and one for scan-and-connect; stopScanBluetoothDevice stops
     * both, so starting either kind of scan ends any earlier scan.
     */
    private InnerScanCallback mScanCallback, mScanAndConnectCallback;
    private IBleUpdateUICallback mBleUpdateUICallback;
    /**
     * Set only by disconnectBle and read and reset by onDeviceDisconnected, so a drop the client
     * did not request reports false.
     */
    private boolean isActiveDisConnected;
    /**
     * Set when a scan starts and cleared only when a scan callback delivers a batch or reports
     * failure; release uses it to decide whether to stop scanning.
     */
    private boolean isScanning;

    /**
     * Builds the instance lazily from the Application found through ApplicationUtils, using the
     * application context so that no Activity is held, and throws NullPointerException if no
     * Application is found.
     */
    public static AppBleManager getInstance() {
        if (sInstance == null) {
            synchronized (AppBleManager.class) {
                if (sInstance == null) {
                    Application app = ApplicationUtils.getApplicationByReflect();
                    if (app != null) {
                        sInstance = new AppBleManager(app.getApplicationContext());
                    } else {
                        throw new NullPointerException("reflect failed.");
                    }
                }
            }
        }
        return sInstance;
    }

    public AppBleManager(@NonNull Context context) {
        super(context);
        BluetoothAdapter adapter = null;
        Object serviceObj = context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (serviceObj instanceof BluetoothManager) {
            adapter = ((BluetoothManager) serviceObj).getAdapter();
        }
        mBluetoothAdapter = adapter;
    }

    @Override
    protected void initialize() {
        // The atomic queue runs the MTU request and the notification enable back to back with no
        // other request between them. An MTU failure is ignored, so enabling notifications still
        // runs.
        beginAtomicRequestQueue()
                .add(requestMtu(DEFAULT_MTU)
                        .with((device, mtu) -> overrideMtu(DEFAULT_MTU))
                        .fail((device, status) -> {
                        }))
                .add(enableNotifications(mNotificationCharacteristic))
                .done(device -> {
                })
                .enqueue();
        // PacketMerger joins consecutive notification packets into one Data value before the
        // lambda runs, so the UI callback gets whole messages rather than raw packets.
        setNotificationCallback(mNotificationCharacteristic)
                .merge(new PacketMerger())
                .with((device, data) -> {
                    Log.i(TAG, "received data: " + ByteUtils.bytes2HexString(data.getValue()));
                    if (mBleUpdateUICallback != null) {
                        if (data.getValue() != null) {
                            mBleUpdateUICallback.onBleDeviceNotify(data.getValue());
                        }
                    }
                });
    }

    @Override
    protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
        // If the service is missing, the characteristic fields keep their previous values, which
        // after onServicesInvalidated are null, so the final check fails.
        final BluetoothGattService service = gatt.getService(toUUID(UUID_SERVICE_0x1811));
        if (service != null) {
            mWriteCharacteristic = service.getCharacteristic(toUUID(UUID_WRITE_PROPERTY_0x2A32_NO_RESPONSE));
            mNotificationCharacteristic = service.getCharacteristic(toUUID(UUID_NOTIFY_0x2A33));
        }
        boolean notify = false;
        if (mNotificationCharacteristic != null) {
            int rxProperties = mNotificationCharacteristic.getProperties();
            notify = (rxProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
        }
        boolean write = false;
        if (mWriteCharacteristic != null) {
            int txProperties = mWriteCharacteristic.getProperties();
            // Either write property is enough. For example, a characteristic with only
            // WRITE_NO_RESPONSE passes, even though write always sends with
            // WRITE_TYPE_NO_RESPONSE.
            write = (txProperties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0;
        }
        // Returning false makes the library treat the device as unsupported, so initialize and
        // onDeviceReady are not reached.
        return mWriteCharacteristic != null && mNotificationCharacteristic != null && notify && write;
    }

    @Override
    protected void onServicesInvalidated() {
        mWriteCharacteristic = null;
        mNotificationCharacteristic = null;
    }

    @Override
    public void log(int priority, @NonNull String message) {

    }

    @Override
    public void onDeviceConnecting(@NonNull BluetoothDevice device) {
        Log.i(TAG, "蓝牙连接中");
    }

    @Override
    public void onDeviceConnected(@NonNull BluetoothDevice device) {
        Log.i(TAG, "蓝牙连接成功");
        if (mBleUpdateUICallback != null) {
            mBleUpdateUICallback.onBleDeviceConnectionSucceeded();
        }
    }

    @Override
    public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
        Log.i(TAG, "蓝牙连接失败");
        if (mBleUpdateUICallback != null) {
            mBleUpdateUICallback.onBleDeviceConnectionFailed(String.valueOf(reason));
        }
    }

    @Override
    public void onDeviceReady(@NonNull BluetoothDevice device) {
        Log.i(TAG, "服务准备完毕");
        if (mBleUpdateUICallback != null) {
            mBleUpdateUICallback.onDeviceReady(device);
        }
    }

    @Override
    public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
    }

    @Override
    public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
        Log.i(TAG, "蓝牙连接已断开 " + reason);
        if (mBleUpdateUICallback != null) {
            mBleUpdateUICallback.onBleDeviceDisConnected(isActiveDisConnected);
        }
        // The flag is cleared after it is reported, so the next disconnect defaults to unrequested
        // unless disconnectBle sets it again.
        isActiveDisConnected = false;
    }

    public void setBleUpdateUICallback(IBleUpdateUICallback callback) {
        this.mBleUpdateUICallback = callback;
    }

    /**
     * Stops an active scan, drops queued requests with cancelQueue, and then queues a disconnect.
     * The flag is not set here, so the UI sees this disconnect as not requested by the client.
     */
    public void release() {
        if (isScanning) {
            stopScanBluetoothDevice();
        }
        cancelQueue();
        disconnect().enqueue();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public boolean isSupportBle() {
        return getContext().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBluetoothEnable() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * Invokes the device's isConnected method by reflection and returns false when the address is
     * invalid, when any exception is thrown, or when the result is not a Boolean.
     */
    @Deprecated
    public boolean isBleDeviceConnected(@NonNull String macAddress) {
        boolean isConnected = false;
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return isConnected;
        }
        try {
            BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(macAddress);
            Method method = remoteDevice.getClass().getMethod("isConnected");
            Object result = method.invoke(remoteDevice);
            if (result instanceof Boolean) {
                isConnected = (boolean) result;
            }
        } catch (Exception e) {
            //do nothing
        }
        return isConnected;
    }

    /**
     * Uses the manager's own state: true only when the library's current device has this address,
     * compared without regard to case, and the link is up.
     */
    public boolean isConnected(@NonNull String macAddress) {
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        BluetoothDevice connectedBluetoothDevice = getConnectedBluetoothDevice();
        if (connectedBluetoothDevice == null) {
            return false;
        } else {
            String address = connectedBluetoothDevice.getAddress();
            return macAddress.equalsIgnoreCase(address) && isConnected();
        }
    }

    /**
     * Stops both kinds of scan first so that mScanCallback is never registered twice. The null
     * filter reports every advertiser.
     */
    public void scanBluetoothDevice() {
        stopScanBluetoothDevice();
        if (mBleUpdateUICallback != null) {
            mBleUpdateUICallback.onScanStarted();
        }
        // A 6-second report delay delivers results as batches through onBatchScanResults, which
        // then stops the scan, so one call gives one scan window of about 6 seconds.
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .setReportDelay(6 * 1000L)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        if (mScanCallback == null) {
            mScanCallback = new InnerScanCallback(false, null);
        }
        scanner.startScan(null, scanSettings, mScanCallback);
        isScanning = true;
    }

    public void stopScanBluetoothDevice() {
        if (mScanCallback != null) {
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            scanner.stopScan(mScanCallback);
        }
        if (mScanAndConnectCallback != null) {
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            scanner.stopScan(mScanAndConnectCallback);
        }
    }

    /**
     * The invalid-address and already-connected checks report back at once without scanning.
     * Otherwise a filtered scan of about 1 second runs, and its callback connects if the address
     * is found.
     */
    public void scanAndConnectBleByMac(@NonNull String ble) {
        if (!BluetoothAdapter.checkBluetoothAddress(ble)) {
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onBleDeviceConnectionFailed("check bluetooth address invalid");
            }
            return;
        }
        if (isConnected(ble)) {
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onBleDeviceConnectionSucceeded();
            }
            return;
        }
        stopScanBluetoothDevice();

        if (mBleUpdateUICallback != null) {
            mBleUpdateUICallback.onScanStarted();
        }

        ScanSettings scanSettings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .setReportDelay(1000L)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // Matches only advertisers that show the service UUID and the given address.
        // checkBluetoothAddress only accepts uppercase hex, so the plain equals in the batch
        // handler can match getAddress.
        ScanFilter scanFilter = new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(UUID_SERVICE_0x1811))
                .setDeviceAddress(ble)
                .build();
        List<ScanFilter> filters = Collections.singletonList(scanFilter);
        // The callback remembers its target address, so a new one is needed when the address changes
        if (mScanAndConnectCallback == null || !ble.equals(mScanAndConnectCallback.macAddress)) {
            mScanAndConnectCallback = new InnerScanCallback(true, ble);
        }
        scanner.startScan(filters, scanSettings, mScanAndConnectCallback);
        isScanning = true;
    }

    /**
     * An invalid address is reported as a connection failure and an existing link is reported as
     * success, so the caller always gets one of the connection callbacks.
     */
    public void connectBleByMac(@NonNull String ble) {
        if (!BluetoothAdapter.checkBluetoothAddress(ble)) {
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onBleDeviceConnectionFailed("check bluetooth address invalid");
            }
            return;
        }
        if (isConnected(ble)) {
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onBleDeviceConnectionSucceeded();
            }
            return;
        }
        BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(ble);
        connectBluetoothDevice(remoteDevice);
    }

    /**
     * Registers this object as the connection observer before connecting so that the onDevice
     * callbacks reach the UI. Each attempt times out after 9 seconds and is retried up to 3 times,
     * 200 ms apart.
     */
    private void connectBluetoothDevice(BluetoothDevice bluetoothDevice) {
        isActiveDisConnected = false;
        if (mBleUpdateUICallback != null) {
            mBleUpdateUICallback.onBleDeviceStartConnect();
        }
        setConnectionObserver(this);
        connect(bluetoothDevice)
                .useAutoConnect(isAutoConnect)
                .timeout(9 * 1000L)
                .retry(3, 200)
                .enqueue();
    }

    /**
     * Does nothing for an invalid address or one that is not the connected device. Otherwise it
     * marks the disconnect as requested, drops pending requests and queues the disconnect.
     */
    public void disconnectBle(@NonNull String macAddress) {
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return;
        }
        if (!isConnected(macAddress)) {
            return;
        }
        isActiveDisConnected = true;
        cancelQueue();
        disconnect().enqueue();
    }

    /**
     * Reads the notifying characteristic. An invalid address or missing characteristic triggers
     * onBleDeviceReadFailed, but a device that is not connected returns silently.
     */
    public void read(@NonNull String ble) {
        if (!BluetoothAdapter.checkBluetoothAddress(ble)) {
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onBleDeviceReadFailed();
            }
            return;
        }
        if (!isConnected(ble)) {
            return;
        }
        if (mNotificationCharacteristic == null) {
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onBleDeviceReadFailed();
            }
            return;
        }
        readCharacteristic(mNotificationCharacteristic)
                .merge(new PacketMerger())
                .done(device -> {
                    if (mBleUpdateUICallback != null) {
                        mBleUpdateUICallback.onBleDeviceReadSucceeded();
                    }
                })
                .fail((device, status) -> {
                    if (mBleUpdateUICallback != null) {
                        mBleUpdateUICallback.onBleDeviceReadFailed();
                    }
                })
                .with((device, data) -> {
                    Log.i(TAG, "read data: " + ByteUtils.bytes2HexString(data.getValue()));
                    if (mBleUpdateUICallback != null) {
                        if (data.getValue() != null) {
                            mBleUpdateUICallback.onBleDeviceRead(data.getValue());
                        }
                    }
                })
                .enqueue();
    }

    /**
     * When the device is not connected, the bytes are not sent; a connection attempt starts
     * instead and no write callback fires.
     */
    public void write(@NonNull String macAddress, @NonNull byte[] bytes) {
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onBleDeviceWriteFailed(bytes);
            }
            return;
        }
        if (!isConnected(macAddress)) {
            connectBleByMac(macAddress);
            return;
        }
        if (mWriteCharacteristic == null) {
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onBleDeviceWriteFailed(bytes);
            }
            return;
        }
        // split() sends the bytes in MTU-sized pieces. With the 23-byte MTU, 45 bytes go out as
        // 20, 20 and 5, and done fires once after the last piece.
        writeCharacteristic(mWriteCharacteristic, bytes, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                .split()
                .done(device -> {
                    Log.i(TAG, "send data: " + ByteUtils.bytes2HexString(bytes));
                    if (mBleUpdateUICallback != null) {
                        mBleUpdateUICallback.onBleDeviceWriteSucceeded(bytes);
                    }
                })
                .fail((device, status) -> {
                    Log.i(TAG, "send data failed: " + ByteUtils.bytes2HexString(bytes));
                    if (mBleUpdateUICallback != null) {
                        mBleUpdateUICallback.onBleDeviceWriteFailed(bytes);
                    }
                })
                .enqueue();
    }

    private BluetoothDevice getConnectedBluetoothDevice() {
        return getBluetoothDevice();
    }

    /**
     * Returns null for null input; otherwise UUID.fromString throws on text that is not a full
     * UUID.
     */
    private UUID toUUID(String uuid16bit) {
        return uuid16bit == null ? null : UUID.fromString(uuid16bit);
    }

    /**
     * One type serves both scan modes. isNeedConnect and macAddress decide whether a finished
     * batch leads to a connect, and scanAndConnectBleByMac compares macAddress to decide whether
     * to reuse an instance.
     */
    private class InnerScanCallback extends ScanCallback {
        private final boolean isNeedConnect;
        private final String macAddress;

        private InnerScanCallback(boolean isNeedConnect, String macAddress) {
            this.isNeedConnect = isNeedConnect;
            this.macAddress = macAddress;
        }

        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            if (mBleUpdateUICallback != null) {
                BluetoothDevice device = result.getDevice();
                mBleUpdateUICallback.onScanning(device);
            }
        }

        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {
            // The first batch ends the scan, so each scan call yields at most one onScanFinished.
            // If no UI callback is set, the connect step is skipped as well.
            isScanning = false;
            stopScanBluetoothDevice();
            if (mBleUpdateUICallback != null) {
                List<BluetoothDevice> devices = new ArrayList<>(results.size());
                for (ScanResult result : results) {
                    devices.add(result.getDevice());
                }
                mBleUpdateUICallback.onScanFinished(devices);
                if (isNeedConnect && macAddress != null && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                    if (devices.isEmpty()) {
                        mBleUpdateUICallback.onBleDeviceConnectionFailed("bluetooth device empty");
                        return;
                    }
                    for (BluetoothDevice device : devices) {
                        if (macAddress.equals(device.getAddress())) {
                            // The connect is posted 100 ms later on the main looper rather than
                            // started inside the scan callback, and connectBleByMac checks the
                            // address and connection state again when it runs.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> connectBleByMac(macAddress), 100L);
                            return;
                        }
                    }
                    mBleUpdateUICallback.onBleDeviceConnectionFailed("can not find bluetooth device " + macAddress);
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            isScanning = false;
            stopScanBluetoothDevice();
            if (mBleUpdateUICallback != null) {
                mBleUpdateUICallback.onScanFinished(Collections.emptyList());
                if (isNeedConnect && macAddress != null && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                    mBleUpdateUICallback.onBleDeviceConnectionFailed("scan failed " + errorCode);
                }
            }
        }
    }
}
