/*
 * Builds the signed and encrypted order request, sends it to the payment service, and checks the
 * reply before a channel-specific payment starts. encryptSignData gathers order fields from
 * Constant.StrConstant, signs the serialized string with the private key and RSA-encrypts it with
 * the public key. getVerifyPaymentData then posts both values with the merchant id on a new
 * thread. The reply goes through decryptData and verifyData, which pull out the channel's launch
 * data and check the server signature with the public key. Outcomes reach the app through the
 * callback that onPayCallback stores in BasePayment; onPaymentError and onPaymentResult forward to
 * it.
 */
package com.zalroria.pay.payment;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zalroria.pay.constant.Common;
import com.zalroria.pay.constant.Constant;
import com.zalroria.pay.entity.VerifySignEntity;
import com.zalroria.pay.gson.FastJsonUtils;
import com.zalroria.pay.gson.GsonUtils;
import com.zalroria.pay.http.MyHttpClient;
import com.zalroria.pay.http.UrlUtils;
import com.zalroria.pay.interfaces.MyPayCallback;
import com.zalroria.pay.interfaces.PaymentCallBack;
import com.zalroria.pay.interfaces.VerifyDataCallBack;
import com.zalroria.pay.utils.KeyUtil;
import com.zalroria.pay.utils.RSAUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName PaymentCommon
 * @Description 公共类
 */
public class PaymentCommon {

    /**
     * 签名加密生成数据
     *
     * @return Map
     */
    public static Map<String, String> encryptSignData() {
        // If any step throws, the failure is reported through BasePayment.failureMsg and null is
        // returned instead of a partial map, so callers must check for null before reading
        // SIGN_RESULT or ENCODE_DATA.
        Map<String, String> encryptSignData = null;
        try {
            Log.i("PAY-SDK", "encryptSignData：开始加签加密支付数据");
            encryptSignData = new HashMap<>();
            HashMap<String, String> orderMap = new HashMap<>();
            //支付方式  rakuten aupay alipay wechat stripe payjp paypay line
            orderMap.put("channel", Constant.StrConstant.PAYMENT_TYPE);
            //支付渠道参数信息
            orderMap.put("channel_data", getChannelData());
            //分店编号
            orderMap.put("provider_store_id", Constant.StrConstant.PROVIDER_STORE_ID);
            //商户订单号
            orderMap.put("merchant_order_code", Constant.StrConstant.ORDER_CODE);
            //随机字符串
            orderMap.put("nonce_str", Common.getUUID());
            //时间戳
            orderMap.put("time_stamp", Common.getCurrentDate());
            //SDK的版本号
            orderMap.put("version", Common.VERSION);
            //需请求支付的应用包名
            orderMap.put("package_name", Common.getPackageName());
            //请求支付的SDK版本
            orderMap.put("sdk_version", Common.SDK_VERSION);
            //系统类型 固定值1-Android
            orderMap.put("system_type", "1");
            //重置 StrConstant.PROVIDER_STORE_ID
            Constant.StrConstant.PROVIDER_STORE_ID = "";

            // The store id was copied into orderMap and then cleared just above, so a later
            // request sends an empty store id unless one is set again. The signature and the
            // ciphertext are both computed over this same string's UTF-8 bytes, so the server can
            // decrypt it and verify the identical text.
            String requestData = Common.SortByKey(orderMap);
            Log.i("PAY-SDK", "排序好的加签之前数据：" + requestData);
            byte[] requestData_sign = requestData.getBytes(StandardCharsets.UTF_8);
            //使用RSA算法，对我方系统请求 data 数据加签，得到 sign
            String sign = RSAUtil.sign(requestData_sign, KeyUtil.getPrivateKey());
            Log.i("PAY-SDK", "加签之后进行编码的数据：" + sign);
            //使用公钥对上述data数据进行RSA加密，再进行Base64编码，得到 encrypted_data
            byte[] aByte = RSAUtil.encryptByPublicKey(requestData.getBytes(StandardCharsets.UTF_8), KeyUtil.getPublicKey());
            // NO_WRAP keeps the Base64 output on one line with no newline characters, which
            // matches the NO_WRAP decoding used in decryptData.
            String encodeData = Base64.encodeToString(aByte, Base64.NO_WRAP);
            //放入的信息
            encryptSignData.put("SIGN_RESULT", sign);
            encryptSignData.put("ENCODE_DATA", encodeData);
            Log.i("PAY-SDK", "加密之后进行编码的数据" + encodeData);
        } catch (Exception e) {
            e.printStackTrace();
            BasePayment.failureMsg("Payment data signature encryption failed.");
            return null;
        }
        return encryptSignData;
    }

    //各个支付渠道的入参规则
    private static String getChannelData() {
        // Reduces the PAYMENT_DATA JSON to the keys each channel accepts and serializes it again.
        // For example, with "paypay" only deeplink, channel and merchant_order_code survive. A
        // listed key that is absent from the input is put with a null value.
        HashMap<String, String> channelMap = new HashMap<>();
        String channelData = Constant.StrConstant.PAYMENT_DATA;
        Map<String, String> paymentDataMap=(Map) GsonUtils.fronJsonToMap(channelData);
        switch (Constant.StrConstant.PAYMENT_TYPE) {
            case "rakuten":
            case "aupay":
                channelMap.put("channel", paymentDataMap.get("channel"));
                channelMap.put("trade_code", paymentDataMap.get("trade_code"));
                channelMap.put("merchant_order_code", paymentDataMap.get("merchant_order_code"));
                channelMap.put("payment_kind", paymentDataMap.get("payment_kind"));
                channelData = GsonUtils.toJson(channelMap);
                break;
            case "alipay":
            case "wechat":
                channelMap.put("channel", paymentDataMap.get("channel"));
                channelMap.put("payment_kind", paymentDataMap.get("payment_kind"));
                channelMap.put("trade_code", paymentDataMap.get("trade_code"));
                channelMap.put("merchant_order_code", paymentDataMap.get("merchant_order_code"));
                channelData = GsonUtils.toJson(channelMap);
                break;
            case "stripe":
                channelMap.put("channel", paymentDataMap.get("channel"));
                channelMap.put("zalroria_token", paymentDataMap.get("zalroria_token"));
                channelMap.put("trade_code", paymentDataMap.get("trade_code"));
                channelMap.put("merchant_order_code", paymentDataMap.get("merchant_order_code"));
                channelData = GsonUtils.toJson(channelMap);
                break;
            case "payjp":
                channelMap.put("channel", paymentDataMap.get("channel"));
                channelMap.put("zalroria_token", paymentDataMap.get("zalroria_token"));
                channelMap.put("trade_code", paymentDataMap.get("trade_code"));
                channelMap.put("merchant_order_code", paymentDataMap.get("merchant_order_code"));
                channelMap.put("payment_kind", paymentDataMap.get("payment_kind"));
                channelData = GsonUtils.toJson(channelMap);
                break;
            case "paypay":
                channelMap.put("deeplink", paymentDataMap.get("deeplink"));
                channelMap.put("channel", paymentDataMap.get("channel"));
                channelMap.put("merchant_order_code", paymentDataMap.get("merchant_order_code"));
                channelData = GsonUtils.toJson(channelMap);
                break;
            case "line":
                channelMap.put("channel", paymentDataMap.get("channel"));
                channelMap.put("app", paymentDataMap.get("app"));
                channelMap.put("merchant_order_code", paymentDataMap.get("merchant_order_code"));
                channelData = GsonUtils.toJson(channelMap);
                break;
            // For any other payment type, the PAYMENT_DATA text is returned unchanged.
            default:
                break;
        }
        return channelData;
    }

    /**
     * 请求支付数据后，验证返回数据
     */
    public static void getVerifyPaymentData(String signResult, String encodeData, VerifyDataCallBack dataCallBack) {

        // The blocking HTTP post runs on a new thread, so dataCallBack is invoked on that thread
        // and not on the caller's.
        new Thread(() -> {
            try {
                //请求支付数据服务
                String feedback = MyHttpClient.postFormSync(UrlUtils.Action.VERIFY_PAYMENT_DATA,
                        signResult,encodeData, Constant.StrConstant.MERCHANT_ID);
                // result is called inside the try, so an exception thrown while the callback
                // handles the reply also ends in failure("").
                dataCallBack.result(feedback);
            } catch (Exception e) {
                e.printStackTrace();
                dataCallBack.failure("");
            }
        }).start();
    }

    //解密数据
    public static String decryptData(String encryptText) {
        // Expects NO_WRAP Base64 of ciphertext made for our private key. If decoding or decryption
        // fails, the method returns "" instead of throwing, and the caller then receives empty
        // text.
        String ret = "";
        try {
            Log.i("PAY-SDK", "开始解密支付系统响应的结果---" + encryptText);
            byte[] decryptText = RSAUtil.decryptByPrivateKey(Base64.decode(encryptText, Base64.NO_WRAP), KeyUtil.getPrivateKey());
            ret = new String(decryptText, StandardCharsets.UTF_8);
            Log.i("PAY-SDK", "支付数据验证的解密结果---" + ret);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("PAY-SDK", "支付数据验证的解密结果---异常---" + e.toString());
        }
        return ret;
    }

    /**
     * 验证返回的最新支付数据，并进行加签校验
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> verifyData(String feedback) {
        // PAY_DATA is preset to "" so the key exists for channels that set nothing and also when
        // parsing throws.
        Map<String, Object> map = new HashMap<>(10);
        // Stays "" if parsing fails before the code and message are read.
        String msg = "";
        boolean verify = false;
        map.put("PAY_DATA", "");
        try {
            VerifySignEntity entity = FastJsonUtils.fromJson(feedback, VerifySignEntity.class);
            msg = entity.getCode() + ":" + entity.getMsg();
            //验证签名是否成功
            Log.i("PAY-SDK", "VerifySignEntity对象---" + entity.toString());
            String sign = entity.getSign();
            Log.i("PAY-SDK", "开始本地验证加签数据---" + sign);
            // The data object is serialized to JSON and parsed back into a map, and that map
            // passes through Common.sortMap before both the lookups and the signed text use it.
            String toJson = GsonUtils.toJson(entity.getData());
            Log.i("PAY-SDK", "解密后的支付数据---" + toJson);
            Map<String, String> objectMap = Common.sortMap(FastJsonUtils.fromJson(toJson, HashMap.class));
            switch (Constant.StrConstant.PAYMENT_TYPE) {
                case "rakuten":
                    String gateway_code = objectMap.get("gateway_code");
                    String transaction_id = objectMap.get("transaction_id");
                    map.put("GATEWAY_CODE", gateway_code);
                    map.put("TRANSACTION_ID", transaction_id);
                    break;
                case "aupay":
                    map.put("PAY_DATA", objectMap.get("invoke_info"));
                    break;
                case "alipay":
                    map.put("PAY_DATA", objectMap.get("invoke_data"));
                    break;
                case "wechat":
                    map.put("PAY_DATA", objectMap.get("invoke_data"));
                    break;
                case "stripe":
                    map.put("PAY_DATA", objectMap.get("pay_url"));
                    break;
                case "payjp":
                    map.put("PAY_DATA", GsonUtils.toJson(objectMap));
                    break;
                case "paypay":
                    map.put("PAY_DATA", objectMap.get("deeplink"));
                    break;
                case "line":
                    map.put("PAY_DATA", objectMap.get("app"));
                    break;
                case "google":
                    map.put("PAY_DATA", GsonUtils.toJson(objectMap));
                    break;
                default:
                    break;
            }
            // Rebuilds the signed text as key=value& in the iteration order of objectMap. For
            // example, {amount=100, id=7} gives "amount=100&id=7&", and the trailing & is removed
            // below, leaving "amount=100&id=7". Values go through String.valueOf, so a null value
            // appears as "null".
            StringBuffer str2 = new StringBuffer();
            for (String next : objectMap.keySet()) {
                String s = String.valueOf(objectMap.get(next));

                str2.append(next).append("=").append(s).append("&");

                // For alipay, an order_str entry overrides the invoke_data value set in the
                // switch.
                if (Constant.StrConstant.PAYMENT_TYPE.equals("alipay") && next.equals("order_str")) {
                    map.put("PAY_DATA", s);
                }
            }
            Log.i("PAY-SDK", "加签格式的StringBuffer数据---" + str2.toString());
            String verify_str = "";
            // An empty map leaves verify_str as "", which is still passed to the check.
            if (!TextUtils.isEmpty(str2)) {
                verify_str = str2.toString().substring(0, str2.toString().length() - 1);
            }
            Log.i("PAY-SDK", "加签格式的数据---" + verify_str);
            verify = RSAUtil.verify(verify_str.getBytes(), KeyUtil.getPublicKey(), sign);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("PAY-SDK", "本地验证支付数据验证结果异常---" + e);
        }
        Log.i("PAY-SDK", "本地验证支付数据验证结果---" + verify);
        // IS_SIGN is always present and is false when any step above threw, so callers can cast it
        // without a null check.
        map.put("IS_SIGN", verify);

        // For every type except "google", a failed check replaces PAY_DATA with msg. For example,
        // code 500 and message "error" give "500:error", and the result is "" if parsing failed
        // before msg was set.
        if (!"google".equals(Constant.StrConstant.PAYMENT_TYPE)) {
            if (!verify) {
                map.put("PAY_DATA", msg);
            }
        }
        return map;
    }

    /**
     * 接收支付回调
     */
    public static void onPayCallback(PaymentCallBack paymentCallBack) {
        Log.i("PAY-SDK", "---设置支付回调---onPaymentCallback");
        // Stores the app's callback and also a forwarding wrapper; onPaymentError and
        // onPaymentResult call the wrapper.
        BasePayment.paymentCallBack = paymentCallBack;
        BasePayment.setMyPayCallback(new MyPayCallback() {
            @Override
            public void resultStatus(int payResultCode, int actionResultCode, String desc) {
                paymentCallBack.resultStatus(payResultCode, actionResultCode, desc);
            }

            @Override
            public void failure(String desc) {
                paymentCallBack.failure(desc);
            }
        });
    }

    /**
     * PaymentError
     */
    public static void onPaymentError(String desc) {
        // Does nothing until onPayCallback has run; a null or empty desc is passed on as "".
        if (BasePayment.myPayCallback != null) {
            BasePayment.myPayCallback.failure(TextUtils.isEmpty(desc) ? "" : desc);
        }
    }

    /**
     * PaymentResult
     */
    public static void onPaymentResult(int resultCode, int actionCode, String desc) {
        // Does nothing if no callback has been registered.
        if (BasePayment.myPayCallback != null) {
            BasePayment.myPayCallback.resultStatus(resultCode, actionCode, desc);
        }
    }
}
