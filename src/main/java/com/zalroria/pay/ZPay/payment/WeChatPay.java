/*
 * Sends a WeChat Pay request through the Tencent OpenSDK IWXAPI, filling a PayReq from
 * WechatParams plus the app id fixed at construction. The outcome arrives separately. Whatever
 * receives WeChat's BaseResp must hand it to onWeChatResponse, which maps errCode to a PayResult
 * for the listener stored by the latest pay call. getInstance keeps the first app id it was given.
 */
package com.zalroria.pay.ZPay.payment;

import com.zalroria.pay.ZPay.ZalroriaSDK;
import com.zalroria.pay.ZPay.entity.PayResult;
import com.zalroria.pay.ZPay.entity.params.PayParams;
import com.zalroria.pay.ZPay.entity.params.WechatParams;
import com.zalroria.pay.ZPay.interfaces.IPayProcessor;
import com.zalroria.pay.ZPay.interfaces.OnPayResultListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WeChatPay implements IPayProcessor {

    private static volatile WeChatPay sInstance;

    /**
     * Fixed for the singleton's lifetime and written into every PayReq.
     */
    private final String appId;

    private IWXAPI api;

    private OnPayResultListener mListener;

    /**
     * Only the first appId is used. Later calls return the existing instance, whatever appId they
     * pass.
     */
    public static WeChatPay getInstance(String appId) {
        if (sInstance == null) {
            synchronized (WeChatPay.class) {
                if (sInstance == null) {
                    sInstance = new WeChatPay(appId);
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates the API against the application context and registers the app id with WeChat once,
     * when the singleton is built.
     */
    private WeChatPay(String appId) {
        this.appId = appId;
        api = WXAPIFactory.createWXAPI(ZalroriaSDK.getApp(), appId, true);
        api.registerApp(appId);
    }

    @Override
    public void pay(PayParams payParams, OnPayResultListener listener) {
        // A new IWXAPI replaces the field on each pay, using the same app context and app id.
        api = WXAPIFactory.createWXAPI(ZalroriaSDK.getApp(), appId, true);
        // Stored before the request is sent, because the result arrives later through
        // onWeChatResponse.
        mListener = listener;
        // Any PayParams that is not WechatParams throws ClassCastException here instead of
        // reaching the listener.
        WechatParams wechatParams = (WechatParams) payParams;
        PayReq request = new PayReq();
        // appId comes from this instance. The remaining fields are copied from the params
        // unchanged.
        request.appId = appId;
        request.partnerId = wechatParams.getPartnerId();
        request.prepayId = wechatParams.getPrepayId();
        request.packageValue = wechatParams.getmPackage();
        request.nonceStr = wechatParams.getNonceStr();
        request.timeStamp = wechatParams.getTimestamp();
        request.sign = wechatParams.getSign();
        api.sendReq(request);
    }

    /**
     * Returns without reporting if no pay call has stored a listener. The listener is not cleared
     * after delivery.
     */
    public void onWeChatResponse(BaseResp resp) {
        if(mListener == null) return;
        // ERR_OK maps to 0 and ERR_USER_CANCEL to -2. Anything else maps to -1 with the code and
        // errStr in the message: for example, errCode -1 with errStr "x" gives "err=-1,x".
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                mListener.onPayResult(new PayResult(0, "success", null));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                mListener.onPayResult(new PayResult(-2, "cancel", null));
                break;
            default:
                mListener.onPayResult(new PayResult(-1, "err=" + resp.errCode + "," + resp.errStr, null));
                break;
        }
    }
}
