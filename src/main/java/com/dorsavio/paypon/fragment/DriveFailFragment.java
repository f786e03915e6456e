/*
 * Shows the screen for a failed drive and lets the user retry it or move on to refund or timeout
 * screens. The view model's LiveData events drive each action. A retry first passes
 * checkPermission, then starts a BLE re-drive through BleConnectUtil, and handleDriveResult
 * decides from the reply whether to show NewPaySuccessFragment. A Bluetooth state receiver is
 * registered in initData and unregistered in onDestroyView, and it reports the adapter turning off
 * to the view model through driveFail().
 */
package com.dorsavio.paypon.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.DriveFailFragmentBinding;
import com.dorsavio.paypon.fragment.newpay.DriveFailTimeOutFragment;
import com.dorsavio.paypon.fragment.newpay.NewPaySuccessFragment;
import com.dorsavio.paypon.model.DriveFailViewModel;
import com.dorsavio.paypon.utils.BleConnectUtil;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.GpsUtil;
import com.clj.fastble.BleManager;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DriveFailFragment extends BaseFragment<DriveFailFragmentBinding, DriveFailViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.drive_fail_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });

        // A retry runs only when every check in checkPermission passes on this tap. A check that
        // starts an asynchronous request or opens a dialog returns false, so after granting or
        // enabling something the user has to tap again.
        viewModel.againObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (checkPermission()) {
                    startDrive();
                }
            }
        });
        // Both navigation observers swap the fragment in the activity's ft_fragment container, so
        // this fragment is removed rather than kept on a back stack.
        viewModel.refundObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment, new RefundFragment());
                transaction.commit();

            }
        });
        viewModel.driveExceptionFragmentObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment, new DriveFailTimeOutFragment());
                transaction.commit();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The view model gets the hosting activity as its context here, before any observer event
        // can use it.
        viewModel.mContext = getActivity();
        String mTxtAgain = Constant.getInternationalVal(15, 3);
        viewModel.mTxtAgain.set(mTxtAgain);
        String mTxtRefund = Constant.getInternationalVal(15, 5);
        viewModel.mTxtRefund.set(mTxtRefund);
        Constant.setLayoutGone();
        // Registering in initData pairs with the unregister in onDestroyView, so each registration
        // has to be followed by exactly one destroy of the view.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mStatusReceive, filter);
    }

    /**
     * Checks run in a fixed order and stop at the first one that fails: camera permission,
     * location permission, Bluetooth enabled, then location services on. Only the permission
     * branches ask the system; the Bluetooth and location branches open the custom dialog
     * directly. The dialog tag passed in picks which settings screen its OK button opens.
     */
    private boolean checkPermission() {
        String txtCancel = Constant.getInternationalVal(1, 26);
        String txtOk = Constant.getInternationalVal(1, 25);
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!Constant.checkCameraPermission(getContext())) {
            // The request result comes back later, so this method returns false right away. The
            // explanatory dialog appears only if the user denies the request.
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
     * Builds an alert from home_reconnect_dialog with the given text and button labels.
     * SdkManager.onBleDisconnect() runs before the dialog is shown.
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
                // The tag string selects the settings screen: "BLE" opens Bluetooth settings,
                // "CAMERA" and "WR" open the application manager, and "LOCATION" opens location
                // source settings. Any other tag only closes the dialog.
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
        // The window background is made transparent so only the inflated layout's own drawing is
        // visible around the dialog content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private final BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // The default of 0 does not equal BluetoothAdapter.STATE_OFF, so an intent without
                // the extra is ignored.
                int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (status == BluetoothAdapter.STATE_OFF) {
                    Log.i("zsl", "---------------------------------disconnect");
                    viewModel.driveFail();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().unregisterReceiver(mStatusReceive);
    }

    private void startDrive() {
        //再拉起ble连接
        Constant.setLayoutVisible("");
        // The layout shown before the call is hidden in the callback on both the success and the
        // failure path. A failure is logged and followed by a BLE disconnect.
        BleConnectUtil.getInstance().startReDrive((isOK, response) -> {
            Constant.setLayoutGone();
            if (isOK) {
                handleDriveResult(response);
            } else {
                LogUtils.i(response);
                SdkManager.onBleDisconnect();
            }
        });

    }

    private void handleDriveResult(String response) {
        // Only replies that start with one of these three prefixes are parsed. Any other reply is
        // logged as an error, and the layout is hidden and BLE disconnected.
        if (response.startsWith("AAAA2181") || response.startsWith("AAAA2281") || response.startsWith("AAAA32008100")) {
            // Drops the first 12 and the last 4 characters. A reply therefore needs at least 18
            // characters, or the substring calls throw. For a 20-character reply, status is the
            // four characters at indexes 12 to 15.
            String status = response.substring(12, response.length() - 4);
            // The last two characters of status are read as hexadecimal. A status ending in "01"
            // gives 1 and takes the success branch, while one ending in "FF" gives 255 and goes to
            // the not-open branch. Non-hex characters throw NumberFormatException.
            int data = Integer.parseInt(status.substring(status.length() - 2), 16);
            if (data == 0x01) {
                //开门成功
                BleConnectUtil.getInstance().parseNewData(status);
                viewModel.upDataPaymentStatus(1, String.valueOf(1), true);
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment, new NewPaySuccessFragment());
                // commitAllowingStateLoss lets the switch run even if the activity has already
                // saved its state by the time the BLE callback arrives. A plain commit would throw
                // in that case.
                transaction.commitAllowingStateLoss();
            } else {
                LogUtils.i("not open");
                Constant.setLayoutGone();
                SdkManager.onBleDisconnect();
            }
        } else {
            LogUtils.i("error response:" + response);
            Constant.setLayoutGone();
            SdkManager.onBleDisconnect();
        }
    }
}
