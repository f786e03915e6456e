/*
 * Three UUID strings used as BLE identifiers; they differ only in the final digit of their first
 * group.
 */
package com.zalroria.pay.ble.constants;

public final class BleDeviceConstant {

    public static final String BLE_DEVICE_SERVICE_UUID = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";

    public static final String BLE_DEVICE_WRITE_UUID = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";

    public static final String BLE_DEVICE_NOTIFY_UUID = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";

    private BleDeviceConstant() {
    }
}
