/*
 * Supplies the drive-failure screen: the title, message and OK texts come from translation keys 1
 * to 6 under DRIVE_FAIL_PAGE_ID, and the back button is made visible. The back and OK commands
 * only raise backObservable and homeObservable for the view to handle.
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

public class NewDriveFailViewModel extends BaseViewModel {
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
    public final int DRIVE_FAIL_PAGE_ID = 22;

    public Activity mContext;

    public NewDriveFailViewModel(Application application) {
        super(application);
        backBtnVisibility.set(View.VISIBLE);

        //标题
        mTxtTitle.set(Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 1));

        String line1 = Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 2);
        String line2 = Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 3);
        String line3 = Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 4);
        String line4 = Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 5);
        // The order code is read once at construction, so a later change in Constant is not shown.
        String orderCode = Constant.getOrderCode();

        // Built as key 2, key 3, the order code in full-width parentheses, then keys 4 and 5; an
        // order code A1 gives line1 + line2 + "（A1）" + line3 + line4, and a null part is joined as
        // the text "null".
        String msg =  line1 + line2 + "（" + orderCode + "）" + line3 + line4;
        //提示文字
        mTxtMsg.set(msg);

        //确定
        mTxtOk.set(Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 6));
    }
}
