/*
 * Backs the refund screen, which shows the goods name and price of the order being refunded.
 * getOrderInfo and onAutoRefund each show the shared loading layout, call RequestDataCom and fill
 * the same two value fields from the RefundEntity response. The OK button fires okObservable for
 * the view, while the back command does nothing.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableField;

import com.dorsavio.paypon.entity.RefundEntity;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.RequestDataCom;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class RefundViewModel extends BaseViewModel {
    public Activity mContext;
    public ObservableField<String> mTxtTitle = new ObservableField<>("");

    public ObservableField<String> mTxtGoodsName = new ObservableField<>("");
    public ObservableField<String> mTxtGoodsNameVal = new ObservableField<>("");
    public ObservableField<String> mTxtPrice = new ObservableField<>("");
    public ObservableField<String> mTxtPriceVal = new ObservableField<>("");
    public ObservableField<String> mTxtOk = new ObservableField<>("");

    public BindingCommand backOnClickCommand;
    public BindingCommand okOnClickCommand;
    public SingleLiveEvent<Boolean> goObservable = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> okObservable = new SingleLiveEvent<>();


    public RefundViewModel(Application application) {
        super(application);

        backOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {

            }
        });
        okOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                okObservable.call();
            }
        });

        mTxtTitle.set("");
        mTxtOk.set("");
    }

    /**
     * Fetches the current order's details without needing mContext.
     */
    public void getOrderInfo() {
        Constant.setLayoutVisible("");
        RequestDataCom.getOrderInfo(new ResultCallBack() {
            @Override
            public void resultCallBack(boolean success, String info) {
                // The loading layout is hidden before parsing, so it is gone even if parsing the
                // response throws. A failed request leaves the previous values in place.
                Constant.setLayoutGone();
                if (success) {
                    RefundEntity refundEntity = FastjsonUtils.fromJson(info, RefundEntity.class);
                    String goods_name = refundEntity.getResponse_data().getGoods_name();
                    mTxtGoodsNameVal.set(goods_name);
                    int amount = refundEntity.getResponse_data().getAmount();
                    // The price is shown with the yen suffix, for example an amount of 300 becomes
                    // "300円".
                    mTxtPriceVal.set(amount+"円");
                }
            }
        });
    }

    /**
     * Needs mContext set before the call. It fills the fields the same way as getOrderInfo, using
     * the refund result's response_data.
     */
    public void onAutoRefund() {
        Constant.setLayoutVisible("");
        RequestDataCom.onRefundResult(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean success, String info) {
                Constant.setLayoutGone();
                if (success) {
                    RefundEntity refundEntity = FastjsonUtils.fromJson(info, RefundEntity.class);
                    String goods_name = refundEntity.getResponse_data().getGoods_name();
                    mTxtGoodsNameVal.set(goods_name);
                    int amount = refundEntity.getResponse_data().getAmount();
                    mTxtPriceVal.set(amount+"円");
                }
            }
        });
    }
}
