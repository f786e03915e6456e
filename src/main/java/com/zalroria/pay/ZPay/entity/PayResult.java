package com.zalroria.pay.ZPay.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment results
 */
public final class PayResult {

    /**
     * The code constant {@see #SUCCESS} {@see #FAILED} {@see #CANCEL}
     */
    public final int code;

    /**
     * The message of failed or cancel.
     */
    public final String message;

    /**
     * the extra data
     */
    public final Map<String, String> extras;

    /**
     * A null extras map becomes a new empty HashMap, so extras is never null and callers can read
     * it without a check.
     */
    public PayResult(int code, String message, Map<String, String> extras) {
        this.code = code;
        this.message = message;
        this.extras = extras == null ? new HashMap<String, String>() : extras;
    }

    /**
     * The payment is successful.
     */
    public static final int SUCCESS = 0;

    /**
     * The payment failed.
     */
    public static final int FAILED = -1;

    /**
     * payment is canceled
     */
    public static final int CANCEL = -2;
}
