/*
 * Adds a temporary partner to a car and then completes the partner's transfers. The test goes
 * through the list screen opened from the car menu, the create screen it starts for result, and
 * the list's result on Back. After each save, the record in the backend's moneyCarPartners table
 * is checked. That record is read once and polled again after the edit.
 */
package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.bill.CarPartnerListActivity;
import cn.zalnolin.carstore.ui.page.bill.CreateCarPartnerActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Temporary partners of a car (临时合车), from the car's menu. */
@RunWith(RobolectricTestRunner.class)
public class CarPartnersTest extends MoneyTestBase {

    @Test
    public void addAPartnerThenRecordTheRest() throws Exception {
        signInWithCar("13800004601");
        JsonObject partner = member("13800004602");
        Activity carScreen = openCar();
        CarPartnerListActivity list = (CarPartnerListActivity) CarReminderTest.menu(carScreen, "临时合车");
        assertEquals("临时合车", CarCostsIncomesTest.text(list, R.id.tvTitle));

        // 添加: the checks, then 10000 of which 6000 is transferred.
        tap(list, R.id.tvRight);
        // The create screen is started for result by the list, so its result must be handed back
        // with returnResult.
        CreateCarPartnerActivity create = (CreateCarPartnerActivity) openForResult(list);
        tap(create, R.id.tvSave);
        // Checks run in order: the partner first, then the amount.
        assertEquals("请选择合车人", ShadowToast.getTextOfLatestToast());
        tap(create, R.id.tvMember);
        CarCostsIncomesTest.pickMember(create, partner);
        tap(create, R.id.tvSave);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.etIncome)).setText("10000");
        LinearLayout transfers = create.findViewById(R.id.llItem);
        ((EditText) transfers.getChildAt(0).findViewById(R.id.etMoney)).setText("6000");
        ((EditText) create.findViewById(R.id.etDescription)).setText("两人合收");
        // Saves 10000 of which only 6000 is transferred so far.
        tap(create, R.id.tvSave);
        assertTrue(waitUntil(create::isFinishing));
        returnResult(list, create);
        RecyclerView rowsView = list.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rows(rowsView).size() == 1));
        JsonObject stored = backend.table("moneyCarPartners").all().get(0);
        assertEquals(partner.get("id").getAsInt(), stored.get("partnerId").getAsInt());
        // bolPay stays false while transfers (6000) fall short of the amount (10000).
        assertFalse(stored.get("bolPay").getAsBoolean());
        // Lays the list out so its row views exist before getChildAt reads them.
        layOut(list);
        assertEquals(View.VISIBLE, rowsView.getChildAt(0).findViewById(R.id.tvAll).getVisibility());

        // The partner transfers the other 4000: the row is edited.
        clickRow(rowsView, 0);
        CreateCarPartnerActivity edit = (CreateCarPartnerActivity) openForResult(list);
        LinearLayout editRows = edit.findViewById(R.id.llItem);
        // The stored transfer comes back formatted with two decimals.
        assertEquals("6000.00", ((EditText) editRows.getChildAt(0).findViewById(R.id.etMoney)).getText().toString());
        ((EditText) editRows.getChildAt(1).findViewById(R.id.etMoney)).setText("4000");
        tap(edit, R.id.tvSave);
        assertTrue(waitUntil(edit::isFinishing));
        returnResult(list, edit);
        // stored is the record read earlier; bolPay turns true once 6000 + 4000 reaches the 10000
        // amount.
        assertTrue(waitUntil(() -> stored.get("bolPay").getAsBoolean()));
        assertEquals(2, stored.getAsJsonArray("detaileds").size());

        // Back hands the partners to the car screen.
        list.onBackPressed();
        // Back returns the partners under "list", one entry for the one partner.
        List<?> back = (List<?>) shadowOf(list).getResultIntent().getSerializableExtra("list");
        assertEquals(1, back.size());
    }
}
