package com.dorsavio.paypon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorsavio.paypon.AppRun;
import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.bean.AppData;
import com.dorsavio.paypon.databinding.RefundFragmentBinding;
import com.dorsavio.paypon.fragment.newpay.DriveFailTimeOutFragment;
import com.dorsavio.paypon.fragment.newpay.NewPaySuccessFragment;
import com.dorsavio.paypon.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.Phone;

/** A paid order whose drive fails: Bluetooth goes off before or after the drive command was sent. */
@RunWith(RobolectricTestRunner.class)
public class DriveFailTest {

    /** The SDK's BLE manager keeps the first test's adapter: switch Bluetooth back on for the next test. */
    @After
    public void bluetoothOn() throws Exception {
        Phone.ready();
    }

    /** The user pays with PayPay and Bluetooth goes off before the app could drive the machine. */
    private static MainActivity driveNotSent() throws Exception {
        MainActivity activity = PayAndDispenseTest.payWithPayPay("QRC-000000001-1-HN");
        Phone.bluetoothOff();
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof DriveFailFragment);
        assertEquals("PAID", Constant.mDbController.searchByWhere(Constant.getOrderCode()).getOrder_status());
        return activity;
    }

    @Test
    public void againDrivesTheMachineOnceBluetoothIsBack() throws Exception {
        MainActivity activity = driveNotSent();
        Phone.ready();
        activity.findViewById(R.id.rlt_again).performClick();
        // the user leaves the app while the machine answers: the answer switches the screen all the same
        AppRun.comeBack(() -> AppRun.runUntil(() -> !(AppRun.screen(activity) instanceof DriveFailFragment)));
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof NewPaySuccessFragment);
        assertTrue(Constant.mDbController.searchByWhere(Constant.getOrderCode()).getIs_machine_start());
    }

    @Test
    public void refundGivesThePaymentBack() throws Exception {
        MainActivity activity = driveNotSent();
        activity.findViewById(R.id.rlt_refund).performClick();
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof RefundFragment
                && AppRun.text(activity.findViewById(R.id.ft_fragment), R.id.txt_refund_price_val).equals("300円"));
        AppRun.<RefundFragmentBinding>binding(activity).getViewModel().okOnClickCommand.execute();
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof RefundSuccessFragment);
    }

    @Test
    public void bluetoothOffAfterTheDriveWasSentShowsTheOrderCode() throws Exception {
        MainActivity activity = PayAndDispenseTest.payWithPayPay("QRC-000000001-1-HN");
        AppRun.comeBack();
        // the app's main thread runs one message at a time, so that Bluetooth goes off before the machine's answer arrives
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!AppData.getInstance().isSendDrive()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        Phone.bluetoothOff();
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof DriveFailTimeOutFragment);
        View screen = AppRun.screen(activity).requireView();
        assertTrue(PayAndDispenseTest.screenText(screen).contains(Constant.getOrderCode()));
    }
}
