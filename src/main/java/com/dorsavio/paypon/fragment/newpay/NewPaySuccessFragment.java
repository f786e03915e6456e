/*
 * Waits after payment for the vending machine to report over BLE, then moves to a success, timeout
 * or fault screen. initData completes the order, starts the countdown, records the counter value
 * and registers BLE status and fault callbacks. A status callback compares the current counter
 * with the recorded one to choose the next screen. Countdown expiry and onResume query the lock
 * status again or apply a status that has already arrived. onDestroyView swaps in no-op callbacks.
 */
package com.dorsavio.paypon.fragment.newpay;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.FragmentNewPaySuccessBinding;
import com.dorsavio.paypon.fragment.FaultFragment;
import com.dorsavio.paypon.fragment.HomeFragment;
import com.dorsavio.paypon.model.NewPaySuccessViewModel;
import com.dorsavio.paypon.utils.BleConnectUtil;
import com.dorsavio.paypon.utils.Constant;
import com.zalroria.pay.SdkManager;

import me.goldze.mvvmhabit.base.BaseFragment;

public class NewPaySuccessFragment extends BaseFragment<FragmentNewPaySuccessBinding, NewPaySuccessViewModel> {

    /**
     * Counter value from before the drive, compared with the current value to decide success.
     */
    private int lastCounterVal;
    /**
     * Stays -1 until the BLE status callback delivers a lock status.
     */
    private int mKeyStatus = -1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_pay_success;
    }

    @Override
    public void initData() {
        super.initData();
        //开启完成订单的接口
        viewModel.onCompleteOrder();
        viewModel.onCountDownTimer();
        /*保存打开前的计数值*/
        lastCounterVal = Constant.getCountVal();
        checkStatus();
        Constant.setPaymentType("");
        /*loading*/
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
        // 线性插值器，匀速旋转
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        binding.ivIcon.startAnimation(animation);
    }

    /**
     * 监听锁的状态
     */
    private void checkStatus() {
        BleConnectUtil.getInstance().init();
        BleConnectUtil.getInstance().onlyConnect();
        BleConnectUtil.getInstance().setBleMachineStatusCallBack(keyStatus -> {
            mKeyStatus = keyStatus;
            goNextPage(keyStatus);
        });
        BleConnectUtil.getInstance().setBleFaultCallBack(() -> goFragment(new FaultFragment()));
    }

    /**
     * 按需跳转
     *
     * @param keyStatus 锁状态
     */
    private void goNextPage(int keyStatus) {
        // Checks the field, not the parameter, so calls made before any status arrived, such as
        // from onResume, do nothing.
        if (mKeyStatus == -1 ){
            return;
        }
        int nowCounterVal = Constant.getCountVal();
        SdkManager.onBleDisconnect();
        Log.i("zsl","now value :" + nowCounterVal + " last value :" + lastCounterVal + " key status:" + keyStatus);
        // Example: last value 5, current value 6 and status 2 goes to success. A current value of
        // 5 goes to the timeout screen whatever the status.
        if (nowCounterVal > lastCounterVal) {
            if (keyStatus == 0 || keyStatus == 2){
                goFragment(new NewDriveSuccessFragment());
            }else {
                goFragment(new DriveFailTimeOutFragment());
            }
        } else {
            goFragment(new DriveFailTimeOutFragment());
        }
    }

    /**
     * 跳转Fragment
     * @param newFragment 新的Fragment
     */
    private void goFragment(Fragment newFragment){
        SdkManager.onBleDisconnect();
        FragmentManager fragmentManager;
        try {
            // getActivity() returns null once the fragment is detached and this call then throws.
            // The activity stored in Constant is used instead.
            fragmentManager = getActivity().getSupportFragmentManager();
        } catch (Exception e) {
            e.printStackTrace();
            fragmentManager = Constant.mFragmentActivity.getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ft_fragment, newFragment);
        // Allows the commit after onSaveInstanceState, so navigation triggered by a BLE callback
        // at that point does not throw IllegalStateException.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Replaces both callbacks with no-ops, so BLE events that arrive after the view is gone
        // cannot navigate.
        BleConnectUtil.getInstance().setBleMachineStatusCallBack(keyStatus -> { });
        BleConnectUtil.getInstance().setBleFaultCallBack(() -> { });
        super.onDestroyView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        /*回到首页*/
        viewModel.homeObservable.observe(this, aBoolean -> Constant.onSwitchFragment(requireActivity(), new HomeFragment(), R.id.ft_fragment));

        /*超时后查询一次锁的状态，再次按需跳转*/
        viewModel.timeoutObservable.observe(this, aBoolean -> BleConnectUtil.getInstance().timeoutQueryStatus());


    }

    @Override
    public void onResume() {
        super.onResume();
        // When the countdown text reads "0", queries the status again as the timeout handler does.
        // Otherwise applies any status received while the screen was paused.
        if ("0".equals(viewModel.mCountDownTime.get())){
            BleConnectUtil.getInstance().timeoutQueryStatus();
        }else {
            goNextPage(mKeyStatus);
        }
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
