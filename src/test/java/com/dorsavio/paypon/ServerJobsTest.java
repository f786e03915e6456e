/*
 * Runs the home screen's and the menu's jobs that call the REST backend, under Robolectric, and
 * checks what each leaves on screen, in Constant's stored state and on the server. Each test
 * writes the Constant values it needs before starting the activity through AppRun. It then polls
 * with AppRun.waitFor until the asynchronous reply has landed, and only then asserts. Server-side
 * effects are checked afterwards through RequestDataCom calls made via AppRun.request, or through
 * StandIns.faultReports. rows and tapRow read only a RecyclerView's laid-out children.
 */
package com.dorsavio.paypon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.activity.AboutActivity;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.databinding.ActivityAboutBinding;
import com.dorsavio.paypon.databinding.FaultReportFragmentBinding;
import com.dorsavio.paypon.databinding.HomeFragmentBinding;
import com.dorsavio.paypon.databinding.PaymentListFragmentBinding;
import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.fragment.FaultReportFragment;
import com.dorsavio.paypon.fragment.HomeFragment;
import com.dorsavio.paypon.fragment.PaymentListFragment;
import com.dorsavio.paypon.model.AboutViewModel;
import com.dorsavio.paypon.model.FaultReportViewModel;
import com.dorsavio.paypon.model.HomeViewModel;
import com.dorsavio.paypon.model.PaymentListViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

/** The jobs of the home screen and its menu that reach the REST backend, started where the user starts them. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /** The texts of a list's rows, as laid out. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only children that are laid out are read, so rows scrolled out of view are missing;
        // index i here matches getChildAt(i), which tapRow relies on.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(AppRun.text(list.getChildAt(i), textId));
        }
        return texts;
    }

    private static void tapRow(RecyclerView list, int textId, String text) throws InterruptedException {
        // Waits until some row shows the text, then clicks the child at that row's index; if
        // several rows share the text, the first one is clicked.
        AppRun.waitFor(() -> rows(list, textId).contains(text));
        list.getChildAt(rows(list, textId).indexOf(text)).performClick();
    }

    @Test
    public void startUpRegistersLogsInAndShowsTheServerTexts() throws Exception {
        // Unregistered and with an empty token, so the start must register and log in; the wait
        // below ends when the login has stored a token.
        Constant.setRegisterStatus(false);
        Constant.setToken("");
        // Language 9 is the one HomeTest maps to lang=cn, and it is the language of the texts
        // asserted below.
        Constant.setLanguageId(9);
        MainActivity activity = AppRun.start();
        AppRun.waitFor(() -> !Constant.getToken().isEmpty());

        assertTrue(Constant.getRegisterStatus() && Constant.getLoginStatus());
        assertTrue(Constant.getCustomerId() > 0);
        assertFalse(Constant.getUserAccount().isEmpty());
        // the start fetches every page's texts, the refund screen's among them
        assertEquals("退款", Constant.mDbController.searchInternational(9, 13, 1));
        assertTrue(AppRun.screen(activity) instanceof HomeFragment);
        assertEquals("语言", AppRun.text(activity.getWindow().getDecorView(), R.id.txt_home_language));
        assertEquals("扫描二维码", AppRun.text(activity.getWindow().getDecorView(), R.id.txt_home_scan_name));
    }

    @Test
    public void aCrashOnTheMainThreadStartsMainActivityAgain() throws Exception {
        MainActivity activity = AppRun.start();
        // getNextStartedActivity removes the intent it returns, so this loop empties the queue and
        // ends at null.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the activities started before the crash
        }
        // Hands an exception to the process-wide default handler as if it came from the main
        // thread; the next started activity must then be MainActivity.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerDownloadsItsApkAndInstallsIt() throws Exception {
        // the installed app is one version older than the one the backend lists
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).setLongVersionCode(30);
        MainActivity activity = AppRun.start();
        // A one-element array lets the polling lambda keep the intent it read, since a lambda
        // cannot assign a local variable.
        Intent[] install = new Intent[1];
        AppRun.waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The APK is stored under the app's external download folder, in apk/, with the version in
        // its name. Its bytes must equal target/resources.ap_.
        File apk = new File(activity.getExternalFilesDir("download"), "apk/PayPon.Android_v1.0.30.apk");
        assertArrayEquals(Files.readAllBytes(Path.of("target", "resources.ap_")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aDownloadThatFailsSaysSoAndTheAppGoesOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).setLongVersionCode(30);
        // a file where the APK's folder goes: the download cannot be saved
        File download = RuntimeEnvironment.getApplication().getExternalFilesDir("download");
        // createNewFile returns true only when no such path existed yet, so this also checks that
        // the directory starts out empty. A file now occupies the name the APK's folder needs.
        assertTrue(new File(download, "apk").createNewFile());
        MainActivity activity = AppRun.start();
        // String.valueOf turns a missing toast into "null", so the check is false until the
        // failure toast appears, instead of throwing.
        AppRun.waitFor(() -> "更新失敗。".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppRun.screen(activity) instanceof HomeFragment);
    }

    @Test
    public void homeListsLanguagesAsksConsentChecksTheVersionAndSendsFinishedOrders() throws Exception {
        Constant.setLanguageId(8);
        MainActivity activity = AppRun.startNewCustomer();
        // a paid order whose capsule came out, kept on the device as the drive left it
        Constant.setMachineId(101);
        // Asks the backend for a new order code for a payjp payment of 300; the second element of
        // what AppRun.request hands back is the JSON reply.
        String order = new JSONObject(AppRun.request(callBack ->
                RequestDataCom.onOrderCodeAndPaymentData(activity, "payjp", 300, callBack))[1]).getString("merchant_order_code");
        StandIns.setPaid(order);
        // The local record says paid and machine started, the state the home screen sends to the
        // server once a dispensed order is finished.
        OrderRecord record = new OrderRecord();
        record.setOrder_code(order);
        record.setOrder_status("PAID");
        record.setPayment_status(true);
        record.setIs_machine_start(true);
        record.setSell_counter(7);
        Constant.mDbController.insertOrReplace(record);
        // Consent not yet given, so the home screen must open the consent popup.
        Constant.setDisplayPrivacy(false);

        AppRun.show(activity, new HomeFragment());
        HomeViewModel home = AppRun.<HomeFragmentBinding>binding(activity).getViewModel();
        // Waits for four separate asynchronous results: three languages, the consent popup, a
        // nonzero version code, and the local record gone. After deletion, searchByWhere still
        // returns an object, but its order code is null.
        AppRun.waitFor(() -> home.languageList.size() == 3 && home.protocolWindow != null && home.versionCode.get() != 0
                && Constant.mDbController.searchByWhere(order).getOrder_code() == null);

        assertEquals("English", home.languageList.get(0).getLanguage_name());
        // Index 0 is English and index 2 has id 9, so the server's order of languages is kept.
        assertEquals(9, home.languageList.get(2).getLanguage_id());
        // the consent popup: confirming needs the box ticked
        View consent = home.protocolWindow.getContentView();
        assertTrue(home.protocolWindow.isShowing());
        assertEquals("個人情報の取扱いについて", AppRun.text(consent, R.id.txt_content_title));
        // Without the box ticked, tapping confirm leaves the popup open; after rlt_argee is
        // tapped, the same tap closes it and stores consent.
        consent.findViewById(R.id.txt_sure).performClick();
        assertTrue(home.protocolWindow.isShowing());
        consent.findViewById(R.id.rlt_argee).performClick();
        consent.findViewById(R.id.txt_sure).performClick();
        assertFalse(home.protocolWindow.isShowing());
        assertTrue(Constant.getDisplayPrivacy());
        // the server's version is the installed one: no update
        assertEquals(31, (int) home.versionCode.get());
        assertNull(ShadowDialog.getLatestDialog());
        // the finished order reached the server, which now counts its capsule as dispensed
        JSONObject history = new JSONObject(AppRun.request(callBack -> RequestDataCom.onOrderHistory(activity, 0, 10, callBack))[1]);
        JSONObject sent = history.getJSONArray("list_order").getJSONObject(0);
        assertEquals(order, sent.getString("order_code"));
        assertEquals(3, sent.getInt("customer_order_status"));
    }

    @Test
    public void choosingALanguageStoresItAndRendersTheTextsInItOrEndsTheLoadingWhenTheyFail() throws Exception {
        Constant.setLanguageId(8);
        // Consent already given, so no consent popup covers the language button.
        Constant.setDisplayPrivacy(true);
        MainActivity activity = AppRun.start();
        HomeViewModel home = AppRun.<HomeFragmentBinding>binding(activity).getViewModel();
        AppRun.waitFor(() -> home.languageList.size() == 3);

        activity.findViewById(R.id.txt_home_language).performClick();
        tapRow(home.internationWindow.getContentView().findViewById(R.id.recy_language_select), R.id.txt_select_internation_name, "English");
        View screen = activity.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.text(screen, R.id.txt_home_language).equals("Language"));

        // Choosing English stores language id 3, the id HomeTest maps to lang=en.
        assertEquals(3, Constant.getLanguageId());
        assertFalse(home.internationWindow.isShowing());
        assertEquals("Scan QR code", AppRun.text(screen, R.id.txt_home_scan_name));
        assertEquals("Scan the QR code on the machine ▶ pay and get your capsule", AppRun.text(screen, R.id.tv_scan_tip));

        StandIns.stop(); // the next choice's texts cannot be fetched: the loading overlay still ends
        activity.findViewById(R.id.txt_home_language).performClick();
        tapRow(home.internationWindow.getContentView().findViewById(R.id.recy_language_select), R.id.txt_select_internation_name, "中文");
        // rlt_bg_gif is the loading overlay; turning GONE shows the failed fetch still ended it.
        AppRun.waitFor(() -> activity.findViewById(R.id.rlt_bg_gif).getVisibility() == View.GONE);
    }

    @Test
    public void paymentListShowsTheServersChannelsLessApplePayAndAppsNotInstalled() throws Exception {
        MainActivity activity = AppRun.startNewCustomer();
        // Installing the PayPay package puts its channel in the list; the server's Apple Pay entry
        // is absent from both lists below.
        PackageInfo payPay = new PackageInfo();
        payPay.packageName = "jp.ne.paypay.android.app";
        shadowOf(activity.getPackageManager()).installPackage(payPay);
        // A drive price of 300 above the minimum of 100 is the amount the screen must show and
        // charge.
        Constant.setDrivePrice(300);
        Constant.setMinAmount(100);

        AppRun.show(activity, new PaymentListFragment());
        PaymentListViewModel payment = AppRun.<PaymentListFragmentBinding>binding(activity).getViewModel();
        RecyclerView list = activity.findViewById(R.id.rv_pay_methods_list);
        AppRun.waitFor(() -> list.getChildCount() > 0);

        assertEquals(Arrays.asList("payjp", "paypay", "stripe", "google"), payment.mPayMethods);
        // The codes and labels are paired by position: payjp and stripe both show as Credit Card.
        assertEquals(Arrays.asList("Credit Card", "PayPay", "Credit Card", "Google Pay"), rows(list, R.id.txt_pay_methods));
        assertEquals("\u00a5300", payment.payPrice.get());
        assertEquals(300, (int) payment.payAmount.get());
    }

    @Test
    public void faultReportListsTheFaultTypesAndSendsTheChosenOneWithAPhoto() throws Exception {
        Constant.setLanguageId(8);
        MainActivity activity = AppRun.startNewCustomer();
        Constant.setMachineId(101);
        // The count taken before the report is the index its entry will have in faultReports.
        int before = StandIns.faultReports().size();

        AppRun.tapMenu(activity, R.id.rlt_fault);
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof FaultReportFragment);
        FaultReportViewModel report = AppRun.<FaultReportFragmentBinding>binding(activity).getViewModel();
        RecyclerView types = activity.findViewById(R.id.rv_fault_describe);
        tapRow(types, R.id.txt_describe, "ハンドルが回らない");
        // The second row was tapped, and the sent fault_type_id below is "2", so ids count from 1
        // in row order.
        assertEquals(Arrays.asList("カプセルが出ない", "ハンドルが回らない", "その他"), rows(types, R.id.txt_describe));
        // the camera tile opens the picker, which offers the camera; the camera writes its photo where the app shares it
        RecyclerView photos = activity.findViewById(R.id.rv_fault_picture);
        photos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker carries the camera as its first initial intent; the camera's output URI is
        // where the app expects the photo.
        Intent camera = (Intent) picker.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Removing the last segment leaves the provider's cache root, so the photo file is named
        // directly under the cache directory.
        assertEquals("content://com.dorsavio.paypon.fileprovider/cache/", photo.toString().replace(photo.getLastPathSegment(), ""));
        // file_paths.xml shares the cache as "cache"
        try (OutputStream out = new FileOutputStream(new File(activity.getCacheDir(), photo.getLastPathSegment()))) {
            // A 40×30 JPEG written to the shared path stands as the camera's photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app has to read the photo from the URI it
        // chose itself.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        // Two children: the camera tile plus the new photo, while the view model holds one picture
        // path.
        AppRun.waitFor(() -> photos.getChildCount() == 2 && report.mFaultPictureList.size() == 1);
        assertEquals(View.VISIBLE, photos.getChildAt(1).findViewById(R.id.rlt_picture).getVisibility());
        activity.findViewById(R.id.rlt_fault_submit_btn).performClick();
        AppRun.waitFor(() -> StandIns.faultReports().size() > before);

        // get(before) is the first report added since the count was taken.
        JsonObject sent = StandIns.faultReports().get(before);
        assertEquals(101, sent.get("gashapon_id").getAsInt());
        assertEquals("2", sent.get("fault_type_id").getAsString());
        assertEquals("2", report.mFaultId);
        // the photo's compressed copy goes by name only
        assertEquals(new File(report.mFaultPictureList.get(0)).getName(), sent.get("photo_name").getAsString());
        AppRun.waitFor(() -> "操作完了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutShowsTheVersionAndChecksItWithTheServer() throws Exception {
        MainActivity activity = AppRun.start();
        AppRun.tapMenu(activity, R.id.rlt_about);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        // Builds AboutActivity from the intent the menu started and runs it through its lifecycle.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        // The binding is found on the first child of the content frame, where the layout's root
        // view sits.
        AboutViewModel model = ((ActivityAboutBinding) DataBindingUtil.getBinding(((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        AppRun.waitFor(() -> AppRun.text(about.getWindow().getDecorView(), R.id.txt_about_version).equals("v1.0.30"));
        about.findViewById(R.id.rlt_about_version).performClick();
        AppRun.waitFor(() -> model.versionCode.get() != 0);
        // Runs any pending main-thread work, so an update dialog would have been shown by now if
        // one were offered.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31, (int) model.versionCode.get());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
