/*
 * Runs an unfiltered BLE scan with the Nordic scanner compatibility library and only logs what it
 * finds. startScan and stopScan use the same static callback instance, which the scanner uses to
 * identify the scan to stop.
 */
package com.zalroria.pay.utils.ble;

import android.util.Log;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class NRFUtils {
    /**
     * Results are written to the log only and are not stored.
     */
    private static final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            Log.i("zsl", "scanResult " + result.toString());
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            // Batches arrive every 500 ms and may be empty.
            if (results.isEmpty()) {
                return;
            }
            Log.i("zsl", results.size()+" scanResult");
        }

        @Override
        public void onScanFailed(final int errorCode) {
            Log.i("zsl", "Scanning failed with code " + errorCode);
        }
    };

    public static void startScan() {
        try {
            // Uses low-latency scanning, batches results every 500 ms through onBatchScanResults,
            // and leaves batching to the library instead of the hardware.
            final ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(500)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            // Null filters report every advertising device; any exception is printed and not
            // rethrown.
            BluetoothLeScannerCompat.getScanner().startScan(null, settings, scanCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void stopScan() {
        try {
            // Must pass the same callback instance that started the scan.
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
