/*
 * Runs the payment-complete screen: texts come from PAY_SUCCESS_PAGE_ID keys, a countdown started
 * by the view counts down from COUNTDOWN_TIME seconds and raises timeoutObservable at zero, and
 * the back command disconnects BLE before raising homeObservable. onDestroy cancels the countdown
 * so it cannot fire afterwards. onCompleteOrder shows the loading layout for the server call and
 * hides it whatever the result.
 */
package com.dorsavio.paypon.model;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.databinding.ObservableField;

import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.SdkManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 支付完成提示页ViewModel
 */
public class NewPaySuccessViewModel extends BaseViewModel {
    //支付完成顶部标题文字
    public ObservableField<String> mTxtTitle = new ObservableField<>("");
    //倒计时数字
    public ObservableField<String> mCountDownTime = new ObservableField<>("");
    //提示文字1
    public ObservableField<String> mTxtInfo = new ObservableField<>("");
    //秒字
    public ObservableField<String> mTxtSecond = new ObservableField<>("");
    //返回首页提示文字
    public ObservableField<String> mTxtBack = new ObservableField<>("");

    //homeObservable被观察者
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();
    //超时观察者
    public SingleLiveEvent<Boolean> timeoutObservable = new SingleLiveEvent<>();

    public final int PAY_SUCCESS_PAGE_ID = 20;
    /**
     * In seconds; multiplied by 1000 for the timer.
     */
    public final int COUNTDOWN_TIME = 60;

    /**
     * BLE is disconnected before the home event so leaving the screen also ends the connection.
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(() -> {
        SdkManager.onBleDisconnect();
        if (homeObservable != null) {
            homeObservable.call();
        }
    });

    private CountDownTimer countDownTimer;

    public NewPaySuccessViewModel(Application application) {
        super(application);

        String title, text, info, second;

        // Keys 2 to 5 are read and mapped out of order: 2 is the info text, 3 the back text, 4 the
        // title, 5 the seconds word.
        info = Constant.getInternationalVal(PAY_SUCCESS_PAGE_ID, 2);
        text = Constant.getInternationalVal(PAY_SUCCESS_PAGE_ID, 3);
        title = Constant.getInternationalVal(PAY_SUCCESS_PAGE_ID, 4);
        second = Constant.getInternationalVal(PAY_SUCCESS_PAGE_ID, 5);

        mTxtTitle.set(title);
        // Shows "60" before the timer starts, until the first tick replaces it.
        mCountDownTime.set(COUNTDOWN_TIME+"");
        mTxtInfo.set(info);
        mTxtBack.set(text);
        mTxtSecond.set(second);
    }

    /**
     * Nothing starts until the view calls this; each call replaces the countDownTimer field.
     */
    public void onCountDownTimer(){
        //CountDownTimer类
        countDownTimer = new CountDownTimer(COUNTDOWN_TIME * 1000, 1000) {// 第一个参数是总时长millisInFuture，第二个是间隔countDownInterval，
            @Override
            public void onTick(long l) {// 每隔一秒回调一次onTick()方法，
                // Integer division truncates, so 59,980 ms left shows 59 and the display can skip
                // its starting value on the first tick.
                int time = (int) (l / 1000);
                mCountDownTime.set(time+"");
            }

            @Override
            public void onFinish() {// 结束时会回调此方法，
                mCountDownTime.set("0");
                // The timeout event is raised only while the field is still set; onDestroy clears
                // it after cancelling.
                if (countDownTimer != null) {
                    timeoutObservable.call();
                }
            }
        };
        countDownTimer.start();// 使用start()方法来启动计时器，
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //订单完成后告知服务器当前订单已完成
    public void onCompleteOrder() {
        Constant.setLayoutVisible("");
        // The layout is hidden in the callback whether the request succeeded or not.
        RequestDataCom.onCompleteOrder((isSuccess, response) -> {
            Constant.setLayoutGone();
        });
    }
}
