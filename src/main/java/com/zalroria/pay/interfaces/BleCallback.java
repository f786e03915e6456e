package com.zalroria.pay.interfaces;

public interface BleCallback {
    void onConnectState(boolean isConnected);

    // type 5: a reply of the machine, 7: no reply in time
    void onWriteSuccess(byte[] data, int type);

    void onWriteStatus(boolean isSuccess, String commandType);

    void onDisconnect();

    void onException(String msg);
}
