package com.zalroria.pay.interfaces;

public interface VerifyDataCallBack {
    // the server's reply (Base64 ciphertext)
    void result(String json);

    void failure(String msg);
}
