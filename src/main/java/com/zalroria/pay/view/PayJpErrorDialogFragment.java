/*
 * Shows a message held in an observable field inside a dialog whose layout is bound to this
 * fragment; the confirm button dismisses it. Callers build it with newInstance(), set the text
 * with the chainable setMessage and show it. Because the field is observable, text set before or
 * after the view exists appears once bound.
 */
package com.zalroria.pay.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.zalroria.pay.R;
import com.zalroria.pay.databinding.PayjpErrorDialogFragmentAlertBinding;
import com.zalroria.pay.dialog.BaseVDBCommonDialogFragment;

/**
 * Shows a card-form input error with one button that closes it.
 */
public class PayJpErrorDialogFragment extends BaseVDBCommonDialogFragment<PayjpErrorDialogFragmentAlertBinding> {
    private final ObservableField<String> mMessage = new ObservableField<>();

    public static PayJpErrorDialogFragment newInstance() {
        return new PayJpErrorDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.MyAlertDialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.payjp_error_dialog_fragment_alert, container, false);
        binding.setDialog(this);
        binding.confirmBtn.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    public PayJpErrorDialogFragment setMessage(String message) {
        mMessage.set(message);
        return this;
    }

    public ObservableField<String> getMessage() {
        return mMessage;
    }
}
