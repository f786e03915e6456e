/*
 * Success screen shown after a payment completes. initData loads its three localized texts, clears
 * the stored payment type, tells the view model the order is complete, and starts an animation on
 * the icon, which onDestroyView clears. The home and again events switch the ft_fragment container
 * to HomeFragment or PaymentListFragment through Constant.onSwitchFragment.
 */
package com.dorsavio.paypon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.PaySuccessFragmentBinding;
import com.dorsavio.paypon.model.PaySuccessViewModel;
import com.dorsavio.paypon.utils.Constant;

import me.goldze.mvvmhabit.base.BaseFragment;

public class PaySuccessFragment extends BaseFragment<PaySuccessFragmentBinding, PaySuccessViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.pay_success_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.mContext=getActivity();
        String info = Constant.getInternationalVal(7, 1);
        String again = Constant.getInternationalVal(7, 2);
        String home = Constant.getInternationalVal(7, 3);
        viewModel.mTxtInfo.set(info);
        viewModel.mTxtAgain.set(again);
        viewModel.mTxtHome.set(home);

        // The payment type is reset before completing the order so later screens start with none
        // stored.
        Constant.setPaymentType("");
        viewModel.onCompleteOrder();

        //播放动画
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
        // A linear interpolator keeps the animation's rate constant instead of easing in and out.
        LinearInterpolator lin = new LinearInterpolator();
        loadAnimation.setInterpolator(lin);
        binding.ivIcon.startAnimation(loadAnimation);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation when the view is torn down so it does not keep running on the
        // detached icon.
        binding.ivIcon.clearAnimation();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.homeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Constant.onSwitchFragment(getActivity(),new HomeFragment(),R.id.ft_fragment);
            }
        });
        viewModel.againObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Again leads back to the payment list rather than to the home screen.
                Constant.onSwitchFragment(getActivity(),new PaymentListFragment(),R.id.ft_fragment);
            }
        });
    }
}
