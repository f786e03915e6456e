/*
 * Checks DBController's order records and texts against the Robolectric app database, under a
 * plain Application instead of the manifest's. Records are written the way the screens write them:
 * created as CREATE, then marked paid and started. Each result is read back through a new
 * controller, so it reflects what was stored.
 */
package com.dorsavio.paypon.greendao.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorsavio.paypon.entity.International;
import com.dorsavio.paypon.entity.OrderRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local order records and texts, as the screens store and query them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBControllerTest {

    /**
     * Payment status and machine start keep their defaults, which is what keeps a new order out of
     * the finished list.
     */
    private static OrderRecord created(String orderCode, String date) {
        // as PaymentListViewModel.onAddOrderRecord writes a new order
        OrderRecord record = new OrderRecord();
        record.setOrder_code(orderCode);
        record.setOrder_status("CREATE");
        record.setCreate_date(date);
        return record;
    }

    /**
     * Keeps the list's order, so asserts can check the sorting.
     */
    private static List<String> codes(List<OrderRecord> records) {
        List<String> codes = new ArrayList<>();
        for (OrderRecord record : records) {
            codes.add(record.getOrder_code());
        }
        return codes;
    }

    @Test
    public void paidAndDispensedOrdersAreFoundUpdatedInPlaceAndDeleted() {
        DBController db = new DBController(RuntimeEnvironment.getApplication());
        db.insertOrReplace(created("A", "2024-05-02 10:00:00"));
        db.insertOrReplace(created("B", "2024-05-01 10:00:00"));
        db.insertOrReplace(created("C", "2024-05-03 10:00:00"));
        // No record is paid or started yet, so none counts as finished.
        assertTrue(db.onSearchFinishOrder().isEmpty());

        // upDataPaymentStatus(1, "1", true): paid and dispensed
        for (String code : new String[]{"A", "B"}) {
            OrderRecord record = db.searchByWhere(code);
            record.setPayment_status(true);
            record.setOrder_status("PAID");
            record.setIs_machine_start(true);
            record.setSell_counter(41);
            db.insertOrReplace(record);
        }
        // paid, not dispensed yet; the machine start arrives through updateData
        OrderRecord c = db.searchByWhere("C");
        c.setPayment_status(true);
        c.setOrder_status("PAID");
        db.insertOrReplace(c);
        DBController reopened = new DBController(RuntimeEnvironment.getApplication());
        // C is paid but not started, so it is left out; B comes before A because its create date
        // is earlier.
        assertEquals(Arrays.asList("B", "A"), codes(reopened.onSearchFinishOrder()));
        c.setIs_machine_start(true);
        // updateData writes the changed machine-start flag into the existing record.
        db.updateData(c);

        reopened = new DBController(RuntimeEnvironment.getApplication());
        List<OrderRecord> finished = reopened.onSearchFinishOrder();
        // C now counts as finished and sorts last, having the latest create date.
        assertEquals(Arrays.asList("B", "A", "C"), codes(finished));
        assertEquals(41, finished.get(0).getSell_counter());
        // All three records remain, whether finished or not.
        assertEquals(3, reopened.searchAll().size());

        // Deleting by order code removes B only.
        db.deleteById("B");
        assertEquals(Arrays.asList("A", "C"), codes(new DBController(RuntimeEnvironment.getApplication()).onSearchFinishOrder()));
    }

    @Test
    public void refetchedTextReplacesTheStoredOne() {
        DBController db = new DBController(RuntimeEnvironment.getApplication());
        db.insertOrReplaceInternationalList(Collections.singletonList(new International(null, 8, 1, 5, "スキャン")));
        // A text with the same three keys as a stored one replaces it; a different first key adds
        // a new entry.
        db.insertOrReplaceInternationalList(Arrays.asList(new International(null, 8, 1, 5, "QRをスキャン"),
                new International(null, 3, 1, 5, "Scan")));

        assertEquals("QRをスキャン", db.searchInternational(8, 1, 5));
        assertEquals("Scan", db.searchInternational(3, 1, 5));
        // A key with no stored text yields the empty string rather than null.
        assertEquals("", db.searchInternational(8, 1, 6));
    }
}
