/*
 * Lets the user report a fault by scanning a device QR code, or leave for the home or goods info
 * screen. A scan request passes the same permission, Bluetooth and location checks used elsewhere,
 * then launches CaptureActivity with a ZxingConfig. onActivityResult takes the query part of an
 * accepted code, stores it through Constant.setQRCode, and asks the view model for the device's
 * MAC address.
 */
package com.dorsavio.paypon.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.CaptureActivity;
import com.dorsavio.paypon.databinding.FaultFragmentBinding;
import com.dorsavio.paypon.model.FaultViewModel;
import com.dorsavio.paypon.qrcode.zxing.ZxingConfig;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.GpsUtil;
import com.clj.fastble.BleManager;
import com.zalroria.pay.SdkManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class FaultFragment extends BaseFragment<FaultFragmentBinding, FaultViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fault_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.mContext = getActivity();
        // Loads the localized strings for this screen. Getting the context first lets the view
        // model use it for that work.
        viewModel.getInternationalList(18);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Constant.onSwitchFragment(getActivity(), new HomeFragment(), R.id.ft_fragment);
            }
        });

        viewModel.scanObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When a check fails, this toast appears in addition to the permission request or
                // dialog that checkPermission has already started, so both can show at once.
                if (checkPermission()) {
                    goScanPage();
                } else {
                    String txtTextOpen = Constant.getInternationalVal(1, 24);
                    ToastUtils.showLong(txtTextOpen);
                }
            }
        });

        viewModel.goActObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Constant.onSwitchFragment(getActivity(), new GoodsInfoFragment(), R.id.ft_fragment);
            }
        });
    }

    private void goScanPage() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        // ZxingConfig是配置类
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);//是否播放扫描声音
        config.setShake(false);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.ColorTitle);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.ColorTitle);//设置扫描框边框颜色
        config.setScanLineColor(R.color.ColorTitle);//设置扫描线的颜色
        config.setFullScreenScan(true);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        // The result arrives in onActivityResult. That method matches only the result code 100,
        // not this request code 99.
        startActivityForResult(intent, 99);
    }

    /**
     * Same order and early return as the drive-failure screen: camera permission, location
     * permission, Bluetooth enabled, location services. The permission branches return false
     * before the user answers, so a scan starts only on a tap made after everything is already
     * granted and enabled.
     */
    private boolean checkPermission() {
        String txtCancel = Constant.getInternationalVal(1, 26);
        String txtOk = Constant.getInternationalVal(1, 25);
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!Constant.checkCameraPermission(getContext())) {
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (!granted) {
                    onPermissionDialog(Constant.getInternationalVal(1, 29), "CAMERA", txtCancel, txtOk);
                }
            });
            return false;
        } else if (!Constant.checkLocationPermission(getContext())) {
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
                if (!granted) {
                    onPermissionDialog(Constant.getInternationalVal(1, 28), "WR", txtCancel, txtOk);
                }
            });
            return false;
        } else if (!BleManager.getInstance().isBlueEnable()) {
            onPermissionDialog(Constant.getInternationalVal(1, 24), "BLE", txtCancel, txtOk);
            return false;
        } else if (!GpsUtil.isOPen(getContext())) {
            onPermissionDialog(Constant.getInternationalVal(1, 24), "LOCATION", txtCancel, txtOk);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the reconnect-style dialog after calling SdkManager.onBleDisconnect(). Its OK button
     * opens the settings screen chosen by the tag: Bluetooth settings, the application manager for
     * "CAMERA" or "WR", or location source settings.
     */
    private void onPermissionDialog(String content, String permission, String txtCancel, String txtOk) {
        SdkManager.onBleDisconnect();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_reconnect_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        TextView tv1 = view.findViewById(R.id.txt_dialog_text);
        tv1.setText(content);
        TextView tv2 = view.findViewById(R.id.txt_cancel);
        tv2.setText(txtCancel);
        TextView tv3 = view.findViewById(R.id.txt_ok);
        tv3.setText(txtOk);
        RelativeLayout rlt1 = view.findViewById(R.id.rlt_dialog_cancel);
        rlt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RelativeLayout rlt2 = view.findViewById(R.id.rlt_dialog_ok);
        rlt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (permission.equals("BLE")) {
                    Intent bluetoothIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(bluetoothIntent);
                } else if (permission.equals("CAMERA") || permission.equals("WR")) {
                    Intent brightnessIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(brightnessIntent);
                } else if (permission.equals("LOCATION")) {
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(locationIntent);
                }
            }
        });
        dialog.show();
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 扫描二维码结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 100 is ignored silently, including a cancelled scan.
        if (resultCode == 100) {
            try {
                String item1 = Constant.getInternationalVal(4, 22);
                String result = data.getStringExtra("QR_CODE");
                // A code is accepted only if it contains "QRC", "http" and "?" anywhere in it. For
                // a result such as "httpQRC?ab12", the split on the escaped "?" gives ["httpQRC",
                // "ab12"], and "ab12" is stored. With more than one "?", only the text between the
                // first and second is kept.
                if ((result.contains("QRC")) && (result.contains("http")) && (result.contains("?"))) {
                    final String[] urlArr = result.split("\\?");
                    if (urlArr.length > 1 && !TextUtils.isEmpty(urlArr[1])) {
                        //二维码
                        Constant.setQRCode(urlArr[1].trim());
                        viewModel.requestMacAddress();
                    } else {
                        // When the localized message is empty, a built-in Japanese message is
                        // shown instead.
                        ToastUtils.showLong(StringUtils.isEmpty(item1) ? "正しいQRコードをスキャンしてください。" : item1);
                    }
                } else {
                    ToastUtils.showLong(StringUtils.isEmpty(item1) ? "正しいQRコードをスキャンしてください。" : item1);
                }
            } catch (Exception e) {
                // A missing intent or a missing "QR_CODE" extra throws inside the try block, and
                // ends up as this failure toast instead of a crash.
                ToastUtils.showLong("デバイス情報の取得に失敗しました。");
            }
        }
    }

}
