/*
 * Hosts the app's main screen, sets up shared references and permissions, and receives payment
 * results returned to it. initData first publishes this activity and key layouts into Constant,
 * shows the home fragment, requests permissions, and starts the view model's login, Bluetooth and
 * language loading. onActivityResult handles two request codes: 99 is parsed as a Google Pay
 * result whose token id is broadcast through SdkManager, and 10 is handed to the Pay.jp 3-D Secure
 * verifier, whose token is sent on for payment. The error, cancel and 3-D Secure failure paths
 * hide the layout, disconnect Bluetooth and swap in PayFailFragment.
 */
package com.dorsavio.paypon.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.ActivityMainBinding;
import com.dorsavio.paypon.fragment.HomeFragment;
import com.dorsavio.paypon.fragment.PayFailFragment;
import com.dorsavio.paypon.model.MainViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.SystemBarUtil;
import com.dorsavio.paypon.utils.ToastUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.utils.LogUtils;

import jp.velnelin.android.Payjp;
import jp.velnelin.android.Task;
import jp.velnelin.android.model.Token;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Used both as the permission request code and as the second argument to
     * SystemBarUtil.bottomInset.
     */
    private static final int STATUS = 0;

    //退出
    private long EXITTIME = 0;
    /**
     * Back presses closer together than this many milliseconds exit the app; EXITTIME holds the
     * time of the last press that showed the warning.
     */
    private static final long INTERVAL_TIME = 2 * 1000;

    @Override
    public void initParam() {
        super.initParam();
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        EdgeToEdge.enable(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // initView runs first so Constant holds this activity and its layouts before the home
        // fragment is switched in and the view model calls start.
        initView();
        Constant.onSwitchFragment(this, new HomeFragment(), R.id.ft_fragment);
        //请求权限
        onRequestPermissions();
        //初始化包名
        Constant.getPackageList(getApplicationContext());
        //注册与登录
        viewModel.onRegisterAndLogin();
        viewModel.getBluetoothPower();

        //国际化语言
        viewModel.getInternationalList(0);
        viewModel.onCountDownTimer(3000);
        setSystemBar();
    }

    private void setSystemBar() {
        SystemBarUtil.topInset(binding.fakeStatusBarView);
        SystemBarUtil.bottomInset(binding.bottomSpace, STATUS);
        // API 29 and up only turn off navigation bar contrast enforcement, and below API 26 the
        // bar is made transparent; API 26 to 28, for example 27, matches neither inner branch and
        // is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarContrastEnforced(false);
            }
        } else {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    private void initView() {
        Constant.mContext = MainActivity.this;
        Constant.mFragmentActivity = MainActivity.this;
        Constant.basicLayout = findViewById(R.id.basic_layout);
        Constant.gifLayout = findViewById(R.id.rlt_bg_gif);
        Constant.gifLayout.setVisibility(View.GONE);
        Constant.mTxtGifMsg = findViewById(R.id.txt_gif_msg);
        viewModel.mRltStateView = findViewById(R.id.rlt_state_view);
        viewModel.mRltStateView.setVisibility(View.VISIBLE);
    }

    /**
     * 请求权限
     */
    private void onRequestPermissions() {
        // From API 31 the Bluetooth scan, advertise and connect runtime permissions are added to
        // the list; both branches use STATUS as the request code.
        if (Build.VERSION.SDK_INT > 30) {
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT
            }, STATUS);
        } else {
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, STATUS);
        }
    }

    /**
     * 谷歌支付与3-D Secure回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 99) {

            // Result codes other than these three fall through with no action.
            switch (resultCode) {
                case Activity.RESULT_OK: //成功
                    try {
                        // The Google Pay response JSON holds
                        // paymentMethodData.tokenizationData.token, which is itself a JSON string,
                        // so it is parsed a second time.
                        PaymentData paymentData = PaymentData.getFromIntent(data);

                        String info = paymentData.toJson();

                        JSONObject PaymentMethodData = new JSONObject(info);
                        String tokenizationData = PaymentMethodData.getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token");

                        JSONObject tokenTestMode = new JSONObject(tokenizationData);
                        // optString does not throw when id is absent, so the broadcast still goes
                        // out in that case.
                        String id = tokenTestMode.optString("id");

                        // The id goes out through SdkManager's broadcast with the type argument 6.
                        SdkManager.broadcastReceiver(MainActivity.this, id, 6);


                    } catch (JSONException e) {
                        // A malformed response is only logged: no fail screen is shown and
                        // Bluetooth stays connected on this path.
                        e.printStackTrace();
                    }
                    break;
                case AutoResolveHelper.RESULT_ERROR: //失败
                    Constant.setLayoutGone();
                    SdkManager.onBleDisconnect();
                    Constant.onSwitchFragment(MainActivity.this, new PayFailFragment(), R.id.ft_fragment);
                    // The status is read after the fail screen is shown and is only logged.
                    Status status = AutoResolveHelper.getStatusFromIntent(data);

                    Log.i("zsl", status.getStatus() + "");
                    Log.i("zsl", status.zza());
                    Log.i("zsl", status.getStatusCode() + "");
                    break;
                // Same fail sequence as the error case, without reading a status.
                case Activity.RESULT_CANCELED: //取消
                    Constant.setLayoutGone();
                    SdkManager.onBleDisconnect();
                    Constant.onSwitchFragment(MainActivity.this, new PayFailFragment(), R.id.ft_fragment);
                    break;
            }
        } else if (requestCode == 10) {

            // The loading layout, shown with an empty message, stays up while the token is
            // completed; the failure paths hide it again through payFailResponse.
            Constant.setLayoutVisible("");

            Payjp.verifier().handleThreeDSecureResult(requestCode, result -> {

                if (result.isSuccess()) {
                    // A successful 3-D Secure result still needs completeTokenThreeDSecure; its
                    // enqueued callback supplies the token whose id starts the Pay.jp payment
                    // request.
                    Payjp.verifier().completeTokenThreeDSecure(result).enqueue(new Task.Callback<Token>() {
                        @Override
                        public void onSuccess(Token token) {
                            // The token has created.
                            LogUtils.i("The token has created " + token.getId());
                            SdkManager.payJapPayRequest(token.getId());
                        }

                        @Override
                        public void onError(Throwable error) {
                            // failure getting token.
                            LogUtils.i("failure getting token " + error);

                            payFailResponse("failure getting token ");
                        }
                    });


                } else {
                    // 3-D Secure canceled.
                    LogUtils.i("3-D Secure canceled.");

                    payFailResponse("3-D Secure canceled.");
                }
            });
        }
    }

    //支付失败
    private void payFailResponse(String type) {
        // Shared failure sequence: hide the layout, drop the Bluetooth connection, then show
        // PayFailFragment in the main container.
        Constant.setLayoutGone();
        SdkManager.onBleDisconnect();
        Constant.onSwitchFragment(MainActivity.this, new PayFailFragment(), R.id.ft_fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bluetooth is disconnected whenever the activity is destroyed, not only on payment
        // failure.
        SdkManager.onBleDisconnect();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a first press at 10000 ms shows the toast and stores 10000; a press at
            // 11500 is 1500 ms later, within 2000, so it exits, while a press at 12500 would show
            // the toast again.
            if ((System.currentTimeMillis() - EXITTIME) > INTERVAL_TIME) {
                //国际化语言
                String exit = Constant.getInternationalVal(1, 5);
                ToastUtil.showShort(getApplicationContext(), exit);
                EXITTIME = System.currentTimeMillis();
            } else {
                finish();
                // finish alone would leave the process running; System.exit(0) ends it as well.
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
