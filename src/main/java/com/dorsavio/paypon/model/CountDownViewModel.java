/*
 * Drives a countdown screen. The constructor reads the starting count from Constant.getCountdown
 * and schedules updateThread on a Handler. Once per second it lowers leftTime by one and publishes
 * the formatted time to mTxtTime until the count reaches zero. The home command only raises
 * homeObservable, and onCleared removes pending ticks so the timer stops with the view model.
 */
package com.dorsavio.paypon.model;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorsavio.paypon.utils.Constant;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CountDownViewModel extends BaseViewModel {
    public Context mContext;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> mTxtInfo = new ObservableField<>("");
    public ObservableField<String> mTxtTime = new ObservableField<>("");
    public ObservableField<String> mTxtHome = new ObservableField<>("");
    public ObservableInt backBtnVisibility = new ObservableInt();
    public int leftTime;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the view model;
     * every tick runs on that thread.
     */
    public Handler handler = new Handler();

    public CountDownViewModel(Application application) {
        super(application);
        backBtnVisibility.set(View.INVISIBLE);
        title.set("");
        mTxtInfo.set("完了まで残り時間");
        mTxtTime.set("");
        mTxtHome.set("ホーム");
        leftTime = Constant.getCountdown();
        // The first tick runs one second after construction, so mTxtTime stays empty until then.
        handler.postDelayed(updateThread, 1000);
    }

    //按钮点击事件
    public BindingCommand homeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            homeObservable.call();
        }
    });

    //單項綁定
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();

//   1秒後執行一次
    public Runnable updateThread =new Runnable(){
        // Example: starting at 3, the ticks show 2, 1, then 0, and the fourth tick takes the else
        // branch, shows "00:00:00" and stops. A start of 0 or less goes straight to the else
        // branch.
        public void run() {
            try {
                if (leftTime > 0) {
                    leftTime -= 1;
                    String strTime = Constant.formatLongToTimeStr(leftTime);
                    mTxtTime.set(strTime);
                    handler.postDelayed(this, 1000);  // 延遲一秒执行
                } else {
                    leftTime =0;
                    String strTime = "00:00:00";
                    mTxtTime.set(strTime);
                    // Nothing is reposted on this path, so the timer ends; removeCallbacks also
                    // drops any other pending post of this runnable.
                    handler.removeCallbacks(updateThread); //关闭定时器处理
                }
            } catch (Exception e) {
                // An exception skips the repost, so the countdown also stops here.
                Log.e("Exception", e.getMessage());
            }
        }
    };

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this, a pending tick could fire after the view model is cleared and keep
        // reposting itself.
        handler.removeCallbacks(updateThread);
    }

}
