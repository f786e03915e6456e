/*
 * Shows a progress dialog that the user cannot cancel, with its layout bound to a message text and
 * a percentage text held in two observable fields. onCreateView passes the fragment to the
 * binding. onViewCreated then sets the message and a 0% progress, and later calls to setProgress
 * update the bound views. onStart widens the window to 85% of the screen width, and onDismiss runs
 * the optional dismiss callback.
 */
package com.zalroria.pay.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.zalroria.pay.R;
import com.zalroria.pay.databinding.DialogDownloadFragmentAlertBinding;
import com.zalroria.pay.dialog.BaseVDBCommonDialogFragment;

import java.util.Optional;

public class DownloadAlertDialogFragment extends BaseVDBCommonDialogFragment<DialogDownloadFragmentAlertBinding> {
    private @Nullable
    Runnable mOnDismissListener;

    /**
     * The layout reads both fields through the getters below, so setting a field updates the bound
     * views without touching the views directly.
     */
    private final ObservableField<String> mMessageText = new ObservableField<>();
    private final ObservableField<String> mProgressText = new ObservableField<>();

    public DownloadAlertDialogFragment() {
    }

    public static DownloadAlertDialogFragment newInstance() {
        return new DownloadAlertDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyAlertDialogFragmentStyle);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither an outside touch nor the back key can cancel the dialog, so it closes only when
        // code dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_download_fragment_alert, container, false);
        binding.setDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mMessageText.set("進捗状況の更新");
        setProgress(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Optional.ofNullable(getDialog()).map(Dialog::getWindow).orElse(null);
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a display 1080 pixels wide gives (int)(1080 * 0.85) = 918 pixels, and the
            // height follows the content.
            int dialogWidth = (int) (dm.widthPixels * 0.85);
            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(dialogWidth, dialogHeight);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.run();
        }
    }

    /**
     * Formats the value as a percentage string, so 42 becomes "42%". Nothing is clamped, so 150
     * shows as "150%".
     */
    public void setProgress(int progress) {
        mProgressText.set(progress + "%");
    }

    public ObservableField<String> getProgress() {
        return mProgressText;
    }

    public ObservableField<String> getMessageText() {
        return mMessageText;
    }
}
