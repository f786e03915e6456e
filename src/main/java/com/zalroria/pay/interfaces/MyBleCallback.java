/*
 * Callback reporting a Bluetooth LE link's connection state, write results, reply bytes with
 * length, and disconnection.
 */
package com.zalroria.pay.interfaces;

public interface MyBleCallback {
    public void onConnectState(boolean isConnected);

    public void onWriteStatus(boolean isSuccess, String status);

    public void onReplyData(byte[] data , int length);

    public void onDisconnect();
}
