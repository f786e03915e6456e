/*
 * Holds the texts of a goods-information screen as observable fields bound by its layout. The back
 * and OK buttons only raise backObservable and goActObservable for the view to handle. The
 * constructor sets the title and OK texts to "". Nothing in this class fills the name, JAN code or
 * price fields, so they stay empty until set from outside.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class GoodsInfoViewModel extends BaseViewModel {

    public Activity mContext;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> goodsName = new ObservableField<>("");
    public ObservableField<String> goodsNameVal = new ObservableField<>("");
    public ObservableField<String> janCode = new ObservableField<>("");
    public ObservableField<String> janCodeVal = new ObservableField<>("");
    public ObservableField<String> price = new ObservableField<>("");
    public ObservableField<String> priceVal = new ObservableField<>("");
    public ObservableField<String> ok = new ObservableField<>("");
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goActObservable = new SingleLiveEvent<>();

    public GoodsInfoViewModel(@NonNull Application application) {
        super(application);
        title.set("");

        ok.set("");
    }

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backObservable.call();
        }
    });

    public BindingCommand okOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            goActObservable.call();
        }
    });
}
