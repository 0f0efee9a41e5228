/*
 * Covers the helpers of the add-car form, each of which opens a separate screen and returns its
 * choice as an activity result. These are the brand catalogue, the papers checklist, the
 * preparation picker with its dates and the member picker for who prepares the car. Each test
 * opens a fresh form from the garage and makes its choice. It then saves with
 * saveWithTheRequiredFields and reads the new car back from the backend.
 */
package cn.zalnolin.carstore.cars;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.bill.BillMemberActivity;
import cn.zalnolin.carstore.ui.page.bill.GarageFragment;
import cn.zalnolin.carstore.ui.page.store.AddCarActivity;
import cn.zalnolin.carstore.ui.page.store.AddDatumActivity;
import cn.zalnolin.carstore.ui.page.store.CarBrandActivity;

import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The add-car form's brand picker, VIN photo, photos and papers. */
@RunWith(RobolectricTestRunner.class)
public class CarFormTest extends CarsHarness {

    /** The add-car form, opened from the garage's add button. */
    AddCarActivity addCarForm() throws Exception {
        // The two seeded cars take rows 0 and 1 of ledgerCars, so every car saved from this form
        // is read back as row 2.
        ledgerWithCars();
        HomeActivity home = openHome();
        // The test waits for user_info before tapping add. Unlike AddCarTest's garage helper, it
        // does not wait for any car row.
        assertTrue(waitUntil(() -> fragment(home, GarageFragment.class) != null
                && !PreferencesHelper.getInstance().getString(RuntimeEnvironment.getApplication(), "user_info").isEmpty()));
        click(fragment(home, GarageFragment.class).getView().findViewById(R.id.fabAdd));
        return (AddCarActivity) openStarted();
    }

    @Test
    public void pickBrandSeriesAndModelFromTheCatalogue() throws Exception {
        AddCarActivity add = addCarForm();
        click(add.findViewById(R.id.llBrand));
        CarBrandActivity brands = (CarBrandActivity) openStarted();
        ListView list = brands.findViewById(R.id.total_car_lv);
        // The catalogue list loads asynchronously, so the test waits until its adapter exists and
        // holds the expected number of brands.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11));
        int honda = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains("本田")) {
                honda = i;
            }
        }
        // The loop keeps the last index whose item text contains 本田. The item click opens that
        // brand's series view.
        list.performItemClick(null, honda, honda);
        // The series and model views are read from the activity's fields contentView and
        // contentViewDetail, each created only after the matching click.
        assertTrue(waitUntil(() -> field(brands, "contentView") != null));
        View series = (View) field(brands, "contentView");
        assertTrue(texts(series).toString(), texts(series).contains("广汽本田"));
        clickText(series, "雅阁");
        assertTrue(waitUntil(() -> field(brands, "contentViewDetail") != null));
        View models = (View) field(brands, "contentViewDetail");
        clickText(models, "2018款 230TURBO 舒适版");
        returnResult(add, brands);
        // The brand line joins the brand, series, model and the catalogue's price figure. Gearbox
        // and engine are filled in from the chosen model.
        assertEquals("本田 雅阁 2018款 230TURBO 舒适版17.98万", text(add, R.id.tvBrand));
        assertEquals("CVT无级变速", text(add, R.id.tvGearbox));
        assertEquals("1.5T", text(add, R.id.tvEngine));

        // The gearbox label, toggled after the picker set it, is what is saved.
        click(add.findViewById(R.id.tvGearbox));
        // Tapping the gearbox label switches it from the picker's CVT value, so the saved car
        // carries 手动 rather than what the catalogue set.
        saveWithTheRequiredFields(add);
        assertEquals("手动", backend.table("ledgerCars").all().get(2).get("gearbox").getAsString());
    }

    @Test
    public void tickTheCarsPapers() throws Exception {
        AddCarActivity add = addCarForm();
        click(add.findViewById(R.id.tvDatum));
        AddDatumActivity papers = (AddDatumActivity) openStarted();
        RecyclerView rows = papers.findViewById(R.id.rvDatum);
        // Called only to lay out the list, so that getChildAt can return its row views.
        rows(rows);
        click(rows.getChildAt(0).findViewById(R.id.ivSelect));
        click(rows.getChildAt(4).findViewById(R.id.ivSelect));
        click(papers.findViewById(R.id.tvRight));
        returnResult(add, papers);
        // Rows 0 and 4 are ticked. The summary counts the two selected and reports how many
        // required papers are still missing.
        assertEquals("已选2项 缺2份必要材料", text(add, R.id.tvDatum));

        saveWithTheRequiredFields(add);
        JsonObject stored = backend.table("ledgerCars").all().get(2).getAsJsonObject("papersDTO");
        // Row index i maps to papers_(i+1): ticked rows 0 and 4 are papers_1 and papers_5, while
        // unticked papers_2 is false.
        assertTrue(stored.get("papers_1").getAsBoolean());
        assertTrue(stored.get("papers_5").getAsBoolean());
        assertTrue(!stored.get("papers_2").getAsBoolean());
    }

    @Test
    public void prepareDatesOfANewCarAreSaved() throws Exception {
        AddCarActivity add = addCarForm();
        click(add.findViewById(R.id.tvPrepare));
        // Option 3 of the preparation picker makes the start and finish date fields usable for the
        // taps that follow.
        pick(3);
        click(add.findViewById(R.id.tvPrepareReady));
        pick(2026, 11, 20);
        click(add.findViewById(R.id.tvPrepareFinish));
        pick(2026, 11, 28);
        saveWithTheRequiredFields(add);
        JsonObject prepare = backend.table("ledgerCars").all().get(2).getAsJsonObject("prepareDTO");
        // The dates picked for start and finish are stored in prepareDTO in the year-month-day
        // form.
        assertEquals("2026-11-20", prepare.get("startDate").getAsString());
        assertEquals("2026-11-28", prepare.get("endDate").getAsString());
    }

    @Test
    public void prepareUserOfANewCarIsSaved() throws Exception {
        AddCarActivity add = addCarForm();
        // A second member joins the ledger, to be picked as the one who prepares the car.
        String admin = PreferencesHelper.getInstance().getString(RuntimeEnvironment.getApplication(), "access_token");
        // The member joins by sending the ledger id and the admin's id as inviteId, and the admin
        // then approves that request.
        JsonObject ledger = backend.table("ledgers").all().get(0);
        call(signIn("13900000036"), "POST", "ledger/members", "{\"ledgerId\":\"" + ledger.get("id").getAsString()
                + "\",\"inviteId\":" + ledger.get("adminId").getAsString() + "}");
        // The test takes the second ledgerMembers row to be the new member's request and sets pass
        // to true for it.
        call(admin, "PUT", "ledger/members", "{\"id\":\"" + backend.table("ledgerMembers").all().get(1).get("id").getAsString() + "\",\"pass\":true}");
        // The admin's token, read before the second sign-in, is written back so that the form's
        // later requests go out as the admin.
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "access_token", admin);

        click(add.findViewById(R.id.tvPrepare));
        pick(1);
        click(add.findViewById(R.id.tvPrepareUser));
        BillMemberActivity members = (BillMemberActivity) openStarted();
        RecyclerView rows = members.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rows(rows).contains("13900000036")));
        clickRow(rows, "13900000036");
        returnResult(add, members);
        assertEquals("13900000036", text(add, R.id.tvPrepareUser));
        saveWithTheRequiredFields(add);
        JsonObject prepare = backend.table("ledgerCars").all().get(2).getAsJsonObject("prepareDTO");
        // The saved prepareUserId must be the backend id of the member picked by phone.
        assertEquals(backend.userByPhone("13900000036").get("id").getAsInt(), prepare.get("prepareUserId").getAsInt());
    }
}
