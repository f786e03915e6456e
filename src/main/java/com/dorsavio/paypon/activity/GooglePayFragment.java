/*
 * Runs one Stripe-backed Google Pay charge inside a view-less fragment and reports the outcome
 * through a static callback. launch stores the callback and attaches the fragment at once.
 * onCreate reads the serialized entity, sets up Stripe with its publishable key and 3-D Secure UI
 * settings, then builds the Google Pay launcher, whose readiness callback presents the sheet for
 * the entity's client secret. A completed sheet leads to a PaymentIntent lookup, and only a
 * Succeeded status yields the payment method id. Cancellation, sheet failure, a non-Succeeded
 * status or a lookup error go through googlePayFail.
 */
package com.dorsavio.paypon.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorsavio.paypon.utils.LogUtils;
import com.zalroria.pay.ZPay.ZalroriaSDK;
import com.zalroria.pay.entity.NewGoogleEntity;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

/**
 * 谷歌支付处理
 */
public class GooglePayFragment extends Fragment {

    private static final String TAG = "GooglePayFragment";

    private NewGoogleEntity googleEntity;
    private GooglePayLauncher googlePayLauncher;

    /**
     * Shared by all instances: launch writes it, onDestroy clears it, and the success and failure
     * paths call it only when it is non-null, so results after destruction reach no one.
     */
    private static GooglePayCallback mCallback;
    public interface GooglePayCallback {
        void onGooglePaySuccess(String paymentMethodId);
        void onGooglePayFailed(final String failMsg);
    }

    public static void launch(FragmentManager fragmentManager, NewGoogleEntity googleEntity, GooglePayCallback callback) {
        // A destroyed manager cannot run the transaction below, so the call is dropped and the
        // callback is never invoked.
        if (fragmentManager.isDestroyed()) {
            return;
        }
        // Only one payment fragment per manager: while one tagged TAG is attached, a second launch
        // returns here before storing its callback, so the first flow's callback stays in place.
        if (fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        mCallback = callback;

        GooglePayFragment dialog = new GooglePayFragment();
        Bundle args = new Bundle();
        args.putSerializable("google_entity", googleEntity);
        dialog.setArguments(args);

        // commitNow attaches the fragment during this call, so with an active host its onCreate
        // has run before launch returns; the state-loss variant lets the add go through even after
        // the host saved its state.
        fragmentManager.beginTransaction()
                .add(dialog, TAG)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The entity travels as a Serializable argument, so it is read back from the Bundle
            // and survives fragment recreation.
            googleEntity = (NewGoogleEntity) getArguments().getSerializable("google_entity");
        }
        // Without an entity there is no key or client secret, so the fragment removes itself and
        // neither callback method is called.
        if (googleEntity == null) {
            dismiss();
            return;
        }

        // The global Stripe configuration gets the publishable key before the launcher and the
        // later Stripe client are created; the 3-D Secure settings are installed next, then the
        // launcher.
        PaymentConfiguration.init(requireContext(), googleEntity.getPublishableKey());
        init3DSecret();
        initGooglePay();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = new View(getContext());
        rootView.setBackgroundColor(0);
        return null;
    }

    /**
     * 3DS自动
     */
    private void init3DSecret() {
        // 字体自定义
        PaymentAuthConfig.Stripe3ds2LabelCustomization labelCustomization = new PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                .setTextFontSize(12)
                .build();
        // 自定义
        PaymentAuthConfig.Stripe3ds2UiCustomization uiCustomization = new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                .setLabelCustomization(labelCustomization) // 应用标签自定义
                .build();
        // 3DS2 challenge settings combine a timeout of 5 with the label font size 12 built above,
        // and PaymentAuthConfig.init installs them globally.
        final PaymentAuthConfig.Stripe3ds2Config config = new PaymentAuthConfig.Stripe3ds2Config.Builder()
                .setTimeout(5)
                .setUiCustomization(uiCustomization)
                .build();
        PaymentAuthConfig.init(new PaymentAuthConfig.Builder()
                .set3ds2Config(config)
                .build()
        );
    }

    private void initGooglePay() {
        // The Google Pay environment follows the payment SDK's test-service flag: Test when it
        // reports a test service, Production otherwise.
        final GooglePayEnvironment googlePayEnv = ZalroriaSDK.get().isTestService() ?
                GooglePayEnvironment.Test :
                GooglePayEnvironment.Production;//测试使用的服务

        // Built in onCreate, before the fragment starts, as GooglePayLauncher needs in order to
        // register for its activity result; the billing address is asked for in full format
        // without a phone number, readiness goes to onGooglePayReady and the sheet outcome to
        // onGooglePayResult.
        googlePayLauncher = new GooglePayLauncher(this, new GooglePayLauncher.Config(
                googlePayEnv, // 支付环境
                googleEntity.getCountryCode(), // 国家编码
                googleEntity.getMerchantName(), // 商户名称
                false,
                new GooglePayLauncher.BillingAddressConfig(
                        true,
                        GooglePayLauncher.BillingAddressConfig.Format.Full, // 地址格式
                        false // 显示电话号
                ),
                false
        ), this::onGooglePayReady, this::onGooglePayResult);
    }

    private void onGooglePayReady(boolean isReady) {
        LogUtils.i("谷歌准备："+isReady);
        // The sheet is presented whatever isReady holds; a false value is only logged.
        googlePayLauncher.presentForPaymentIntent(googleEntity.getClientSecret());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCallback = null;
    }

    private void onGooglePayResult(final GooglePayLauncher.Result result) {
        // Completed is not reported as success here; success waits for the PaymentIntent lookup
        // that supplies the payment method id.
        if (result instanceof GooglePayLauncher.Result.Completed) {
            sendToServiceConfirm();
        } else if (result instanceof GooglePayLauncher.Result.Canceled) {
            googlePayFail("取消谷歌支付");
        } else if (result instanceof GooglePayLauncher.Result.Failed) {
            googlePayFail("谷歌支付失败："+((GooglePayLauncher.Result.Failed) result).getError());
        }
    }

    // 调用stripe获取pm id
    private void sendToServiceConfirm() {
        LogUtils.i("stripe retrievePaymentIntent");
        // A new Stripe client with the same publishable key fetches the intent by its client
        // secret.
        final Stripe stripe = new Stripe(requireContext(), googleEntity.getPublishableKey());

        stripe.retrievePaymentIntent(googleEntity.getClientSecret(), new ApiResultCallback<PaymentIntent>() {
            @Override
            public void onSuccess( PaymentIntent result) {
                LogUtils.i("stripe retrievePaymentIntent："+result.getStatus());
                // Only Succeeded counts; any other status, such as RequiresAction or Processing,
                // is reported as a failure along with the last error message.
                if (result.getStatus() == StripeIntent.Status.Succeeded) {
                    LogUtils.i("stripe paymentMethod id："+result.getPaymentMethodId());

                    // The removal is queued first, and then the id is delivered if a callback is
                    // still set.
                    dismiss();
                    if (mCallback != null) {
                        mCallback.onGooglePaySuccess(result.getPaymentMethodId());
                    }
                } else {
                    googlePayFail("get stripe retrievePaymentIntent fail："+result.getStatus()+" "+result.getLastErrorMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                googlePayFail("get stripe retrievePaymentIntent error："+e.getMessage());
            }
        });
    }

    private void googlePayFail(final String msg) {
        // Same order as success: the fragment is queued for removal, then the message goes to the
        // callback if one is set.
        dismiss();
        if (mCallback != null) {
            mCallback.onGooglePayFailed(msg);
        }
    }

    private void dismiss() {
        // commitAllowingStateLoss queues the removal even after state is saved; it runs
        // asynchronously, unlike the synchronous add in launch.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
