/*
 * Backs the payment-success screen: its three click commands relay to single-shot events, and two
 * methods finish the transaction. onCompleteOrder drops the BLE link through SdkManager, reports
 * completion to the server and then hides the loading layout whatever the server answers.
 * upDataCountVal rewrites the stored OrderRecord for the current order code with the current sale
 * counter. All four texts start empty, so something else must fill them before they show anything.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.SdkManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 支払い成功画面のviewmodel
 */
public class PaySuccessViewModel extends BaseViewModel {
    public ObservableField<String> mTxtTitle = new ObservableField<>("");
    public ObservableField<String> mTxtAgain = new ObservableField<>("");
    public ObservableField<String> mTxtHome = new ObservableField<>("");
    public ObservableField<String> mTxtInfo = new ObservableField<>("");
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> againObservable = new SingleLiveEvent<>();
    public Activity mContext;

    public PaySuccessViewModel(Application application) {
        super(application);
        mTxtTitle.set("");
        mTxtInfo.set("");
        mTxtAgain.set("");
        mTxtHome.set("");
    }

    /**
     * back button event
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Back shares the home event, so pressing back here behaves like going home rather
            // than returning to the payment list.
            if (homeObservable != null) {
                homeObservable.call();
            }
        }
    });

    /**
     * try again button event
     */
    public BindingCommand againOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The view observing againObservable decides how a new purchase starts; nothing here
            // resets order state.
            if (againObservable != null) {
                againObservable.call();
            }
        }
    });

    /**
     * return home
     */
    public BindingCommand homeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (homeObservable != null) {
                homeObservable.call();
            }
        }
    });

    /**
     * 订单完成
     */
    public void onCompleteOrder() {
        // The disconnect runs before the completion request is sent and does not depend on its
        // result.
        SdkManager.onBleDisconnect();
        RequestDataCom.onCompleteOrder(new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String responseCode) {
                // Runs for success and failure alike; both result values are ignored and only the
                // loading layout is hidden.
                Constant.setLayoutGone();
            }
        });
    }

    /**
     * 更新销售计数
     */
    public void upDataCountVal() {
        try {
            // Looks the record up by the order code held in Constant; if the lookup yields null,
            // the setter below throws and the catch only logs it, so nothing is written.
            OrderRecord orderRecord = Constant.mDbController.searchByWhere(Constant.getOrderCode());
            orderRecord.setSell_counter(Constant.getCountVal());
            // Saves the record back through the same controller with only the sale counter
            // changed.
            Constant.mDbController.insertOrReplace(orderRecord);
        } catch (Exception e) {
            Log.i("Exception", "" + e);
        }
    }
}
