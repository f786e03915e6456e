// Stand-in for Stripe Android (its package needs Play services Wallet, which is not served): Google Pay is not
// available here, so readiness answers false and every payment sheet ends Canceled.
package com.stripe.android.googlepaylauncher;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class GooglePayLauncher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ResultCallback resultCallback;

    public GooglePayLauncher(Fragment fragment, Config config, ReadyCallback readyCallback, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        handler.post(() -> readyCallback.onReady(false));
    }

    public void presentForPaymentIntent(String clientSecret) {
        handler.post(() -> resultCallback.onResult(new Result.Canceled()));
    }

    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    public interface ResultCallback {
        void onResult(Result result);
    }

    public static class Config {
        /**
         * The arguments are dropped here; in Stripe Android they set the environment, merchant and
         * billing details of the Google Pay sheet.
         */
        public Config(GooglePayEnvironment environment, String merchantCountryCode, String merchantName,
                      boolean isEmailRequired, BillingAddressConfig billingAddressConfig,
                      boolean existingPaymentMethodRequired) {
        }
    }

    public static class BillingAddressConfig {
        public BillingAddressConfig(boolean isRequired, Format format, boolean isPhoneNumberRequired) {
        }

        public enum Format {
            Full
        }
    }

    public abstract static class Result {

        public static final class Completed extends Result {
        }

        public static final class Canceled extends Result {
        }

        public static final class Failed extends Result {
            private final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }

            public Throwable getError() {
                return error;
            }
        }
    }
}
