/*
 * Shows long toasts near the bottom centre, with the text coloured by a fixed colour resource. A
 * single Toast is reused, so a new message replaces the one on screen. init must be called first
 * with any Context; until then show does nothing. cancel hides the current toast and drops it, so
 * the next show builds a fresh one.
 */
package com.zalroria.pay.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalroria.pay.R;

public class ToastUtils {
    private static Context mContext;
    private static Toast toast;
    private static int messageColor = R.color.Color_3C3C3C;

    private ToastUtils() {
        throw new UnsupportedOperationException("Cannot be instantiated...");
    }

    public static void init(Context context) {
        // Keeping the application context means no Activity is held in this static field.
        mContext = context.getApplicationContext();
    }

    public static void show(String message) {
        if (mContext != null) {
            showToast(message, Toast.LENGTH_LONG);
        }
    }

    private static void showToast(String message, int duration) {
        if (mContext != null) {
            Spannable spannableMessage = new SpannableString(message);
            // The colour span covers the whole text, from 0 to its length.
            spannableMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, messageColor)), 0, spannableMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (toast == null) {
                toast = Toast.makeText(mContext, spannableMessage, duration);
            } else {
                toast.setText(spannableMessage);
                toast.setDuration(duration);
            }
            // getView() can return null for plain text toasts on newer Android versions, so the
            // background is set only when a view exists.
            if (toast.getView() != null) toast.getView().setBackgroundResource(R.drawable.toast_frame_style);
            // The toast is placed 200 pixels up from the bottom edge, centred horizontally.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, (int) (200));
            toast.show();
        }
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

}
