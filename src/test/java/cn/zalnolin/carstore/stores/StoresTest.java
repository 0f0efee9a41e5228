/*
 * Drives the store manager screen through its administration features: profile and logo, stores,
 * address, members, permissions, handover, quitting and deleting, and notices. Each test signs in
 * through the backend, creates its store with storeOf and opens the manager with openManager. It
 * then follows one feature into its sub-screen and hands any result back with receiveResult.
 * Checks cover both the screen and the backend's rows. Dialogs are answered through answer() and
 * confirm(), and list rows are read after a layout pass by row(). The tests rely on the last
 * signIn deciding which user the opened screens act as, so several tests sign the owner in again.
 */
package cn.zalnolin.carstore.stores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


import backend.Table;
import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.UserPackageConstEntity;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.bill.BillMemberActivity;
import cn.zalnolin.carstore.ui.page.bill.CodeImageActivity;
import cn.zalnolin.carstore.ui.page.store.AddressMapActivity;
import cn.zalnolin.carstore.ui.page.store.ShopNoticeActivity;
import cn.zalnolin.carstore.ui.page.store.StoreAddressActivity;
import cn.zalnolin.carstore.ui.page.store.StoreListActivity;
import cn.zalnolin.carstore.ui.page.store.StoreManagerActivity;
import cn.zalnolin.carstore.ui.page.store.StoreMemberActivity;
import cn.zalnolin.carstore.ui.page.store.StoreMemberPermissionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store administration, each from the store manager screen that the settings tab opens. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest extends AppHarness {
    /**
     * Phone numbers of the store owner and two other users, each usable with signIn.
     */
    private static final String OWNER = "13900000001", MEMBER = "13900000002", THIRD = "13900000003";

    /** The profile fields, a switch and the logo are saved to the store. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editStoreProfile() throws Exception {
        JsonObject shop = storeOf(signIn(OWNER), "好车行");
        Activity manager = openManager("好车行");
        // Each edit taps the field, types into its dialog, confirms, and checks that the field now
        // shows the value.
        edit(manager, R.id.tvCurrentName, "好车行二店");
        edit(manager, R.id.tvContract, "李四");
        edit(manager, R.id.tvMobile, "13812345678");
        edit(manager, R.id.tvWx, "haoche88");
        // The switch is pressed as a finger would press it, because the code ignores switches that
        // are not pressed.
        touch(manager.findViewById(R.id.switchShop));
        // The saves arrive separately, so all five fields are awaited together on the same shop
        // row object.
        assertTrue(waitUntil(() -> Table.is(shop, "btnShop", true) && Table.is(shop, "showWx", "haoche88")
                && Table.is(shop, "name", "好车行二店") && Table.is(shop, "showName", "李四") && Table.is(shop, "showPhone", "13812345678")));

        // The logo: ivHead → "相册" → one picture → uploaded and set as the store's logo.
        mediaStore(picture("logo.png", 4, 4, Color.GREEN));
        manager.findViewById(R.id.ivHead).performClick();
        // Row 0 of the selector popup opened by the head image is the album choice.
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_selector_list), 0).performClick();
        Activity picker = next();
        RecyclerView albums = picker.findViewById(R.id.common_picker_album_list);
        // The album list fills asynchronously and must end up with the one album.
        assertTrue(waitUntil(() -> albums.getAdapter().getItemCount() == 1));
        row(albums, 0).performClick();
        waitUntil(() -> true);
        // The first photo of the grid is ticked through its select hotspot, and the bottom button
        // confirms the choice.
        row(picker.findViewById(R.id.rv_picker_images_grid), 0).findViewById(R.id.rl_picker_photo_grid_select_hotpot).performClick();
        picker.findViewById(R.id.picker_bottom_select).performClick();
        // The picker's result is passed to the manager by hand, and the logo upload starts from
        // there.
        shadowOf(manager).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(waitUntil(() -> shop.has("shopLogo")));
        // The stored logo path must resolve to a file the backend holds.
        assertNotNull(backend.file(shop.get("shopLogo").getAsString()));
    }

    /** A new store is created from the list, then picked to become the current one. */
    @Test
    public void createAndSwitchStore() throws Exception {
        storeOf(signIn(OWNER), "好车行");
        Activity manager = openManager("好车行");
        manager.findViewById(R.id.tvCurrent).performClick();
        Activity list = next();
        assertTrue(list instanceof StoreListActivity);
        // So far only the store made by storeOf exists.
        assertTrue(waitUntil(() -> "共1个店铺".equals(text(list, R.id.tvNum))));

        // The code's check: an empty name sends nothing.
        list.findViewById(R.id.tvRight).performClick();
        answer("");
        // Still one "POST minshop" request, the one storeOf made, so the empty name was turned
        // away before any request.
        assertEquals(1, backend.requests.stream().filter("POST minshop"::equals).count());
        list.findViewById(R.id.tvRight).performClick();
        answer("城南车行");
        assertTrue(waitUntil(() -> "共2个店铺".equals(text(list, R.id.tvNum))));
        JsonObject second = backend.table("shops").first(s -> Table.is(s, "name", "城南车行"));

        // The new store sits at row 1, under the existing one.
        View row = row(list.findViewById(R.id.rv_list), 1);
        assertEquals("城南车行", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.performClick();
        shadowOf(manager).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(waitUntil(() -> "城南车行".equals(text(manager, R.id.tvCurrent))));
        // Switching changes the user's shopId in the backend, not just the manager's label.
        assertTrue(Table.is(backend.userByPhone(OWNER), "shopId", second.get("id").getAsString()));
    }

    /** An address found on the map is added, edited, and made the store's address. */
    @Test
    public void storeAddressFromTheMap() throws Exception {
        JsonObject shop = storeOf(signIn(OWNER), "好车行");
        // The device position the map starts from. It differs from the suggested place, so the
        // saved coordinates show which one was used.
        BDLocation here = new BDLocation();
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setCity("北京市");
        LocationClient.deviceLocation = here;
        // knownPlaces is static and is cleared first, so the search for 建国路 finds exactly the one
        // place added here.
        SuggestionSearch.knownPlaces.clear();
        SuggestionSearch.knownPlaces.add(new SuggestionResult.SuggestionInfo("北京市朝阳区建国路88号", new LatLng(39.91, 116.46)));
        Activity manager = openManager("好车行");
        manager.findViewById(R.id.tvAddress).performClick();
        Activity addresses = next();
        assertTrue(addresses instanceof StoreAddressActivity);
        addresses.findViewById(R.id.tvAdd).performClick();
        Activity map = next();
        assertTrue(map instanceof AddressMapActivity);
        ((EditText) map.findViewById(R.id.content_seach)).setText("建国路");
        RecyclerView found = map.findViewById(R.id.location_recy);
        // The suggestion list fills after the text changes, so its single row is awaited.
        assertTrue(waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1));
        row(found, 0).performClick();
        // Log lines under these tags show that both the location client and the suggestion search
        // were called.
        assertFalse(ShadowLog.getLogsForTag("LocationClient").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("BaiduSuggestionSearch").isEmpty());
        // The map's result is passed to the address list by hand, and the address is stored from
        // there.
        shadowOf(addresses).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Table stored = backend.table("storesAddresses");
        RecyclerView rows = addresses.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1));
        assertEquals("北京市朝阳区建国路88号", ((TextView) row(rows, 0).findViewById(R.id.tvTitle)).getText().toString());
        JsonObject address = stored.all().get(0);
        // The saved latitude is the suggestion's 39.91, not the device's 39.9.
        assertEquals(39.91, address.get("latitude").getAsDouble(), 1e-9);

        row(addresses.findViewById(R.id.rv_list), 0).findViewById(R.id.tvEdit).performClick();
        // The edit dialog opens filled with the current address, which answer() returns before
        // typing the longer one.
        assertEquals("北京市朝阳区建国路88号", answer("北京市朝阳区建国路88号院3号楼"));
        assertTrue(waitUntil(() -> Table.is(address, "address", "北京市朝阳区建国路88号院3号楼")));

        // Tapping the row picks it as the store's address, and the result is handed to the
        // manager.
        row(addresses.findViewById(R.id.rv_list), 0).performClick();
        shadowOf(manager).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(waitUntil(() -> Table.is(shop, "addressId", address.get("id").getAsString())));
        assertEquals("北京市朝阳区建国路88号院3号楼", text(manager, R.id.tvAddress));
    }

    /** The invite code, approving a member up to the package's cap, and deleting one. */
    @Test
    public void storeMembers() throws Exception {
        JsonObject shop = storeOf(signIn(OWNER), "好车行");
        String shopId = shop.get("id").getAsString();
        // The invite names the store and uses the owner as inviter. The owner's id element is
        // written into the JSON as it stands.
        String invite = "{\"shopId\":\"" + shopId + "\",\"inviteId\":" + backend.userByPhone(OWNER).get("id") + "}";
        call(signIn(MEMBER), "POST", "shop/members", invite);
        call(signIn(THIRD), "POST", "shop/members", invite);
        // THIRD signed in last, so the owner signs in again before any screen opens.
        signIn(OWNER);
        // The package is loaded as the app loads it, by the home screen.
        UserPackageConstEntity.setPackageEntity(null);
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        assertTrue(next() instanceof HomeActivity);
        assertTrue(waitUntil(() -> UserPackageConstEntity.getPackageEntity() != null));

        Activity manager = openManager("好车行");
        manager.findViewById(R.id.tvMember).performClick();
        Activity members = next();
        assertTrue(members instanceof StoreMemberActivity);
        RecyclerView list = members.findViewById(R.id.rv_list);
        // Three rows: the owner and the two applicants.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3));
        // An applicant's row shows the phone number twice, joined by " | ".
        assertEquals(MEMBER + " | " + MEMBER, ((TextView) row(list, 1).findViewById(R.id.tvTitle)).getText().toString());

        members.findViewById(R.id.tvAdd).performClick();
        Activity code = next();
        assertTrue(code instanceof CodeImageActivity);
        assertEquals("微店成员邀请", text(code, R.id.tvTitle));
        assertEquals("好车行", text(code, R.id.tvId));
        // The invite screen shows the store name and a generated code image.
        assertNotNull(((ImageView) code.findViewById(R.id.ivCode)).getDrawable());

        row(list, 1).findViewById(R.id.tvWait).performClick();
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否通过审核", shadowOf(review).getMessage().toString());
        // Approving must set the member's status to 2 and hide that row's wait button.
        review.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject joined = backend.table("shopMembers").first(m -> Table.is(m, "userId", backend.userByPhone(MEMBER).get("id").getAsString()));
        assertTrue(waitUntil(() -> Table.is(joined, "memberStatus", 2) && row(list, 1).findViewById(R.id.tvWait).getVisibility() == View.GONE));

        // The package's cap (2 members in the free package) stops a third.
        row(list, 2).findViewById(R.id.tvWait).performClick();
        assertEquals("微店成员数达上限（2名），不能再添加！", ShadowToast.getTextOfLatestToast());

        // tvRight is pressed before a row's delete control is used.
        members.findViewById(R.id.tvRight).performClick();
        row(list, 1).findViewById(R.id.tvDelete).performClick();
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该成员", shadowOf(delete).getMessage().toString());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete, the list drops to the owner and the other applicant, and the member's
        // row is gone from "shopMembers".
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2));
        assertNull(backend.table("shopMembers").get(joined.get("id")));
    }

    /** A member's bookkeeping permission is switched on. */
    @Test
    public void memberPermissions() throws Exception {
        // memberOf leaves the member signed in, hence the owner's new sign-in on the next line.
        JsonObject member = memberOf(storeOf(signIn(OWNER), "好车行"), MEMBER);
        signIn(OWNER);
        Activity manager = openManager("好车行");
        manager.findViewById(R.id.tvPermission).performClick();
        Activity permissions = next();
        assertTrue(permissions instanceof StoreMemberPermissionActivity);
        RecyclerView list = permissions.findViewById(R.id.rv_list);
        // Two rows: the owner and the one member.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(MEMBER, ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());
        // The add-car switch is pressed like a finger press so that the code acts on it.
        touch(row(list, 1).findViewById(R.id.switchAdd));
        assertTrue(waitUntil(() -> Table.is(member, "addCar", true)));
        // Only the switched permission changes, and removeCar stays false.
        assertTrue(Table.is(member, "removeCar", false));
    }

    /** The manager role goes to a member picked from the ledger's members. */
    @Test
    public void handOverManager() throws Exception {
        String owner = signIn(OWNER);
        JsonObject shop = storeOf(owner, "好车行");
        // The member picker lists the ledger's members, so the owner needs a ledger that the
        // member then joins and is approved into.
        call(owner, "POST", "ledgers", "{\"name\":\"我的账本\"}");
        String ledgerId = backend.userByPhone(OWNER).get("ledgerId").getAsString();
        String memberId = backend.userByPhone(MEMBER).get("id").getAsString();
        call(signIn(MEMBER), "POST", "ledger/members", "{\"ledgerId\":\"" + ledgerId + "\",\"inviteId\":" + backend.userByPhone(OWNER).get("id") + "}");
        JsonObject joining = backend.table("ledgerMembers").first(m -> Table.is(m, "userId", memberId));
        call(owner, "PUT", "ledger/members", "{\"id\":\"" + joining.get("id").getAsString() + "\",\"pass\":true}");
        // The member must also belong to the store to take it over.
        memberOf(shop, MEMBER);
        signIn(OWNER);
        // The member picker reads the current ledger as the ledger screens save it.
        com.caldetec.iot.common.utils.PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "bill_object",
                call(owner, "GET", "ledgers/current", null));

        Activity manager = openManager("好车行");
        manager.findViewById(R.id.tvTurn).performClick();
        Activity picker = next();
        assertTrue(picker instanceof BillMemberActivity);
        RecyclerView list = picker.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2));
        row(list, 1).performClick();
        // The picker's choice is passed to the manager, which then asks for confirmation.
        shadowOf(manager).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定转让店长给" + MEMBER + "成员吗?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> ("管理员:" + MEMBER).equals(text(manager, R.id.tvMember))));
        // After the handover the member is adminId. The former owner now sees the quit label, and
        // ll2 is hidden.
        assertTrue(Table.is(shop, "adminId", memberId));
        assertEquals("退出[好车行]", text(manager, R.id.tvDelete));
        assertEquals(View.GONE, manager.findViewById(R.id.ll2).getVisibility());
    }

    /** A member quits the store, then its manager deletes it. */
    @Test
    public void quitThenDeleteStore() throws Exception {
        JsonObject shop = storeOf(signIn(OWNER), "好车行");
        JsonObject member = memberOf(shop, MEMBER);
        // memberOf left the member signed in, so this manager screen acts for a member and offers
        // to quit.
        Activity quitting = openManager("好车行");
        assertEquals("退出[好车行]", text(quitting, R.id.tvDelete));
        quitting.findViewById(R.id.tvDelete).performClick();
        // confirm() presses 确定 first and then reads the message.
        assertEquals("是否退出该微店", confirm());
        assertTrue(waitUntil(quitting::isFinishing));
        assertNull(backend.table("shopMembers").get(member.get("id")));

        signIn(OWNER);
        Activity deleting = openManager("好车行");
        // Signed in again as owner, the same button offers to delete the store.
        assertEquals("删除[好车行]", text(deleting, R.id.tvDelete));
        deleting.findViewById(R.id.tvDelete).performClick();
        assertEquals("是否删除该微店", confirm());
        assertTrue(waitUntil(deleting::isFinishing));
        assertNull(backend.table("shops").get(shop.get("id")));
    }

    /** The store's notice is published; a ledger's notice is switched on and published. */
    @Test
    public void storeAndLedgerNotices() throws Exception {
        String owner = signIn(OWNER);
        storeOf(owner, "好车行");
        Activity manager = openManager("好车行");
        manager.findViewById(R.id.tvNotice).performClick();
        Activity shopNotice = next();
        assertTrue(shopNotice instanceof ShopNoticeActivity);
        assertEquals("微店通知", text(shopNotice, R.id.tvTitle));
        ((EditText) shopNotice.findViewById(R.id.etNotice)).setText("周末全场车辆九折");
        shopNotice.findViewById(R.id.tvSend).performClick();
        assertTrue(waitUntil(shopNotice::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周末全场车辆九折", json(call(owner, "GET", "shop/notice", null)).get("description").getAsString());

        call(owner, "POST", "ledgers", "{\"name\":\"我的账本\"}");
        String ledgerId = backend.userByPhone(OWNER).get("ledgerId").getAsString();
        // The notice screen reused for a ledger: type "ledger" and the ledger id change its title
        // and the requests it sends.
        ARouter.getInstance().build("/app/store/ShopNoticeActivity").withString("type", "ledger").withString("id", ledgerId).navigation();
        Activity ledgerNotice = next();
        assertEquals("账本通知", text(ledgerNotice, R.id.tvTitle));
        Switch open = ledgerNotice.findViewById(R.id.switchOpen);
        // The switch's listener is attached after loading, so the test waits for it by reflection.
        // Checking the switch any earlier would send no request.
        java.lang.reflect.Field listener = android.widget.CompoundButton.class.getDeclaredField("mOnCheckedChangeListener");
        listener.setAccessible(true);
        assertTrue(waitUntil(() -> {
            try {
                return listener.get(open) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        open.setChecked(true);
        // Switching the ledger notice on sends its own PUT before the text is published.
        assertTrue(waitUntil(() -> backend.requests.contains("PUT ledger/notice/" + ledgerId + "/btn")));
        ((EditText) ledgerNotice.findViewById(R.id.etNotice)).setText("明天盘点库存");
        ledgerNotice.findViewById(R.id.tvSend).performClick();
        assertTrue(waitUntil(ledgerNotice::isFinishing));
        JsonObject notice = json(call(owner, "GET", "ledger/notice/" + ledgerId, null));
        assertEquals("明天盘点库存", notice.get("description").getAsString());
        // Both the text and the switched-on state are read back from the backend.
        assertTrue(notice.get("openNotice").getAsBoolean());
    }

    // ---- helpers ----

    /** Creates a store as this user and returns its row. */
    private JsonObject storeOf(String session, String name) throws Exception {
        call(session, "POST", "minshop", "{\"name\":\"" + name + "\"}");
        // Returns the first shop with that name, so tests keep store names unique.
        return backend.table("shops").first(s -> Table.is(s, "name", name));
    }

    /** The user of this phone joins the store by its invite and is approved; they stay signed in. */
    private JsonObject memberOf(JsonObject shop, String phone) throws Exception {
        // Signing in the owner first creates the owner's session, which approves the request
        // below.
        String owner = signIn(OWNER);
        String member = signIn(phone);
        call(member, "POST", "shop/members", "{\"shopId\":\"" + shop.get("id").getAsString() + "\",\"inviteId\":"
                + shop.get("adminId") + "}");
        JsonObject row = backend.table("shopMembers").first(m -> Table.is(m, "userId", backend.userByPhone(phone).get("id").getAsString()));
        call(owner, "PUT", "shop/members", "{\"id\":\"" + row.get("id").getAsString() + "\",\"pass\":true}");
        // Signs the member in last, so screens opened next act as the member.
        signIn(phone);
        return row;
    }

    /** Opens the store manager as the settings tab does and waits for the current store. */
    private static Activity openManager(String storeName) throws Exception {
        ARouter.getInstance().build("/app/store/StoreManagerActivity").navigation();
        Activity manager = next();
        assertTrue(manager instanceof StoreManagerActivity);
        // Waiting for the current store's name ensures the manager has loaded before it is used.
        assertTrue(waitUntil(() -> storeName.equals(text(manager, R.id.tvCurrent))));
        return manager;
    }

    /** Taps a field of the store manager, types into its dialog and presses 确定. */
    private static void edit(Activity manager, int field, String value) throws Exception {
        manager.findViewById(field).performClick();
        answer(value);
        // The field must show the typed value once the dialog closes.
        assertEquals(value, text(manager, field));
    }

    /** Types into the latest input dialog, presses 确定 and returns what the dialog showed first. */
    private static String answer(String value) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first EditText found depth-first in the dialog's window is taken as the input.
        EditText input = find(dialog.getWindow().getDecorView());
        String shown = input.getText().toString();
        input.setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The caller reads the result only after this waitUntil has returned.
        waitUntil(() -> true);
        return shown;
    }

    /** Presses 确定 on the latest confirmation and returns its message. */
    private static String confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * Depth-first search returning the first EditText, or null when the tree has none.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A switch tapped by a finger (the code only acts on pressed switches). */
    private static void touch(View view) throws Exception {
        view.setPressed(true);
        press(view);
        // The pressed state is cleared again so that later checks see the switch at rest.
        view.setPressed(false);
    }

    /** A row of a list once it is laid out on the screen. */
    private static View row(RecyclerView list, int position) {
        // Laying out the whole window first gives the list its rows. findViewByPosition returns
        // null for a position that is not laid out.
        layOut(list.getRootView());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The next screen the app starts, once it has asked for one. */
    private static Activity next() throws Exception {
        Activity next = waitForScreen();
        // The screen is returned only after this waitUntil has returned.
        waitUntil(() -> true);
        return next;
    }

    private static JsonObject json(String body) {
        // Parses a body that must be a JSON object; any other JSON makes getAsJsonObject throw.
        return new JsonParser().parse(body).getAsJsonObject();
    }
}
