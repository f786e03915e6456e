/*
 * Drives the start screen: on init it asks the view model to load the language and localized text
 * lists and check for an order, labels test builds, and builds the coloured scan hint. A scan tap
 * goes to ScanFragment when usage is not agreed. Otherwise, once camera, location, Bluetooth and
 * GPS checks all pass, it starts CaptureActivity. The returned text is parsed into a QR value,
 * stored in Constant and handed to the view model to request the device address. Other view-model
 * events open the language and menu windows, redraw the hint after a language change, or swap to
 * the goods or fault screens in ft_fragment.
 */
package com.dorsavio.paypon.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.CaptureActivity;
import com.dorsavio.paypon.bean.AppData;
import com.dorsavio.paypon.databinding.HomeFragmentBinding;
import com.dorsavio.paypon.model.HomeViewModel;
import com.dorsavio.paypon.okhttp.RetrofitServiceManager;
import com.dorsavio.paypon.qrcode.zxing.ZxingConfig;
import com.dorsavio.paypon.utils.AppUpdateUtils;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.GpsUtil;
import com.clj.fastble.BleManager;
import com.zalroria.pay.SdkManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HomeFragment extends BaseFragment<HomeFragmentBinding, HomeViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.home_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.mContext=getActivity();
        viewModel.getLanguageList();
        viewModel.getInternationalList(1);
        viewModel.onCheckOrder();

        testVersion();//测试的版本中EDVの頭に「test」が付く

        setText();
    }

    /**
     * dp转px
     */
    private int dp2px(int dp) {
        // Converts using the screen density and truncates to int, so 14 dp at density 2.0 gives 28
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    private void setText(){
        int languageId = Constant.getLanguageId();
        String point="▶";
        // Language 3 pads the arrow with spaces; the span offsets below still hold because the
        // middle span is measured from the two titles, not from the arrow's length.
        if (languageId == 3){
            point=" ▶ ";
        }

        //按语言动态调整文字底部位置
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) binding.tvScanTip.getLayoutParams();
        // Margins are given in dp so they scale with density; language 9 gets the larger gap.
        if (languageId == 9){
            layoutParams.bottomMargin=dp2px(22);
        }else {
            layoutParams.bottomMargin=dp2px(14);
        }
        binding.tvScanTip.setLayoutParams(layoutParams);

        String title = Constant.getInternationalVal(1, 31);
        String title2 = Constant.getInternationalVal(1, 32);

        SpannableStringBuilder ss;
        // The hint is cleared first so that if either localized part is empty the view stays blank
        // rather than keeping text from a previous language.
        binding.tvScanTip.setText("");

        if (TextUtils.isEmpty(title))return;
        if (TextUtils.isEmpty(title2))return;
        ss = new  SpannableStringBuilder(title+point+title2);
        ForegroundColorSpan foregroundColorSpan1 = new  ForegroundColorSpan(Color.parseColor("#ff0012e6"));
        ForegroundColorSpan foregroundColorSpan2 = new  ForegroundColorSpan(Color.parseColor("#DE2C12"));
        ForegroundColorSpan foregroundColorSpan3 = new  ForegroundColorSpan(Color.parseColor("#ff0012e6"));
        // Worked example: title "Scan" (4 chars), arrow (1) and title2 "Now" (3) make 8 chars;
        // spans cover 0–4 and 5–8 in the first colour and 4–5 in the second, so only the arrow
        // stands out.
        ss.setSpan(foregroundColorSpan1, 0,title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//颜色
        ss.setSpan(foregroundColorSpan2, title.length(),ss.length()-title2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//颜色
        ss.setSpan(foregroundColorSpan3, ss.length()-title2.length(),ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//颜色

        binding.tvScanTip.setText(ss);

    }

    private void testVersion() {
        // In non-release builds the test label is made visible with "test " plus the installed
        // version name; release builds leave it as laid out.
        if (!RetrofitServiceManager.isRelease){//测试版本,EDV头增加TEST字样
            binding.tvTest.setVisibility(View.VISIBLE);
            String versionName = AppUpdateUtils.getVersionName(getContext());
            binding.tvTest.setText("test "+versionName);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.scanObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Previous scan data is cleared before every attempt. When usage is agreed but a
                // check fails, nothing navigates; the check itself prompts the user.
                AppData.getInstance().clearData();
                if (Constant.getAgreeUsage()){
                    if(checkPermission()) {
                        //开启扫码页面，如果有权限
                        goScanPage();
                    }
                }else {
                    // Without agreement the user is sent to ScanFragment instead of the camera.
                    FragmentManager fm =getActivity(). getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.ft_fragment,new ScanFragment());
                    transaction.commit();
                }
            }
        });
        viewModel.languageObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.showLanguageWindow();
            }
        });
        viewModel.languageChangeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Rebuilds the hint so it picks up the newly chosen language's strings, arrow and
                // margin.
                setText();
            }
        });
        viewModel.menuObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.showMenuWindows();
            }
        });
        viewModel.goActObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentManager fm =getActivity(). getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.ft_fragment,new GoodsInfoFragment());
                transaction.commit();
            }
        });
        viewModel.goFaultActObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //断开连接
                SdkManager.onBleDisconnect();
                FragmentManager fm =getActivity(). getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.ft_fragment,new FaultFragment());
                transaction.commit();
            }
        });


    }

    /**
     * 进行扫码
     */
    private void goScanPage() {
        // Scanner is configured with no beep or vibration, bar-code decoding off, full-screen
        // scanning, and frame and scan line in the title colour; its result comes back to
        // onActivityResult under request code 99.
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        config.setShake(false);
        config.setDecodeBarCode(false);
        config.setReactColor(R.color.ColorTitle);
        config.setFrameLineColor(R.color.ColorTitle);
        config.setScanLineColor(R.color.ColorTitle);
        config.setFullScreenScan(true);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 99);
    }

    private boolean checkPermission(){
        // Cancel and confirm labels shared by every dialog this check may show.
        String neg = Constant.getInternationalVal(1, 26);
        String po = Constant.getInternationalVal(1, 25);

        RxPermissions request = new RxPermissions(this);
        // Checks run in a fixed order and stop at the first failure: camera, location, Bluetooth
        // on, GPS on. Permission requests are asynchronous, so the method returns false even if
        // the user then grants access, and the next scan tap re-runs the checks. A dialog appears
        // only on denial.
        if(!Constant.checkCameraPermission(getContext())) {
            request.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (!granted) {
                            onPermissionDialog(Constant.getInternationalVal(1, 29), "CAMERA", neg,po);
                        }
                    });
            return false;
        }
        if(!Constant.checkLocationPermission(getContext())){
            request.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (!granted) {
                            // 拒绝该权限
                            onPermissionDialog(Constant.getInternationalVal(1, 28), "WR", neg,po);
                        }
                    });
            return false;
        }
        // Bluetooth and GPS share one localized message but pass different tags, so the dialog
        // opens a different settings screen for each.
        if(!BleManager.getInstance().isBlueEnable()){
            onPermissionDialog(Constant.getInternationalVal(1, 24), "BLE", neg,po);
            return false;
        }
        if(!GpsUtil.isOPen(getContext())) {
            onPermissionDialog(Constant.getInternationalVal(1, 24), "LOCATION", neg,po);
            return false;
        }
        return true;
    }

    /**
     * 权限提示
     */
    private void onPermissionDialog(String txt, String text, String title, String positive) {
        // text is a tag (BLE, CAMERA, WR, LOCATION) that picks the settings screen opened on
        // confirm; title is used as the cancel button label. Any other tag only dismisses the
        // dialog.
        final View mView = LayoutInflater.from(getContext()).inflate(R.layout.home_reconnect_dialog, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(mView).create();
        TextView txt_dialog_title = mView.findViewById(R.id.txt_dialog_text);
        TextView txt_cancel = mView.findViewById(R.id.txt_cancel);
        txt_cancel.setText(title);
        TextView txt_ok = mView.findViewById(R.id.txt_ok);
        txt_ok.setText(positive);
        txt_dialog_title.setText(txt);
        RelativeLayout rlt_dialog_cancel = mView.findViewById(R.id.rlt_dialog_cancel);
        rlt_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        RelativeLayout rlt_dialog_ok = mView.findViewById(R.id.rlt_dialog_ok);
        rlt_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (text.equals("BLE")){
                    //跳转蓝牙设置
                    Intent intent=new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(intent);
                }else if (text.equals("CAMERA")||text.equals("WR")){
                    //跳转应用管理设置
                    Intent intent=new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(intent);
                }else if (text.equals("LOCATION")){
                    //跳转位置设置
                    Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        alertDialog.show();
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == 100) {
            try {
                String mStrScanFail = Constant.getInternationalVal(4, 22);
                String result= data.getStringExtra("QR_CODE");
                // Accepted forms: text starting with QRC-, which is kept whole; or text containing
                // http, ? and QRC-, from which the piece between the first and second ? is taken
                // and trimmed, so "...?QRC-7 " gives "QRC-7". Anything else shows the localized
                // scan-failure toast, or a Japanese fallback when that text is empty.
                if(result.startsWith("QRC-")){
                    result=result.substring(result.indexOf("QRC-"));
                    Constant.setQRCode(result);
                    viewModel.requestMacAddress();
                }else if (!result.contains("QRC-") || !result.contains("http") || !result.contains("?")){
                    ToastUtils.showLong(StringUtils.isEmpty(mStrScanFail)?"正しいQRコードをスキャンしてください。":mStrScanFail);
                    return;
                }else {
                    String[] results = result.split("\\?");
                    if (results.length>1&&!TextUtils.isEmpty(results[1])){
                        String qrcMac = results[1].trim();
                        Constant.setQRCode(qrcMac);
                        viewModel.requestMacAddress();
                    }else {
                        ToastUtils.showLong(StringUtils.isEmpty(mStrScanFail)?"正しいQRコードをスキャンしてください。":mStrScanFail);
                    }
                }
            } catch (Exception unused) {
                // A null result intent or missing QR_CODE extra throws above and ends in this
                // generic failure toast.
                ToastUtils.showLong("デバイス情報の取得に失敗しました。");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the home screen resumes, the stored payment type is reset to empty.
        Constant.setPaymentType("");
    }
}
