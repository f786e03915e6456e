/*
 * Headless fragment that runs one Google Pay payment through the Stripe SDK and reports the
 * outcome to a static callback. launch attaches it with the parameters stored in its arguments.
 * onCreate registers the publishable key, sets the 3DS2 options and builds the launcher, whose
 * ready callback presents the sheet. A completed sheet is confirmed by re-reading the
 * PaymentIntent, and every outcome that reaches the callback removes the fragment first.
 */
package com.zalroria.pay.ZPay.payment.google;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalroria.pay.ZPay.ZalroriaSDK;
import com.zalroria.pay.ZPay.entity.params.GooglePayParams;
import com.zalroria.pay.utils.LogUtils;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class GooglePayFragment extends Fragment {

    private static final String TAG = "GooglePayFragment";
    /**
     * Static, so it is shared by all instances; each accepted launch replaces it, and destroy
     * clears it.
     */
    private static GooglePayCallback mCallback;

    public interface GooglePayCallback {
        void onGooglePaySuccess(String paymentMethodId);
        void onGooglePayFailed(String msg);
    }

    private GooglePayLauncher googlePayLauncher;

    private GooglePayParams payParams;

    /**
     * Attaches a fragment only if the manager is alive and none with TAG exists, so at most one
     * payment runs per manager. A rejected launch keeps the earlier callback and never notifies
     * the new one.
     */
    public static void launch(FragmentManager manager, GooglePayParams params, GooglePayCallback mCallback) {
        if (manager.isDestroyed()) {
            return;
        }

        Fragment fragmentByTag = manager.findFragmentByTag(TAG);
        if (fragmentByTag != null) {
            return;
        }
        GooglePayFragment.mCallback = mCallback;
        GooglePayFragment fragment = new GooglePayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("google_params", params);
        fragment.setArguments(bundle);
        // commitNow attaches the fragment synchronously, so a launch straight after this one
        // already finds it by TAG. Allowing state loss stops the commit from throwing once state
        // is saved.
        manager.beginTransaction()
                .add(fragment, TAG)
                .commitNowAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            payParams = (GooglePayParams) getArguments().getSerializable("google_params");
        }
        // Without parameters, the fragment removes itself before any setup, and no callback is
        // notified.
        if (payParams == null){
            dismiss();
            return;
        }

        // Puts the key into Stripe's process-wide configuration ahead of the launcher.
        // sendToServiceConfirm reuses the same key for its own client.
        PaymentConfiguration.init(requireContext(), payParams.getPublishableKey());
        init3DSecret();
        
        initGooglePay();
    }

    private void init3DSecret() {
        final PaymentAuthConfig.Stripe3ds2UiCustomization uiCustomization = new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                .setLabelCustomization(new PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                        .setTextFontSize(12)
                        .build())
                .build();

        final PaymentAuthConfig paymentAuthConfig = new PaymentAuthConfig.Builder()
                .set3ds2Config(new PaymentAuthConfig.Stripe3ds2Config.Builder()
                        .setTimeout(5)
                        .setUiCustomization(uiCustomization)
                        .build())
                .build();
        // The 3DS2 settings are installed globally (timeout 5, label font size 12), so they apply
        // to any later authentication in the process, not only this fragment's.
        PaymentAuthConfig.init(paymentAuthConfig);
    }

    private void initGooglePay() {
        final GooglePayEnvironment environment =
                ZalroriaSDK.get().isTestService() ?
                        GooglePayEnvironment.Test : GooglePayEnvironment.Production;
        // Requests a full-format billing address. Country code and merchant name come from the
        // launch parameters.
        final GooglePayLauncher.Config googlePayConfig = new GooglePayLauncher.Config(
                environment,
                payParams.getCountryCode(),
                payParams.getMerchantName(),
                false,
                new GooglePayLauncher.BillingAddressConfig(
                        true, GooglePayLauncher.BillingAddressConfig.Format.Full, false
                ),
                false
        );
        // Built during onCreate, because activity-result based launchers must register before the
        // fragment starts.
        this.googlePayLauncher = new GooglePayLauncher(
                this,
                googlePayConfig,
                this::onGooglePayReady, //google-pay-ready callback
                this::onGooglePayResult  //google-pay-result callback
        );
    }

    //google-pay-ready callback
    private void onGooglePayReady(boolean isReady) {
        LogUtils.i("谷歌准备：" + isReady);
        // Shows the sheet for the PaymentIntent named by the client secret. The outcome comes back
        // through onGooglePayResult.
        googlePayLauncher.presentForPaymentIntent(payParams.getClientSecret());
    }

    //google-pay-result callback
    private void onGooglePayResult(
            @NonNull GooglePayLauncher.Result googlePayResult
    ) {
        // A completed sheet is not yet treated as paid. Canceled and Failed go straight to
        // googlePayFail, and any other result type is ignored.
        if (googlePayResult instanceof GooglePayLauncher.Result.Completed) {
            // Successfully authorized payment and should fulfill the order
            sendToServiceConfirm();
        } else if (googlePayResult instanceof GooglePayLauncher.Result.Canceled) {
            // User canceled the operation
            googlePayFail("取消谷歌支付");
        } else if (googlePayResult instanceof GooglePayLauncher.Result.Failed) {
            // Operation failed; inspect `error` for more information
            googlePayFail("谷歌支付失败：" + ((GooglePayLauncher.Result.Failed) googlePayResult).getError());
        }
    }

    private void sendToServiceConfirm() {
        final Stripe stripe = new Stripe(requireContext(), payParams.getPublishableKey());
        stripe.retrievePaymentIntent(payParams.getClientSecret(), new ApiResultCallback<PaymentIntent>() {
            @Override
            public void onSuccess(PaymentIntent result) {
                // Only Succeeded counts as paid. Any other status is reported as a failure along
                // with the intent's last error message.
                if (result.getStatus() == StripeIntent.Status.Succeeded) {
                    // dismiss only schedules the removal, so onDestroy has not yet cleared
                    // mCallback when it is read on the next line.
                    dismiss();
                    if(mCallback != null)
                        mCallback.onGooglePaySuccess(result.getPaymentMethodId());
                } else {
                    googlePayFail("get stripe retrievePaymentIntent fail：" + result.getStatus() + " " + result.getLastErrorMessage());
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                googlePayFail("get stripe retrievePaymentIntent error：" + e.getMessage());
            }
        });
    }

    private void googlePayFail(String msg) {
        dismiss();
        if (mCallback != null)
            mCallback.onGooglePayFailed(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCallback = null;
    }

    private void dismiss() {
        // The state-loss-tolerant commit lets a result that arrives after state is saved still
        // remove the fragment without throwing.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

}
