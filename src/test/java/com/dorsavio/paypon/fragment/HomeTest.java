package com.dorsavio.paypon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dorsavio.paypon.AppRun;
import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.AboutActivity;
import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.activity.RecordActivity;
import com.dorsavio.paypon.model.HomeViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.MenuWindow;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubs.Exit;

/** The home screen's menu and leaving the app with the back key. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dorsavio.paypon.activity") // MainActivity then reads the test's clock
public class HomeTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = AppRun.start();
    }

    /** Taps the menu area of the title bar, then the entry; returns the activity the entry started. */
    private Intent tapMenu(int entry) throws Exception {
        HomeViewModel home = (HomeViewModel) AppRun.field(AppRun.screen(activity), "viewModel");
        ((View) AppRun.field(AppRun.field(AppRun.screen(activity), "binding"), "mboundView3")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MenuWindow menu = home.menuWindow;
        assertTrue(menu.isShowing());
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the activities started before the tap
        }
        menu.getContentView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensHistoryAboutTheWebPagesInTheLanguageAndFaultReport() throws Exception {
        Intent history = tapMenu(R.id.rlt_record);
        assertEquals(RecordActivity.class.getName(), history.getComponent().getClassName());
        assertTrue((history.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(AboutActivity.class.getName(), tapMenu(R.id.rlt_about).getComponent().getClassName());

        try {
            Constant.setLanguageId(3);
            Intent rules = tapMenu(R.id.rlt_signal);
            assertEquals(Intent.ACTION_VIEW, rules.getAction());
            assertEquals("http://www.coupon.example/rules?lang=en", rules.getDataString());
            Constant.setLanguageId(9);
            assertEquals("http://www.coupon.example/privacy_policy?lang=cn", tapMenu(R.id.rlt_privacy).getDataString());
        } finally {
            // the preferences outlive the test in this sandbox
            Constant.setLanguageId(8);
        }

        assertNull(tapMenu(R.id.rlt_fault));
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof FaultReportFragment);
    }

    /** Presses the back key; a System.exit it calls is stopped and its status kept in exit[0]. */
    private void pressBack(int[] exit) throws Exception {
        try {
            Exit.stopped(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        } catch (Exit stopped) {
            exit[0] = stopped.status;
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        int[] exit = {-1};
        // the test's clock starts near 0, a device's far above 2 s
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        pressBack(exit);
        assertEquals("もう一度押すと終了します", ShadowToast.getTextOfLatestToast());

        // more than 2 s later the press only warns again
        ShadowSystemClock.advanceBy(Duration.ofMillis(2001));
        ShadowToast.reset();
        pressBack(exit);
        assertEquals("もう一度押すと終了します", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, exit[0]);
        assertFalse(activity.isFinishing());

        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        pressBack(exit);
        assertEquals(0, exit[0]);
        assertTrue(activity.isFinishing());
    }
}
