// Stand-in for FastBle's BleScanCallback: what a scan found, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Every advertisement of a matching device. */
    public abstract void onLeScan(BleDevice bleDevice);

    /** Each matching device, the first time it is seen. */
    public abstract void onScanning(BleDevice bleDevice);

    /** At the timeout or on cancelScan, with every device seen. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
