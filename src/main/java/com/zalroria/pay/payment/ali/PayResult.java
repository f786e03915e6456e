/*
 * Wraps the raw result map of an Alipay pay call, keeping two of its values.
 */
package com.zalroria.pay.payment.ali;

import java.util.Map;

/**
 * The map PayTask.payV2 returns; resultStatus "9000" is a paid order.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        // Absent keys stay null; a null map throws NullPointerException.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
