/*
 * Lets the user agree to usage terms with a checkbox and then scan a vending machine's QR code. A
 * scan tap stores the agreement flag in Constant and runs camera, location, Bluetooth and GPS
 * checks before opening CaptureActivity. The scan result is reduced to a QR value, saved with
 * Constant.setQRCode and followed by viewModel.requestMacAddress. The back, goods-info and fault
 * events from the view model each disconnect BLE and replace the ft_fragment container with
 * another screen. The agreement flag is written on a scan tap, on every checkbox toggle and again
 * in onDestroy.
 */
package com.dorsavio.paypon.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.CaptureActivity;
import com.dorsavio.paypon.databinding.ScanFragmentBinding;
import com.dorsavio.paypon.model.ScanViewModel;
import com.dorsavio.paypon.qrcode.zxing.ZxingConfig;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.GpsUtil;
import com.clj.fastble.BleManager;
import com.zalroria.pay.SdkManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ScanFragment extends BaseFragment<ScanFragmentBinding, ScanViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.scan_fragment;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        /*返回*/
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Disconnects BLE before putting HomeFragment in the ft_fragment container. The
                // goods-info and fault handlers below use the same disconnect-then-replace order.
                SdkManager.onBleDisconnect();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.ft_fragment, new HomeFragment());
                fragmentTransaction.commit();
            }
        });

        /* 扫一扫  */
        viewModel.scanObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Stores the checkbox state at the moment of the tap. A checkbox that was never
                // found counts as not agreed.
                if (viewModel.mCheckBox != null && viewModel.mCheckBox.isChecked()) {
                    Constant.setAgreeUsage(true);
                } else {
                    Constant.setAgreeUsage(false);
                }
                /*检测权限*/
                if (checkPermission()) {
                    // Scanning starts only when every check passes on this tap. Granting a
                    // permission from the system prompt does not start it, so the user has to tap
                    // scan again.
                    goScanPage();
                }

            }
        });

        /*去使用提示界面*/
        viewModel.goActObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                SdkManager.onBleDisconnect();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.ft_fragment, new GoodsInfoFragment());
                fragmentTransaction.commit();
            }
        });

        /*选中 同意*/
        viewModel.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Keeps the agreement flag in step with every toggle. The listener is set on
            // viewModel.mCheckBox without a null check, so the checkbox must have been found in
            // initData.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Constant.setAgreeUsage(true);
                } else {
                    Constant.setAgreeUsage(false);
                }
            }
        });

        /*去售货机故障界面*/
        viewModel.goFaultActObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                SdkManager.onBleDisconnect();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.ft_fragment, new FaultFragment());
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Builds the scanner settings: no beep, no vibration, QR codes only with barcodes off, the
     * title colour for the frame, corner and scan line, and full-screen scanning.
     */
    private void goScanPage() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        config.setShake(false);
        config.setDecodeBarCode(false);  // 是否扫描条形码
        config.setReactColor(R.color.ColorTitle);// 设置扫码框的颜色
        config.setFrameLineColor(R.color.ColorTitle);// 设置扫码框线的颜色
        config.setScanLineColor(R.color.ColorTitle);// 设置扫描线颜色
        config.setFullScreenScan(true);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        // Request code 99 is not checked on return, because onActivityResult reacts only to result
        // code 100.
        startActivityForResult(intent, 99);
    }


    /*检验权限*/
    private boolean checkPermission() {
        // Runs four checks in a fixed order: camera permission, location permission, Bluetooth on,
        // GPS on. It returns false at the first failure, so at most one dialog appears per tap.
        // The two texts read here become the dialog's button labels.
        String sure_text = Constant.getInternationalVal(1, 26);
        String set_text = Constant.getInternationalVal(1, 25);
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!Constant.checkCameraPermission(getContext())) {
            // The request is asynchronous and false is returned at once. The dialog appears only
            // if the user denies the permission.
            rxPermissions
                    .request("android.permission.CAMERA")
                    .subscribe(granted -> {
                        if (!granted) {
                            String text = Constant.getInternationalVal(1, 29);
                            onPermissionDialog(text, "CAMERA", sure_text, set_text);
                        }
                    });
            return false;
        }
        if (!Constant.checkLocationPermission(getContext())) {
            // RxPermissions reports granted only when both location permissions are granted.
            rxPermissions
                    .request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                    .subscribe(granted -> {
                        if (!granted) {
                            String text = Constant.getInternationalVal(1, 28);
                            onPermissionDialog(text, "WR", sure_text, set_text);
                        }
                    });
            return false;
        }
        // Bluetooth and GPS are not requested here. The dialog sends the user to the matching
        // settings page instead.
        if (!BleManager.getInstance().isBlueEnable()) {
            String text = Constant.getInternationalVal(1, 24);
            onPermissionDialog(text, "BLE", sure_text, set_text);
            return false;
        }
        if (!GpsUtil.isOPen(getContext())) {
            String text = Constant.getInternationalVal(1, 24);
            onPermissionDialog(text, "LOCATION", sure_text, set_text);
            return false;
        }
        return true;
    }

    /*检测到没开启权限的弹窗*/
    private void onPermissionDialog(String text, String permission, String sure_text, String set_text) {
        // Disconnects BLE and then shows a custom dialog. sure_text labels the cancel button and
        // set_text labels the OK button, and the permission tag chooses which settings page OK
        // opens.
        SdkManager.onBleDisconnect();
        LayoutInflater li = LayoutInflater.from(getContext());
        @SuppressLint("InflateParams") View dialog_view = li.inflate(R.layout.home_reconnect_dialog, null, false);
        AlertDialog establish_dialog = new AlertDialog.Builder(getContext()).setView(dialog_view).create();
        TextView txt_dialog_text = dialog_view.findViewById(R.id.txt_dialog_text);//弹窗提示文字
        TextView txt_cancel = dialog_view.findViewById(R.id.txt_cancel);
        TextView txt_ok = dialog_view.findViewById(R.id.txt_ok);

        txt_dialog_text.setText(text);
        txt_cancel.setText(sure_text);
        txt_ok.setText(set_text);

        RelativeLayout rlt_dialog_cancel = dialog_view.findViewById(R.id.rlt_dialog_cancel);
        //取消
        rlt_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                establish_dialog.dismiss();
            }
        });
        //设置
        RelativeLayout rlt_dialog_ok = dialog_view.findViewById(R.id.rlt_dialog_ok);
        rlt_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                establish_dialog.dismiss();
                // BLE opens Bluetooth settings, CAMERA and WR both open the application list, and
                // LOCATION opens location source settings. Any other tag only closes the dialog.
                if (permission.equals("BLE")) {
                    Intent intent1 = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(intent1);
                } else if (permission.equals("CAMERA") || permission.equals("WR")) {
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(intent1);
                } else if (permission.equals("LOCATION")) {
                    Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent1);
                }

            }
        });
        establish_dialog.show();
        // Replaces the default dialog background with a transparent one, so only the inflated
        // layout is drawn.
        establish_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void initData() {
        super.initData();
        //同意使用按钮
        viewModel.mContext = getActivity();
        // Looks the checkbox up in the activity's view hierarchy, not in this fragment's binding.
        // If it is not found the field stays null, which the scan handler and onDestroy treat as
        // not agreed.
        viewModel.mCheckBox = getActivity().findViewById(R.id.check_bt);
        // Reads localized texts from Constant and pushes them into the view model's observable
        // fields for the layout to show.
        String title_text = Constant.getInternationalVal(3, 1);
        String usage_text = Constant.getInternationalVal(3, 2);
        String scan_text = Constant.getInternationalVal(3, 3);
        String agree_text = Constant.getInternationalVal(3, 14);
        viewModel.title.set(title_text);
        viewModel.scan.set(scan_text);
        viewModel.usage.set(usage_text);
        viewModel.agree.set(agree_text);
    }


    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only result code 100. Any other result leaves the screen unchanged.
        if (resultCode == 100) {
            try {
                String qrCode = Constant.getInternationalVal(4, 22);
                // Example: "QRC123" starts with QRC, and since indexOf is then 0 the whole string
                // "QRC123" is stored.
                if ((data.getStringExtra("QR_CODE")).startsWith("QRC")) {//先判断是否是这个类型的二维码
                    String title = data.getStringExtra("QR_CODE").substring(data.getStringExtra("QR_CODE").indexOf("QRC"));
                    Constant.setQRCode(title);
                    viewModel.requestMacAddress();
                    return;
                }
                if (data.getStringExtra("QR_CODE").contains("QRC") && data.getStringExtra("QR_CODE").contains("http") && data.getStringExtra("QR_CODE").contains("?")) {//如果他扫描到的二维码里面既有QRC，也有http?
                    String[] str = data.getStringExtra("QR_CODE").split("\\?");
                    if (str.length > 1 && !TextUtils.isEmpty(str[1])) {
                        // 获取URL参数的结果
                        String paramString = str[1].trim();
                        Constant.setQRCode(paramString);
                        viewModel.requestMacAddress();
                        return;
                    }
                }
                // Neither pattern matched. Shows the localized message, or a built-in Japanese
                // prompt to scan a correct QR code when that text is empty.
                ToastUtils.showLong(StringUtils.isEmpty(qrCode) ? "正しいQRコードをスキャンしてください。" : qrCode);
            } catch (Exception e) {
                // A null result Intent or a missing QR_CODE extra throws NullPointerException
                // above, which ends here with a toast saying device info could not be fetched.
                ToastUtils.showLong("デバイス情報の取得に失敗しました。");
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the stored payment type each time the scan screen resumes.
        Constant.setPaymentType("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the checkbox's last state as the agreement flag. A null checkbox saves false.
        if (viewModel.mCheckBox != null && viewModel.mCheckBox.isChecked()) {
            Constant.setAgreeUsage(true);
        } else {
            Constant.setAgreeUsage(false);
        }
    }
}
