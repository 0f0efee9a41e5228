/*
 * Exercises the store tab's listing and sharing actions against the backend: putting ledger cars
 * on the store, the sold-cars screen, sharing one car, promoting the store and sharing several
 * cars as one link. Most tests start from storeTab(), which creates a dealer with two listed cars
 * and waits until the tab's list shows both. They then tap a floating button or a row's share
 * button and pick from the dialog that opens. Each test checks the started screen, the toast, the
 * clipboard or the backend's recorded requests. The WeChat tests instead count the SDK's send log
 * lines, which add up over a test.
 */
package cn.zalnolin.carstore.storecars;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.home.StoreFragment;
import cn.zalnolin.carstore.ui.page.store.AddShopCarActivity;
import cn.zalnolin.carstore.ui.page.store.SoftListActivity;
import cn.zalnolin.carstore.ui.page.store.StoreImgActivity;
import cn.zalnolin.carstore.ui.page.store.StoreSaleActivity;
import cn.zalnolin.carstore.ui.page.store.StoreShareActivity;
import cn.zalnolin.carstore.ui.page.store.StoreSharePicActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the store tab: sold cars, sharing one car, promoting the store, sharing several cars. */
@RunWith(RobolectricTestRunner.class)
public class StoreShareTest extends StoreCarsHarness {
    /**
     * Ids of the two listed ledger cars and of the dealer's store, set by storeTab() and used to
     * build the expected links.
     */
    String langyi, crv, shopId;

    View storeTab() throws Exception {
        dealer();
        // Only this car gets a floorPrice. It is added first, so it is row 0 of the store list.
        langyi = ledgerCar("大众 朗逸 2018款", 8.5, ",\"floorPrice\":8");
        crv = ledgerCar("本田 CR-V 2019款", 16, "");
        list(langyi, crv);
        // dealer() creates a single store, so the first "shops" row is that store.
        shopId = backend.table("shops").all().get(0).get("id").getAsString();
        View root = homeTab(0, StoreFragment.class).getView();
        // The recorded requests are the failure message, showing what the tab asked for if two
        // rows never appear.
        assertTrue(String.valueOf(backend.requests), waitUntil(() -> rows(root, R.id.rv_list).size() == 2));
        return root;
    }

    /**
     * Returns the text of the first item of the primary clip. If nothing has been copied yet,
     * getPrimaryClip returns null and this throws.
     */
    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The popup on screen, once the app has shown it (it may post it from a worker thread's answer). */
    static View popup() throws InterruptedException {
        // The popup can appear after a background answer, so showing is polled rather than checked
        // once.
        assertTrue(waitUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void ledgerCarsArePutOnTheStore() throws Exception {
        View root = storeTab();
        String corolla = ledgerCar("丰田 卡罗拉 2017款", 7, "");
        String unpriced = ledgerCar("日产 轩逸 2016款", 0, "");
        // The add screen shows the current ledger's name, so the test waits until the store tab
        // has saved that ledger under "bill_object".
        assertTrue(waitUntil(() -> com.caldetec.iot.common.utils.PreferencesHelper.getInstance()
                .getString(RuntimeEnvironment.getApplication(), "bill_object") != null));
        tap(root.findViewById(R.id.fabAddCar));
        Activity add = openStarted();
        assertTrue(add instanceof AddShopCarActivity);
        View content = add.findViewById(android.R.id.content);
        assertEquals("车行账本", text(add, R.id.tvBill));
        // All four ledger cars are offered, the two already listed included, in the order they
        // were added. The 0-priced car is row 3 and the Corolla row 2.
        assertTrue(waitUntil(() -> rows(content, R.id.rv_list).size() == 4));
        // Confirming with the 0-priced car ticked is refused with a toast. That car is unticked
        // again before the Corolla is ticked.
        tap(row(content, R.id.rv_list, 3).findViewById(R.id.ivSelect));
        tap(add.findViewById(R.id.tvConfirm));
        assertEquals("无法添加售价为0的车辆", toast());
        tap(row(content, R.id.rv_list, 3).findViewById(R.id.ivSelect));
        assertEquals("丰田 卡罗拉 2017款", text(row(content, R.id.rv_list, 2), R.id.tvName));
        tap(row(content, R.id.rv_list, 2).findViewById(R.id.ivSelect));
        tap(add.findViewById(R.id.tvConfirm));
        assertTrue(waitUntil(add::isFinishing));
        // Three listings: the two from storeTab() plus the Corolla. The 0-priced car must not be
        // among them.
        assertEquals(3, backend.table("storecarsListings").all().size());
        assertTrue(backend.table("storecarsListings").all().stream().anyMatch(l -> l.get("lcarId").getAsString().equals(corolla)));
        assertTrue(backend.table("storecarsListings").all().stream().noneMatch(l -> l.get("lcarId").getAsString().equals(unpriced)));
    }

    /** A small picture kept by the stand-in's file store (what an upload gives back). */
    String picture(String name, int color) {
        // A 60 × 40 bitmap filled with one colour is encoded as PNG and kept by the backend. The
        // returned path can be set as a logo or as a car image.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return backend.keepFile(name, png.toByteArray());
    }

    static long wechatRequests() {
        // Each request the WeChat SDK sends is logged under this tag with a "sendReq" prefix, and
        // the count covers the whole test.
        return ShadowLog.getLogs().stream().filter(l -> "MicroMsg.SDK.WXApiImplV10".equals(l.tag) && l.msg.startsWith("sendReq")).count();
    }

    @Test
    public void miniProgramSharesGoToTheWeChatSdk() throws Exception {
        // storeBit is static, so it is cleared first. The wait below then sees the bitmap the
        // store tab makes in this test.
        com.caldetec.iot.common.data.local.Constant.storeBit = null;
        dealer();
        // The store gets a real logo picture before the tab loads it.
        backend.table("shops").all().get(0).addProperty("shopLogo", picture("logo.png", android.graphics.Color.RED));
        langyi = ledgerCar("大众 朗逸 2018款", 8.5, ",\"carSelfImages\":[{\"resourcesType\":1,\"sortNum\":1,\"resourcesUrl\":\""
                + picture("car.png", android.graphics.Color.BLUE) + "\"}]");
        list(langyi);
        View root = homeTab(0, StoreFragment.class).getView();
        // Both the one-row list and the store bitmap must be ready before the store is shared.
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 1 && com.caldetec.iot.common.data.local.Constant.storeBit != null));
        tap(root.findViewById(R.id.fabPush));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvProgram));
        assertEquals(1, wechatRequests());

        // The car is shared only once its row image carries a tag.
        assertTrue(waitUntil(() -> row(root, R.id.rv_list, 0).findViewById(R.id.ivBit).getTag() != null));
        tap(row(root, R.id.rv_list, 0).findViewById(R.id.tvPush));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLink2));
        // The car's mini-program option brings the running total from 1 to 2.
        assertEquals(2, wechatRequests());
    }

    @Test
    public void theStoreIsSharedToTheMiniProgramTwice() throws Exception {
        com.caldetec.iot.common.data.local.Constant.storeBit = null;
        dealer();
        backend.table("shops").all().get(0).addProperty("shopLogo", picture("logo.png", android.graphics.Color.RED));
        View root = homeTab(0, StoreFragment.class).getView();
        assertTrue(waitUntil(() -> com.caldetec.iot.common.data.local.Constant.storeBit != null));
        for (int share = 1; share <= 2; share++) {
            tap(root.findViewById(R.id.fabPush));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvProgram));
            assertEquals(share, wechatRequests());
            // After each share the static bitmap must still be usable, which is what lets the
            // second pass send a request too.
            assertFalse(com.caldetec.iot.common.data.local.Constant.storeBit.isRecycled());
        }
    }

    @Test
    public void soldCarsShowOnlyTheStoresSoldCars() throws Exception {
        View root = storeTab();
        // A sale income is recorded only for the CR-V. The Langyi stays unsold, so the sold list
        // must hold one row.
        backend.table("carIncomes").insert(new com.google.gson.JsonParser().parse("{\"lcarId\":\"" + crv
                + "\",\"incomeTypeName\":\"销售价\",\"saleDate\":\"2026-12-01\",\"totalAmount\":155000}").getAsJsonObject());
        tap(root.findViewById(R.id.fabSale));
        Activity sold = openStarted();
        assertTrue(sold instanceof StoreSaleActivity);
        View content = sold.findViewById(android.R.id.content);
        assertTrue(waitUntil(() -> rows(content, R.id.rv_list).size() == 1));
        assertEquals("本田 CR-V 2019款", text(row(content, R.id.rv_list, 0), R.id.tvName));
        // 155000 / 10000 = 15.5, shown with the 万 unit.
        assertEquals("成交价15.5万", text(row(content, R.id.rv_list, 0), R.id.tvAmount));
        assertEquals("好车微店", text(sold, R.id.tvStoreName));
    }

    @Test
    public void soldCarsOpenBeforeTheStoreTabHasSavedTheStore() throws Exception {
        dealer();
        String crv = ledgerCar("本田 CR-V 2019款", 16, "");
        list(crv);
        backend.table("carIncomes").insert(new com.google.gson.JsonParser().parse("{\"lcarId\":\"" + crv
                + "\",\"incomeTypeName\":\"销售价\",\"saleDate\":\"2026-12-01\",\"totalAmount\":155000}").getAsJsonObject());
        // Opened by route without visiting the store tab, so the screen has to find the store name
        // on its own.
        Activity sold = open(() -> ARouter.getInstance().build("/app/store/StoreSaleActivity").navigation());
        View content = sold.findViewById(android.R.id.content);
        assertTrue(waitUntil(() -> rows(content, R.id.rv_list).size() == 1));
        assertEquals("好车微店", text(sold, R.id.tvStoreName));
    }

    @Test
    public void oneCarIsSharedAsLinkTextAndPoster() throws Exception {
        View root = storeTab();
        tap(row(root, R.id.rv_list, 0).findViewById(R.id.tvPush));
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("大众 朗逸 2018款", ((android.widget.TextView) share.findViewById(R.id.carName)).getText().toString());
        tap(share.findViewById(R.id.tvLink));
        assertTrue(waitUntil(() -> "已复制车辆介绍".equals(toast())));
        // The copied text starts with the name, then the first-license month 2018-05 and the 6.5
        // mileage that ledgerCar sends for every car.
        assertTrue(clipboard().startsWith("大众 朗逸 2018款，2018-05上牌，表显里程6.5万公里"));
        assertTrue(clipboard().endsWith("【车辆详情】https://share.example/timeline/shops/" + shopId + "/vehicles/" + langyi + "?referrer=1"));
        assertTrue(backend.requests.contains("GET minshop/cars/" + langyi + "/template"));
        // Sharing to Moments when WeChat is not installed only gives a toast.
        tap(popup().findViewById(R.id.llCircle));
        assertEquals("您还没有安装微信", toast());

        // The share dialog is opened again because the previous choice closed it.
        tap(row(root, R.id.rv_list, 0).findViewById(R.id.tvPush));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPoster));
        Activity poster = openStarted();
        assertTrue(poster instanceof StoreSharePicActivity);
        assertEquals("大众 朗逸 2018款", text(poster, R.id.tvName));
        assertEquals("标价:8.5万", text(poster, R.id.tvPrice));
        assertEquals("2018-05上牌  6.5万公里", text(poster, R.id.tvInfo));
        // Both storage permissions come back denied for request code 100, which must give the
        // "请设置必要权限" toast.
        poster.onRequestPermissionsResult(100, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("请设置必要权限", toast());
    }

    @Test
    public void storeIsPromotedByLinkMiniProgramPostersArticlesAndShares() throws Exception {
        View root = storeTab();
        tap(root.findViewById(R.id.fabPush));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvLink));
        tap(popup().findViewById(R.id.llLink));
        assertEquals("复制成功", toast());
        assertEquals("https://mobile.example/mobile/#/shops/" + shopId + "?referrer=1", clipboard());

        tap(root.findViewById(R.id.fabPush));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSoft));
        Activity articles = openStarted();
        assertTrue(articles instanceof SoftListActivity);
        // The articles screen fetches the store's articles by the store's id.
        assertTrue(waitUntil(() -> backend.requests.contains("GET shop/softtext/shop/" + shopId)));

        tap(root.findViewById(R.id.fabPush));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPoster));
        assertTrue(openStarted() instanceof StoreImgActivity);

        tap(root.findViewById(R.id.fabPush));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvShare));
        assertTrue(openStarted() instanceof StoreShareActivity);
    }

    @Test
    public void severalCarsAreSharedAsOneLink() throws Exception {
        View root = storeTab();
        tap(root.findViewById(R.id.fabPush));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvShare));
        Activity share = openStarted();
        View content = share.findViewById(android.R.id.content);
        assertTrue(waitUntil(() -> rows(content, R.id.rv_list).size() == 2));
        // The car was added in this test, so its stock age is 0 days.
        assertTrue(text(row(content, R.id.rv_list, 0), R.id.tvInfo2).endsWith("库龄0天"));
        tap(row(content, R.id.rv_list, 0));
        // The ticked car's tick shows, and looks other than the unticked one's.
        ImageView ticked = row(content, R.id.rv_list, 0).findViewById(R.id.ivSelect);
        ImageView unticked = row(content, R.id.rv_list, 1).findViewById(R.id.ivSelect);
        assertTrue(ticked.getWidth() > 0 && ticked.getHeight() > 0);
        // The ticked and unticked icons must come from different drawable states.
        assertNotSame(unticked.getDrawable().getCurrent().getConstantState(), ticked.getDrawable().getCurrent().getConstantState());
        tap(row(content, R.id.rv_list, 1));
        // The confirm label counts the ticked cars.
        assertEquals("已选2辆", text(share, R.id.tvConfirm));
        tap(share.findViewById(R.id.tvConfirm));
        tap(popup().findViewById(R.id.llLink));
        assertEquals("复制成功", toast());
        // The ids are joined with a comma in the order the rows were ticked, Langyi then CR-V.
        assertEquals("https://shop.example/mobile/#/shops/" + shopId + "/vehicles?vehicleIds=" + langyi + "," + crv + "&referrer=1", clipboard());
    }
}
