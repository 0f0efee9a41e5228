/*
 * Drives the car form in the ledger's garage through a full life cycle, from adding a car to
 * viewing, editing, sending, logging and deleting it. Most tests seed a ledger with two cars
 * through the backend, open the home screen, wait for the garage list and open a car from its row.
 * Menu actions open a SelectListActivity, and the chosen entry is handed back to the car screen as
 * a result. Results are checked on two sides: in what the screens show (titles, fields, toasts,
 * list rows) and in the backend's ledgerCars table.
 */
package cn.zalnolin.carstore.cars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.SelectListActivity;
import cn.zalnolin.carstore.ui.page.bill.GarageFragment;
import cn.zalnolin.carstore.ui.page.bill.LogActivity;
import cn.zalnolin.carstore.ui.page.bill.SendListActivity;
import cn.zalnolin.carstore.ui.page.store.AddCarActivity;

import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Add a car to the ledger, view and edit it, send it, read its log, delete it. */
@RunWith(RobolectricTestRunner.class)
public class AddCarTest extends CarsHarness {

    /** The garage, once it has loaded its cars and saved the user's profile. */
    GarageFragment garage(HomeActivity home) throws Exception {
        // All three conditions must hold together, and the fragment check comes first so the later
        // lookups never touch a null fragment. A non-empty user_info tells the test that the
        // profile has been saved, and the 本田雅阁 row shows that the cars have loaded.
        boolean loaded = waitUntil(() -> fragment(home, GarageFragment.class) != null
                && !PreferencesHelper.getInstance().getString(RuntimeEnvironment.getApplication(), "user_info").isEmpty()
                && rows((RecyclerView) fragment(home, GarageFragment.class).getView().findViewById(R.id.rv_list)).contains("本田雅阁"));
        assertTrue(loaded);
        return fragment(home, GarageFragment.class);
    }

    /**
     * Taps save once and checks only the latest toast, so each call shows which required field the
     * form rejects next.
     */
    void saveShows(Activity screen, String toast) {
        click(screen.findViewById(R.id.tvSave));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addACarFromTheGarageWithItsChecks() throws Exception {
        ledgerWithCars();
        HomeActivity home = openHome();
        click(garage(home).getView().findViewById(R.id.fabAdd));
        AddCarActivity add = (AddCarActivity) openStarted();
        assertEquals("添加车辆", text(add, R.id.tvTitle));
        assertEquals(PHONE, text(add, R.id.tvCustomer));

        // The order of these checks follows the form's own validation order. Each field is filled
        // in turn until the next missing one is reported: first licence, then mileage, exterior
        // colour, interior colour and sale price.
        saveShows(add, "请选择首次上牌时间");
        click(add.findViewById(R.id.llFirst));
                pick(2019, 5);
        assertEquals("2019-05", text(add, R.id.tvFirstLicense));
        saveShows(add, "请填写表显里程");
        ((EditText) add.findViewById(R.id.etMileage)).setText("3.5");
        saveShows(add, "请选择外观颜色");
        click(add.findViewById(R.id.rlout));
        // Option 1 of the colour picker is 白色. The interior pick(0) below is the one saved as 黑色.
        pick(1);
        assertEquals("白色", text(add, R.id.tvExteriorColor));
        saveShows(add, "请选择内饰颜色");
        click(add.findViewById(R.id.rlInside));
        pick(0);
        click(add.findViewById(R.id.tvHandle));
        ((EditText) add.findViewById(R.id.etBrand)).setText("宝马3系 2020款 325Li");
        ((EditText) add.findViewById(R.id.etSalePrice)).setText(".");
        // A sale price of only "." counts as missing, so the form asks for a retail price again.
        saveShows(add, "请输入零售价");
        ((EditText) add.findViewById(R.id.etSalePrice)).setText("26.8");
        click(add.findViewById(R.id.tvSave));

        // The form closes only after the backend has accepted the car. The stored row is then
        // checked field by field, with mileage and price compared as doubles within 0.001.
        assertTrue(waitUntil(add::isFinishing));
        JsonObject car = storedCar("宝马3系");
        assertEquals("2019-05", car.get("firstLicense").getAsString());
        assertEquals(3.5, car.get("mileage").getAsDouble(), 0.001);
        assertEquals("白色", car.get("exteriorColor").getAsString());
        assertEquals("黑色", car.get("innerColor").getAsString());
        assertEquals(26.8, car.get("salePrice").getAsDouble(), 0.001);
        assertEquals(PHONE, car.get("collectUser").getAsString());
        GarageFragment garage = fragment(home, GarageFragment.class);
        assertTrue(waitUntil(() -> rows((RecyclerView) garage.getView().findViewById(R.id.rv_list)).contains("宝马3系 2020款 325Li")));
    }

    /** Opens the car shown in this garage row. */
    AddCarActivity openCar(HomeActivity home, String row) throws Exception {
        clickRow((RecyclerView) garage(home).getView().findViewById(R.id.rv_list), row);
        AddCarActivity car = (AddCarActivity) openStarted();
        // Opening a row starts the form before the car's details arrive, so the test waits until
        // the brand text contains the row's text.
        assertTrue(waitUntil(() -> text(car, R.id.tvBrand).contains(row)));
        return car;
    }

    /** Picks an entry of the car's menu (ivRight → SelectListActivity). */
    static void menu(AddCarActivity car, String entry) throws Exception {
        // Static and taking the car screen, so any test can open the menu. returnResult asserts
        // that the menu has already finished after the row click.
        click(car.findViewById(R.id.ivRight));
        SelectListActivity menu = (SelectListActivity) openStarted();
        clickRow((RecyclerView) menu.findViewById(R.id.rv_list), entry);
        returnResult(car, menu);
    }

    @Test
    public void viewAndEditACarThenReadItsLog() throws Exception {
        ledgerWithCars();
        HomeActivity home = openHome();
        AddCarActivity car = openCar(home, "本田雅阁");
        assertEquals("编辑车辆", text(car, R.id.tvTitle));
        assertEquals("本田雅阁 2018款 230TURBO 舒适版", text(car, R.id.tvBrand));
        assertEquals("2018-06", text(car, R.id.tvFirstLicense));
        assertEquals("5.0", text(car, R.id.etMileage));
        assertEquals("", text(car, R.id.etFloorPrice));
        // 100000 is the Honda's single 收车价 payment from ledgerWithCars, shown once the payments
        // have loaded. The floor price is empty because that car was seeded without one.
        assertTrue(waitUntil(() -> text(car, R.id.tvTotalPay).equals("100000")));

        ((EditText) car.findViewById(R.id.etSalePrice)).setText("12.5");
        ((EditText) car.findViewById(R.id.etMileage)).setText("5.6");
        click(car.findViewById(R.id.tvSave));
        assertTrue(waitUntil(car::isFinishing));
        JsonObject stored = storedCar("本田雅阁");
        assertEquals(12.5, stored.get("salePrice").getAsDouble(), 0.001);
        assertEquals(5.6, stored.get("mileage").getAsDouble(), 0.001);

        AddCarActivity again = openCar(home, "本田雅阁");
        menu(again, "历史存根");
        LogActivity log = (LogActivity) openStarted();
        RecyclerView entries = log.findViewById(R.id.rvContent);
        assertTrue(waitUntil(() -> rows(entries).contains("零售价")));
        // The log lists each edited field with its new value (the sale price changed to 12.5),
        // along with the entry for the car's creation.
        assertTrue(rows(entries), rows(entries).contains("→ 12.5"));
        assertTrue(rows(entries), rows(entries).contains("表显里程"));
        assertTrue(rows(entries), rows(entries).contains("新增车辆"));
    }

    @Test
    public void backBeforeTheCarHasLoadedLeaves() throws Exception {
        ledgerWithCars();
        HomeActivity home = openHome();
        clickRow((RecyclerView) garage(home).getView().findViewById(R.id.rv_list), "本田雅阁");
        // The server's answers wait, as on a slow network, until the user has gone back.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new TestScheduler());
        // A TestScheduler that is never advanced keeps every main-thread callback waiting, so the
        // back press happens before any car data arrives. The screen must still finish.
        try {
            AddCarActivity car = (AddCarActivity) openStarted();
            press(car.findViewById(R.id.tv_title_back));
            assertTrue(car.isFinishing());
        } finally {
            // Reset in finally so later tests get the normal main-thread scheduler even if an
            // assertion fails.
            RxAndroidPlugins.reset();
        }
    }

    @Test
    public void aCarWithoutCollectorAsksForOne() throws Exception {
        String session = signIn(PHONE);
        call(session, "POST", "ledgers", "{\"name\":\"一号车行\"}");
        // This car is seeded without collectUser, unlike those from ledgerWithCars. Saving it
        // therefore stops at the collector check straight away.
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"本田雅阁\",\"firstLicense\":\"2018-06\",\"mileage\":5,\"carType\":1}");
        HomeActivity home = openHome();
        AddCarActivity car = openCar(home, "本田雅阁");
        saveShows(car, "请选择收车人");
    }

    @Test
    public void sendACarToAnotherLedger() throws Exception {
        String session = ledgerWithCars();
        call(session, "POST", "ledgers", "{\"name\":\"二号车行\"}");
        HomeActivity home = openHome();
        AddCarActivity car = openCar(home, "本田雅阁");
        menu(car, "发送车辆");
        SendListActivity send = (SendListActivity) openStarted();
                RecyclerView ledgers = send.findViewById(R.id.rvBill);
        assertTrue(waitUntil(() -> rows(ledgers).contains("二号车行")));
        clickRow(ledgers, "二号车行");
        assertTrue(waitUntil(send::isFinishing));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Exactly one Honda must end up in the second ledger, whose ledgerId is "2", rather than
        // none or a duplicate.
        assertEquals(1, backend.table("ledgerCars").where(c -> c.get("brandModel").getAsString().contains("本田雅阁")
                && c.get("ledgerId").getAsString().equals("2")).size());
    }

    @Test
    public void deleteACar() throws Exception {
        ledgerWithCars();
        HomeActivity home = openHome();
        AddCarActivity car = openCar(home, "本田雅阁");
        menu(car, "删除车辆");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该车辆", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        // Deletion happens only after the confirm dialog's positive button is pressed.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitUntil(car::isFinishing));
        // storedCar returns null when no row matches, so this proves the backend row is gone.
        assertNull(storedCar("本田雅阁"));
        GarageFragment garage = fragment(home, GarageFragment.class);
        assertTrue(waitUntil(() -> !rows((RecyclerView) garage.getView().findViewById(R.id.rv_list)).contains("本田雅阁")));
    }
}
