/*
 * Backs the refund-complete screen. The back and OK buttons fire backObservable and
 * homeObservable, so the observing view chooses where each leads. The title, message and button
 * text start empty and are filled by the caller, and the back button starts visible.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class RefundSuccessViewModel extends BaseViewModel {
    public Activity mContext;

    //head
    public ObservableInt backBtnVisibility;
    //head
    public BindingCommand backOnClickCommand;
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();
    //head
    public ObservableField<String> mTxtTitle = new ObservableField<>("");
    public ObservableField<String> mTxtMsg = new ObservableField<>("");
    public ObservableField<String> mTxtOk = new ObservableField<>("");
    public BindingCommand okOnClickCommand;

    public RefundSuccessViewModel(Application application) {
        super(application);

        // backBtnVisibility must be created here before set() below, since unlike the other fields
        // it has no initializer.
        backBtnVisibility = new ObservableInt();
        backOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                backObservable.call();
            }
        });

        okOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                homeObservable.call();
            }
        });

        // Visible by default; the view can set it to View.GONE or INVISIBLE to hide the header
        // back button.
        backBtnVisibility.set(View.VISIBLE);
        mTxtTitle.set("");
        mTxtOk.set("");
    }
}
