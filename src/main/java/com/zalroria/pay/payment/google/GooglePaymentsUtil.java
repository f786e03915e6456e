package com.zalroria.pay.payment.google;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds the JSON requests for the Google Pay API.
public class GooglePaymentsUtil {
    public static final BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100d);

    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    /**
     * Creates an instance of {@link PaymentsClient} for use in an {@link Activity} using
     * the environment set in {@link GoogleConstants}.
     *
     * @param activity is the caller's activity.
     */
    public static PaymentsClient createPaymentsClient(Activity activity) {
        return Wallet.getPaymentsClient(
                activity,
                new Wallet.WalletOptions.Builder().setEnvironment(GoogleConstants.PAYMENTS_ENVIRONMENT).build());
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @param price       total price
     * @param countryCode country code
     * @param currCode    currency code
     * @return TransactionInfo object containing pricing data.
     * @throws JSONException if JSON construction fails for some reason.
     */
    private static JSONObject getTransactionInfo(String price, String countryCode, String currCode) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", price);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", countryCode);
        transactionInfo.put("currencyCode", currCode);
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        return transactionInfo;
    }

    /**
     * @param merchantName parameters key
     * @return  Information about the merchant requesting payment information
     * @throws JSONException if JSON construction fails for some reason.
     */
    private static JSONObject getMerchantInfo(String merchantName) throws JSONException {
        return new JSONObject().put("merchantName", merchantName);
    }

    /**
     * Tokenization specification for the stripe gateway.
     *
     * @param tokenizeKey publishable key of the gateway
     * @return tokenization specification object
     * @throws JSONException if JSON construction fails for some reason.
     */
    private static JSONObject getGatewayTokenizationSpecification(String tokenizeKey) throws JSONException {
        return new JSONObject() {
            {
                put("type", "PAYMENT_GATEWAY");
                put("parameters", new JSONObject() {
                    {
                        put("gateway", GoogleConstants.PAYMENT_GATEWAY_TOKENIZATION_NAME);
                        put("stripe:version", "2024-06-20");
                        put("stripe:publishableKey", tokenizeKey);
                    }
                });
            }
        };
    }

    // Direct tokenization is not configured, so this always fails.
    private static JSONObject getDirectTokenizationSpecification() throws JSONException, RuntimeException {
        GoogleConstants.DIRECT_TOKENIZATION_PARAMETERS.isEmpty();
        throw new RuntimeException("Please edit the GoogleConstants.java file to add protocol version & public key.");
    }

    private static JSONArray getAllowedCardNetworks() {
        return new JSONArray(GoogleConstants.SUPPORTED_NETWORKS);
    }

    private static JSONArray getAllowedCardAuthMethods() {
        return new JSONArray(GoogleConstants.SUPPORTED_METHODS);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");
        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());
        // Request the full billing address associated with the CARD payment method.
        parameters.put("billingAddressRequired", true);
        JSONObject billingAddressParameters = new JSONObject();
        billingAddressParameters.put("format", "FULL");
        parameters.put("billingAddressParameters", billingAddressParameters);
        cardPaymentMethod.put("parameters", parameters);
        return cardPaymentMethod;
    }

    private static JSONObject getCardPaymentMethod(String tokenizeKey) throws JSONException {
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification(tokenizeKey));
        return cardPaymentMethod;
    }

    /**
     * An object describing the accepted forms of payment by your app, used to determine a viewer's
     * readiness to pay
     *
     * @return Optional object containing data / parameter for the isreadytopay api json object
     */
    public static Optional<JSONObject> getIsReadyToPayRequest() {
        try {
            JSONObject isReadyToPayRequest = getBaseRequest();
            isReadyToPayRequest.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));

            return Optional.of(isReadyToPayRequest);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    public static Optional<JSONObject> getPaymentDataRequest(String price, String countryCode, String currCode, String tokenizeKey, String merchantName) {
        try {
            JSONObject paymentDataRequest = getBaseRequest();
            paymentDataRequest.put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod(tokenizeKey)));
            paymentDataRequest.put("transactionInfo", getTransactionInfo(price, countryCode, currCode));
            paymentDataRequest.put("merchantInfo", getMerchantInfo(merchantName));
            paymentDataRequest.put("shippingAddressRequired", true);

            JSONObject shippingAddressParameters = new JSONObject();
            shippingAddressParameters.put("phoneNumberRequired", false);

            JSONArray allowedCountriesArray = new JSONArray(GoogleConstants.SHIPPING_SUPPORTED_COUNTRIES);
            shippingAddressParameters.put("allowedCountryCodes", allowedCountriesArray);
            paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters);
            return Optional.of(paymentDataRequest);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    public static String centsToString(long cents) {
        return new BigDecimal(cents)
                .divide(CENTS_IN_A_UNIT, RoundingMode.HALF_EVEN)
                .setScale(2, RoundingMode.HALF_EVEN)
                .toString();
    }
}
