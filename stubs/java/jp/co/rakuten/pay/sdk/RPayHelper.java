// Stand-in for the Rakuten Pay SDK (not served): the PendingIntent through which the Rakuten Pay app returns its result.
package jp.co.rakuten.pay.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

public class RPayHelper {

    public static PendingIntent newResultPendingIntent(Activity activity, Class<?> resultActivity) {
        return PendingIntent.getActivity(activity, 0, new Intent(activity, resultActivity),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
