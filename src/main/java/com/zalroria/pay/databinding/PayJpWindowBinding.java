/*
 * Data-binding base for the pay_jp_window layout; it exposes the layout's 42 views with ids as
 * public final fields and holds a bound PayJpDialogFragment. The subclass builds it from the view
 * array that mapBindings fills, passing each view to the constructor in a fixed order. The static
 * inflate and bind factories all pass the same layout id to ViewDataBinding, which returns the
 * subclass registered for that layout. setDialog is abstract, so how a new dialog affects the
 * views is left to the subclass.
 */
package com.zalroria.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalroria.pay.R;
import com.zalroria.pay.view.PayJpDialogFragment;

public abstract class PayJpWindowBinding extends ViewDataBinding {
    /**
     * Like every view field here, this is assigned once in the constructor from a slot in the
     * subclass's view array (cb_card is slot 36) and is never reassigned.
     */
    @NonNull
    public final CheckBox cbCard;

    @NonNull
    public final EditText edtCard;

    @NonNull
    public final EditText edtCvc;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtMonth;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final EditText edtYear;

    @NonNull
    public final ImageView imgCard;

    @NonNull
    public final ImageView imgCardCvc;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final LinearLayout layoutSelectCode;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final LinearLayout lltAddition;

    @NonNull
    public final LinearLayout lltPhone;

    @NonNull
    public final LinearLayout lytCvc;

    @NonNull
    public final RelativeLayout rltBack;

    @NonNull
    public final RelativeLayout rltBackAccount;

    @NonNull
    public final RelativeLayout rltCancel;

    @NonNull
    public final RelativeLayout rltCard;

    @NonNull
    public final RelativeLayout rltCheckCode;

    @NonNull
    public final RelativeLayout rltEffectiveTimeMonth;

    @NonNull
    public final RelativeLayout rltEffectiveTimeYear;

    @NonNull
    public final RelativeLayout rltName;

    @NonNull
    public final RelativeLayout rltPay;

    @NonNull
    public final RelativeLayout rltPjpLoad;

    @NonNull
    public final RelativeLayout rltPjpTitle;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvAddition;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView txtBackAccount;

    @NonNull
    public final TextView txtCheckCode;

    @NonNull
    public final TextView txtEffectiveTime;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPjpTitle;

    /**
     * Protected so the subclass's setDialog can write it; getDialog reads it back.
     */
    @Bindable
    protected PayJpDialogFragment mDialog;

    /**
     * Parameters are sorted by view class, then by field name within each class, which differs
     * from the slot order in the subclass's id table; each argument must be the view type at its
     * slot, or the cast in the subclass fails.
     */
    protected PayJpWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbCard, EditText edtCard, EditText edtCvc, EditText edtEmail,
            EditText edtMonth, EditText edtName, EditText edtPhone, EditText edtYear,
            ImageView imgCard, ImageView imgCardCvc, ImageView ivFlag,
            LinearLayout layoutSelectCode, LinearLayout layoutTime, LinearLayout lltAddition,
            LinearLayout lltPhone, LinearLayout lytCvc, RelativeLayout rltBack,
            RelativeLayout rltBackAccount, RelativeLayout rltCancel, RelativeLayout rltCard,
            RelativeLayout rltCheckCode, RelativeLayout rltEffectiveTimeMonth,
            RelativeLayout rltEffectiveTimeYear, RelativeLayout rltName, RelativeLayout rltPay,
            RelativeLayout rltPjpLoad, RelativeLayout rltPjpTitle, Space space,
            TextView tvAddition, TextView tvCancel, TextView tvCode, TextView tvEmail,
            TextView tvPhone, TextView tvSave, TextView tvSure, TextView tvTime, TextView tvTip,
            TextView txtBackAccount, TextView txtCheckCode, TextView txtEffectiveTime,
            TextView txtName, TextView txtPjpTitle) {
        // _localFieldCount is 0 from the subclass, so the base class tracks no observable fields
        // for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCard = cbCard;
        this.edtCard = edtCard;
        this.edtCvc = edtCvc;
        this.edtEmail = edtEmail;
        this.edtMonth = edtMonth;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.edtYear = edtYear;
        this.imgCard = imgCard;
        this.imgCardCvc = imgCardCvc;
        this.ivFlag = ivFlag;
        this.layoutSelectCode = layoutSelectCode;
        this.layoutTime = layoutTime;
        this.lltAddition = lltAddition;
        this.lltPhone = lltPhone;
        this.lytCvc = lytCvc;
        this.rltBack = rltBack;
        this.rltBackAccount = rltBackAccount;
        this.rltCancel = rltCancel;
        this.rltCard = rltCard;
        this.rltCheckCode = rltCheckCode;
        this.rltEffectiveTimeMonth = rltEffectiveTimeMonth;
        this.rltEffectiveTimeYear = rltEffectiveTimeYear;
        this.rltName = rltName;
        this.rltPay = rltPay;
        this.rltPjpLoad = rltPjpLoad;
        this.rltPjpTitle = rltPjpTitle;
        this.space = space;
        this.tvAddition = tvAddition;
        this.tvCancel = tvCancel;
        this.tvCode = tvCode;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
        this.tvSave = tvSave;
        this.tvSure = tvSure;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.txtBackAccount = txtBackAccount;
        this.txtCheckCode = txtCheckCode;
        this.txtEffectiveTime = txtEffectiveTime;
        this.txtName = txtName;
        this.txtPjpTitle = txtPjpTitle;
    }

    /**
     * In the subclass this only stores the value: no flag, notification or rebind follows, so
     * setting a dialog does not change any view.
     */
    public abstract void setDialog(@Nullable PayJpDialogFragment dialog);

    @Nullable
    public PayJpDialogFragment getDialog() {
        // Returns whatever setDialog stored last, or null if it was never called.
        return mDialog;
    }

    @NonNull
    public static PayJpWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayJpWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through, so when attachToRoot is true the new view is
        // added to root as it is inflated.
        return ViewDataBinding.<PayJpWindowBinding>inflateInternal(inflater, R.layout.pay_jp_window, root, attachToRoot, component);
    }

    @NonNull
    public static PayJpWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayJpWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // null root with attach false: the layout's root params are not resolved against any
        // container.
        return ViewDataBinding.<PayJpWindowBinding>inflateInternal(inflater, R.layout.pay_jp_window, null, false, component);
    }

    @NonNull
    public static PayJpWindowBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayJpWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from pay_jp_window; the cast relies on the library
        // returning the class registered for that layout id.
        return (PayJpWindowBinding)bind(component, view, R.layout.pay_jp_window);
    }
}
