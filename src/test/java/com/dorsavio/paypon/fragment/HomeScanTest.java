/*
 * Scans machines from the home screen with codes whose replies differ, and checks where each reply
 * leads. Every scan goes through the helper scan, which readies the phone, agrees to the usage
 * terms, taps the scan button and hands the code to the scanner. Codes 1 to 5 lead in turn to the
 * goods screen, two dialogs offering to connect again, the fault screen, and the fault screen
 * without any Bluetooth connection. dialogText reads the detail text of the dialog still showing,
 * so a dismissed dialog counts as none.
 */
package com.dorsavio.paypon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import com.dorsavio.paypon.AppRun;
import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.databinding.FaultFragmentBinding;
import com.dorsavio.paypon.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.Phone;

/** Scanning a machine from the home screen and the machine replies the scan rests on. */
@RunWith(RobolectricTestRunner.class)
public class HomeScanTest {

    @Test
    public void scanConnectsToTheMachineAndShowsItsGoods() throws Exception {
        MainActivity activity = AppRun.start();
        scan(activity, "QRC-000000001-1-HN");
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof GoodsInfoFragment);
        // The store name shown comes from the machine's goods, the same name ScreensTest writes
        // for machine 101.
        assertEquals("Animal Capsule", ((TextView) activity.findViewById(R.id.txt_scan_code_success_store_name_val)).getText().toString());
    }

    @Test
    public void faultReplyLeadsToTheFaultScreen() throws Exception {
        MainActivity activity = AppRun.start();
        scan(activity, "QRC-000000004-1-HN");
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof FaultFragment);
        // the fault screen's own scan: the machine answers with a fault again, and the connecting overlay ends
        AppRun.<FaultFragmentBinding>binding(activity).getViewModel().scanOnClickCommand.execute();
        // The fault screen's scanner is given a URL carrying the machine code after the ?, not the
        // bare code.
        Phone.scan(activity, "http://www.coupon.example/m?QRC-000000004-1-HN");
        // Waiting first for the overlay to appear and then to disappear proves it really ran
        // before it ended.
        AppRun.runUntil(() -> activity.findViewById(R.id.rlt_bg_gif).getVisibility() == View.VISIBLE);
        AppRun.runUntil(() -> activity.findViewById(R.id.rlt_bg_gif).getVisibility() == View.GONE);
        assertTrue(AppRun.screen(activity) instanceof FaultFragment);
    }

    @Test
    public void soldOutAndBusyRepliesOfferToConnectAgain() throws Exception {
        MainActivity activity = AppRun.start();
        scan(activity, "QRC-000000002-1-HN");
        // The dialog text must equal the dictionary entry for that reply, read through
        // Constant.getInternationalVal in the current language.
        AppRun.runUntil(() -> dialogText().equals(Constant.getInternationalVal(4, 10)));
        // Dismissing the dialog makes dialogText return "" until the next dialog shows, so the
        // next wait cannot match the old one.
        ShadowDialog.getLatestDialog().dismiss();
        scan(activity, "QRC-000000003-1-HN");
        AppRun.runUntil(() -> dialogText().equals(Constant.getInternationalVal(4, 17)));
        assertTrue(AppRun.screen(activity) instanceof HomeFragment);
    }

    @Test
    public void brokenMachineGoesToTheFaultScreenWithoutBluetooth() throws Exception {
        MainActivity activity = AppRun.start();
        scan(activity, "QRC-000000005-1-HN");
        AppRun.runUntil(() -> AppRun.screen(activity) instanceof FaultFragment);
        // No GATT connection was opened to machine 5's Bluetooth address, so the fault screen came
        // without connecting.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:10:00:00:00:05")).getBluetoothGatts().isEmpty());
    }

    /** The user has agreed to the usage terms, taps scan on the home screen and shows the scanner the machine's code. */
    private static void scan(MainActivity activity, String qrCode) throws Exception {
        // Phone.ready runs before every scan, so each scan starts from the same phone state.
        Phone.ready();
        Constant.setAgreeUsage(true);
        activity.findViewById(R.id.rlt_home_scan).performClick();
        Phone.scan(activity, qrCode);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, a hidden dialog or one without the detail view all give "".
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_dialog_detail);
        return text == null ? "" : text.getText().toString();
    }
}
