/*
 * Backs the payment-failure screen. The constructor fills the title, status and home-button texts
 * from the localized strings of page 11, leaves the info text empty and starts the back button
 * visible. The two bound click commands only fire single-shot events, and the observing view
 * answers them by navigating back or home.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorsavio.paypon.utils.Constant;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 支払い失敗画面の viewmodel
 */
public class PayFailViewModel extends BaseViewModel {
    public ObservableField<String> mTxtTitle = new ObservableField<>("");
    public ObservableField<String> mTxtStatus = new ObservableField<>("");
    public ObservableField<String> mTxtInfo = new ObservableField<>("");
    public ObservableField<String> mTxtHome = new ObservableField<>("");
    public ObservableInt backBtnVisibility = new ObservableInt();
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> tryObservable = new SingleLiveEvent<>();
    public Activity mContext;
    /**
     * Page id passed to Constant.getInternationalVal; strings 1, 2 and 4 of this page become the
     * title, status and home texts.
     */
    public final int PAY_FAIL_PAGE_ID = 11;

    public PayFailViewModel(Application application) {
        super(application);
        backBtnVisibility.set(View.VISIBLE);
        String internationalVal1 = Constant.getInternationalVal(PAY_FAIL_PAGE_ID, 1);
        String internationalVal2 = Constant.getInternationalVal(PAY_FAIL_PAGE_ID, 2);
        String internationalVal4 = Constant.getInternationalVal(PAY_FAIL_PAGE_ID, 4);
        mTxtTitle.set(internationalVal1);
        mTxtStatus.set(internationalVal2);
        mTxtInfo.set("");
        mTxtHome.set(internationalVal4);
    }

    /**
     * Bound from the layout; it carries no data and only signals the view, which decides where
     * back leads.
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            backObservable.call();
        }
    });

    /**
     * Fires homeObservable with no value; the view observing it performs the navigation.
     */
    public BindingCommand homeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            homeObservable.call();
        }
    });
}
