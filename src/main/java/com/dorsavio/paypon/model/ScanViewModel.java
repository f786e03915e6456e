/*
 * Backs the QR scan screen. The scan and back buttons fire SingleLiveEvents for the view.
 * requestMacAddress then looks up the scanned machine through RequestDataCom. A working machine's
 * machine, goods and sensor details are stored in Constant's shared state for later screens, and
 * then either the test code skips straight on or a Bluetooth connection is made through
 * BleConnectUtil. The view observes goActObservable to go to payment and goFaultActObservable to
 * go to the fault screen.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;

import androidx.databinding.ObservableField;

import com.dorsavio.paypon.entity.QRCodeEntity;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.utils.BleConnectUtil;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.RequestDataCom;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ScanViewModel extends BaseViewModel {
    public Activity mContext;
    public CheckBox mCheckBox;
    public final String QR_CODE = "QR_CODE";
    public final String QRC = "QRC";
    public final String HTTP = "http";
    public final String QUESTION_MARK = "?";
    public final String TEST_QR_CODE = "QRC-000000000-0-HN";
    //head
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> scan = new ObservableField<>("");
    public ObservableField<String> usage = new ObservableField<>("");
    public ObservableField<String> agree  = new ObservableField<>("");

    public SingleLiveEvent<Boolean> scanObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goActObservable = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> goFaultActObservable = new SingleLiveEvent<>();

    //head
    public BindingCommand backOnClickCommand;
    public BindingCommand scanOnClickCommand;

    public ScanViewModel(Application application) {
        super(application);
        backOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                backObservable.call();
            }
        });
        scanOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                scanObservable.call();
            }
        });
        title.set("");
    }

    /**
     * Shows the loading layout, then handles four outcomes in the callback. A working machine
     * proceeds, a broken machine raises the fault event, and a failed request or any exception
     * hides the loading layout and shows a toast.
     */
    public void requestMacAddress() {
        Constant.setLayoutVisible("");
        RequestDataCom.onMacAddress(new ResultCallBack() {
            @Override
            public void resultCallBack(boolean success, String info) {
                try {
                    if (success) {
                        QRCodeEntity qrCodeEntity = FastjsonUtils.fromJson(info, QRCodeEntity.class);
                        //機器が故障しているかどうかの判断
                        if (qrCodeEntity.getGashapon_breakdown_status() == 0) {
                            //ガチャガチャIDの設定
                            Constant.setMachineId(qrCodeEntity.getGashapon_id());
                            Constant.setGoodsId(qrCodeEntity.getGoods_id());
                            Constant.setGoodsName(qrCodeEntity.getGoods_name());
                            Constant.setJanCode(qrCodeEntity.getJan_code());
                            Constant.setGoodsPrice(qrCodeEntity.getGoods_price());
                            // The drive price is seeded with the same goods price as the goods
                            // price itself.
                            Constant.setDrivePrice(qrCodeEntity.getGoods_price());

                            Constant.setSensorId(qrCodeEntity.getSensor_id());

                            // When the code read by Constant.getQRCode matches TEST_QR_CODE, the
                            // Bluetooth connection is skipped and the flow goes straight on.
                            if (TEST_QR_CODE.equals(Constant.getQRCode())) {
                                goActObservable.call();
                            } else {
                                // The shared BleConnectUtil instance is initialized before
                                // connecting. Its success callback leads to the payment screen and
                                // its fault callback leads to the fault screen.
                                BleConnectUtil.getInstance().init();
                                BleConnectUtil.getInstance().startConnect();

                                BleConnectUtil.getInstance().setGoPayGoodsCallBack(() -> {
                                    goActObservable.call();
                                });
                                BleConnectUtil.getInstance().setBleFaultCallBack(() -> goFaultActObservable.call());
                            }
                        } else {
                            Constant.setLayoutGone();
                            // The null check guards the event call. The field is assigned at
                            // construction and never cleared in this class.
                            if(goFaultActObservable != null) {
                                goFaultActObservable.call();
                            }
                        }
                    } else {
                        Constant.setLayoutGone();
                        ToastUtils.showLong("デバイス情報の取得に失敗しました");
                    }
                } catch (Exception ex) {
                    Constant.setLayoutGone();
                    ToastUtils.showLong("デバイス情報の取得に失敗しました");
                }
            }
        });

    }
}
