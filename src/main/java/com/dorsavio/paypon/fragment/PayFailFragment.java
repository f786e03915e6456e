/*
 * Failure screen shown after a payment does not complete. On init it clears the stored payment
 * type and drops the Bluetooth link through SdkManager, so a further attempt starts with neither.
 * Its three view-model events each replace this fragment in the ft_fragment container. Back and
 * retry both return to PaymentListFragment, and home goes to HomeFragment.
 */
package com.dorsavio.paypon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.PayFailFragmentBinding;
import com.dorsavio.paypon.model.PayFailViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.zalroria.pay.SdkManager;

import me.goldze.mvvmhabit.base.BaseFragment;

public class PayFailFragment extends BaseFragment<PayFailFragmentBinding, PayFailViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.pay_fail_fragment;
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
                // Back and retry lead to the same payment list screen, each with a fresh fragment
                // instance.
                FragmentManager fm =getActivity(). getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.ft_fragment, new PaymentListFragment());
                transaction.commit();
            }
        });
        viewModel.homeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentManager fm =getActivity(). getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Home gets a new HomeFragment, whose onResume clears the payment type again.
                transaction.replace(R.id.ft_fragment, new HomeFragment());
                transaction.commit();
            }
        });
        viewModel.tryObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentManager fm =getActivity(). getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.ft_fragment, new PaymentListFragment());
                transaction.commit();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.mContext=getActivity();
        Constant.setLayoutGone();
        // With the payment type cleared, the payment list reached from here starts with none
        // stored.
        Constant.setPaymentType("");
        // The disconnect runs during init, before any button is pressed, so retrying from the list
        // begins with no live Bluetooth link.
        SdkManager.onBleDisconnect();
    }
}
