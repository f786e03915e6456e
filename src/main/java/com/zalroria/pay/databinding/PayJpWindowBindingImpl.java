/*
 * Concrete binding for pay_jp_window with no binding expressions. Its static table gives each of
 * the 42 view ids a slot in the array that mapBindings fills, and the constructor casts those
 * slots into the base class fields. The dirty-flag cycle carries only an invalidation bit:
 * setDialog just stores the dialog, onFieldChange reports nothing, and executeBindings clears the
 * flags without touching a view. After a pass, hasPendingBindings stays false until invalidateAll
 * runs again.
 */
package com.zalroria.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalroria.pay.BR;
import com.zalroria.pay.R;

public class PayJpWindowBindingImpl extends PayJpWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values the array slot mapBindings stores each view in; slot 0 is
        // kept for the root, so the values run from 1 to 42.
        sViewsWithIds = new SparseIntArray();
        // Example: rlt_pjp_title lands in slot 1, which the constructor casts to RelativeLayout
        // and passes as rltPjpTitle.
        sViewsWithIds.put(R.id.rlt_pjp_title, 1);
        sViewsWithIds.put(R.id.txt_pjp_title, 2);
        sViewsWithIds.put(R.id.rlt_back, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.layoutTime, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.txt_back_account, 7);
        sViewsWithIds.put(R.id.rlt_back_account, 8);
        sViewsWithIds.put(R.id.img_card, 9);
        sViewsWithIds.put(R.id.edt_card, 10);
        sViewsWithIds.put(R.id.lyt_cvc, 11);
        sViewsWithIds.put(R.id.txt_effective_time, 12);
        sViewsWithIds.put(R.id.rlt_effective_time_month, 13);
        sViewsWithIds.put(R.id.edt_month, 14);
        sViewsWithIds.put(R.id.rlt_effective_time_year, 15);
        sViewsWithIds.put(R.id.edt_year, 16);
        sViewsWithIds.put(R.id.txt_check_code, 17);
        sViewsWithIds.put(R.id.rlt_check_code, 18);
        sViewsWithIds.put(R.id.edt_cvc, 19);
        sViewsWithIds.put(R.id.img_card_cvc, 20);
        sViewsWithIds.put(R.id.txt_name, 21);
        sViewsWithIds.put(R.id.rlt_name, 22);
        sViewsWithIds.put(R.id.edt_name, 23);
        sViewsWithIds.put(R.id.llt_addition, 24);
        sViewsWithIds.put(R.id.tv_addition, 25);
        sViewsWithIds.put(R.id.tv_email, 26);
        sViewsWithIds.put(R.id.tv_phone, 27);
        sViewsWithIds.put(R.id.edt_email, 28);
        sViewsWithIds.put(R.id.llt_phone, 29);
        sViewsWithIds.put(R.id.layout_select_code, 30);
        sViewsWithIds.put(R.id.iv_flag, 31);
        sViewsWithIds.put(R.id.tv_code, 32);
        sViewsWithIds.put(R.id.edt_phone, 33);
        sViewsWithIds.put(R.id.tv_tip, 34);
        sViewsWithIds.put(R.id.rlt_card, 35);
        sViewsWithIds.put(R.id.cb_card, 36);
        sViewsWithIds.put(R.id.tv_save, 37);
        sViewsWithIds.put(R.id.rlt_pay, 38);
        sViewsWithIds.put(R.id.tv_sure, 39);
        sViewsWithIds.put(R.id.rlt_cancel, 40);
        sViewsWithIds.put(R.id.tv_cancel, 41);
        // 42 is the highest slot, hence the array size of 43 requested in the constructor.
        sViewsWithIds.put(R.id.rlt_pjp_load, 42);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts nonzero, so a pass counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public PayJpWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots: the root in slot 0 plus the 42 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private PayJpWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered; each argument is the slot its view's id maps to,
        // e.g. bindings[10] is edt_card and bindings[2] is txt_pjp_title.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the other 42 views are found by id through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one pass, and since executeBindings writes no view, that pass just clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; no other method here sets a bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings resets the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.dialog and returns false for any other id.
        if (BR.dialog == variableId) {
            setDialog((com.zalroria.pay.view.PayJpDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zalroria.pay.view.PayJpDialogFragment Dialog) {
        // Unlike the download alert binding, no bit is set and no rebind is requested;
        // executeBindings never reads mDialog.
        this.mDialog = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable registered, no slot can arrive here, so every change returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view is written, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
