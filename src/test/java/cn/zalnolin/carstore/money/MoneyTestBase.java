package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zalnolin.carstore.AppHarness;

import com.caldetec.iot.common.utils.PreferencesHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the money tests share: a signed-in member of a ledger with a car, and taps on lists and dialogs. */
abstract class MoneyTestBase extends AppHarness {
    String session;

    /**
     * Screens of earlier tests in this JVM stay registered on EventBus's default bus; a fresh bus
     * keeps their reloads (and a logout on their old token) out of this test.
     */
    @org.junit.Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
    JsonObject user;
    JsonObject car;

    /** Signs in, makes a ledger and a car in it through the stand-in, and keeps the session the way the app keeps it. */
    void signInWithCar(String phone) throws Exception {
        session = signIn(phone);
        call(session, "POST", "ledgers", "{\"name\":\"车行账本\"}");
        user = backend.userByPhone(phone);
        // A used car as the car screen saves it (collector, first licence, mileage, colours).
        call(session, "POST", "ledger/cars", "{\"brandName\":\"大众\",\"vinCode\":\"LSVAA4182E2000001\",\"carType\":1,"
                + "\"bolUpkeepClaim\":false,\"bolSyncNet\":false,\"collectUser\":\"" + phone + "\",\"collectUserId\":" + user.get("id")
                + ",\"firstLicense\":\"2019-05\",\"mileage\":3.2,\"exteriorColor\":\"白色\",\"innerColor\":\"黑色\",\"salePrice\":8.8,\"floorPrice\":8.5}");
        car = backend.table("ledgerCars").all().get(backend.table("ledgerCars").all().size() - 1);
        keepSession();
    }

    /** Signs in as another user (already a member of the ledger) and keeps that session. */
    void switchTo(String phone) throws Exception {
        session = signIn(phone);
        user = backend.userByPhone(phone);
        keepSession();
    }

    private void keepSession() throws Exception {        // What GarageFragment caches after sign-in: the user and the current ledger.
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "user_info", call(session, "GET", "users/$self/info", null));
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "bill_object", call(session, "GET", "ledgers/current", null));
    }

    /** The car's screen, as a row of the garage opens it. */
    Activity openCar() throws Exception {
        String load = "GET ledger/cars/" + carId();
        long before = backend.requests.stream().filter(load::equals).count();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/store/AddCarActivity").withString("id", carId()).navigation();
        Activity carScreen = opened();
        waitUntil(() -> backend.requests.stream().filter(load::equals).count() > before);
        waitUntil(() -> true);
        return carScreen;
    }

    /**
     * Picks one picture from the album for a picture grid (its first cell is "add"): the grid's add
     * cell, "相册" in the popup, the album, the picture, 确定 (as AlbumPickerTest does).
     */
    void pickPicture(Activity host, RecyclerView pictures) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        mediaStore(picture("paper.png", 4, 3, android.graphics.Color.GREEN));
        clickRow(pictures, 0);
        clickRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(cn.zalnolin.carstore.R.id.rv_selector_list), 0);
        Activity picker = openForResult(host);
        RecyclerView albums = picker.findViewById(cn.zalnolin.carstore.R.id.common_picker_album_list);
        waitUntil(() -> albums.getAdapter().getItemCount() == 1);
        clickRow(albums, 0);
        RecyclerView photos = picker.findViewById(cn.zalnolin.carstore.R.id.rv_picker_images_grid);
        layOut(picker);
        press(photos.getChildAt(0).findViewById(cn.zalnolin.carstore.R.id.rl_picker_photo_grid_select_hotpot));
        press(picker.findViewById(cn.zalnolin.carstore.R.id.picker_bottom_select));
        returnResult(host, picker);
        waitUntil(() -> rows(pictures).size() == 2);
    }

    String carId() {
        return car.get("id").getAsString();
    }

    /** Another user who joins the ledger as a member (as an accepted invitation leaves it). */
    JsonObject member(String phone) {
        JsonObject other = backend.userByPhone(phone);
        JsonObject row = new JsonObject();
        row.add("ledgerId", car.get("ledgerId"));
        row.add("userId", other.get("id"));
        row.addProperty("memberStatus", 2);
        backend.table("ledgerMembers").insert(row);
        other.add("ledgerId", car.get("ledgerId"));
        return other;
    }

    /** Taps a view and lets the screen run what follows (ButterKnife takes one tap per frame). */
    static void tap(View view) throws Exception {
        press(view);
        waitUntil(() -> true);
    }

    static void tap(Activity screen, int id) throws Exception {
        tap(screen.findViewById(id));
    }

    static List<?> rows(RecyclerView list) {
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps a view inside a row of a list. */
    static void clickInRow(RecyclerView list, int row, int viewId) throws Exception {
        layOut(list.getRootView());
        press(list.getChildAt(row).findViewById(viewId));
        waitUntil(() -> true);
    }

    /** Presses the positive button of the dialog on screen. */
    static void confirmDialog() throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> true);
    }

    /** The screen this one started for a result (ARouter starts it from its own thread), opened as Android would open it. */
    static Activity openForResult(Activity from) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // Screens started without a result (the one under test, by its route) are passed over.
        waitUntil(() -> {
            started[0] = shadowOf(from).getNextStartedActivityForResult();
            while (started[0] != null && started[0].requestCode < 0) {
                started[0] = shadowOf(from).getNextStartedActivityForResult();
            }
            return started[0] != null;
        });
        android.content.Intent intent = started[0].intent;
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The screen the app started by its route (ARouter starts it from its own thread, as a new task
     * from the application), opened as Android would open it; screens started for a result are passed over.
     */
    static Activity opened() throws Exception {
        return openedScreen().get();
    }

    /** The same as opened, with the controller that can recreate the screen. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> org.robolectric.android.controller.ActivityController<T> openedScreen() throws Exception {
        android.content.Intent[] next = new android.content.Intent[1];
        waitUntil(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next[0] != null && (next[0].getFlags() & android.content.Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        return (org.robolectric.android.controller.ActivityController<T>) org.robolectric.Robolectric.buildActivity(screen, next[0]).setup();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void returnResult(Activity from, Activity finished) {
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
