// Stand-in for Google Play services Wallet (not served): result code and Status of a failed payment sheet.
package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra("status");
    }
}
