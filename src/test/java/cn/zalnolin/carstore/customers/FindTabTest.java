package cn.zalnolin.carstore.customers;

import cn.zalnolin.carstore.AppHarness;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.bill.VinConfirmActivity;
import cn.zalnolin.carstore.ui.page.home.FindFragment;
import cn.zalnolin.carstore.ui.page.store.CarDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.album.PickerAlbumActivity;
import com.caldetec.iot.common.album.data.PhotoInfo;
import com.caldetec.iot.common.utils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.ionic.starter.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Find tab (发现) of the home screen: VIN lookup, today's new cars, the hybrid tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindTabTest extends AppHarness {

    /** Opens the home screen as a signed-in user and switches to its 发现 tab. */
    private View openFindTab() throws Exception {
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        FragmentActivity home = (FragmentActivity) openStarted();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        // The tab 发现 is chosen as a tap on its indicator chooses it (Robolectric's TabHost keeps
        // the indicators without TabWidget's click listeners).
        tabs.setCurrentTab(1);
        assertEquals(home.getString(R.string.tab_find), tabs.getCurrentTabTag());
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FindFragment && f.isVisible())));
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment).findFirst().get().getView();
    }

    @Test
    public void newCarsOfTodayAreCounted() throws Exception {
        String other = signIn("13800000602");
        call(other, "POST", "ledgers", "{\"name\":\"二号车行\"}");
        call(other, "POST", "ledger/cars", "{\"brandModel\":\"大众 朗逸\",\"vinCode\":\"LSVAA4182E2000001\"}");
        String session = signIn("13800000601");
        call(session, "POST", "ledgers", "{\"name\":\"一号车行\"}");
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"丰田 卡罗拉\",\"vinCode\":\"LFMAP22C0A0000002\"}");

        View find = openFindTab();
        TextView count = find.findViewById(R.id.tvAdd);
        assertTrue(waitUntil(() -> "今日新增2辆".equals(count.getText().toString())));

        // Pulling the page down asks again.
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"本田 飞度\",\"vinCode\":\"LHGGK5840C0000003\"}");
        // (what a pull ends in: the refresh layout calls its listener)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(find.findViewById(R.id.slFuck))).onRefresh();
        assertTrue(waitUntil(() -> "今日新增3辆".equals(count.getText().toString())));
    }

    @Test
    public void hybridToolsOpenTheWebPageHostAtTheirPath() throws Exception {
        signIn("13800000701");
        View find = openFindTab();
        int[] entries = {R.id.llCi, R.id.llLoan, R.id.llBreak, R.id.llSource};
        String[] paths = {"/#/CheXian", "/#/CheDai", "/#/WeiZhang", "/#/internal/vehicles"};
        for (int i = 0; i < entries.length; i++) {
            tap(find.findViewById(entries[i]));
            assertEquals(paths[i], PreferencesHelper.getInstance().getString(RuntimeEnvironment.getApplication(), "hybrid_path"));
            Activity page = openStarted();
            assertTrue(page instanceof MainActivity);
            WebView web = page.findViewById(R.id.wvHybrid);
            assertEquals(page.getString(R.string.hybrid_web_base) + paths[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void typedVinOpensTheCarModel() throws Exception {
        signIn("13800000801");
        View find = openFindTab();
        EditText vin = find.findViewById(R.id.etVin);
        vin.setText("LFV3A28W0K3000001");
        vin.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitUntil(() -> backend.requests.contains("GET ledger/cars/vin/LFV3A28W0K3000001")));
        Activity model = waitForScreen();
        assertEquals("奥迪", text(model, R.id.tvBrand));
        assertTrue(waitUntil(() -> "30.58万".equals(spec(model, "厂商指导价"))));
    }

    @Test
    public void licencePhotoIsReadAndConfirmed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("13800000901");
        View find = openFindTab();
        FragmentActivity home = (FragmentActivity) find.getContext();

        // Nothing readable on the photo: the confirm screen says so.
        takePhoto(home, find, 0);
        Activity unreadable = openWhenStarted();
        assertTrue(unreadable instanceof VinConfirmActivity);
        assertTrue(waitUntil(() -> "无法识别照片中的Vin码或行驶证信息".equals(ShadowToast.getTextOfLatestToast())));

        // A driving licence on the photo: its VIN, plate, engine, nature and first registration.
        backend.onThePhoto.put("VIN", "LFV3A28W0K3000001");
        backend.onThePhoto.put("PlateNo", "京A12345");
        backend.onThePhoto.put("EngineNo", "DKW123456");
        backend.onThePhoto.put("UseCharacter", "非营运");
        backend.onThePhoto.put("RegisterDate", "2019-03-15");
        takePhoto(home, find, 0);
        Activity confirm = openWhenStarted();
        assertTrue(confirm instanceof VinConfirmActivity);
        assertTrue(waitUntil(() -> "北京市".equals(text(confirm, R.id.tvAddress))));
        assertEquals("LFV3A28W0K3000001", text(confirm, R.id.etCarVin));
        assertEquals("京A12345", text(confirm, R.id.etCarNum));
        assertEquals("DKW123456", text(confirm, R.id.etEng));
        assertEquals("非营运", text(confirm, R.id.tvNature));
        assertEquals("2019-03", text(confirm, R.id.tvFirstLicense));
        assertEquals("LFV3A28W0K3000001", ((EditText) find.findViewById(R.id.etVin)).getText().toString());

        tap(confirm.findViewById(R.id.tvRight));
        assertTrue(confirm.isFinishing());
        assertTrue(carDetail(1111, "奥迪"));

        // Then a VIN on the photo: the confirm screen shows that VIN, not the licence's, and opens its model.
        backend.onThePhoto.put("VIN", "LVHFC1650K0000007");
        takePhoto(home, find, 1);
        Activity vinConfirm = openWhenStarted();
        assertTrue(waitUntil(() -> "LVHFC1650K0000007".equals(text(vinConfirm, R.id.etCarVin))));
        tap(vinConfirm.findViewById(R.id.tvRight));
        Activity model = waitForScreen();
        assertTrue(waitUntil(() -> "12.99万".equals(spec(model, "厂商指导价"))));
    }

    /** Whether the app asked next to open the car model's detail page (storecars' screen) for this model. */
    private static boolean carDetail(int carId, String brand) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && CarDetailActivity.class.getName().equals(next.getComponent().getClassName())
                && next.getIntExtra("id", 0) == carId && brand.equals(next.getStringExtra("name"));
    }

    /** ivScan → the picker's entry (0 licence, 1 VIN) → 相册 → the album hands back one photo. */
    private static void takePhoto(FragmentActivity home, View find, int entry) throws Exception {
        // As on a device, the screen has a focused view (the selector pops up over it); Robolectric
        // keeps the activity's current focus apart, so it is told which.
        View field = find.findViewById(R.id.etVin);
        field.requestFocus();
        shadowOf(home).setCurrentFocus(field);
        tap(find.findViewById(R.id.ivScan));
        pick(entry);
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_selector_list);
        layOut(choices);
        tap(choices.getChildAt(0));
        ShadowActivity.IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PickerAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<PhotoInfo> picked = new ArrayList<>();
        picked.add(new PhotoInfo(1, picture("licence.png", 40, 30, Color.GRAY)));
        shadowOf(home).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("album_photo_list", picked));
    }

    /**
     * Opens the screen that the app asks for from the picked photo's callback (an IO thread, which
     * then reads the photo): the main looper runs one task at a time until the app asks, so the
     * screen is open before the reading reaches it, as a slow OCR service lets it be on a device.
     */
    private static Activity openWhenStarted() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
            Activity started = openStarted();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    /** A tap as a user makes it; the main looper then runs what it posted (ButterKnife's re-enable). */
    static void tap(View view) {
        press(view);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
