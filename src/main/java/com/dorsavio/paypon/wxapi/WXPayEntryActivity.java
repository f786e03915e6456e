/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the launching intent to the IWXAPI,
 * which calls back onReq or onResp. For a pay response, onResp first forwards the response to the
 * WeChatPay singleton. It then either switches the shared fragment activity in Constant to
 * PayFailFragment or, on success, registers a broadcast receiver through SdkManager, and finishes.
 * onDestroy unregisters that receiver if one was registered.
 */
package com.dorsavio.paypon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.application.MyApplication;
import com.dorsavio.paypon.fragment.PayFailFragment;
import com.dorsavio.paypon.utils.Constant;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.ZPay.payment.WeChatPay;
import com.zalroria.pay.receiver.MyBroadcastReceiver;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI api;

    private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch rather than
        // the original one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 5: response to a WeChat pay request
        if (resp.getType() == 5) {
            WeChatPay.getInstance(MyApplication.WX_APP_ID).onWeChatResponse(resp);
            // Only errCode 0 takes the success path; -1, -2 and every other code show the same
            // failure screen.
            switch (resp.errCode) {
                case -1:
                    Constant.setLayoutGone();
                    // Relies on Constant.mFragmentActivity having been set elsewhere before the
                    // response arrives, since it is shared static state.
                    Constant.onSwitchFragment(Constant.mFragmentActivity, new PayFailFragment(), R.id.ft_fragment);
                    break;
                case -2:
                    Constant.setLayoutGone();
                    Constant.onSwitchFragment(Constant.mFragmentActivity, new PayFailFragment(), R.id.ft_fragment);
                    break;
                case 0:
                    Log.i("PAY-SDK", "GS微信支付回调发送广播");
                    // Kept in a field so onDestroy can unregister it; it is assigned only on a
                    // successful pay response.
                    myBroadcastReceiver = SdkManager.broadcastReceiver(this, "", 1);
                    break;
                default:
                    Constant.setLayoutGone();
                    Constant.onSwitchFragment(Constant.mFragmentActivity, new PayFailFragment(), R.id.ft_fragment);
                    break;
            }
        }
        // Runs for every response, including non-pay types, so the activity never stays open after
        // a callback.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null unless a successful pay response arrived during this activity's life.
        if (myBroadcastReceiver != null) {
            Log.i("PAY-SDK", "注销广播");
            unregisterReceiver(myBroadcastReceiver);
        }
    }
}
