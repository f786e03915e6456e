// Stand-in for the WeChat OpenSDK's BaseReq: a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public static final int ERR_COMM = -1;
}
