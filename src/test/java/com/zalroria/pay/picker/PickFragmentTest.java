/*
 * Opens the card dialog with SdkManager.open, then the country picker from it, and checks the
 * picker over the list SdkManager.init loads. The test searches by name and by dialing code, picks
 * a result, and checks that the card dialog shows that entry's code and flag.
 */
package com.zalroria.pay.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.AppRun;
import com.zalroria.pay.R;
import com.zalroria.pay.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The country picker of the card dialog, over the list SdkManager.init loads from the asset. */
@RunWith(RobolectricTestRunner.class)
public class PickFragmentTest {

    @Test
    public void searchByNameOrCodeAndThePickShowsItsFlagAndCode() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The static list is cleared so init loads it again, giving a known count of 252.
        CountryOrRegion.countries.clear();
        SdkManager.init(activity.getApplication(), "paypon", true);
        SdkManager.open(activity);
        AppRun.waitFor(() -> view(activity, "PayJpDialogFragment") != null);
        View card = view(activity, "PayJpDialogFragment");
        card.findViewById(R.id.tv_phone).performClick();
        // Clicking the code selector opens the picker under the tag countryOrRegion.
        card.findViewById(R.id.layout_select_code).performClick();
        AppRun.waitFor(() -> view(activity, "countryOrRegion") != null);
        View picker = view(activity, "countryOrRegion");
        RecyclerView list = picker.findViewById(R.id.rv_country_or_region);
        assertEquals(252, list.getAdapter().getItemCount());

        // Each row is a query followed by the names expected in order: "korea" matches two
        // entries, "+82" only one.
        String[][] searches = {{"korea", "North Korea", "South Korea"}, {"+82", "South Korea"}};
        for (String[] search : searches) {
            ((EditText) picker.findViewById(R.id.et_search)).setText(search[0]);
            // The child count must equal the number of expected names, search.length minus one.
            AppRun.waitFor(() -> list.getChildCount() == search.length - 1);
            for (int i = 1; i < search.length; i++) {
                assertEquals(search[i], ((TextView) list.getChildAt(i - 1).findViewById(R.id.tv_name)).getText().toString());
            }
        }
        // After the "+82" search the first child is South Korea; picking it closes the picker.
        list.getChildAt(0).performClick();
        AppRun.waitFor(() -> view(activity, "countryOrRegion") == null);
        assertEquals("(+82)", ((TextView) card.findViewById(R.id.tv_code)).getText().toString());
        // getCreatedFromResId checks which drawable resource the flag view shows.
        assertEquals(R.drawable.flag_kr, shadowOf(((ImageView) card.findViewById(R.id.iv_flag)).getDrawable()).getCreatedFromResId());
        card.findViewById(R.id.rlt_cancel).performClick();
    }

    private static View view(AppCompatActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }
}
