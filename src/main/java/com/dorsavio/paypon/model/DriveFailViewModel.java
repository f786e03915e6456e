/*
 * Backs the drive-failure screen. The constructor fills the title and button texts from localized
 * page 15 strings, and each click command forwards to a SingleLiveEvent for the view.
 * upDataPaymentStatus writes the payment and machine-start outcome back to the current order
 * through the shared DBController. driveFail picks between raising
 * driveExceptionFragmentObservable and calling SdkManager.onBleDisconnect.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorsavio.paypon.bean.AppData;
import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.utils.Constant;
import com.zalroria.pay.SdkManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class DriveFailViewModel extends BaseViewModel {
    public Activity mContext;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> mTxtInfo = new ObservableField<>("");
    public ObservableField<String> mTxtAgain = new ObservableField<>("");
    public ObservableField<String> mTxtRefund = new ObservableField<>("");
    public ObservableInt backBtnVisibility = new ObservableInt();
    /**
     * Page id for the localized strings below, which use positions 1, 2, 3 and 5.
     */
    public final int DRIVE_FAIL_PAGE_ID = 15;

    //單項綁定
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> againObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> refundObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> driveExceptionFragmentObservable = new SingleLiveEvent<>();

    //按钮点击事件
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        //设置返回
        @Override
        public void call() {
            backObservable.call();
        }
    });

    public BindingCommand againOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            againObservable.call();
        }
    });

    public BindingCommand refundOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refundObservable.call();
        }
    });

    public DriveFailViewModel(Application application) {
        super(application);

        backBtnVisibility.set(View.VISIBLE);

        // Lookups may be empty; unlike UpdateHelper, no fallback text is applied.
        String txtTitle = Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 1);
        String txtInfo = Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 2);
        String txtAgain = Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 3);
        String txtRefund = Constant.getInternationalVal(DRIVE_FAIL_PAGE_ID, 5);

        title.set(txtTitle);
        mTxtInfo.set(txtInfo);
        mTxtAgain.set(txtAgain);
        mTxtRefund.set(txtRefund);
    }

    /**
     * 回寫出貨狀態
     */
    public void upDataPaymentStatus(int payment_status, String state, boolean is_machine_start) {
        try {
            // searchByWhere never returns null: with no matching order it returns a blank record,
            // which is then filled in and inserted as a new row.
            OrderRecord record = Constant.mDbController.searchByWhere(Constant.getOrderCode());

            // Only 1 sets the flag; any other value leaves the stored flag as it was and never
            // clears it.
            if (payment_status == 1) {
                //金流狀態
                record.setPayment_status(true);
            }
            // "1" maps to PAID, "2" to REFUNDED and anything else to PENDING; a null state throws,
            // the catch logs it and nothing is saved.
            if (state.equals(String.valueOf(1))) {
                //支付狀態
                record.setOrder_status("PAID");
            } else if (state.equals(String.valueOf(2))) {
                record.setOrder_status("REFUNDED");
            } else {
                record.setOrder_status("PENDING");
            }
            //是否有出貨成功
            if (is_machine_start) {
                record.setIs_machine_start(true);
            }
            //販賣機補貨庫存計數
            record.setSell_counter(Constant.getCountVal());
            // A record is returned by onSearchFinishOrder only once payment_status is true, the
            // status is PAID and is_machine_start is true.
            Constant.mDbController.insertOrReplace(record);
        } catch (Exception ex) {
            Log.i("Exception", "" + ex);
        }

    }

    /**
     * 已送出出貨指令時顯示出貨異常頁，否則斷開藍芽
     */
    public void driveFail() {
        Constant.setLayoutGone();
        if (AppData.getInstance().isSendDrive()) {
            driveExceptionFragmentObservable.call();
        } else {
            SdkManager.onBleDisconnect();
        }
    }
}
