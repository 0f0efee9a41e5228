/*
 * Marks a car as sold from its menu: the sale price screen saves an income, the car screen then
 * saves the car and closes, and a second attempt is refused. The checks read the backend's incomes
 * table, its request list and the latest toast.
 */
package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.widget.EditText;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.bill.CreateCarIncomeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mark a car as sold from its menu "改成已售": the sale price, then the car is saved. */
@RunWith(RobolectricTestRunner.class)
public class CarSaleTest extends MoneyTestBase {

    @Test
    public void sellTheCarOnce() throws Exception {
        signInWithCar("13800004301");
        JsonObject seller = member("13800004302");
        Activity carScreen = openCar();
        // Choosing 改成已售 opens the income screen, which presets the sale price.
        CreateCarIncomeActivity sale = (CreateCarIncomeActivity) CarReminderTest.menu(carScreen, "改成已售");
        assertTrue(waitUntil(() -> CarCostsIncomesTest.text(sale, R.id.tvIncome).equals("销售价")));
        tap(sale, R.id.tvSold);
        CarCostsIncomesTest.pickMember(sale, seller);
        ((EditText) sale.findViewById(R.id.etIncome)).setText("86000");
        tap(sale, R.id.tvSave);
        assertTrue(waitUntil(sale::isFinishing));
        // The sale screen ends with RESULT_OK, which the car screen acts on below.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(sale).getResultCode());
        JsonObject income = backend.table("carIncomes").all().get(0);
        assertEquals(86000, income.get("totalAmount").getAsInt());
        assertEquals(seller.get("id").getAsString(), income.get("saleUserId").getAsString());

        // The car screen saves the car at once and closes.
        returnResult(carScreen, sale);
        // Handing the result back makes the car screen send a PUT for this car.
        assertTrue(waitUntil(() -> backend.requests.contains("PUT ledger/cars/" + carId())));
        assertTrue(waitUntil(carScreen::isFinishing));

        // A sold car is not sold twice.
        Activity again = openCar();
        tap(again, R.id.ivRight);
        Activity menu = openForResult(again);
        android.support.v7.widget.RecyclerView list = menu.findViewById(R.id.rv_list);
        // The same menu entry is chosen again on a freshly opened car screen.
        clickRow(list, rows(list).indexOf("改成已售"));
        returnResult(again, menu);
        boolean refused = waitUntil(() -> "该车为已售车辆，不能修改。".equals(ShadowToast.getTextOfLatestToast()));
        // The failure message adds the latest toast and up to the last six requests; Math.max
        // keeps the start at 0 when fewer were made.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + backend.requests.subList(Math.max(0, backend.requests.size() - 6), backend.requests.size()), refused);
    }


}
