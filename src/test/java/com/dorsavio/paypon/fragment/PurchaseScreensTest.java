/*
 * Shows each purchase screen directly in a freshly started MainActivity, checks the texts it
 * renders from Constant, and taps its bound views to check which screen each one leads to. The tap
 * helper reaches a view by reading the "binding" field of the fragment and then the named field of
 * that binding through AppRun.field, and then waits for the next fragment type.
 */
package com.dorsavio.paypon.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorsavio.paypon.AppRun;
import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.fragment.newpay.DriveFailTimeOutFragment;
import com.dorsavio.paypon.fragment.newpay.NewDriveSuccessFragment;
import com.dorsavio.paypon.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens of a purchase: goods info, dispensed, timed out, payment failed. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Every test starts its own activity, so screens shown by one test do not carry over.
        activity = AppRun.start();
    }

    /** Taps a view the layout binds a command to (by its field in the binding), and waits for the next screen. */
    private void tap(Fragment screen, String view, Class<? extends Fragment> next) throws Exception {
        ((View) AppRun.field(AppRun.field(screen, "binding"), view)).performClick();
        // Waits until the current screen is an instance of the expected next class.
        AppRun.waitFor(() -> next.isInstance(AppRun.screen(activity)));
    }

    @Test
    public void goodsInfoShowsTheScannedGoodsThenPaymentOrHome() throws Exception {
        // what the scan stored
        Constant.setGoodsName("Animal Capsule");
        // JAN code and price are stored as the scan stores them.
        Constant.setJanCode("4901234567894");
        Constant.setGoodsPrice(300);
        GoodsInfoFragment goods = AppRun.show(activity, new GoodsInfoFragment());
        AppRun.waitFor(() -> AppRun.texts(goods.requireView()).contains("Animal Capsule"));
        String texts = AppRun.texts(goods.requireView());
        // AppRun.texts joins the texts with newlines: product name, JAN code, the price with its
        // yen suffix, and the confirm label, in layout order.
        assertTrue(texts, texts.contains("商品名\nAnimal Capsule\nJANコード\n4901234567894\n価格\n300円\n確認"));
        // The confirm view leads on to the payment list.
        tap(goods, "mboundView9", PaymentListFragment.class);

        // A second, fresh goods screen is needed because the first one was left; its title leads
        // home.
        tap(AppRun.show(activity, new GoodsInfoFragment()), "rltTitle", HomeFragment.class);
    }

    @Test
    public void dispensedScreenLeadsHome() throws Exception {
        NewDriveSuccessFragment done = AppRun.show(activity, new NewDriveSuccessFragment());
        AppRun.waitFor(() -> AppRun.texts(done.requireView()).contains("出荷完了\nカプセルをお取りください。\n確認"));
        tap(done, "mboundView3", HomeFragment.class);
    }

    @Test
    public void timeoutScreenShowsTheOrderCodeAndLeadsHome() throws Exception {
        // The timeout screen shows this code inside full-width parentheses.
        Constant.setOrderCode("PP202401010001");
        DriveFailTimeOutFragment timeout = AppRun.show(activity, new DriveFailTimeOutFragment());
        AppRun.waitFor(() -> AppRun.texts(timeout.requireView()).contains("（PP202401010001）"));
        tap(timeout, "mboundView3", HomeFragment.class);
    }

    @Test
    public void paymentFailedLeadsBackToThePaymentListOrHome() throws Exception {
        PayFailFragment failed = AppRun.show(activity, new PayFailFragment());
        AppRun.waitFor(() -> AppRun.texts(failed.requireView()).contains("決済失敗"));
        // From the failure screen the title returns to the payment list, and on a new failure
        // screen the other view leads home.
        tap(failed, "rltTitle", PaymentListFragment.class);
        tap(AppRun.show(activity, new PayFailFragment()), "mboundView5", HomeFragment.class);
    }
}
