/*
 * Supplies the drive-success screen: title, message and OK texts come from translation keys 1 to 3
 * under DRIVE_SUCCESS_PAGE_ID and are set once in the constructor, with the back button made
 * visible. The back and OK commands only raise backObservable and homeObservable, leaving
 * navigation to the view.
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

public class NewDriveSuccessViewModel extends BaseViewModel {
    public ObservableField<String> mTxtTitle = new ObservableField<>("");
    public ObservableField<String> mTxtMsg = new ObservableField<>("");
    public ObservableField<String> mTxtOk = new ObservableField<>("");
    public ObservableInt backBtnVisibility = new ObservableInt();
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backObservable.call();
        }
    });
    public BindingCommand okOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            homeObservable.call();
        }
    });
    /**
     * Page key for the translation lookups of this screen.
     */
    public final int DRIVE_SUCCESS_PAGE_ID = 21;

    public Activity mContext;

    public NewDriveSuccessViewModel(Application application) {
        super(application);
        backBtnVisibility.set(View.VISIBLE);

        // Values are read once here, so a language change afterwards does not update an open
        // screen.
        String strTitle = Constant.getInternationalVal(DRIVE_SUCCESS_PAGE_ID, 1);
        String strMsg = Constant.getInternationalVal(DRIVE_SUCCESS_PAGE_ID, 2);
        String strOk = Constant.getInternationalVal(DRIVE_SUCCESS_PAGE_ID, 3);

        mTxtTitle.set(strTitle);
        mTxtMsg.set(strMsg);
        mTxtOk.set(strOk);
    }
}
