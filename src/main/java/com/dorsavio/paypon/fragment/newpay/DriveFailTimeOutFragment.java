/*
 * Result screen that NewPaySuccessFragment opens when the machine's counter did not rise or the
 * lock status was not 0 or 2. Back events are observed with an empty handler, so they do not leave
 * this screen. The home event returns to HomeFragment through Constant.onSwitchFragment. initData
 * gives the view model the activity as its context.
 */
package com.dorsavio.paypon.fragment.newpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.FragmentDriveTimeoutBinding;
import com.dorsavio.paypon.fragment.HomeFragment;
import com.dorsavio.paypon.model.NewDriveFailViewModel;
import com.dorsavio.paypon.utils.Constant;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DriveFailTimeOutFragment extends BaseFragment<FragmentDriveTimeoutBinding, NewDriveFailViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_drive_timeout;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        /*返回*/
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            // Empty, so a back event keeps the user here and only the home action moves on.
            @Override
            public void onChanged(Boolean aBoolean) {
                /*返回事件拦截*/
            }
        });

        /*回到首页*/
        viewModel.homeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Constant.onSwitchFragment(getActivity(), new HomeFragment(), R.id.ft_fragment);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The view model gets the hosting activity as its context; nothing else is set up.
        viewModel.mContext = getActivity();

    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
