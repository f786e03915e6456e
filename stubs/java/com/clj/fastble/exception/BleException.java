// Stand-in for FastBle's BleException: why a Bluetooth LE operation failed.
package com.clj.fastble.exception;

public class BleException extends Exception {
    public BleException(String description) {
        super(description);
    }

    public String getDescription() {
        return getMessage();
    }
}
