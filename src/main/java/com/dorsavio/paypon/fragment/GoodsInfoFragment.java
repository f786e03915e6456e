/*
 * Shows the current goods' name, code and price on a confirmation screen, then lets the user go
 * back home or continue to payment. initData copies localized labels and the goods values held in
 * Constant into the view model's observable fields, which the layout binds to. Each of the two
 * view-model events replaces this fragment in the shared ft_fragment container. Going back also
 * drops the Bluetooth link through SdkManager, while continuing leaves it open for the payment
 * screens.
 */
package com.dorsavio.paypon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.GoodsInfoFragmentBinding;
import com.dorsavio.paypon.model.GoodsInfoViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.zalroria.pay.SdkManager;

import me.goldze.mvvmhabit.base.BaseFragment;

public class GoodsInfoFragment extends BaseFragment<GoodsInfoFragmentBinding, GoodsInfoViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.goods_info_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }



    @Override
    public void initData() {
        super.initData();
        viewModel.mContext=getActivity();

        // Label texts come from Constant's localized table, looked up by group and index; the
        // values set below come from the stored goods state instead.
        String title = Constant.getInternationalVal(5, 1);
        String goodsName = Constant.getInternationalVal(5, 4);
        String janCode = Constant.getInternationalVal(5, 2);
        String price = Constant.getInternationalVal(5, 6);
        String ok = Constant.getInternationalVal(5, 8);
        viewModel.title.set(title);
        viewModel.goodsName.set(goodsName);
        viewModel.janCode.set(janCode);
        viewModel.price.set(price);

        viewModel.goodsNameVal.set(Constant.getGoodsName());
        viewModel.janCodeVal.set(Constant.getJanCode());
        // The price is shown as the stored value followed by a currency character, so 500 becomes
        // 500円.
        viewModel.priceVal.set(Constant.getGoodsPrice()+ "円");
        viewModel.ok.set(ok);


        Constant.setLayoutGone();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //断开连接
                SdkManager.onBleDisconnect();
                FragmentManager fm =getActivity(). getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // replace removes this fragment from the container; commit is queued, so the swap
                // happens after this callback returns.
                transaction.replace(R.id.ft_fragment, new HomeFragment());
                transaction.commit();
            }
        });
        viewModel.goActObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentManager fm =getActivity(). getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.ft_fragment, new PaymentListFragment());
                transaction.commit();

            }
        });

    }
}
