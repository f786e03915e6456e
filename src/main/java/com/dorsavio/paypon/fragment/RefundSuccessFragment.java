/*
 * Confirmation shown after a refund. initData hides the basic layout, sets the OK text and chooses
 * the message from the payment type currently stored in Constant. The backObservable and
 * homeObservable events both replace the ft_fragment content with HomeFragment without adding a
 * back-stack entry.
 */
package com.dorsavio.paypon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.RefundSuccessFragmentBinding;
import com.dorsavio.paypon.model.RefundSuccessViewModel;
import com.dorsavio.paypon.utils.Constant;

import me.goldze.mvvmhabit.base.BaseFragment;

public class RefundSuccessFragment extends BaseFragment<RefundSuccessFragmentBinding, RefundSuccessViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.refund_success_fragment;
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
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new HomeFragment());
                transaction.commit();
            }
        });
        viewModel.homeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.ft_fragment,new HomeFragment());
                transaction.commit();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The basic layout is hidden before any text is set.
        Constant.setLayoutGone();
        viewModel.mContext = getActivity();
        String refundOk = Constant.getInternationalVal(16,2);
        viewModel.mTxtOk.set(refundOk);

        setMsg();
    }
    /**
     * Maps the current payment type string to a key in group 16; for example "paypay" selects key
     * 8 and "stripe" selects key 3. A type with no case leaves mTxtMsg unchanged, and because this
     * is a switch on a String, a null type throws NullPointerException.
     */
    private void setMsg(){
        String type = Constant.getCurrentPaymentType();
        switch (type) {
            case "wechat":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,1));
                break;
            case "alipay":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,5));
                break;
            case "google":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,4));
                break;
            case "stripe":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,3));
                break;
            case "paypay":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,8));
                break;
            case "line":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,7));
                break;
            case "payjp":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,9));
                break;
            case "aupay":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,10));
                break;
            case "rakuten":
                viewModel.mTxtMsg.set(Constant.getInternationalVal(16,11));
                break;
        }
    }
}
