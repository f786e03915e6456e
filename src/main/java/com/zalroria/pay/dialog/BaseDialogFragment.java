/*
 * Dialog base that keeps showing and dismissing working even after the fragment state has been
 * saved. Dismissal always uses the state-loss variant, and show(FragmentManager) first sets
 * DialogFragment's own flags by reflection before committing its own add transaction.
 */
package com.zalroria.pay.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void dismiss() {
        // Plain dismiss() would throw once onSaveInstanceState has run; this variant commits
        // anyway.
        dismissAllowingStateLoss();
    }

    //通过反射重置DialogFragment的mDismissed和mShownByMe，反射失败时忽略
    //然后移除并重新添加本Fragment，允许状态丢失
    public void show(FragmentManager manager) {
        try {
            Field dismissedField=DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(BaseDialogFragment.this,false);
        } catch (NoSuchFieldException  | IllegalAccessException e) {
        }

        try {
            Field shownByMeField=DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(BaseDialogFragment.this,true);
        } catch (NoSuchFieldException| IllegalAccessException e) {
        }

        // Removing before adding in one transaction lets an instance that is already added be
        // shown again. The tag is the subclass simple name, so all instances of one class share a
        // tag.
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(BaseDialogFragment.this);
        ft.add(BaseDialogFragment.this, BaseDialogFragment.this.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }

}
