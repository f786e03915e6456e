/*
 * Dialog base that holds a typed data binding for subclasses to assign.
 */
package com.zalroria.pay.dialog;

import androidx.databinding.ViewDataBinding;

public abstract class BaseVDBCommonDialogFragment<VDB extends ViewDataBinding> extends BaseDialogFragment {

    protected VDB binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This drops the destroyed view tree; binding then stays null until a subclass sets it
        // again.
        binding = null;
    }

}
