/*
 * Minimal view model for a screen with a title and a back button. The title starts as a fixed
 * label, and the back command forwards clicks to backObservable for the view to handle.
 */
package com.dorsavio.paypon.model;

import android.app.Application;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CommonViewModel extends BaseViewModel {
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public ObservableField<String> title = new ObservableField<>("");

    //按钮点击事件
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        //设置返回
        @Override
        public void call() {
            backObservable.call();
        }
    });

    public CommonViewModel(Application application) {
        super(application);
        title.set("ホーム");
    }
}
