/*
 * Refund screen: initData gives the view model its context and four texts from group 13 of
 * Constant.getInternationalVal, then starts onAutoRefund. goObservable and okObservable both
 * replace the ft_fragment content with RefundSuccessFragment, so either event ends on the same
 * confirmation screen.
 */
package com.dorsavio.paypon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.RefundFragmentBinding;
import com.dorsavio.paypon.model.RefundViewModel;
import com.dorsavio.paypon.utils.Constant;

import me.goldze.mvvmhabit.base.BaseFragment;

public class RefundFragment extends BaseFragment<RefundFragmentBinding, RefundViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.refund_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This handler and the okObservable handler below do the same thing.
        viewModel.goObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new RefundSuccessFragment());
                transaction.commit();
            }
        });

        viewModel.okObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new RefundSuccessFragment());
                transaction.commit();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Set before onAutoRefund runs at the end of this method.
        viewModel.mContext = getActivity();

        String refundTitle = Constant.getInternationalVal(13,1);
        viewModel.mTxtTitle.set(refundTitle);
        String refundName = Constant.getInternationalVal(13,2);
        viewModel.mTxtGoodsName.set(refundName);
        String refundPrice = Constant.getInternationalVal(13,3);
        viewModel.mTxtPrice.set(refundPrice);
        String okName = Constant.getInternationalVal(13,5);
        viewModel.mTxtOk.set(okName);

        // Called last, so the title, goods name, price and OK texts are already set when the
        // refund starts.
        viewModel.onAutoRefund();
    }
}
