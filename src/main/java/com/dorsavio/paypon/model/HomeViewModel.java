/*
 * Drives the home screen. The constructor fills the language and scan labels from stored
 * translations, and the click commands only raise SingleLiveEvents that the view reacts to. Server
 * callbacks from RequestDataCom write results back into the observable fields and into the shared
 * Constant state. Picking a language refetches translations, caches them, refreshes the labels,
 * may open the privacy window, and then always chains into the version check. requestMacAddress
 * loads device and goods data into Constant and then starts BLE, whose callbacks lead to the pay
 * or fault screens; mContext must be set before the popups or getVersion run, since they use it
 * directly.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ObservableField;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.entity.International;
import com.dorsavio.paypon.entity.InternationalEntity;
import com.dorsavio.paypon.entity.LanguageEntity;
import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.entity.QRCodeEntity;
import com.dorsavio.paypon.manager.UpdateHelper;
import com.dorsavio.paypon.utils.AppUpdateUtils;
import com.dorsavio.paypon.utils.BleConnectUtil;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.InternationWindow;
import com.dorsavio.paypon.utils.MenuWindow;
import com.dorsavio.paypon.utils.ProtocolWindow;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.google.gson.Gson;
import com.zalroria.pay.entity.AppVersionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 首页ViewModel
 */
public class HomeViewModel extends BaseViewModel {
    public final String QR_CODE = "QR_CODE";
    public final String QRC = "QRC-";
    public final String HTTP = "http";
    public final String QUESTION_MARK = "?";
    /**
     * Activity supplied by the view, not by the constructor, so it is null until assigned; the
     * popups anchor to its views and getVersion reads the installed version from it.
     */
    public Activity mContext;
    /**
     * Replaced as a whole by getLanguageList; showLanguageWindow passes whatever list is current,
     * so before that fetch succeeds the window receives this empty list.
     */
    public List<LanguageEntity.ResponseDataBean> languageList = new ArrayList<>();
    public ObservableField<String> language = new ObservableField<>("");
    public ObservableField<String> scanText = new ObservableField<>("");
    public ObservableField<String> downloadPath = new ObservableField<>("");
    public ObservableField<String> appName = new ObservableField<>("");
    public ObservableField<String> versionName = new ObservableField<>("");
    public ObservableField<Integer> versionCode = new ObservableField<>(0);
    /**
     * Each event is fired with call() and carries no payload; goActObservable opens the pay page,
     * and goFaultActObservable is raised both for a non-zero device status and for a BLE fault.
     */
    public SingleLiveEvent<Boolean> scanObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> menuObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> languageObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goActObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goFaultActObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> languageChangeObservable = new SingleLiveEvent<>();
    /**
     * The three click commands hold no logic and only forward the tap to the matching event.
     */
    public BindingCommand scanOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            scanObservable.call();
        }
    });
    public BindingCommand menuOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            menuObservable.call();
        }
    });
    public BindingCommand languageOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            languageObservable.call();
        }
    });
    /**
     * Each show method builds a new window and overwrites its field.
     */
    public InternationWindow internationWindow;
    public MenuWindow menuWindow;
    public ProtocolWindow protocolWindow;

    /**
     * Both labels start as "" and are overwritten only when the lookup is non-empty;
     * TextUtils.isEmpty also treats null as empty, so a missing translation leaves "" rather than
     * null.
     */
    public HomeViewModel(Application application) {
        super(application);
        language.set("");
        scanText.set("");
        String strLanguage = Constant.getInternationalVal(1, 1);
        String strScan = Constant.getInternationalVal(1, 2);
        if (!TextUtils.isEmpty(strLanguage)) {
            language.set(strLanguage);
        }
        if (!TextUtils.isEmpty(strScan)) {
            scanText.set(strScan);
        }
    }

    /**
     * init runs before startConnect, and the two callbacks then turn BLE outcomes into navigation
     * events: a ready-to-pay signal fires goActObservable, a fault fires goFaultActObservable.
     */
    private void connectBle() {
        //BLE初始化
        BleConnectUtil.getInstance().init();
        //BLE连接
        BleConnectUtil.getInstance().startConnect();
        //接口回调,跳转支付页面
        BleConnectUtil.getInstance().setGoPayGoodsCallBack(() -> {
            goActObservable.call();
        });

        BleConnectUtil.getInstance().setBleFaultCallBack(() -> {
            if (goFaultActObservable != null) {
                goFaultActObservable.call();
            }
        });
    }

    //获取支持语言列表
    public void getLanguageList() {
        // On failure or a parse exception, languageList keeps its previous contents.
        RequestDataCom.getLanguageList((isSuccess, response) -> {
            if (isSuccess) {
                try {
                    LanguageEntity languageEntity = FastjsonUtils.fromJson(response, LanguageEntity.class);
                    languageList = languageEntity.getResponse_data();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取国际化数据列表
    public void getInternationalList(int langPos) {
        // The cache insert comes before the labels are read again, so the labels are only
        // refreshed after the new data is stored; an exception anywhere in the try skips the
        // privacy window and languageChangeObservable but not the code after the catch.
        RequestDataCom.getInternationalList(langPos, (isSuccess, response) -> {
            if (isSuccess) {
                try {
                    InternationalEntity internationalEntity = FastjsonUtils.fromJson(response, InternationalEntity.class);
                    List<International> arrInternational = internationalEntity.getResponse_data();
                    //缓存至数据库
                    Constant.mDbController.insertOrReplaceInternationalList(arrInternational);

                    // Unlike the constructor, these values are set without an emptiness check, so
                    // an empty lookup blanks the label.
                    String languageVal = Constant.getInternationalVal(1, 1);
                    String scanVal = Constant.getInternationalVal(1, 2);
                    language.set(languageVal);
                    scanText.set(scanVal);

                    // The privacy window opens only while getDisplayPrivacy() is false.
                    if (!Constant.getDisplayPrivacy()) {
                        showProtocolWindows();
                    }
                    languageChangeObservable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after both success and failure: hides the loading layout shown when a language
            // was picked, so a failed translation fetch never leaves it visible or skips the
            // version check.
            Constant.setLayoutGone();
            getVersion();
        });
    }

    //获取最新APP版本信息
    public void getVersion() {
        // The response is parsed whatever isSuccess says; a failed parse or missing field lands in
        // the catch and nothing is changed.
        RequestDataCom.onVersion((isSuccess, response) -> {
            try {
                AppVersionEntity versionEntity = FastjsonUtils.fromJson(response, AppVersionEntity.class);
                int appVersionCode = versionEntity.getVersion_code();
                // versionCode is updated before the comparison, so it shows the server's code even
                // when no update is offered.
                versionCode.set(appVersionCode);
                int currentCode = AppUpdateUtils.getVersionCode(mContext);

                // A current code of 0 skips the check; otherwise only a strictly newer server code
                // triggers it, e.g. server 12 with installed 10 updates, server 12 with installed
                // 12 does not.
                if (currentCode != 0 && appVersionCode > currentCode) {
                    //检测APP版本更新
                    UpdateHelper.checkUpdate(mContext, versionEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //请求接口解析获取设备的MAC地址
    public void requestMacAddress() {
        // The loading layout shown here is hidden on every fault and error path below; on the
        // success path it stays up while BLE connects or the pay page opens.
        Constant.setLayoutVisible("");
        RequestDataCom.onMacAddress((isSuccess, response) -> {
            try {
                if (isSuccess) {
                    QRCodeEntity codeEntity = FastjsonUtils.fromJson(response, QRCodeEntity.class);
                    int status = codeEntity.getGashapon_breakdown_status();
                    // Status 0 is the only value that stores the device and goods data and
                    // continues; any other value hides the layout and opens the fault page.
                    if (status == 0) {
                        //设置当前设备ID
                        Constant.setMachineId(codeEntity.getGashapon_id());
                        //商品ID
                        Constant.setGoodsId(codeEntity.getGoods_id());
                        //商品名称
                        Constant.setGoodsName(codeEntity.getGoods_name());
                        //JAN Code
                        Constant.setJanCode(codeEntity.getJan_code());
                        //商品价格
                        Constant.setGoodsPrice(codeEntity.getGoods_price());
                        //出货价格
                        Constant.setDrivePrice(codeEntity.getGoods_price());
                        //传感器
                        Constant.setSensorId(codeEntity.getSensor_id());

                        // The test flag skips BLE entirely and goes straight to the pay page with
                        // the fixed test QR code.
                        if (Constant.isForTest) {
                            //测试用二维码
                            Constant.setQRCode(Constant.TEST_QR_CODE);
                            //支付页跳转
                            goActObservable.call();
                        } else {
                            //连接蓝牙
                            connectBle();
                        }
                    } else {
                        Constant.setLayoutGone();

                        if (goFaultActObservable != null) {
                            goFaultActObservable.call();
                        }
                    }
                } else {
                    // A failed request and an exception while parsing give the same toast and both
                    // hide the layout.
                    Constant.setLayoutGone();
                    ToastUtils.showLong("デバイス情報の取得に失敗しました");
                }
            } catch (Exception e) {
                Constant.setLayoutGone();
                ToastUtils.showLong("デバイス情報の取得に失敗しました");
            }
        });
    }

    //对已完成出货但未确认的订单查询后台是否出货成功
    public void onCheckOrder() {
        // tmpStr stays null when the database has no finished orders, and the request is still
        // sent with that null.
        String tmpStr = null;
        List<Map<String, String>> records = new ArrayList<>();
        List<OrderRecord> recordList = Constant.mDbController.onSearchFinishOrder();

        if (recordList != null && recordList.size() > 0) {
            for (OrderRecord item : recordList) {
                // Each record becomes one JSON object, so two stored orders give an array of two
                // objects, each with order_code, drop_cmd_send set to "1" and
                // bluetooth_sell_counter from the record's sell counter.
                Map<String, String> tmpMap = new HashMap<>();
                tmpMap.put("order_code", item.getOrder_code());
                tmpMap.put("drop_cmd_send", "1");
                tmpMap.put("bluetooth_sell_counter", String.valueOf(item.getSell_counter()));
                records.add(tmpMap);
            }

            if (records.size() > 0) {
                tmpStr = new Gson().toJson(records);
            }
        }

        RequestDataCom.onCheckOrder(tmpStr, (isSuccess, response) -> {
            // Only a successful request deletes the local records, by order code; on failure they
            // stay and are sent again on the next call.
            if (isSuccess) {
                if (recordList != null) {
                    for (OrderRecord item : recordList) {
                        try {
                            String orderCode = item.getOrder_code();
                            Constant.mDbController.deleteById(orderCode);
                        } catch (Exception e) {
                            Log.i("Exception", e.getMessage());
                        }
                    }
                }
            }
            Log.i("result", isSuccess + "---" + response);
        });
    }

    //显示国际化语言选择窗口
    public void showLanguageWindow() {
        // The window drops down from the home title bar with the background dimmed to 0.5; the
        // dismiss listener restores it to 1.
        internationWindow = new InternationWindow(mContext, languageList);
        //显示窗口
        internationWindow.showAsDropDown(mContext.findViewById(R.id.rlt_home_title), 0, 0, Gravity.LEFT);
        //设置背景
        Constant.setBackgroundAlpha(0.5f, mContext);
        //设置窗口各种点击事件监听
        internationWindow.setOnClickListener((langPos, langName) -> {
            // langPos is stored through setLanguageId, while getInternationalList is called with
            // 0. The loading layout shown here is hidden there once the fetch ends.
            language.set(langName);
            Constant.setLanguageId(langPos);
            Constant.setLayoutVisible("");
            getInternationalList(0);
        });
        //窗口退出后的事件
        internationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Constant.setBackgroundAlpha(1f, mContext);
            }
        });
    }

    //显示右上角menu窗口
    public void showMenuWindows() {
        // The texts are looked up on every call, so the menu shows whatever translations are
        // stored at that moment.
        String txtOnline = Constant.getInternationalVal(1, 9);
        String txtQuestion = Constant.getInternationalVal(1, 7);
        String txtAdvertising = Constant.getInternationalVal(1, 8);
        String txtPrivacy = Constant.getInternationalVal(1, 23);
        String txtLicense = Constant.getInternationalVal(1, 30);

        menuWindow = new MenuWindow(mContext, txtOnline, txtQuestion, txtAdvertising, txtPrivacy, txtLicense);
        //显示窗口
        View rootView = mContext.findViewById(R.id.rlt_home_title);
        // Anchored below the home title bar on the right; the dimming set next is undone by the
        // dismiss listener.
        menuWindow.showAsDropDown(rootView, 0, 0, Gravity.RIGHT);
        //设置背景
        Constant.setBackgroundAlpha(0.5f, mContext);

        //窗口退出后的事件
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Constant.setBackgroundAlpha(1f, mContext);
            }
        });
    }

    //显示同意个人信息保护同意窗口
    public void showProtocolWindows() {
        String protocolOne = Constant.getInternationalVal(1, 10);
        String protocolTwo = Constant.getInternationalVal(1, 11);
        String protocolThree = Constant.getInternationalVal(1, 12);
        String protocolFour = Constant.getInternationalVal(1, 14);
        String protocolFive = Constant.getInternationalVal(1, 15);
        // The keys go to the window in the order 10, 11, 12, 14, 15, 13, 16, so the sixth argument
        // comes from key 13 and the fourth and fifth from keys 14 and 15.
        String protocolSix = Constant.getInternationalVal(1, 13);
        String protocolSeven = Constant.getInternationalVal(1, 16);

        protocolWindow = new ProtocolWindow(mContext, protocolOne, protocolTwo, protocolThree, protocolFour, protocolFive, protocolSix, protocolSeven);
        //显示窗口
        View rootView = Constant.basicLayout;
        // Centered over Constant.basicLayout rather than dropped from the home title bar like the
        // other two windows.
        protocolWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        //设置背景
        Constant.setBackgroundAlpha(0.5f, mContext);

        //窗口退出后的事件
        protocolWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Constant.setBackgroundAlpha(1f, mContext);
            }
        });
    }
}
