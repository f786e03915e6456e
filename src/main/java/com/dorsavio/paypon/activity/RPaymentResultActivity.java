/*
 * Receives a Rakuten Pay result intent, forwards it to the RakutenPay singleton, and closes at
 * once. A result of 1 starts the SdkManager broadcast with type 11 and keeps the returned receiver
 * for unregistering in onDestroy. Any other result runs the fail sequence against
 * Constant.mFragmentActivity, which MainActivity sets.
 */
package com.dorsavio.paypon.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.fragment.PayFailFragment;
import com.dorsavio.paypon.utils.Constant;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.ZPay.payment.RakutenPay;
import com.zalroria.pay.receiver.MyBroadcastReceiver;

import jp.co.rakuten.pay.sdk.RPayPaymentResult;

public class RPaymentResultActivity extends Activity {

    private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //楽天pay 支付信息返回此 Activity
        final RPayPaymentResult paymentResult = RPayPaymentResult.fromIntent(getIntent());
        RakutenPay.getInstance().onRakutenPayResponse(getIntent());

        // These getters are called, but their return values are discarded.
        paymentResult.getGatewayCode(); //电子支付服务提供商代码
        paymentResult.getTransactionId(); //交易 ID
        paymentResult.getPaymentResult(); //付款结果
        paymentResult.getResponseCode(); //响应代码
        paymentResult.getTimestamp(); //返回结果的时间戳
        paymentResult.getSignature(); //签名

        if (paymentResult.getPaymentResult() == 1) {
            //支付成功
            myBroadcastReceiver = SdkManager.broadcastReceiver(this, "", 11);
        } else {
            //支付失败
            Constant.setLayoutGone();
            SdkManager.onBleDisconnect();
            // The fail fragment goes into the main activity's container, because this activity
            // finishes right after.
            Constant.onSwitchFragment(Constant.mFragmentActivity, new PayFailFragment(), R.id.ft_fragment);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A receiver exists only after a successful result, so on the failure path there is
        // nothing to unregister.
        if (myBroadcastReceiver != null){
            Log.i("PAY-SDK", "注销广播");
            unregisterReceiver(myBroadcastReceiver);
        }
    }
}
