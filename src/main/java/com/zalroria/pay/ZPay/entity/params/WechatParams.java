/*
 * Maps WeChat's pay fields onto a PayParams tagged with the WECHAT channel. Gson reads the
 * lowercase keys partnerid, prepayid, package and noncestr through SerializedName, while timestamp
 * and sign match by field name.
 */
package com.zalroria.pay.ZPay.entity.params;

import com.google.gson.annotations.SerializedName;
import com.zalroria.pay.ZPay.constant.PayChannel;

/**
 * WeChat pay params, read from the verify reply's invoke_data.
 */
public class WechatParams extends PayParams {
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * package is a Java keyword, hence the field name mPackage and its getter getmPackage.
     */
    @SerializedName("package")
    private String mPackage;
    @SerializedName("noncestr")
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getmPackage() {
        return mPackage;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public PayChannel channel() {
        return PayChannel.WECHAT;
    }
}
