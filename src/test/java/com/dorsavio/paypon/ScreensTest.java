/*
 * Opens each screen, dialog and popup that no job's test reaches, one after another inside a
 * single test, and checks that each shows the text its code fills in. The @Before starts
 * MainActivity and writes the Constant values a machine scan would store, which these screens
 * read. waitForText polls a view's texts, and on timeout it reports what the view did show along
 * with the latest toast. latestDialog reads whichever dialog was shown last, so each check must
 * come straight after the call that opened its dialog.
 */
package com.dorsavio.paypon;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;


import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.dialog.DownLoadDialog;
import com.dorsavio.paypon.entity.RecordEntity;
import com.dorsavio.paypon.fragment.PaySuccessFragment;
import com.dorsavio.paypon.fragment.PaymentListFragment;
import com.dorsavio.paypon.model.PaymentListViewModel;
import com.dorsavio.paypon.model.RecordViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;

import java.lang.reflect.Constructor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screen, dialogs and popups no job's test opens: each opens the way the app opens it, its layout and resources
 * resolve, and it shows what the code fills in (a dictionary text, an order).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Started again before each test; every dialog and popup below is created against it.
     */
    private MainActivity activity;

    @Before
    public void startAndScan() throws Exception {
        activity = AppRun.start();
        // what a scan of machine 101 stores (HomeViewModel.requestMacAddress), and an order code
        Constant.setMachineId(101);
        Constant.setGoodsName("Animal Capsule");
        Constant.setJanCode("4901234567894");
        Constant.setGoodsPrice(300);
        Constant.setDrivePrice(300);
        Constant.setSensorId("SN0001");
        Constant.setOrderCode("ORDER-0001");
    }

    /**
     * Polls through AppRun.waitFor until the view's collected texts contain text. If waitFor fails
     * with an AssertionError, it is replaced by one that names the screen and lists the texts
     * actually found, so a failure shows what appeared instead.
     */
    private static void waitForText(String what, View view, String text) throws InterruptedException {
        try {
            AppRun.waitFor(() -> AppRun.texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(what + " does not show " + text + " but:\n" + AppRun.texts(view)
                    + "(latest toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /**
     * Reads the shadow's record of the dialog shown most recently; before any dialog has been
     * shown, getLatestDialog returns null and this throws.
     */
    private static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void screenPopupsAndDialogsShowWhatTheCodeFills() throws Exception {
        // the scan button, camera and location allowed but Bluetooth or location off, asks to turn them on
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            // The scan is tapped with the usage terms agreed, as HomeScanTest.scan does, with
            // camera and location granted just above.
            Constant.setAgreeUsage(true);
            activity.findViewById(R.id.rlt_home_scan).performClick();
            waitForText("the settings dialog", latestDialog(),
                    "Bluetoothと位置情報をオンにしてください。");
        } finally {
            // the preferences outlive the test in this sandbox
            Constant.setAgreeUsage(false);
        }

        // AppRun.show puts the fragment on screen; requireView throws if the fragment has no view
        // yet.
        waitForText("PaySuccessFragment", AppRun.show(activity, new PaySuccessFragment()).requireView(), "決済が完了しました");

        // The download dialog is built by chaining createDialog, setMessage and showDialog; the
        // message set here is the text the check looks for.
        new DownLoadDialog(activity, R.style.MyDialog).createDialog().setMessage("50%").showDialog();
        waitForText("DownLoadDialog", latestDialog(), "50%");

        Constant.showDialog(activity, "loading");
        // The loading dialog is read through Constant.pageLoadDialog, which showDialog fills,
        // rather than through latestDialog.
        waitForText("PageLoadDialog", Constant.pageLoadDialog.getWindow().getDecorView(), "loading");

        Constant.onUpdateApkDialog(activity, new Handler());
        waitForText("UpdateApkDialog", latestDialog(), "新しいバージョンの更新");

        // The view model is taken from the fragment's private field viewModel, so the timeout
        // dialog can be opened directly, without a payment before it.
        PaymentListViewModel payment =
                (PaymentListViewModel) AppRun.field(AppRun.show(activity, new PaymentListFragment()), "viewModel");
        payment.onOrderTimeoutDialog(activity);
        waitForText("MyDialog", latestDialog(), "支払いより5分間経過したため");

        // The order is built as the history reply lists it; customer_order_status 3 is the status
        // ServerJobsTest's dispensed order comes back with.
        RecordEntity.ListOrderBean order = FastjsonUtils.fromJson(
                "{\"goods_name\":\"Animal Capsule\",\"amount\":300,\"customer_order_status\":3}",
                RecordEntity.ListOrderBean.class);
        // RecordInfoWindow is nested in RecordViewModel and reached by its binary name with $. Its
        // first declared constructor is used, so the arguments below must match that constructor's
        // parameters in order.
        Class<?> window = Class.forName(RecordViewModel.class.getName() + "$RecordInfoWindow");
        Constructor<?> create = window.getDeclaredConstructors()[0];
        create.setAccessible(true);
        // The RecordViewModel goes first, where an inner class's constructor takes its enclosing
        // instance.
        PopupWindow info =
                (PopupWindow) create.newInstance(new RecordViewModel(activity.getApplication()), activity, order);
        waitForText("RecordInfoWindow", info.getContentView(), "出荷済み");
    }
}
