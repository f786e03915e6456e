package com.dorsavio.paypon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.activity.AboutActivity;
import com.dorsavio.paypon.activity.CaptureActivity;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.activity.RecordActivity;
import com.dorsavio.paypon.dialog.DownLoadDialog;
import com.dorsavio.paypon.entity.RecordEntity;
import com.dorsavio.paypon.fragment.DriveFailFragment;
import com.dorsavio.paypon.fragment.FaultFragment;
import com.dorsavio.paypon.fragment.FaultReportFragment;
import com.dorsavio.paypon.fragment.GoodsInfoFragment;
import com.dorsavio.paypon.fragment.HomeFragment;
import com.dorsavio.paypon.fragment.PayFailFragment;
import com.dorsavio.paypon.fragment.PaySuccessFragment;
import com.dorsavio.paypon.fragment.PaymentListFragment;
import com.dorsavio.paypon.fragment.RefundFragment;
import com.dorsavio.paypon.fragment.RefundSuccessFragment;
import com.dorsavio.paypon.fragment.ScanFragment;
import com.dorsavio.paypon.fragment.newpay.DriveFailTimeOutFragment;
import com.dorsavio.paypon.fragment.newpay.NewDriveSuccessFragment;
import com.dorsavio.paypon.fragment.newpay.NewPaySuccessFragment;
import com.dorsavio.paypon.manager.UpdateHelper;
import com.dorsavio.paypon.model.HomeViewModel;
import com.dorsavio.paypon.model.PaymentListViewModel;
import com.dorsavio.paypon.model.RecordViewModel;
import com.dorsavio.paypon.qrcode.zxing.ZxingConfig;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.IntentUtils;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.entity.AppVersionEntity;
import com.zalroria.pay.view.PayJpDialogFragment;

import java.lang.reflect.Constructor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 7: each screen, activity, dialog and popup opens the way the app opens it, its layout and resources
 * resolve, and it shows what the code fills in (a dictionary text, the scanned goods, a list from the server).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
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

    private <T extends Fragment> T open(T fragment) throws InterruptedException {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.ft_fragment, fragment).commit();
        AppRun.waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    private static void waitForText(String what, View view, String text) throws InterruptedException {
        try {
            AppRun.waitFor(() -> AppRun.texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(what + " does not show " + text + " but:\n" + AppRun.texts(view)
                    + "(latest toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    private static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static int items(View view, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void screensOpenInTheContainerWithTheirTextsAndLists() throws Exception {
        Object[][] screens = {
            // the screen, then texts it shows (from the dictionary, the scan, the server's lists)
            {new ScanFragment(), "ご利用方法"},
            {new GoodsInfoFragment(), "商品情報", "Animal Capsule"},
            {new PaymentListFragment(), "お支払い方法", "Credit Card"},
            {new NewPaySuccessFragment(), "カプセルが出てきます。お待ちください。"},
            {new NewDriveSuccessFragment(), "カプセルをお取りください。"},
            {new DriveFailTimeOutFragment(), "ORDER-0001"},
            {new DriveFailFragment(), "再試行"},
            {new RefundFragment(), "返金"},
            {new RefundSuccessFragment(), "確認"},
            {new FaultFragment(), "この機械は故障中です。別の機械をご利用ください。"},
            {new FaultReportFragment(), "故障の報告", "カプセルが出ない"},
            {new PayFailFragment(), "決済が完了しませんでした。"},
            {new PaySuccessFragment(), "決済が完了しました"},
            {new HomeFragment(), "QRコードを読み取る"},
        };
        for (Object[] screen : screens) {
            View view = open((Fragment) screen[0]).requireView();
            for (int i = 1; i < screen.length; i++) {
                waitForText(screen[0].getClass().getSimpleName(), view, (String) screen[i]);
            }
        }
    }

    @Test
    public void activitiesStartWithTheAppsIntents() throws Exception {
        // an order of this customer for the history list
        boolean[] ordered = {false};
        RequestDataCom.onOrderCodeAndPaymentData(activity, "payjp", 300, (success, json) -> ordered[0] = success);
        AppRun.waitFor(() -> ordered[0]);

        IntentUtils.getInstence().intent(activity, RecordActivity.class);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitForText("RecordActivity", record.getWindow().getDecorView(), "購入履歴");
        waitForText("RecordActivity", record.getWindow().getDecorView(), "Animal Capsule");

        IntentUtils.getInstence().intent(activity, AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitForText("AboutActivity", about.getWindow().getDecorView(), "v1.0.30");

        // as HomeFragment.goScanPage starts the scanner
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(true);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(activity, CaptureActivity.class).putExtra("zxingConfig", config)).setup().get();
        assertTrue(capture.findViewById(R.id.viewfinder_view).isShown());
    }

    @Test
    public void popupsAndDialogsShowWhatTheCodeFills() throws Exception {
        HomeViewModel home = (HomeViewModel) AppRun.field(AppRun.screen(activity), "viewModel");
        // the consent popup opens on the first start
        AppRun.waitFor(() -> home.protocolWindow != null && home.protocolWindow.isShowing());
        waitForText("ProtocolWindow", home.protocolWindow.getContentView(), "個人情報の取扱いについて");

        home.showMenuWindows();
        waitForText("MenuWindow", home.menuWindow.getContentView(), "購入履歴");

        AppRun.waitFor(() -> !home.languageList.isEmpty());
        home.showLanguageWindow();
        waitForText("InternationWindow", home.internationWindow.getContentView(), "English");

        // the scan button, camera and location allowed but Bluetooth or location off, asks to turn them on
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            Constant.setAgreeUsage(true);
            activity.findViewById(R.id.rlt_home_scan).performClick();
            waitForText("the settings dialog", latestDialog(),
                    "Bluetoothと位置情報をオンにしてください。");
        } finally {
            // the preferences outlive the test in this sandbox
            Constant.setAgreeUsage(false);
        }

        new DownLoadDialog(activity, R.style.MyDialog).createDialog().setMessage("50%").showDialog();
        waitForText("DownLoadDialog", latestDialog(), "50%");

        Constant.showDialog(activity, "loading");
        waitForText("PageLoadDialog", Constant.pageLoadDialog.getWindow().getDecorView(), "loading");

        Constant.onUpdateApkDialog(activity, new Handler());
        waitForText("UpdateApkDialog", latestDialog(), "新しいバージョンの更新");

        PaymentListViewModel payment =
                (PaymentListViewModel) AppRun.field(open(new PaymentListFragment()), "viewModel");
        payment.onOrderTimeoutDialog(activity);
        waitForText("MyDialog", latestDialog(), "支払いより5分間経過したため");

        RecordEntity.ListOrderBean order = FastjsonUtils.fromJson(
                "{\"goods_name\":\"Animal Capsule\",\"amount\":300,\"customer_order_status\":3}",
                RecordEntity.ListOrderBean.class);
        Class<?> window = Class.forName(RecordViewModel.class.getName() + "$RecordInfoWindow");
        Constructor<?> create = window.getDeclaredConstructors()[0];
        create.setAccessible(true);
        PopupWindow info =
                (PopupWindow) create.newInstance(new RecordViewModel(activity.getApplication()), activity, order);
        waitForText("RecordInfoWindow", info.getContentView(), "出荷済み");
    }

    @Test
    public void sdkDialogsAndWindowsShow() throws Exception {
        FragmentManager fragments = activity.getSupportFragmentManager();
        PaymentListViewModel payment =
                (PaymentListViewModel) AppRun.field(open(new PaymentListFragment()), "viewModel");
        // the SDK keeps its card form in a static field until it is dismissed: one an earlier test left open
        // would keep this one from showing
        PayJpDialogFragment left = PayJpDialogFragment.newInstance();
        if (left.isAdded()) {
            left.dismiss();
        }
        // a PAY.JP order: the SDK verifies it and opens the card form
        payment.paymentType.set("payjp");
        payment.getOrderCode("payjp");
        AppRun.waitFor(() -> fragments.findFragmentByTag("PayJpDialogFragment") != null
                && fragments.findFragmentByTag("PayJpDialogFragment").getView() != null);
        View card = fragments.findFragmentByTag("PayJpDialogFragment").requireView();
        waitForText("PayJpDialogFragment", card, "クレジットカード");

        card.findViewById(R.id.layout_select_code).performClick();
        AppRun.waitFor(() -> fragments.findFragmentByTag("countryOrRegion") != null
                && fragments.findFragmentByTag("countryOrRegion").getView() != null);
        View picker = fragments.findFragmentByTag("countryOrRegion").requireView();
        AppRun.waitFor(() -> items(picker, R.id.rv_country_or_region) > 200);
        ((EditText) picker.findViewById(R.id.et_search)).setText("jap");
        // the rows bind (name, code, flag) when the list is laid out
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 1920);
        waitForText("PickFragment", picker, "Japan\n+81");
        ((DialogFragment) fragments.findFragmentByTag("countryOrRegion")).dismiss();

        card.findViewById(R.id.rlt_pay).performClick();
        AppRun.waitFor(() -> fragments.findFragmentByTag("PayJpErrorDialogFragment") != null
                && fragments.findFragmentByTag("PayJpErrorDialogFragment").getView() != null);
        waitForText("PayJpErrorDialogFragment", fragments.findFragmentByTag("PayJpErrorDialogFragment").requireView(),
                "カード番号を入力してください。");
        ((DialogFragment) fragments.findFragmentByTag("PayJpDialogFragment")).dismiss();

        // a Stripe order: the SDK opens its payment page in a popup
        Common.stripeWindow = null;
        payment.paymentType.set("stripe");
        payment.getOrderCode("stripe");
        AppRun.waitFor(() -> Common.stripeWindow != null && Common.stripeWindow.isShowing());
        assertTrue(Common.stripeWindow.getContentView().findViewById(R.id.web_view).isShown());

        // an update: the SDK shows its progress dialog while it downloads
        AppVersionEntity update = FastjsonUtils.fromJson("{\"app_name\":\"PayPon.Android\",\"version_code\":32,"
                + "\"version_name\":\"v1.0.31\",\"version_path\":\"http://service.release.example:20044/apk\"}",
                AppVersionEntity.class);
        UpdateHelper.checkUpdate(activity, update);
        fragments.executePendingTransactions();
        DialogFragment progress = (DialogFragment) fragments.findFragmentByTag("DownloadAlertDialogFragment");
        ((ViewDataBinding) AppRun.field(progress, "binding")).executePendingBindings();
        assertEquals("進捗状況の更新\n0%\n", AppRun.texts(progress.requireView()));
    }
}
