package com.zalroria.pay.payment.google;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

// Constants for the Google Pay API requests.
public class GoogleConstants {

    // The allowed networks to be requested from the API. If the user has cards from networks not
    // specified here in their account, these will not be offered for them to choose in the popup.
    public static final List<String> SUPPORTED_NETWORKS = Arrays.asList(
            "AMEX",
            "DISCOVER",
            "JCB",
            "INTERAC",
            "MASTERCARD",
            "VISA");

    // Requested auth methods for the API: cards stored on the device (CRYPTOGRAM_3DS) as well as
    // cards from the user's Google account (PAN_ONLY).
    public static final List<String> SUPPORTED_METHODS = Arrays.asList(
            "PAN_ONLY",
            "CRYPTOGRAM_3DS");

    // Supported countries for shipping (ISO 3166-1 alpha-2 country codes). Relevant only when
    // requesting a shipping address.
    public static final List<String> SHIPPING_SUPPORTED_COUNTRIES = Arrays.asList(
            "US",
            "GB",
            "JP");

    // The name of the payment processor/gateway.
    public static final String PAYMENT_GATEWAY_TOKENIZATION_NAME = "stripe";

    // Custom parameters required by the processor/gateway.
    public static final HashMap<String, String> PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = new HashMap<String, String>() {{
        put("gateway", PAYMENT_GATEWAY_TOKENIZATION_NAME);
        put("stripe:version", "2018-10-31");
        put("stripe:publishableKey", "");
    }};

    // Custom parameters for a direct integration. Only required if the gateway integration above
    // is not used.
    public static final HashMap<String, String> DIRECT_TOKENIZATION_PARAMETERS = new HashMap<String, String>() {{
        put("protocolVersion", "ECv2");
        put("publicKey", DIRECT_TOKENIZATION_PUBLIC_KEY);
    }};

    public static final int PAYMENTS_ENVIRONMENT = 3;

    public static final String DIRECT_TOKENIZATION_PUBLIC_KEY = "REPLACE_ME";

    // The 3-letter currency code of the country payments are processed in
    public static final String CURRENCY_CODE = "JPY";

    // The country code payments are processed in
    public static final String COUNTRY_CODE = "JP";
}
