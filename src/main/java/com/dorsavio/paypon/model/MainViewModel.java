/*
 * Makes the app-level server calls for the main screen: device registration and login, the
 * Bluetooth power request, translation caching, and a timer that hides the top status view.
 * Registration runs only while Constant reports the device as unregistered, and login follows
 * either a successful registration or runs directly. The results of the register, login and power
 * calls are only logged here, apart from the register result gating login.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorsavio.paypon.entity.International;
import com.dorsavio.paypon.entity.InternationalEntity;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.RequestDataCom;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 主结构ViewModel
 */
public class MainViewModel extends BaseViewModel {
    /**
     * Set by the view; not used by the shown methods.
     */
    public Activity mContext;
    //顶部状态探头view
    public RelativeLayout mRltStateView = null;

    public MainViewModel(Application application) {
        super(application);
    }

    //向服务器注册并登陆
    public void onRegisterAndLogin() {
        // If registration fails, login is not attempted in this call.
        if (!Constant.getRegisterStatus()) {
            //APP第一次运行时判断服务器是否有注册过该设备,若没有,则进行设备注册
            RequestDataCom.onRegister((isSuccess, response) -> {
                if (isSuccess) {
                    onLogin();
                }
            });
        } else {
            onLogin();
        }
    }

    //设备登陆接口
    public void onLogin() {
        RequestDataCom.onLogin((isSuccess, response) -> {
            Log.i("onLogin", isSuccess + "---" + response);
        });
    }

    //获取蓝牙通信节点功率频率
    public void getBluetoothPower() {
        RequestDataCom.getBluetoothPower((isSuccess, response) -> {
            Log.i("BluetoothPower", isSuccess + "---" + response);
        });
    }

    //获取国际化数据列表
    public void getInternationalList(int language) {

        // The list is stored in the database; the JSON string is built only for the log line, and
        // a parse exception skips both.
        RequestDataCom.getInternationalList(language, (isSuccess, response) -> {
            if (isSuccess) {
                try {
                    InternationalEntity internationalEntity = FastjsonUtils.fromJson(response, InternationalEntity.class);
                    List<International> arrInternational = internationalEntity.getResponse_data();
                    String strJson = FastjsonUtils.toJson(arrInternational);

                    Log.i("strJson", strJson);
                    Constant.mDbController.insertOrReplaceInternationalList(arrInternational);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //探头显示、隐藏倒计时
    public void onCountDownTimer(long timer) {
        // timer is in milliseconds and onTick does nothing, so only the end matters, e.g. 5000
        // hides the view after about five seconds; each call starts its own timer.
        CountDownTimer countDownTimer = new CountDownTimer(timer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //倒计时结束后隐藏状态探头
                if (mRltStateView != null) {
                    mRltStateView.setVisibility(View.GONE);
                }
            }
        };
        countDownTimer.start();
    }
}
