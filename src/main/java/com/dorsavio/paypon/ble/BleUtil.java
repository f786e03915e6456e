package com.dorsavio.paypon.ble;

/**
 * Holds the listener that Bluetooth data and the machine's power reading go to.
 */
public class BleUtil {
    private static BleCallback bleCallback;

    public static void setBleCallbackListener(BleCallback callback) {
        bleCallback = callback;
    }

    public interface BleCallback {
        void bleDataInfo(String str, int power);
    }
}
