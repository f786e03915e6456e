/*
 * Shows the list of payment methods and turns view-model events into screen swaps inside the
 * activity's ft_fragment container. initData gives the view model its context, texts, handler, pay
 * callback, recycler view and adapter. It then requests the methods and starts listening for
 * Bluetooth state changes, calling viewModel.driveFail when Bluetooth turns off.
 * initViewObservable maps each view-model LiveData to a fragment replacement, and payObservable
 * starts a payment either through the SDK's Google strategy or through SdkManager.onPayment.
 * onResume registers an SDK broadcast receiver that matches the selected payment type, and
 * onDestroy unregisters it.
 */
package com.dorsavio.paypon.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.RPaymentResultActivity;
import com.dorsavio.paypon.adapter.PayMethodsListAdapter;
import com.dorsavio.paypon.databinding.PaymentListFragmentBinding;
import com.dorsavio.paypon.fragment.newpay.DriveFailTimeOutFragment;
import com.dorsavio.paypon.fragment.newpay.NewPaySuccessFragment;
import com.dorsavio.paypon.model.PaymentListViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.LogUtils;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.ZPay.ZalroriaSDK;
import com.zalroria.pay.ZPay.entity.OrderPayEntity;
import com.zalroria.pay.constant.Common;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PaymentListFragment extends BaseFragment<PaymentListFragmentBinding, PaymentListViewModel> {

    /**
     * Reacts only to ACTION_STATE_CHANGED whose new state is STATE_OFF; turning on and the
     * intermediate states are ignored, and a missing extra reads as 0, which never equals
     * STATE_OFF.
     */
    private final BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_OFF) {
                    //设备蓝牙断开
                    Log.i("zsl", "---------------------------------disconnect");
                    viewModel.driveFail();
                }
            }
        }
    };


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.payment_list_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        // The context is set first so that the view-model calls below already have it.
        viewModel.mContext = getActivity();

        String title = Constant.getInternationalVal(6,1);
        String point = Constant.getInternationalVal(6,21);
        viewModel.title.set(title);
        viewModel.point.set(point);
        viewModel.initHandler(this);

        viewModel.initPayCallback();

        // These views are looked up through the activity rather than the binding, so they resolve
        // only once this fragment's layout is part of the activity's view hierarchy.
        viewModel.mRecyclerView = getActivity().findViewById(R.id.rv_pay_methods_list);
        viewModel.mLytBasic = getActivity().findViewById(R.id.lyt_basic);
        // The adapter starts with an empty list and is installed, together with its click
        // listener, before getPayMethods is called.
        viewModel.payMethodsListAdapter = new PayMethodsListAdapter(getContext(),new ArrayList<>());
        // A span count of 1 with vertical orientation makes the grid a single-column list.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 1);
        mGridLayoutManager.setSmoothScrollbarEnabled(false);
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewModel.mRecyclerView.setLayoutManager(mGridLayoutManager);
        viewModel.mRecyclerView.setAdapter(viewModel.payMethodsListAdapter);

        viewModel.adapterOnClickListener();

        viewModel.getPayMethods();

        // 蓝牙状态监听
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the activity, not the fragment, so it is paired with the
        // unregisterReceiver call in onDestroyView.
        getActivity().registerReceiver(mStatusReceive, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mStatusReceive);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The emitted string is the order JSON. With no payment type chosen, nothing is parsed:
        // the basic layout is hidden and a toast asks the user to pick a method. Otherwise the
        // order code is saved and the order record is added before either payment path starts.
        viewModel.payObservable.observe(this, s -> {
            String paymentType = viewModel.paymentType.get();
            if(!TextUtils.isEmpty(paymentType)){
                OrderPayEntity orderPayEntity = FastjsonUtils.fromJson(s, OrderPayEntity.class);
                String orderCode = orderPayEntity.getMerchant_order_code();
                Constant.setOrderCode(orderCode);

                String merchantId = orderPayEntity.getMerchant_id();
                int payAmount = viewModel.payAmount.get();
                viewModel.onAddOrderRecord(orderCode, paymentType, payAmount);
                // The literal "google" selects the SDK's Google strategy. Every other type first
                // stores the trade code as the system order code and then hands the raw JSON to
                // SdkManager.onPayment, with RPaymentResultActivity as the result screen.
                if("google".equals(paymentType)){
                    googlePay(orderPayEntity,s);
                }else {
                    Common.setSystemOrderCode(orderPayEntity.getTrade_code());

                    String storeId = orderPayEntity.getProvider_store_id();
                    SdkManager.onPayment(requireActivity(),orderCode, storeId,  merchantId,  paymentType, payAmount, s, Constant.basicLayout, RPaymentResultActivity.class);
                }
            }else {
                Constant.setLayoutGone();
                ToastUtils.showLong("お支払い方法をお選びください。");
            }
        });
        // Each observer below replaces the whole ft_fragment content without addToBackStack, so
        // the system back action does not return to this list.
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new GoodsInfoFragment());
                transaction.commit();
            }
        });

        // The SDK is told about the Bluetooth disconnect before the fault screen is shown.
        viewModel.goFaultActObservable.observe(this, aBoolean -> {
            SdkManager.onBleDisconnect();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.ft_fragment,new FaultFragment());
            transaction.commit();
        });

        viewModel.goSuccessFragmentObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new NewPaySuccessFragment());
                transaction.commit();
            }
        });

        viewModel.goFailFragmentObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new PayFailFragment());
                transaction.commit();
            }
        });

        viewModel.driveFailFragmentObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new DriveFailFragment());
                transaction.commit();
            }
        });

        viewModel.driveExceptionFragmentObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new DriveFailTimeOutFragment());
                transaction.commit();
            }
        });
    }

    /**
     * Each check that matches the current payment type stores the SDK receiver for that type code
     * in the view model. If more than one code matched, the later assignment would replace the
     * earlier one, and types outside these four register nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 按支付方式注册广播监听
        if(Constant.getPaymentType(7).equals(viewModel.paymentType.get())){
            viewModel.myBroadcastReceiver = SdkManager.broadcastReceiver(getActivity(), "", 7);
        }
        if(Constant.getPaymentType(3).equals(viewModel.paymentType.get())){
            viewModel.myBroadcastReceiver = SdkManager.broadcastReceiver(getActivity(), "", 3);
        }
        if(Constant.getPaymentType(10).equals(viewModel.paymentType.get())){
            viewModel.myBroadcastReceiver = SdkManager.broadcastReceiver(getActivity(), "", 10);
        }
        if(Constant.getPaymentType(11).equals(viewModel.paymentType.get())){
            viewModel.myBroadcastReceiver = SdkManager.broadcastReceiver(getActivity(), "", 11);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onResume matched none of the four types, so there is nothing to unregister.
        if (viewModel.myBroadcastReceiver != null) {
            //注销广播
            requireActivity().unregisterReceiver(viewModel.myBroadcastReceiver);
        }
    }
    /**
     * Starts the Google strategy. Success asks the view model for the payment result, and an error
     * goes to payFail with the exception message. The disposable is handed to the view model so
     * that it is released together with it.
     */
    private void googlePay(OrderPayEntity orderPayEntity,String orderJson){

        Disposable disposable =
                ZalroriaSDK.get().startPay(orderPayEntity,orderJson,ZalroriaSDK.GoogleStrategy.INSTANCE,
                        () -> viewModel.getPaymentResult(), ex -> payFail(ex.getMessage()));
        viewModel. addDisposable(disposable);
    }
    /**
     * requireActivity throws IllegalStateException if the fragment is detached, instead of failing
     * later on a null activity.
     */
    private void payFail(String msg){
        LogUtils.e("支付失败："+ msg);
        Constant.setLayoutGone();
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ft_fragment, new PayFailFragment());
        transaction.commit();
    }
}
