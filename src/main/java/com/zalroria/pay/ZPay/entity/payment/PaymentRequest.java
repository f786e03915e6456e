/*
 * Builds the string that gets signed for a payment request. Callers fill the public fields and
 * then call toSignString, which puts keys into a sorted map chosen by type and channel and joins
 * them with buildQuery. For VERIFY it adds channel_data, which getChannelData cuts down from the
 * paymentData JSON. nonceStr and timeStamp are fixed when the object is created, so repeated calls
 * give the same string while the fields stay unchanged.
 */
package com.zalroria.pay.ZPay.entity.payment;

import com.zalroria.pay.ZPay.constant.PayChannel;
import com.zalroria.pay.gson.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class PaymentRequest {

    // verify ：校验。
    // confirm：预支付。
    // result: 结果校验
    public Type type = Type.VERIFY;

    /**
     * The channel constant {@see AliPayParams}{@see AuPayParams}
     **/
    public String channel;

    public String merchantOrderCode;

    /**
     * 随机字符串，不长于32位。
     */
    public String nonceStr = UUID.randomUUID().toString().replace("-", "");


    /**
     * 时间戳，格式：yyyyMMddHHmmss
     */
    public String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());

    /**
     * 安卓应用包名
     */
    public String packageName;

    public String providerStoreId;

    /**
     * 固定值：2.0.0
     */
    public String version = "2.0.0";

    /**
     * 固定值：1
     */
    public String systemType = "1";

    /**
     * 固定值：v1.0.9
     */
    public String sdkVersion = "v1.0.9";

    public String paymentData;

    /**
     * Signed in place of channel for CONFIRM and RESULT when the channel is the PAY_JP or
     * GOOGLE_PAY name.
     */
    public String token;


    /**
     * Joins entries as key=value pairs separated by '&', in the map's own iteration order,
     * skipping null values and escaping nothing. For example, {a=1, b=null, c=2} gives a=1&c=2,
     * and an empty map or one holding only null values gives an empty string.
     */
    public String buildQuery(Map<String, String> parameters) {
        StringBuilder paramsBuilder = new StringBuilder();
        for (Map.Entry<String, String> param : parameters.entrySet()) {
            if (param.getValue() == null) {
                continue;
            }
            if (paramsBuilder.length() > 0) {
                paramsBuilder.append('&');
            }
            paramsBuilder.append(param.getKey());
            paramsBuilder.append('=');
            paramsBuilder.append(String.valueOf(param.getValue()));
        }
        return paramsBuilder.toString();
    }

    // channel_data 和 merchant_order_code 时必要参加签名的
    public String toSignString() {
        // A TreeMap keeps keys in ascending string order, so the output does not depend on put
        // order. For VERIFY the order is channel, channel_data, merchant_order_code, nonce_str,
        // package_name, provider_store_id, sdk_version, system_type, time_stamp, version.
        Map<String, String> map = new TreeMap<>();
        map.put("merchant_order_code", merchantOrderCode);
        map.put("nonce_str", nonceStr);
        map.put("time_stamp", timeStamp);
        map.put("version", version);
        if (type == Type.VERIFY) { // 校验
            map.put("channel", channel);
            // getChannelData switches on channel, so channel must not be null here or a
            // NullPointerException is thrown.
            map.put("channel_data", getChannelData());
            map.put("package_name", packageName);
            map.put("provider_store_id", providerStoreId);
            map.put("sdk_version", sdkVersion);
            map.put("system_type", systemType);
        } else if (type == Type.CONFIRM || type == Type.RESULT) { //预支付 //结果校验
            // With the constant on the left, a null channel falls to the else branch, and its null
            // value is then dropped. For example, CONFIRM with the PAY_JP name signs
            // merchant_order_code, nonce_str, time_stamp, token and version.
            if (PayChannel.PAY_JP.getChannelName().equals(channel) || PayChannel.GOOGLE_PAY.getChannelName().equals(channel)) {
                map.put("token", token);
            } else {
                map.put("channel", channel);
            }
        }
        String queryString = buildQuery(map);
        return queryString;
    }


    /**
     * Reads paymentData as a map and, for each named channel, copies a fixed subset of its keys
     * into a new map that is written back as JSON. A key missing from paymentData is copied as
     * null. Any other channel, including one in a different letter case such as Alipay, returns
     * paymentData unchanged.
     */
    private String getChannelData() {

        Map<String, String> signMap = new HashMap<>();

        Map<String, String> map = (Map<String, String>) GsonUtils.fronJsonToMap(paymentData);

        String channelData;
        switch (channel) {
            // alipay, wechat, aupay and rakuten all select the same four keys: channel,
            // payment_kind, trade_code and merchant_order_code.
            case "alipay":
            case "wechat":
                signMap.put("channel", map.get("channel"));
                signMap.put("payment_kind", map.get("payment_kind"));
                signMap.put("trade_code", map.get("trade_code"));
                signMap.put("merchant_order_code", map.get("merchant_order_code"));
                channelData = GsonUtils.toJson(signMap);
                break;
            case "aupay":
                signMap.put("channel", map.get("channel"));
                signMap.put("trade_code", map.get("trade_code"));
                signMap.put("merchant_order_code", map.get("merchant_order_code"));
                signMap.put("payment_kind", map.get("payment_kind"));
                channelData = GsonUtils.toJson(signMap);
                break;
            case "stripe":
                signMap.put("channel", map.get("channel"));
                signMap.put("zalroria_token", map.get("zalroria_token"));
                signMap.put("trade_code", map.get("trade_code"));
                signMap.put("merchant_order_code", map.get("merchant_order_code"));
                channelData = GsonUtils.toJson(signMap);
                break;
            case "line":
                signMap.put("channel", map.get("channel"));
                signMap.put("app", map.get("app"));
                signMap.put("merchant_order_code", map.get("merchant_order_code"));
                channelData = GsonUtils.toJson(signMap);
                break;
            case "payjp":
                signMap.put("channel", map.get("channel"));
                signMap.put("zalroria_token", map.get("zalroria_token"));
                signMap.put("trade_code", map.get("trade_code"));
                signMap.put("merchant_order_code", map.get("merchant_order_code"));
                signMap.put("payment_kind", map.get("payment_kind"));
                channelData = GsonUtils.toJson(signMap);
                break;
            case "rakuten":
                signMap.put("channel", map.get("channel"));
                signMap.put("trade_code", map.get("trade_code"));
                signMap.put("merchant_order_code", map.get("merchant_order_code"));
                signMap.put("payment_kind", map.get("payment_kind"));
                channelData = GsonUtils.toJson(signMap);
                break;
            case "paypay":
                signMap.put("channel", map.get("channel"));
                signMap.put("deeplink", map.get("deeplink"));
                signMap.put("merchant_order_code", map.get("merchant_order_code"));
                channelData = GsonUtils.toJson(signMap);
                break;
            default:
                channelData = paymentData;
                break;
        }
        return channelData;
    }

    /**
     * CONFIRM and RESULT produce the same keys in toSignString; only VERIFY adds channel_data.
     */
    public enum Type {
        VERIFY, CONFIRM, RESULT
    }
}
