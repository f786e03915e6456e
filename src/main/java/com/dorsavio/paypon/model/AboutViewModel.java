/*
 * Backs the about screen. It exposes observable text fields and back and version commands, which
 * forward clicks as SingleLiveEvent signals for the view to observe. getVersion fetches the
 * server's version info, records its version code and starts the update flow when it is higher
 * than the installed build. mContext is read by getVersion but never assigned here, so the owner
 * has to set it first.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.manager.UpdateHelper;
import com.dorsavio.paypon.utils.AppUpdateUtils;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.entity.AppVersionEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class AboutViewModel extends BaseViewModel {
    public Activity mContext;
    public ObservableField<String> mCopyright = new ObservableField<>("");
    public ObservableField<String> mVersionVal = new ObservableField<>("");
    public ObservableField<String> mStrUpdate = new ObservableField<>("");
    public ObservableField<String> mServiceVersion = new ObservableField<>("");
    public ObservableField<String> downloadPath = new ObservableField<>("");
    public ObservableField<String> appName = new ObservableField<>("");
    public ObservableField<String> versionName = new ObservableField<>("");
    public ObservableField<Integer> versionCode = new ObservableField<>(0);
    /**
     * Starts at 0; the constructor makes the back button visible.
     */
    public ObservableInt backBtnVisibility = new ObservableInt();

    public AboutViewModel(Application application) {
        super(application);
        backBtnVisibility.set(View.VISIBLE);
    }

    //按钮点击事件
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backObservable.call();
        }
    });

    //版本升级
    public BindingCommand versionOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            versionObservable.call();
        }
    });

    //单向绑定
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> versionObservable = new SingleLiveEvent<>();

    public void getVersion() {
        RequestDataCom.onVersion(new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String data) {
                try {
                    AppVersionEntity entity = FastjsonUtils.fromJson(data, AppVersionEntity.class);
                    int newVersion = entity.getVersion_code();
                    // The server's version code is published whether or not an update follows.
                    versionCode.set(newVersion);

                    int ver = AppUpdateUtils.getVersionCode(mContext);
                    // An installed version of 0 skips the check. Otherwise, for example, server 12
                    // against installed 10 triggers an update, and 10 against 10 does not.
                    if (ver != 0) {
                        if (newVersion > ver) {
                            UpdateHelper.checkUpdate(mContext, entity);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
