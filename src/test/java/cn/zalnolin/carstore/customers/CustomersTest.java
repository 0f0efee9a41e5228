/*
 * Robolectric tests of the customer screens: counts on the manager, the public and own pools, the
 * create and edit form, follow-ups and failed customers. Each test builds its data by signing
 * dealers in and sending requests through call(), then opens screens through ARouter and checks
 * the views, the backend's tables and its request log. dealer and
 * ledgerOfTwoMembersWithACustomerEach set up sessions and ledgers. tap presses a view and drains
 * the main looper, page finds a fragment's view by type, and rows counts adapter data, which
 * exists before any layout; that is why layOut runs before getChildAt is read.
 */
package cn.zalnolin.carstore.customers;

import cn.zalnolin.carstore.AppHarness;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CustomerEntity;
import cn.zalnolin.carstore.ui.page.SelectListActivity;
import cn.zalnolin.carstore.ui.page.bill.BillCustomerFragment;
import cn.zalnolin.carstore.ui.page.bill.BillItemActivity;
import cn.zalnolin.carstore.ui.page.bill.CustomerPoolActivity;
import cn.zalnolin.carstore.ui.page.bill.FailCustomerActivity;
import cn.zalnolin.carstore.ui.page.customer.CreateProgressActivity;
import cn.zalnolin.carstore.ui.page.store.CreateCustomerFragment;
import cn.zalnolin.carstore.ui.page.store.CustomerCreateActivity;
import cn.zalnolin.carstore.ui.page.store.ProgressRecordFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.album.PickerAlbumActivity;
import com.caldetec.iot.common.album.data.PhotoInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customers (CRM): counts, the pools, a customer's form, follow-ups and failed customers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomersTest extends AppHarness {

    /** Signs in and makes a ledger, which becomes the user's current one. */
    private String dealer(String phone, String ledger) throws Exception {
        // signIn returns the session that later calls use.
        String session = signIn(phone);
        // The name is placed into the JSON body as is.
        call(session, "POST", "ledgers", "{\"name\":\"" + ledger + "\"}");
        return session;
    }

    private JsonObject customer(String name) {
        // Finds the first stored customer whose name field equals the given name.
        return backend.table("customers").first(c -> Table.is(c, "name", name));
    }

    @Test
    public void managerShowsTheLedgersCustomerCounts() throws Exception {
        // Another dealer's customer is not counted.
        call(dealer("13800000102", "二号车行"), "POST", "crm/client", "{\"name\":\"王五\"}");
        String session = dealer("13800000101", "一号车行");
        // clientType 1 is given at creation for both customers here.
        call(session, "POST", "crm/client", "{\"name\":\"张三\",\"clientType\":1}");
        call(session, "POST", "crm/client", "{\"name\":\"李四\",\"clientType\":1}");
        // Moving 李四 to clientType 2 gives counts of 2 today and 2 this month, of which 1
        // succeeded; 王五 of the other ledger adds nothing.
        call(session, "PUT", "crm/client/" + customer("李四").get("id").getAsString(), "{\"clientType\":2}");

        ARouter.getInstance().build("/app/bill/CustomerManagerActivity").navigation();
        Activity manager = openStarted();
        assertEquals("客户管理", text(manager, R.id.tvTitle));
        // Only the first counter is awaited; the others are read after it has loaded.
        assertTrue(waitUntil(() -> "2".equals(text(manager, R.id.tvToday))));
        assertEquals("2", text(manager, R.id.tvMonth));
        assertEquals("1", text(manager, R.id.tvMonthSuc));
    }

    /** The ledger of 13800000201 with 张三, his own customer, and 赵六 from a second member. */
    private void ledgerOfTwoMembersWithACustomerEach() throws Exception {
        String session = dealer("13800000201", "一号车行");
        call(session, "POST", "crm/client", "{\"name\":\"张三\",\"sex\":1,\"fromSrc\":\"朋友介绍\",\"minBudget\":5,\"maxBudget\":8,\"carTypes\":[\"SUV\"]}");
        // A second member joins the ledger through the dealer's invite and adds one more.
        String partner = signIn("13800000202");
        JsonObject ledger = backend.table("ledgers").get(backend.userByPhone("13800000201").get("ledgerId"));
        // The invite sends the ledger id and the ledger's adminId as inviteId, the latter as a
        // bare number.
        call(partner, "POST", "ledger/members", "{\"ledgerId\":\"" + ledger.get("id").getAsString()
                + "\",\"inviteId\":" + ledger.get("adminId").getAsString() + "}");
        String membership = backend.table("ledgerMembers").first(m -> Table.is(m, "userId",
                backend.userByPhone("13800000202").get("id"))).get("id").getAsString();
        // The dealer approves the membership with pass:true before the partner adds 赵六 to the
        // shared ledger.
        call(session, "PUT", "ledger/members", "{\"id\":\"" + membership + "\",\"pass\":true}");
        call(partner, "POST", "crm/client", "{\"name\":\"赵六\"}");
        // Signing in as the dealer again last leaves the screens acting as 13800000201, so 我的
        // holds only 张三.
        signIn("13800000201");
    }

    @Test
    public void poolListsThePublicCustomersAndMine() throws Exception {
        ledgerOfTwoMembersWithACustomerEach();
        ARouter.getInstance().build("/app/bill/CustomerManagerActivity").navigation();
        tap(openStarted().findViewById(R.id.llPublic));
        FragmentActivity pool = (FragmentActivity) openStarted();
        assertTrue(pool instanceof CustomerPoolActivity);
        assertEquals("公共客户池", text(pool, R.id.tvTitle));
        List<Fragment> pages = pool.getSupportFragmentManager().getFragments();
        RecyclerView everyone = pages.get(0).getView().findViewById(R.id.rv_list);
        RecyclerView mine = pages.get(1).getView().findViewById(R.id.rv_list);
        // The public list has both customers, and the own list only the dealer's 张三.
        assertTrue(waitUntil(() -> rows(everyone) == 2 && rows(mine) == 1));
        layOut(pool);
        assertEquals("赵六", text(everyone.getChildAt(0), R.id.tvName));
        assertEquals("张三", text(mine.getChildAt(0), R.id.tvName));
        // The sender line joins the source and the creator's phone with a slash.
        assertEquals("朋友介绍/13800000201", text(mine.getChildAt(0), R.id.tvSendName));
        // Budget 5 to 8 reads 5-8万元, followed by an empty segment, then the car type SUV.
        assertTrue(text(mine.getChildAt(0), R.id.tvContent).startsWith("5-8万元//SUV"));

        // A row opens the customer's form, filled from the stand-in.
        tap(mine.getChildAt(0));
        FragmentActivity form = (FragmentActivity) openStarted();
        assertTrue(form instanceof CustomerCreateActivity);
        assertTrue(waitUntil(() -> "张三".equals(text(page(form, CreateCustomerFragment.class), R.id.etName))));
        // The first page of the pool is a BillCustomerFragment.
        assertTrue(pages.get(0) instanceof BillCustomerFragment);
    }

    @Test
    public void poolTabsKeepTheirListsWhenTheScreenIsRecreated() throws Exception {
        ledgerOfTwoMembersWithACustomerEach();
        ARouter.getInstance().build("/app/bill/CustomerPoolActivity").navigation();
        ActivityController<CustomerPoolActivity> controller = startedScreen();
        // As after a rotation: the fragment manager makes both tabs anew.
        List<Fragment> pages = controller.recreate().get().getSupportFragmentManager().getFragments();
        RecyclerView everyone = pages.get(0).getView().findViewById(R.id.rv_list);
        RecyclerView mine = pages.get(1).getView().findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rows(everyone) == 2 && rows(mine) == 1));
    }

    @Test
    public void customerIsCreatedThenEdited() throws Exception {
        // The camera and storage grants let the album picker start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dealer("13800000301", "一号车行");
        // 客户管理 → 我的客户 → 新增
        ARouter.getInstance().build("/app/bill/CustomerManagerActivity").navigation();
        tap(openStarted().findViewById(R.id.llMine));
        FragmentActivity pool = (FragmentActivity) openStarted();
        RecyclerView mine = pool.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        // tvRight on the pool opens an empty 新建客户 form.
        tap(pool.findViewById(R.id.tvRight));
        FragmentActivity form = (FragmentActivity) openStarted();
        assertEquals("新建客户", text(form, R.id.tvTitle));
        View page = page(form, CreateCustomerFragment.class);
        ((EditText) page.findViewById(R.id.etName)).setText("李四");
        ((EditText) page.findViewById(R.id.etMobile)).setText("13900000000");
        ((EditText) page.findViewById(R.id.etBudget)).setText("10");
        tap(page.findViewById(R.id.tvSex));
        // The second choice, index 1, is 女士, which is saved as sex 2.
        pick(1);
        assertEquals("女士", text(page, R.id.tvSex));

        // 客户来源: one of the ledger's sources.
        tap(page.findViewById(R.id.tvFrom));
        // Robolectric does not run started activities, so the test builds the source list from the
        // app's intent and hands its result back with receiveResult.
        ShadowActivity.IntentForResult from = shadowOf(form).getNextStartedActivityForResult();
        Activity sources = Robolectric.buildActivity(BillItemActivity.class, from.intent).setup().get();
        RecyclerView rows = sources.findViewById(R.id.rv_list);
        // The source list has 5 rows; row 3 is 朋友介绍.
        assertTrue(waitUntil(() -> rows(rows) == 5));
        layOut(sources);
        tap(rows.getChildAt(3));
        shadowOf(form).receiveResult(from.intent, shadowOf(sources).getResultCode(), shadowOf(sources).getResultIntent());
        assertEquals("朋友介绍", text(page, R.id.tvFrom));

        // 车型: a multi-select list, confirmed with 确定; a sixth tick is refused.
        tap(page.findViewById(R.id.tvCarType));
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(SelectListActivity.class, request.intent).setup().get();
        RecyclerView types = select.findViewById(R.id.rv_list);
        layOut(select);
        // Rows 1 to 5 are ticked and the sixth is refused with the toast; unticking rows 5, 4 and
        // 2 leaves 1 and 3, shown as [两厢车, SUV].
        for (int row = 1; row <= 6; row++) {
            tap(types.getChildAt(row).findViewById(R.id.ivSelect));
        }
        assertEquals("最多只能选择5项", ShadowToast.getTextOfLatestToast());
        tap(types.getChildAt(5).findViewById(R.id.ivSelect));
        tap(types.getChildAt(4).findViewById(R.id.ivSelect));
        tap(types.getChildAt(2).findViewById(R.id.ivSelect));
        tap(select.findViewById(R.id.tvRight));
        assertTrue(select.isFinishing());
        shadowOf(form).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The field shows the list's toString form, while the backend keeps a JSON array.
        assertEquals("[两厢车, SUV]", text(page, R.id.tvCarType));

        // 20 pictures from the album; a 21st is refused.
        RecyclerView pictures = page.findViewById(R.id.rvPicture);
        layOut(form);
        // Tile 0 adds pictures; the popup's first row opens the album picker.
        tap(pictures.getChildAt(0));
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_selector_list);
        layOut(choices);
        tap(choices.getChildAt(0));
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PickerAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        // Twenty files are made by picture() at 40×30 grey and returned as album picks.
        for (int i = 0; i < 20; i++) {
            photos.add(new PhotoInfo(i, picture("customer" + i + ".png", 40, 30, Color.GRAY)));
        }
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("album_photo_list", photos));
        // 21 items: the 20 pictures plus the adding tile.
        assertTrue(waitUntil(() -> pictures.getAdapter().getItemCount() == 21));
        layOut(form);
        // With 20 pictures the adding tile refuses another with a toast.
        tap(pictures.getChildAt(0));
        assertEquals("图片最多可以上传20张！", ShadowToast.getTextOfLatestToast());

        // Saving uploads every picture; the last URL must point to a non-empty stored file.
        tap(page.findViewById(R.id.tvSave));
        assertTrue(waitUntil(form::isFinishing));
        JsonObject saved = customer("李四");
        assertEquals(20, saved.getAsJsonArray("images").size());
        assertTrue(backend.file(saved.getAsJsonArray("images").get(19).getAsString()).length > 0);
        assertEquals("13900000000", saved.get("phone").getAsString());
        assertEquals(2, saved.get("sex").getAsInt());
        // The single budget 10 is saved as minBudget 10.0.
        assertEquals(10.0, saved.get("minBudget").getAsDouble(), 0);
        assertEquals("[\"两厢车\",\"SUV\"]", saved.get("carTypes").toString());
        // Exactly one customer exists after the first save.
        assertEquals(1, backend.table("customers").all().size());
        assertTrue(waitUntil(() -> rows(mine) == 1));
        layOut(pool);
        assertEquals("朋友介绍/13800000301", text(mine.getChildAt(0), R.id.tvSendName));

        // Opened again with the customer: the form is filled, and saving edits the same customer.
        Object listed = ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().get(0);
        // Only the id is passed; the form fetches the rest of the customer itself.
        CustomerEntity row = new CustomerEntity();
        row.setId(saved.get("id").getAsString());
        ARouter.getInstance().build("/app/store/CustomerCreateActivity").withSerializable("object", row).navigation();
        FragmentActivity again = (FragmentActivity) openStarted();
        View edit = page(again, CreateCustomerFragment.class);
        assertTrue(waitUntil(() -> "13900000000".equals(text(edit, R.id.etMobile))));
        assertEquals("女士", text(edit, R.id.tvSex));
        ((EditText) edit.findViewById(R.id.etMobile)).setText("13911111111");
        tap(edit.findViewById(R.id.tvSave));
        assertTrue(waitUntil(again::isFinishing));
        assertEquals(1, backend.table("customers").all().size());
        assertEquals("13911111111", customer("李四").get("phone").getAsString());
        assertEquals(2, customer("李四").get("sex").getAsInt());
        // The edit is sent as a PUT on the same id, so no second customer appears.
        assertTrue(backend.requests.contains("PUT crm/client/" + saved.get("id").getAsString()));
        // The save refreshes the customer lists: the test ends once they have, not while a reload is under way.
        assertTrue(waitUntil(() -> rows(mine) == 1 && ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().get(0) != listed));
    }

    @Test
    public void recreatedFormStillEditsTheCustomer() throws Exception {
        String session = dealer("13800000301", "一号车行");
        call(session, "POST", "crm/client", "{\"name\":\"李四\",\"sex\":2}");
        String id = customer("李四").get("id").getAsString();
        CustomerEntity row = new CustomerEntity();
        row.setId(id);
        ARouter.getInstance().build("/app/store/CustomerCreateActivity").withSerializable("object", row).navigation();
        ActivityController<CustomerCreateActivity> controller = startedScreen();
        assertTrue(waitUntil(() -> "李四".equals(text(page(controller.get(), CreateCustomerFragment.class), R.id.etName))));
        // As after a rotation: the fragment manager makes the form anew, which fetches the customer again.
        FragmentActivity again = controller.recreate().get();
        // One GET per creation of the form, two in all, shows the recreated form loaded the
        // customer again.
        assertTrue(waitUntil(() -> backend.requests.stream().filter(("GET crm/client/" + id)::equals).count() == 2));
        // The save goes through the recreated form's fragment, not the destroyed one.
        tap(page(again, CreateCustomerFragment.class).findViewById(R.id.tvSave));
        assertTrue(waitUntil(again::isFinishing));
        assertTrue(backend.requests.contains("PUT crm/client/" + id));
        assertEquals(1, backend.table("customers").all().size());
    }

    @Test
    public void followUpIsRecordedForTheCustomer() throws Exception {
        String session = dealer("13800000401", "一号车行");
        call(session, "POST", "crm/client", "{\"name\":\"张三\",\"sex\":1}");
        CustomerEntity row = new CustomerEntity();
        row.setId(customer("张三").get("id").getAsString());
        ARouter.getInstance().build("/app/store/CustomerCreateActivity").withSerializable("object", row).navigation();
        FragmentActivity form = (FragmentActivity) openStarted();

        // 跟进记录 → 新增跟进
        tap(page(form, ProgressRecordFragment.class).findViewById(R.id.tvAdd));
        Activity follow = openStarted();
        assertTrue(follow instanceof CreateProgressActivity);
        tap(follow.findViewById(R.id.tvType));
        // The third type, index 2, is 到店, which the backend stores as followType 3.
        pick(2);
        assertEquals("到店", text(follow, R.id.tvType));
        tap(follow.findViewById(R.id.tvTime));
        // The date dialog is confirmed as shown; the chosen times are read back from the screen
        // and compared with what was saved.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ((Switch) follow.findViewById(R.id.switchNext)).setChecked(true);
        assertEquals(View.VISIBLE, follow.findViewById(R.id.rlNext).getVisibility());
        tap(follow.findViewById(R.id.tvNextTime));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) follow.findViewById(R.id.etNotice)).setText("约周六看车");
        tap(follow.findViewById(R.id.tvConfirm));

        assertTrue(waitUntil(follow::isFinishing));
        JsonObject recorded = backend.table("customerFollows").all().get(0);
        assertEquals(row.getId(), recorded.get("clientId").getAsString());
        assertEquals(3, recorded.get("followType").getAsInt());
        assertTrue(recorded.get("bolNext").getAsBoolean());
        assertEquals(text(follow, R.id.tvTime), recorded.get("followTime").getAsString());
        assertEquals(text(follow, R.id.tvNextTime), recorded.get("nextTime").getAsString());
        // Reading the customer back shows the note as the description of its latest follow-up.
        JsonObject shown = new JsonParser().parse(call(session, "GET", "crm/client/" + row.getId(), null)).getAsJsonObject();
        assertEquals("约周六看车", shown.getAsJsonObject("followVO").get("description").getAsString());
    }

    @Test
    public void failedCustomersAreListed() throws Exception {
        String session = dealer("13800000501", "一号车行");
        call(session, "POST", "crm/client", "{\"name\":\"张三\"}");
        call(session, "POST", "crm/client", "{\"name\":\"李四\"}");
        // clientType 3 with a reason marks 李四 as failed, so only he is listed.
        call(session, "PUT", "crm/client/" + customer("李四").get("id").getAsString(),
                "{\"clientType\":3,\"failReason\":\"已在别家购车\"}");

        ARouter.getInstance().build("/app/bill/CustomerManagerActivity").navigation();
        tap(openStarted().findViewById(R.id.llFail));
        Activity failed = openStarted();
        assertTrue(failed instanceof FailCustomerActivity);
        assertEquals("战败客户", text(failed, R.id.tvTitle));
        RecyclerView list = failed.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rows(list) == 1));
        layOut(failed);
        assertEquals("李四", text(list.getChildAt(0), R.id.tvName));
    }

    /** A tap as a user makes it; the main looper then runs what it posted (dialog buttons, ButterKnife's re-enable). */
    private static void tap(View view) {
        press(view);
        // idle() runs every task posted to the main looper, not just one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View page(FragmentActivity host, Class<? extends Fragment> type) {
        // get() throws if no fragment of that type is attached.
        return host.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data, which is filled before the list is laid out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
