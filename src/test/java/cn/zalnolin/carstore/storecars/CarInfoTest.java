/*
 * Tests CarInfoActivity, whose two fragment pages show a listed store car: a preview
 * (CarInfoFragment) and the listing settings (CarSettingFragment). page() waits until the
 * activity's fragment manager holds a fragment of the asked type with its view made, and the tests
 * then read and tap that view. The tests cover the preview text and the model-spec screen it
 * opens, settings that are saved to the backend's ledgerCars row as they are typed, taking the car
 * off the store, both pages after the screen is recreated, and taps made while the car's data
 * fails to load.
 */
package cn.zalnolin.carstore.storecars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import backend.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.store.CarDetailActivity;
import cn.zalnolin.carstore.ui.page.store.CarInfoActivity;
import cn.zalnolin.carstore.ui.page.store.CarInfoFragment;
import cn.zalnolin.carstore.ui.page.store.CarSettingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A store car's preview and its listing settings, from CarInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoTest extends StoreCarsHarness {

    /**
     * Polls the fragment list; the match is written into a one-element array because a lambda
     * can't assign a local, and the wait succeeds only once the fragment's view exists, failing
     * the test otherwise.
     */
    static <F extends Fragment> F page(Activity screen, Class<F> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        assertTrue(waitUntil(() -> (found[0] = ((AppCompatActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null && found[0].getView() != null));
        return type.cast(found[0]);
    }

    @Test
    public void previewShowsTheCarItsPlanAndOpensTheModelSpecs() throws Exception {
        dealer();
        // The JSON tail adds the model id 1111 used for the spec request, the gearbox and a floor
        // price of 8.
        String car = ledgerCar("大众 朗逸 2018款", 8.5, ",\"carId\":1111,\"gearbox\":\"自动\",\"floorPrice\":8");
        list(car);
        // A plan of type 1 with a first payment of 2.55 makes the preview show 首付2.55万开回家.
        call(session, "POST", "ledger/car/stment", "{\"lcarId\":\"" + car + "\",\"stmentType\":1,\"firstPay\":2.55,\"yearRate\":6}");

        Activity screen = open(() -> ARouter.getInstance().build("/app/store/CarInfoActivity").withString("id", car).navigation());
        View preview = page(screen, CarInfoFragment.class).getView();
        assertTrue(waitUntil(() -> text(preview, R.id.tvTitle).equals("大众 朗逸 2018款")));
        assertTrue(waitUntil(() -> text(preview, R.id.tvInfo2).equals("首付2.55万开回家")));
        assertTrue(text(preview, R.id.tvDetailMode).contains("【品牌车型】大众 朗逸 2018款\n"));
        assertTrue(text(preview, R.id.tvDetailMode).contains("【发变配置】自动\n"));
        // The sale price of 8.5 appears as the original price, and the floor price of 8 appears as
        // the current price, formatted as 8.0.
        assertEquals("原价8.5万元", text(preview, R.id.tvInfo));
        assertEquals("8.0", text(preview, R.id.tvNow));

        tap(preview.findViewById(R.id.tvMore));
        Activity detail = openStarted();
        assertTrue(detail instanceof CarDetailActivity);
        // The detail screen loads its specs by the car's model id, so the request path carries
        // 1111.
        assertTrue(waitUntil(() -> backend.requests.contains("GET car/1111/infos")));
        assertEquals("大众 朗逸 2018款", text(detail, R.id.tvBrand));
        assertTrue(waitUntil(() -> "5".equals(spec(detail, "乘员人数（区间）(个)"))));
    }

    @Test
    public void settingsEditTheListingAndTakeTheCarOffTheStore() throws Exception {
        dealer();
        String car = ledgerCar("本田 CR-V 2019款", 16, ",\"exteriorColor\":\"白色\",\"innerColor\":\"黑色\",\"gearbox\":\"自动\"");
        list(car);
        // This is the live ledgerCars row, so the polls below see each value the settings page
        // sends.
        JsonObject row = backend.table("ledgerCars").get(car);

        Activity screen = open(() -> ARouter.getInstance().build("/app/store/CarInfoActivity").withString("id", car).navigation());
        View settings = page(screen, CarSettingFragment.class).getView();
        EditText salePrice = settings.findViewById(R.id.etSalePrice);
        // The sale price of 16 is shown formatted as 16.0.
        assertTrue(waitUntil(() -> salePrice.getText().toString().equals("16.0")));
        salePrice.setText("15.8");
        ((EditText) settings.findViewById(R.id.etFloorPrice)).setText("15");
        ((EditText) settings.findViewById(R.id.etMsg)).setText("周末可看车");
        ((Switch) settings.findViewById(R.id.switchOpen)).setChecked(true);
        // Each field is sent as it is edited, with no save tap; switchOpen is stored as
        // bolUpkeepClaim.
        assertTrue(waitUntil(() -> Table.is(row, "salePrice", 15.8) && Table.is(row, "floorPrice", 15.0)
                && Table.is(row, "toStoreMsg", "周末可看车") && Table.is(row, "bolUpkeepClaim", true)));
        // A cleared price or a lone "." is no price yet: it is not sent, and the saved prices stay.
        salePrice.setText("");
        ((EditText) settings.findViewById(R.id.etFloorPrice)).setText(".");
        ((EditText) settings.findViewById(R.id.etMsg)).setText("周末可看车，请预约");
        assertTrue(waitUntil(() -> Table.is(row, "toStoreMsg", "周末可看车，请预约")));
        // Once the new message has arrived, the prices are checked to be unchanged, since neither
        // the empty field nor the lone dot was sent.
        assertTrue(Table.is(row, "salePrice", 15.8) && Table.is(row, "floorPrice", 15.0));

        // A template fills the introduction, which is saved as the car's introduction.
        assertTrue(waitUntil(() -> rows(settings, R.id.rvTemp).size() == 3));
        // Tapping the first of the three templates fills etNotice, and the filled text is then
        // saved as carIntroduce.
        tap(row(settings, R.id.rvTemp, 0));
        EditText notice = settings.findViewById(R.id.etNotice);
        assertTrue(waitUntil(() -> notice.getText().toString().startsWith("【品牌车型】，")));
        assertTrue(waitUntil(() -> row.has("carIntroduce") && row.get("carIntroduce").getAsString().equals(notice.getText().toString())));
        tap(settings.findViewById(R.id.tvCopy));
        assertEquals("车辆介绍已复制", toast());

        tap(settings.findViewById(R.id.tvDelete));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the delete removes the store listing and closes the screen, while the ledger
        // car itself stays.
        assertTrue(waitUntil(() -> backend.table("storecarsListings").all().isEmpty()));
        assertTrue(waitUntil(screen::isFinishing));
        assertEquals("车辆下架成功", toast());
        assertNotNull(backend.table("ledgerCars").get(car));
    }

    @Test
    public void bothPagesShowTheCarAgainWhenTheScreenIsRecreated() throws Exception {
        dealer();
        String car = ledgerCar("大众 朗逸 2018款", 8.5, "");
        list(car);
        ARouter.getInstance().build("/app/store/CarInfoActivity").withString("id", car).navigation();
        // The controller is kept so the same screen can be recreated.
        ActivityController<CarInfoActivity> controller = startedScreen();
        // Waiting for the settings page first makes sure both pages existed before the recreate.
        page(controller.get(), CarSettingFragment.class);
        // As after a rotation: the fragment manager makes both pages anew.
        Activity screen = controller.recreate().get();
        View preview = page(screen, CarInfoFragment.class).getView();
        View settings = page(screen, CarSettingFragment.class).getView();
        // After the recreate both new pages load the car again: the title on the preview, and the
        // sale price of 8.5 on the settings.
        assertTrue(waitUntil(() -> text(preview, R.id.tvTitle).equals("大众 朗逸 2018款") && text(settings, R.id.etSalePrice).equals("8.5")));
    }

    @Test
    public void tapsThatNeedTheCarDoNothingWhenItDoesNotLoad() throws Exception {
        dealer();
        String car = ledgerCar("大众 朗逸 2018款", 8.5, "");
        list(car);
        // The car is deleted from the ledger meanwhile, so its data never comes.
        call(session, "DELETE", "ledger/cars/" + car, null);
        Activity screen = open(() -> ARouter.getInstance().build("/app/store/CarInfoActivity").withString("id", car).navigation());
        View preview = page(screen, CarInfoFragment.class).getView();
        // The load request is awaited first, so the tap below happens after the load has failed.
        assertTrue(waitUntil(() -> backend.requests.contains("GET ledger/cars/" + car)));
        tap(preview.findViewById(R.id.tvMore));
        // With no car data, tvMore starts no screen, so openStarted returns null.
        assertNull(openStarted());
        View settings = page(screen, CarSettingFragment.class).getView();
        assertTrue(waitUntil(() -> backend.requests.contains("GET H5/shop/cars/" + car)));
        // The plan and user taps on the settings page start nothing either, once that page's own
        // request has been made.
        tap(settings.findViewById(R.id.tvStment));
        tap(settings.findViewById(R.id.tvUser));
        assertNull(openStarted());
    }
}
