/*
 * Reports an OkHttp call's outcome: response text, or the request and IOException.
 */
package com.dorsavio.paypon.interfaces;

import java.io.IOException;

import okhttp3.Request;

public interface NetWorkRequestResponse {
    void success(String response) throws Exception;
    void failure(Request request, IOException e);
}
