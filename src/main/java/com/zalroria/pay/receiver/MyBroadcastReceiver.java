/*
 * Handles a broadcast that reports a payment step. Once per confirmation, it sets the matching
 * provider's status in Common to 1 and starts BasePayment's result check. The int extra payType
 * selects the provider, and broadcastMsg is passed on only for Google Pay. Constant.IS_CONFIRM is
 * shared state: it must be true for handling and is cleared at once, so repeat broadcasts are
 * ignored until other code sets it again.
 */
package com.zalroria.pay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalroria.pay.constant.Common;
import com.zalroria.pay.constant.Constant;
import com.zalroria.pay.payment.BasePayment;
import com.zalroria.pay.utils.LogUtils;

public class MyBroadcastReceiver extends BroadcastReceiver {
    public MyBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Only handle the broadcast once per confirmation
            if (!Constant.IS_CONFIRM) {
                return;
            }
            // The flag is cleared before the switch, so an unknown payType or a branch that throws
            // still uses up this confirmation.
            Constant.IS_CONFIRM = false;
            String broadcastMsg = intent.getStringExtra("broadcastMsg");
            // If the extra is missing, the value defaults to 0, which matches no case, so only the
            // flag is cleared.
            int payType = intent.getIntExtra("payType", 0);
            // Cases 1 and 6 call verify methods. Cases 3, 7, 10 and 11 call onConfirmPayment with
            // the same order code, merchant id and version. Case 8 only dismisses the window and
            // sets no status.
            switch (payType) {
                case 1:
                    Common.WECHAT_PAYMENT_STATUS = 1;
                    BasePayment.verifyPaymentDataResult(Constant.StrConstant.ORDER_CODE,
                            Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                    break;
                case 3:
                    Common.LINE_PAYMENT_STATUS = 1;
                    //Payment result confirmation
                    BasePayment.onConfirmPayment(Constant.StrConstant.ORDER_CODE,
                            Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                    break;
                case 6:
                    LogUtils.i("google pay confirm");
                    Common.GOOGLE_PAYMENT_STATUS = 1;
                    // The final argument passed here is 0.
                    BasePayment.verifyGooglePaymentDataResult(Constant.StrConstant.ORDER_CODE, broadcastMsg, 0);
                    break;
                case 7:
                    Common.PAYPAY_PAYMENT_STATUS = 1;
                    //Payment result confirmation
                    BasePayment.onConfirmPayment(Constant.StrConstant.ORDER_CODE,
                            Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                    break;
                case 8:
                    BasePayment.dismissWindow();
                    break;
                case 10:
                    Common.AUPAY_PAYMENT_STATUS = 1;
                    //Payment result confirmation
                    BasePayment.onConfirmPayment(Constant.StrConstant.ORDER_CODE,
                            Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                    break;
                case 11:
                    Common.R_PAYMENT_STATUS = 1;
                    //Payment result confirmation
                    BasePayment.onConfirmPayment(Constant.StrConstant.ORDER_CODE,
                            Constant.StrConstant.MERCHANT_ID, Common.VERSION);
                    break;
            }

        } catch (Exception e) {
            // An exception from any branch ends here, and the status for the stored PAYMENT_TYPE
            // is reported with 0 and an empty string.
            BasePayment.resultStatus(Common.getPaymentStatus(Constant.StrConstant.PAYMENT_TYPE),
                    0, "");
        }
    }
}
