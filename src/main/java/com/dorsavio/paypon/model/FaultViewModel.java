/*
 * Backs the screen that starts a machine session from a scanned QR code, with back and scan
 * buttons that only raise events for the view. getInternationalList loads the prompt texts.
 * requestMacAddress fetches machine data and, when the breakdown status is 0, copies the machine
 * and goods fields into Constant's shared setters. After that, goActObservable is raised directly
 * for the test QR code, or a Bluetooth connection is started whose pay-goods callback raises it.
 * The loading layout shown at the start is hidden on every failure path.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorsavio.paypon.entity.International;
import com.dorsavio.paypon.entity.InternationalEntity;
import com.dorsavio.paypon.entity.QRCodeEntity;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.utils.BleConnectUtil;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.SdkManager;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class FaultViewModel extends BaseViewModel {

    public Activity mContext;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> faultPrompt = new ObservableField<>("");
    public ObservableField<String> scan = new ObservableField<>("");
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> scanObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goActObservable = new SingleLiveEvent<>();

    public final String QR_CODE = "QR_CODE";
    public final String QRC = "QRC";
    public final String HTTP = "http";
    public final String QUESTION_MARK = "?";
    /**
     * Compared against Constant.getQRCode() to decide whether the Bluetooth connection is skipped.
     */
    public final String TEST_QR_CODE = "QRC-000000000-0-HN";

    public FaultViewModel(@NonNull Application application) {
        super(application);
        title.set("");
    }

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backObservable.call();
        }
    });

    public BindingCommand scanOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            scanObservable.call();
        }
    });

    /**
     * Same flow as the fault-report screen: cache the labels, then read keys 1 and 2 for the
     * prompt and scan texts. The title is not set here.
     */
    public void getInternationalList(int id) {
        Constant.setLayoutVisible("");
        RequestDataCom.getInternationalList(id, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String result) {
                Constant.setLayoutGone();

                if (isSuccess) {
                    try {
                        InternationalEntity internationalEntity = FastjsonUtils.fromJson(result, InternationalEntity.class);
                        List<International> internationalList = internationalEntity.getResponse_data();
                        Constant.mDbController.insertOrReplaceInternationalList(internationalList);

                        String fault = Constant.getInternationalVal(id, 1);
                        String scanQR = Constant.getInternationalVal(id, 2);

                        faultPrompt.set(fault);
                        scan.set(scanQR);

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("データの取得に失敗しました");
                    }
                }
            }
        });
    }

    public void requestMacAddress() {
        // On the success path this layout is not hidden here; it is left to the next screen or to
        // the Bluetooth fault callback.
        Constant.setLayoutVisible("");
        RequestDataCom.onMacAddress(new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String result) {
                try {
                    if (isSuccess) {
                        QRCodeEntity qrCodeEntity = FastjsonUtils.fromJson(result, QRCodeEntity.class);
                        int breakdownStatus = qrCodeEntity.getGashapon_breakdown_status();
                        // Any nonzero status only hides the loading layout, with no message.
                        if (breakdownStatus == 0) {
                            Constant.setMachineId(qrCodeEntity.getGashapon_id());
                            Constant.setGoodsId(qrCodeEntity.getGoods_id());
                            Constant.setGoodsName(qrCodeEntity.getGoods_name());
                            Constant.setJanCode(qrCodeEntity.getJan_code());
                            Constant.setGoodsPrice(qrCodeEntity.getGoods_price());
                            // The drive price is given the same goods price value.
                            Constant.setDrivePrice(qrCodeEntity.getGoods_price());
                            Constant.setSensorId(qrCodeEntity.getSensor_id());

                            // The test QR code skips the Bluetooth connection
                            if (TEST_QR_CODE.equals(Constant.getQRCode())) {
                                goActObservable.call();
                            } else {
                                // init runs before startConnect, and both callbacks are registered
                                // after the connection attempt has started.
                                BleConnectUtil.getInstance().init();
                                BleConnectUtil.getInstance().startConnect();
                                BleConnectUtil.getInstance().setGoPayGoodsCallBack(() -> goActObservable.call());
                                // On a Bluetooth fault the payment SDK is told of the disconnect
                                // and the loading layout is hidden.
                                BleConnectUtil.getInstance().setBleFaultCallBack(() -> { SdkManager.onBleDisconnect(); Constant.setLayoutGone(); });
                            }
                        } else {
                            Constant.setLayoutGone();
                        }
                    } else {
                        Constant.setLayoutGone();
                        ToastUtils.showLong("デバイス情報の取得に失敗しました");
                    }
                } catch (Exception e) {
                    Constant.setLayoutGone();
                    ToastUtils.showLong("デバイス情報の取得に失敗しました");
                }
            }
        });
    }
}
