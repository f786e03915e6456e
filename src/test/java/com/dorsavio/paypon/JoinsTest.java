package com.dorsavio.paypon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.dorsavio.paypon.activity.MainActivity;
import com.dorsavio.paypon.fragment.FaultReportFragment;
import com.dorsavio.paypon.fragment.HomeFragment;
import com.dorsavio.paypon.model.ScanViewModel;
import com.dorsavio.paypon.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's screens joined as it runs them: the start, the menu, the agreement scan. */
@RunWith(RobolectricTestRunner.class)
public class JoinsTest {

    @Test
    public void opensOnHomeAndMenuFaultEntryOpensFaultReport() throws Exception {
        MainActivity activity = AppRun.start();
        assertTrue(AppRun.screen(activity) instanceof HomeFragment);

        ViewGroup title = activity.findViewById(R.id.rlt_home_title);
        title.getChildAt(title.getChildCount() - 1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rlt_fault).performClick();
        AppRun.waitFor(() -> AppRun.screen(activity) instanceof FaultReportFragment);
    }

    @Test
    public void agreementScanStoresTheMachinesGoods() throws Exception {
        AppRun.start();
        Constant.setMachineId(0);
        Constant.setGoodsId(0);
        Constant.setQRCode("QRC-000000001-1-HN");
        new ScanViewModel(RuntimeEnvironment.getApplication()).requestMacAddress();
        AppRun.waitFor(() -> Constant.getMachineId() == 101);
        assertEquals(501, Constant.getGoodsId());
    }
}
