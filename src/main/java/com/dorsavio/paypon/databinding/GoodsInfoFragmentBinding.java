/*
 * Holds typed references to the views of the goods_info_fragment layout and a GoodsInfoViewModel
 * variable, and leaves setViewModel to a subclass. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view of that layout that has already been
 * inflated; the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Callers reach the widgets through the public final fields and supply the view model with
 * setViewModel.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.model.GoodsInfoViewModel;

public abstract class GoodsInfoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View fakeStatusBarView;
    @NonNull
    public final ImageView imgUsageLogo;
    @NonNull
    public final RelativeLayout rltBasic;
    @NonNull
    public final RelativeLayout rltGoodsTitle;
    @NonNull
    public final RelativeLayout rltScanCodeSuccessPrice;
    @NonNull
    public final RelativeLayout rltTitle;
    @NonNull
    public final TextView txtScanCodeSuccessJanCode;
    @NonNull
    public final TextView txtScanCodeSuccessJanCodeVal;
    @NonNull
    public final TextView txtScanCodeSuccessJg;
    @NonNull
    public final TextView txtScanCodeSuccessStoreName;
    @NonNull
    public final TextView txtScanCodeSuccessStoreNameVal;
    @NonNull
    public final TextView txtScanCodeSuccessTurn;
    @NonNull
    public final TextView txtScanTitle;
    @Bindable
    protected GoodsInfoViewModel mViewModel;

    /**
     * The subclass passes views it has already found in the inflated hierarchy; _localFieldCount
     * sets how many observable-field listener slots the base class keeps.
     */
    protected GoodsInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View fakeStatusBarView, ImageView imgUsageLogo, RelativeLayout rltBasic,
        RelativeLayout rltGoodsTitle, RelativeLayout rltScanCodeSuccessPrice,
        RelativeLayout rltTitle, TextView txtScanCodeSuccessJanCode,
        TextView txtScanCodeSuccessJanCodeVal, TextView txtScanCodeSuccessJg,
        TextView txtScanCodeSuccessStoreName, TextView txtScanCodeSuccessStoreNameVal,
        TextView txtScanCodeSuccessTurn, TextView txtScanTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBarView = fakeStatusBarView;
        this.imgUsageLogo = imgUsageLogo;
        this.rltBasic = rltBasic;
        this.rltGoodsTitle = rltGoodsTitle;
        this.rltScanCodeSuccessPrice = rltScanCodeSuccessPrice;
        this.rltTitle = rltTitle;
        this.txtScanCodeSuccessJanCode = txtScanCodeSuccessJanCode;
        this.txtScanCodeSuccessJanCodeVal = txtScanCodeSuccessJanCodeVal;
        this.txtScanCodeSuccessJg = txtScanCodeSuccessJg;
        this.txtScanCodeSuccessStoreName = txtScanCodeSuccessStoreName;
        this.txtScanCodeSuccessStoreNameVal = txtScanCodeSuccessStoreNameVal;
        this.txtScanCodeSuccessTurn = txtScanCodeSuccessTurn;
        this.txtScanTitle = txtScanTitle;
    }

    /**
     * Abstract, so how a new model reaches the views is decided by the subclass.
     */
    public abstract void setViewModel(@Nullable GoodsInfoViewModel viewModel);

    @Nullable
    public GoodsInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GoodsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; root may be null only if
        // it is not attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GoodsInfoFragmentBinding>inflateInternal(inflater, R.layout.goods_info_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no parent layout parameters are applied to
        // the new root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<GoodsInfoFragmentBinding>inflateInternal(inflater, R.layout.goods_info_fragment, null, false, bindingComponent);
    }

    public static GoodsInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsInfoFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts what the base-class bind returns for the goods_info_fragment layout id to this
        // type.
        return (GoodsInfoFragmentBinding)bind(bindingComponent, view, R.layout.goods_info_fragment);
    }
}
