/*
 * Opens every activity route in the app's ARouter group table through ARouter itself, with the
 * extras that EXTRAS builds for its path, after signing in and saving a session into preferences.
 * Each navigation only records a start; openStarted then builds and sets up that screen, and the
 * main looper runs briefly so posts from its creation run too. A route fails when another class
 * opens, when its content view is empty, or when anything throws. Failures are collected instead
 * of thrown, so one run reports every broken route through the single assertion at the end.
 */
package cn.zalnolin.carstore;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.BillEntity;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.data.entity.CarImageEntity;
import cn.zalnolin.carstore.data.entity.CarPartnerEntity;
import cn.zalnolin.carstore.data.entity.CarStmentEntity;
import cn.zalnolin.carstore.data.entity.MoneyCarEntity;
import cn.zalnolin.carstore.data.entity.MsgEntity;
import cn.zalnolin.carstore.data.entity.RecordSimpleEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.StoreImgEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.data.entity.VinCarInfoEntity;

import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;

/**
 * Every route of the app's ARouter table opens its screen through ARouter, with the extras its
 * callers send: the screen inflates, binds its views and does not throw.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest extends AppHarness {

    /** Screens that are empty (layout 0, no body) and that nothing opens. */
    static final List<String> EMPTY_SCREENS = Arrays.asList(
            "/app/RegisterActivity",                   // RegisterActivity: layout 0, no body
            "/app/bill/NoticeActivity",                // NoticeActivity: layout 0, no body
            "/app/bill/RecordCarActivity",             // RecordCarActivity: layout 0, no body
            "/app/bill/RepairActivity",                // RepairActivity: layout 0, no body
            "/app/find/LoadActivity",                  // LoanActivity: layout 0, no body
            "/app/find/SearchBreakActivity",           // SearchBreakActivity: layout 0, no body
            "/app/store/AddressEditActivity",          // AddressEditActivity: layout 0, no body
            "/app/store/CooperationDetailActivity",    // CooperationDetailActivity: layout 0, no body
            "/app/store/CostListActivityActivity",     // CostListActivity: layout 0, no body
            "/app/store/InventoryDetailActivity",      // InventoryDetailActivity: layout 0, no body
            "/app/store/InventoryListActivity",        // InventoryListActivity: layout 0, no body
            "/app/store/SolveListActivity");           // SolveListActivity: layout 0, no body

    /**
     * The ledger id is also saved into the session by saveSession, so a screen that reads the
     * current ledger from preferences and one that receives it as an extra get the same id.
     */
    static final String LEDGER = "1", CAR = "c1";

    /** The extras that each route's callers send, by path. */
    static final Map<String, Consumer<Postcard>> EXTRAS = new HashMap<>();

    static {
        // Keys must match the table's paths exactly. A path with no entry, including a misspelled
        // key, gets the no-op consumer at the lookup in the test, so its screen opens with no
        // extras at all.
        EXTRAS.put("/app/MessageItemActivity", p -> p.withSerializable("object", message()));
        // The list is copied into a new ArrayList because withStringArrayList takes an ArrayList,
        // and Arrays.asList returns a fixed-size list of another class.
        EXTRAS.put("/app/SelectListActivity", p -> p.withBoolean("is_select", true)
                .withStringArrayList("list", new ArrayList<>(Arrays.asList("白色", "黑色"))));
        EXTRAS.put("/app/VideoActivity", p -> p.withString("url", "/sdcard/DCIM/car.mp4"));
        EXTRAS.put("/app/bill/BillAddressListActivity", p -> p.withString("name", "停放位置/店铺"));
        EXTRAS.put("/app/bill/BillCarListActivity", p -> p.withBoolean("is_select", true));
        EXTRAS.put("/app/bill/BillCarWarnActivity", p -> p.withString("id", CAR));
        EXTRAS.put("/app/bill/BillItemActivity", p -> p.withInt("type", 1));
        EXTRAS.put("/app/bill/BillItemEditActivity", p -> p.withInt("type", 1));
        EXTRAS.put("/app/bill/BillMemberDetailActivity", p -> p.withString("id", CAR).withString("id1", "1").withString("name", "张三"));
        EXTRAS.put("/app/bill/BillSettingPermissionActivity", p -> p.withString("id", LEDGER).withInt("type", 0));
        EXTRAS.put("/app/bill/CarPartnerListActivity", p -> p.withSerializable("list", new ArrayList<CarPartnerEntity>()).withString("id", CAR));
        EXTRAS.put("/app/bill/CarRecordActivity", p -> p.withSerializable("object", new RecordSimpleEntity()).withInt("type", 0));
        // The url is an inline data: URL holding the picture itself, not an address to fetch.
        EXTRAS.put("/app/bill/CodeImageActivity", p -> p.withInt("type", 0).withSerializable("object", store())
                .withString("url", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        EXTRAS.put("/app/bill/CreateCarIncomeActivity", p -> p.withString("id", CAR).withBoolean("is_select", false));
        EXTRAS.put("/app/bill/CreateCarPartnerActivity", p -> p.withString("id", CAR));
        EXTRAS.put("/app/bill/CreateCarPayActivity", p -> p.withString("id", CAR).withBoolean("exist", false).withBoolean("is_select", false));
        EXTRAS.put("/app/bill/CustomerPoolActivity", p -> p.withInt("index", 0));
        EXTRAS.put("/app/bill/LogActivity", p -> p.withString("id", CAR));
        EXTRAS.put("/app/bill/MemoActivity", p -> p.withSerializable("object", new AddCarInfoEntity.MemorandumBean()));
        EXTRAS.put("/app/bill/RecordIncomeActivity", p -> p.withSerializable("object", record(1)));
        EXTRAS.put("/app/bill/RecordPayActivity", p -> p.withSerializable("object", record(2)));
        EXTRAS.put("/app/bill/SendListActivity", p -> p.withString("id", CAR));
        EXTRAS.put("/app/bill/VinConfirmActivity", p -> p.withSerializable("object", vinPhoto()).withBoolean("IS_FRAGMENT", true));
        EXTRAS.put("/app/bill/billMemberIncome", p -> p.withString("id", CAR));
        EXTRAS.put("/app/pager/WebActivity", p -> p.withString("title", "用户使用协议").withString("url", "http://127.0.0.1/user.html"));
        EXTRAS.put("/app/store/AddCarActivity", p -> p.withString("id", CAR));
        EXTRAS.put("/app/store/AddCarOwnerActivity", p -> p.withString("id", CAR).withSerializable("object", new AddCarInfoEntity.OwnerDTOBean()));
        EXTRAS.put("/app/store/AddDatumActivity", p -> p.withSerializable("object", new AddCarInfoEntity.PapersDTOBean()));
        EXTRAS.put("/app/store/CarBrandActivity", p -> p.withBoolean("showUnlimitItem", false));
        // This screen receives its id as an int, unlike the String ids in the other entries. An
        // extra of the wrong type is read back as the default value, not as this number.
        EXTRAS.put("/app/store/CarDetailActivity", p -> p.withString("name", "大众 朗逸").withInt("id", 7).withString("url", "http://127.0.0.1/car.png"));
        EXTRAS.put("/app/store/CarInfoActivity", p -> p.withString("id", CAR));
        EXTRAS.put("/app/store/CarMoneyActivity", p -> p.withString("id", CAR).withSerializable("object", new MoneyCarEntity()));
        EXTRAS.put("/app/store/DownloadImageActivity", p -> p.withStringArrayList("list", new ArrayList<>(Arrays.asList("http://127.0.0.1/car.png"))));
        EXTRAS.put("/app/store/PhotoManagerActivity", p -> p.withSerializable("object", new CarImageEntity()).withInt("position", 0));
        EXTRAS.put("/app/store/PosterPreviewActivity", p -> p.withSerializable("object", poster()));
        EXTRAS.put("/app/store/SharePicActivity", p -> p.withSerializable("object", car()));
        EXTRAS.put("/app/store/ShopNoticeActivity", p -> p.withString("type", "ledger").withString("id", LEDGER));
        EXTRAS.put("/app/store/SoftDetailActivity", p -> p.withString("content", "<p>好车</p>").withString("title", "好车推荐"));
        EXTRAS.put("/app/store/SoftListActivity", p -> p.withString("type", "car").withString("id", CAR));
        EXTRAS.put("/app/store/StoreMemberListActivity", p -> p.withSerializable("object", store()));
        EXTRAS.put("/app/store/StoreSoftTextActivity", p -> p.withString("type", "car").withString("id", CAR));
        EXTRAS.put("/app/store/StoreStmentActivity", p -> p.withFloat("price", 8.5f).withSerializable("object", plan()).withString("id", CAR));
    }

    /** What the home tabs save after login before any of these screens can be reached. */
    static void saveSession() {
        // Fills preferences under the keys below, so screens that read the signed-in user, ledger
        // or store find them without the home tabs having run. It adds to the access_token that
        // signIn already saved and replaces none of it.
        UserEntity user = new UserEntity();
        user.setId(1);
        user.setName("张三");
        user.setPhone("13800000000");
        BillEntity.CollectionBean ledger = new BillEntity.CollectionBean();
        ledger.setId(LEDGER);
        ledger.setName("我的账本");
        ledger.setAdmin(true);
        ledger.setMemberNum(1);
        ledger.setBolSyncShop(false);
        // The same store fixture is sent as an extra to StoreMemberListActivity and
        // CodeImageActivity, so the saved store_id "s1" matches those extras.
        StoreCurrentEntity store = store();
        Gson gson = new Gson();
        PreferencesHelper prefs = PreferencesHelper.getInstance();
        android.content.Context app = RuntimeEnvironment.getApplication();
        prefs.setString(app, "user_info", gson.toJson(user));
        // user_id is stored as a decimal string: id 1 gives "1".
        prefs.setString(app, "user_id", "" + user.getId());
        prefs.setString(app, "phone_number", user.getPhone());
        prefs.setString(app, "bill_object", gson.toJson(ledger));
        prefs.setString(app, "store_current", gson.toJson(store));
        prefs.setString(app, "store_id", store.getId());
    }

    /**
     * Builds a fresh object on each call. adminId 1 equals the id of the user that saveSession
     * stores.
     */
    static StoreCurrentEntity store() {
        StoreCurrentEntity store = new StoreCurrentEntity();
        store.setId("s1");
        store.setName("好车行");
        store.setShowName("张三");
        store.setShowPhone("13800000000");
        store.setAdmin(true);
        store.setAdminId(1);
        store.setBtnAgent(false);
        store.setBtnShop(false);
        store.setOpenNotice(false);
        store.setMemberNum(1);
        return store;
    }

    static MsgEntity message() {
        MsgEntity message = new MsgEntity();
        message.setMainId(LEDGER);
        message.setMainType(1);
        message.setName("我的账本");
        return message;
    }

    /**
     * The id and the item type take the same number: record(1) feeds the income route and
     * record(2) the pay route. So the two records differ in both fields and share the rest.
     */
    static BillReportListEntity.CollectionBean record(int itemType) {
        BillReportListEntity.CollectionBean record = new BillReportListEntity.CollectionBean();
        record.setId(itemType);
        record.setItemType(itemType);
        record.setItemName("过户费");
        record.setLedgerId(LEDGER);
        record.setPayIncomeAmount(300);
        record.setPayIncomeDate("2024-05-01");
        return record;
    }

    /**
     * A plan for car CAR whose first and monthly payments are both flagged on (bolFirst,
     * bolMonth).
     */
    static CarStmentEntity plan() {
        CarStmentEntity plan = new CarStmentEntity();
        plan.setLcarId(CAR);
        plan.setStmentType(1);
        plan.setFirstPay(2.55);
        plan.setMonthPay(0.18);
        plan.setYearRate(4.5);
        plan.setBolFirst(true);
        plan.setBolMonth(true);
        return plan;
    }

    static VinCarInfoEntity vinPhoto() {
        VinCarInfoEntity photo = new VinCarInfoEntity();
        photo.setFileUrl("/sdcard/DCIM/vin.jpg");
        return photo;
    }

    static StoreImgEntity.ImagesBean poster() {
        StoreImgEntity.ImagesBean poster = new StoreImgEntity.ImagesBean();
        poster.setId("p1");
        poster.setImgName("五一海报");
        poster.setImgUrl("http://127.0.0.1/poster.png");
        return poster;
    }

    static BillCarEntity car() {
        BillCarEntity car = new BillCarEntity();
        car.setId(CAR);
        car.setBrandModel("大众 朗逸");
        car.setSalePrice(8.5);
        car.setImage("http://127.0.0.1/car.png");
        return car;
    }

    @Test
    public void everyRouteOpensItsScreen() throws Exception {
        // A TreeMap visits routes in path order, so the failure report lists them in the same
        // order on every run.
        Map<String, RouteMeta> table = new TreeMap<>();
        // The generated group class writes path-to-RouteMeta pairs straight into the map,
        // independent of ARouter's own lazy group loading.
        new ARouter$$Group$$app().loadInto(table);
        List<String> failures = new ArrayList<>();
        signIn("13800000000");
        saveSession();
        for (Map.Entry<String, RouteMeta> route : table.entrySet()) {
            // Only activity routes have a screen to open, and the listed empty screens would fail
            // the layout check.
            if (route.getValue().getType() != RouteType.ACTIVITY || EMPTY_SCREENS.contains(route.getKey())) {
                continue;
            }
            try {
                // A new Postcard per route, so extras from one route never carry over to the next.
                Postcard postcard = ARouter.getInstance().build(route.getKey());
                EXTRAS.getOrDefault(route.getKey(), p -> { }).accept(postcard);
                // Navigation only asks Android to start the screen; Robolectric records the
                // intent, and openStarted builds and sets up the activity from it.
                postcard.navigation();
                Activity screen = openStarted();
                // With a condition that is already true, waitUntil idles the main looper for 100
                // ms once and returns. This lets work the screen posted during creation run before
                // the checks.
                waitUntil(() -> true);
                // Compares exact classes, so a subclass or a redirect to another screen also
                // fails. screen is null when navigation recorded no start.
                if (screen == null || screen.getClass() != route.getValue().getDestination()) {
                    failures.add(route.getKey() + ": opened " + screen);
                } else if (((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() == 0) {
                    failures.add(route.getKey() + ": shows no layout");
                }
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                // Math.min keeps the substring within the trace's length, so a trace shorter than
                // 1500 characters is kept whole instead of throwing.
                failures.add(route.getKey() + ": " + trace.toString().substring(0, Math.min(1500, trace.toString().length())));
            }
        }
        // Failures are joined with blank lines into the message, which appears only when the count
        // is not 0.
        assertEquals(String.join("\n\n", failures), 0, failures.size());
    }
}
