/*
 * Robolectric tests that drive the bookkeeping screens of the app against the harness's in-process
 * backend, checking both what the screens show and the rows that the backend stores. Each test
 * signs in by phone number, creates a ledger through `call`, and often copies the current ledger
 * into preferences. It then opens screens with ARouter, types and taps as a user would, and waits
 * on asynchronous loads with `waitUntil`. Screens the app starts for a result (the item list and
 * the album picker) are built by hand from the captured intent, and their result is handed back to
 * the screen that asked. `pickPictures`, `row`, `page` and `everyday` are shared helpers.
 */
package cn.zalnolin.carstore.daily;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;

import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.ui.page.bill.BillItemActivity;
import cn.zalnolin.carstore.ui.page.bill.EditRecordPayActivity;
import cn.zalnolin.carstore.ui.page.bill.EverydayFragment;
import cn.zalnolin.carstore.ui.page.bill.RecordIncomeFragment;
import cn.zalnolin.carstore.ui.page.bill.RecordPayFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.album.PickerAlbumActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily bookkeeping: the daily tab of the ledger, recording and editing entries. */
@RunWith(RobolectricTestRunner.class)
public class DailyBookkeepingTest extends AppHarness {

    /** Signs in and creates a ledger, which becomes the user's current one. */
    private String ledgerOwner(String phone) throws Exception {
        // The returned session string is the credential that every later `call` for this user
        // passes first.
        String session = signIn(phone);
        call(session, "POST", "ledgers", "{\"name\":\"车行账本\"}");
        return session;
    }

    /** Keeps the current ledger under "bill_object", as the garage tab does when home opens. */
    private void keepCurrentLedger(String session) throws Exception {
        // The value stored is the whole JSON body of `ledgers/current`, so this only works after
        // `ledgerOwner` has created a ledger for the same session.
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "bill_object",
                call(session, "GET", "ledgers/current", null));
    }

    /**
     * The daily tab lists this month's entries, searches them, shows the month's figures and
     * opens the entry of a row.
     */
    @Test
    public void dailyTabListsEntriesAndMonthFigures() throws Exception {
        String session = ledgerOwner("13800000053");
        String today = LocalDate.now().toString();
        // The first of this month minus one day is the last day of the month before (from any day
        // of a month, `withDayOfMonth(1)` gives the 1st and `minusDays(1)` steps back into the
        // previous month), so this expense lies outside the month the tab shows.
        String lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(1).toString();
        call(session, "POST", "ledger-pays", "{\"payAmount\":120.5,\"payTypeName\":\"房租\",\"payDate\":\"" + today + "\"}");
        call(session, "POST", "ledger-incomes", "{\"incomeAmount\":300,\"incomeTypeName\":\"中介费\",\"payeeUser\":\"李四\",\"collectionDate\":\"" + today + "\"}");
        call(session, "POST", "ledger-pays", "{\"payAmount\":50,\"payTypeName\":\"水电\",\"payDate\":\"" + lastMonth + "\"}");

        ARouter.getInstance().build("/app/HomeActivity").navigation();
        HomeActivity home = (HomeActivity) openStarted();
        // The button is polled for because the home layout may not be inflated yet when
        // `openStarted` returns.
        assertTrue(waitUntil(() -> home.findViewById(R.id.btEveryday) != null));
        home.findViewById(R.id.btEveryday).performClick();
        // A one-element array lets the lambda below hand back the fragment it finds, since lambdas
        // may only capture effectively final locals.
        EverydayFragment[] daily = new EverydayFragment[1];
        assertTrue(waitUntil(() -> (daily[0] = everyday(home)) != null && daily[0].getView() != null));
        View view = daily[0].getView();
        RecyclerView list = view.findViewById(R.id.rv_list);
        // Only the two entries of this month count. The figures are whole yuan: the 120.5 expense
        // shows as 120, and 300 − 120.5 = 179.5 shows as 179.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2 && text(view, R.id.tvMonthCount).equals("2笔")));
        assertEquals("120元", text(view, R.id.tvMonthPay));
        assertEquals("300元", text(view, R.id.tvAvgIncome));
        assertEquals("179元", text(view, R.id.tvMonthBalance));
        // The list's start date is the first day of the current month.
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), text(view, R.id.tvStart));

        EditText search = view.findViewById(R.id.etSearch);
        search.setText("房租");
        // The search runs on the editor action, not on each keystroke, so the text alone would
        // leave the list at two rows.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 1));
        // A RecyclerView creates no row views until it is measured and laid out, so without this
        // `findViewByPosition` returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals("房租", text(row, R.id.tvName));
        // The row shows the exact amount, 120.5, while the month figure above rounds it down.
        assertEquals("120.5", text(row, R.id.tvPay));
        row.performClick();
        EditRecordPayActivity opened = (EditRecordPayActivity) openStarted();
        // The edit screen fills its fields asynchronously, so its amount is polled for.
        assertTrue(waitUntil(() -> ((EditText) opened.findViewById(R.id.etPay)).getText().toString().equals("120.5")));
    }

    /**
     * The "日常记账" screen records an expense with a picture of its receipt on its first
     * tab and an income with nine pictures (the most its picker takes) on its second.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordExpenseAndIncome() throws Exception {
        String session = ledgerOwner("13800000054");
        keepCurrentLedger(session);
        // Only one ledger exists in this test, so the first row of the table is the user's.
        String ledgerId = backend.table("ledgers").all().get(0).get("id").getAsString();

        ARouter.getInstance().build("/app/bill/BillRecordActivity").navigation();
        Activity record = openStarted();
        assertEquals("日常记账", text(record.getWindow().getDecorView(), R.id.tvTitle));
        View pay = page(record, RecordPayFragment.class).getView();
        // Saving with no amount must stop at the toast and keep the screen open.
        pay.findViewById(R.id.tvSave).performClick();
        assertTrue(waitUntil(() -> "请填写支出金额".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) pay.findViewById(R.id.etPay)).setText("88.5");
        ((EditText) pay.findViewById(R.id.et_notice)).setText("加油");
        // The returned bytes are those of the first picked picture, so they can be compared with
        // the uploaded file below.
        byte[] receipt = pickPictures((FragmentActivity) record, pay, 1);
        pay.findViewById(R.id.tvSave).performClick();
        // The screen finishing is the sign that the save went through.
        assertTrue(waitUntil(() -> record.isFinishing()));
        JsonObject expense = backend.table("dailyPays").all().get(0);
        // The stored image entry is a file key; the backend returns that file's bytes, which must
        // equal the picture the user picked.
        assertArrayEquals(receipt, backend.file(expense.getAsJsonArray("images").get(0).getAsString()));
        assertEquals(88.5, expense.get("payAmount").getAsDouble(), 0);
        assertEquals("加油", expense.get("description").getAsString());
        // The form sets no date, so the expense is stored with today's date.
        assertEquals(LocalDate.now().toString(), expense.get("payDate").getAsString());
        assertEquals(ledgerId, expense.get("ledgerId").getAsString());

        ARouter.getInstance().build("/app/bill/BillRecordActivity").navigation();
        Activity again = openStarted();
        // The income form is the screen's second page, found by its fragment type.
        View income = page(again, RecordIncomeFragment.class).getView();
        income.findViewById(R.id.tvSave).performClick();
        assertTrue(waitUntil(() -> "请填写收入金额".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) income.findViewById(R.id.etIncome)).setText("3000");
        ((EditText) income.findViewById(R.id.etNotice)).setText("过户代办");
        pickPictures((FragmentActivity) again, income, 9);
        // Position 0 of the picture list is the add tile; with nine pictures already there,
        // tapping it only shows the limit toast.
        clickRow(income.findViewById(R.id.rvPicture), 0);
        assertEquals("图片最多可以上传9张！", ShadowToast.getTextOfLatestToast());
        income.findViewById(R.id.tvSave).performClick();
        assertTrue(waitUntil(() -> again.isFinishing()));
        JsonObject stored = backend.table("dailyIncomes").all().get(0);
        assertEquals(9, stored.getAsJsonArray("images").size());
        assertEquals(3000, stored.get("incomeAmount").getAsDouble(), 0);
        assertEquals("过户代办", stored.get("description").getAsString());
        assertEquals(LocalDate.now().toString(), stored.get("collectionDate").getAsString());
        assertEquals(ledgerId, stored.get("ledgerId").getAsString());
    }

    /** A row of the daily list opens the income it shows; it is edited, then deleted. */
    @Test
    public void editAndDeleteIncome() throws Exception {
        String session = ledgerOwner("13800000056");
        keepCurrentLedger(session);
        // This income is posted with no date, so it depends on the backend's default.
        call(session, "POST", "ledger-incomes", "{\"incomeAmount\":300,\"incomeTypeName\":\"中介费\",\"payeeUser\":\"李四\",\"description\":\"介绍客户\"}");

        // The first row of the report list is passed under "object", as the daily list does when a
        // row is tapped.
        ARouter.getInstance().build("/app/bill/RecordIncomeActivity").withSerializable("object", row(session, 0)).navigation();
        Activity edit = openStarted();
        View form = edit.getWindow().getDecorView();
        EditText amount = edit.findViewById(R.id.etIncome);
        assertTrue(waitUntil(() -> amount.getText().toString().equals("300")));
        assertEquals("中介费", text(form, R.id.tvIncome));
        assertEquals("李四", text(form, R.id.tvUser));
        assertEquals("介绍客户", text(form, R.id.etNotice));
        // An emptied amount must block saving just as a missing one does on a new entry.
        amount.setText("");
        edit.findViewById(R.id.tvSave).performClick();
        assertTrue(waitUntil(() -> "请填写收入金额".equals(ShadowToast.getTextOfLatestToast())));
        amount.setText("350");
        edit.findViewById(R.id.tvSave).performClick();
        assertTrue(waitUntil(() -> edit.isFinishing()));
        JsonObject stored = backend.table("dailyIncomes").all().get(0);
        assertEquals(350, stored.get("incomeAmount").getAsDouble(), 0);
        assertEquals("中介费", stored.get("incomeTypeName").getAsString());

        // The entry is reopened from a freshly fetched row, so the form shows what was stored
        // (350), not what was typed.
        ARouter.getInstance().build("/app/bill/RecordIncomeActivity").withSerializable("object", row(session, 0)).navigation();
        Activity again = openStarted();
        assertTrue(waitUntil(() -> ((EditText) again.findViewById(R.id.etIncome)).getText().toString().equals("350")));
        again.findViewById(R.id.tvRight).performClick();
        // Robolectric keeps the dialog the screen showed last, so the delete prompt can be read
        // and confirmed without a window.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该记录", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> again.isFinishing()));
        assertTrue(backend.table("dailyIncomes").all().isEmpty());
    }

    /** A row of the daily list opens the expense it shows; it is edited, then deleted. */
    @Test
    public void editAndDeleteExpense() throws Exception {
        String session = ledgerOwner("13800000055");
        keepCurrentLedger(session);
        call(session, "POST", "ledger-pays", "{\"payAmount\":200,\"payTypeName\":\"房租\",\"payUser\":\"张三\",\"description\":\"三月\"}");

        ARouter.getInstance().build("/app/bill/RecordPayActivity").withSerializable("object", row(session, 0)).navigation();
        Activity edit = openStarted();
        View form = edit.getWindow().getDecorView();
        EditText amount = edit.findViewById(R.id.etPay);
        // The expense form shows its amount as "200.0", while the income form above shows "300";
        // each test matches its own form's format exactly.
        assertTrue(waitUntil(() -> amount.getText().toString().equals("200.0")));
        assertEquals("记支出", text(form, R.id.tvTitle));
        assertEquals("房租", text(form, R.id.tvPay));
        assertEquals("张三", text(form, R.id.tvUser));
        assertEquals("三月", text(form, R.id.et_notice));
        amount.setText("");
        edit.findViewById(R.id.tvSave).performClick();
        assertTrue(waitUntil(() -> "请填写支出金额".equals(ShadowToast.getTextOfLatestToast())));
        amount.setText("260");
        // 支出项目 → the ledger's pay items (set up as PayIncomeItemsTest adds one) → "油费".
        call(session, "POST", "pay-income/items/pay", "{\"name\":\"油费\",\"itemType\":2}");
        // Tapping the pay item opens the item list for a result; Robolectric records that request
        // and does not start the activity.
        edit.findViewById(R.id.tvPay).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The item list is built from the recorded intent, so it receives the same extras the app
        // sent.
        Activity items = Robolectric.buildActivity(BillItemActivity.class, request.intent).setup().get();
        RecyclerView list = items.findViewById(R.id.rv_list);
        // The list must hold two items, one of them the "油费" just added.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2));
        List<?> picks = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The row is found by name, so the test does not depend on the order in which the backend
        // returns items.
        int fuel = picks.indexOf(picks.stream().filter(i -> ((BillItemEntity) i).getName().equals("油费")).findFirst().get());
        clickRow(list, fuel);
        // The list's result code and intent go back to the edit screen, as the system would
        // deliver them once the list finished.
        shadowOf(edit).receiveResult(request.intent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        assertEquals("油费", text(form, R.id.tvPay));
        edit.findViewById(R.id.tvSave).performClick();
        assertTrue(waitUntil(() -> edit.isFinishing()));
        JsonObject stored = backend.table("dailyPays").all().get(0);
        assertEquals(260, stored.get("payAmount").getAsDouble(), 0);
        assertEquals("油费", stored.get("payTypeName").getAsString());

        ARouter.getInstance().build("/app/bill/RecordPayActivity").withSerializable("object", row(session, 0)).navigation();
        Activity again = openStarted();
        assertTrue(waitUntil(() -> ((EditText) again.findViewById(R.id.etPay)).getText().toString().equals("260.0")));
        again.findViewById(R.id.tvRight).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该记录", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> again.isFinishing()));
        assertTrue(backend.table("dailyPays").all().isEmpty());
    }

    /**
     * An expense recorded for reimbursement waits for the approver picked on the
     * form; the approver opens it (as the approval message does) and passes it.
     */
    @Test
    public void reimbursementIsApprovedByTheChosenApprover() throws Exception {
        // The approver signs in first so that `userByPhone` can find their user row below.
        String approverSession = signIn("13800000552");
        String owner = ledgerOwner("13800000551");
        String ledgerId = backend.table("ledgers").all().get(0).get("id").getAsString();
        String approverId = backend.userByPhone("13800000552").get("id").getAsString();
        // The approver asks to join the owner's ledger, naming the owner's user id as `inviteId`.
        call(approverSession, "POST", "ledger/members", "{\"ledgerId\":\"" + ledgerId + "\",\"inviteId\":"
                + backend.userByPhone("13800000551").get("id") + "}");
        // The membership row is found by the approver's user id, and its id is what the owner
        // passes.
        String memberRow = backend.table("ledgerMembers").first(m -> m.get("userId").getAsString().equals(approverId)).get("id").getAsString();
        call(owner, "PUT", "ledger/members", "{\"id\":\"" + memberRow + "\",\"pass\":true}");
        // The owner then names this member as the ledger's approver, so the pay form lists them.
        call(owner, "POST", "ledger/approva", "{\"ledgerId\":\"" + ledgerId + "\",\"approvaId\":" + approverId + "}");
        keepCurrentLedger(owner);

        ARouter.getInstance().build("/app/bill/BillRecordActivity").navigation();
        Activity record = openStarted();
        View pay = page(record, RecordPayFragment.class).getView();
        RecyclerView approvers = pay.findViewById(R.id.rvUser);
        // The approver list loads asynchronously, so the test waits for its adapter and its single
        // row.
        assertTrue(waitUntil(() -> approvers.getAdapter() != null && approvers.getAdapter().getItemCount() == 1));
        ((Switch) pay.findViewById(R.id.switchPay)).setChecked(true);
        approvers.measure(0, 0);
        approvers.layout(0, 0, 1080, 1920);
        View approver = approvers.getLayoutManager().findViewByPosition(0);
        // The row's title shows the approver's phone number.
        assertEquals("13800000552", text(approver, R.id.tvTitle));
        approver.findViewById(R.id.ivSelect).performClick();
        ((EditText) pay.findViewById(R.id.etPay)).setText("500");
        ((EditText) pay.findViewById(R.id.et_notice)).setText("出差住宿");
        pay.findViewById(R.id.tvSave).performClick();
        assertTrue(waitUntil(() -> record.isFinishing()));
        JsonObject expense = backend.table("dailyPays").all().get(0);
        assertTrue(expense.get("bolReimburse").getAsBoolean());
        assertEquals(approverId, expense.getAsJsonArray("checkUser").get(0).getAsString());
        // This status is read again after the approval, where it must be 2.
        assertEquals(1, expense.get("checkStatus").getAsInt());

        // The approver is told by a message (type 2), whose tap opens the expense as below; the
        // approver is signed in on this phone and home has kept the user's id and ledger.
        JsonObject told = backend.table("accountMessages").first(m -> m.get("toUser").getAsString().equals(approverId));
        assertEquals(2, told.get("msgType").getAsInt());
        // Signing in again makes the approver the current user on this phone, and the preferences
        // below are set to match.
        approverSession = signIn("13800000552");
        keepCurrentLedger(approverSession);
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "user_id", approverId);
        // Only the id and item type are set, which is all the message's tap passes to the screen.
        BillReportListEntity.CollectionBean message = new BillReportListEntity.CollectionBean();
        message.setId(Long.parseLong(told.get("bizId").getAsString()));
        message.setItemType(2);
        ARouter.getInstance().build("/app/bill/RecordPayActivity").withSerializable("object", message).navigation();
        Activity check = openStarted();
        // In review mode the form shows the check area, locks the amount and hides save.
        assertTrue(waitUntil(() -> check.findViewById(R.id.llCheck).getVisibility() == View.VISIBLE));
        assertEquals("500.0", text(check.getWindow().getDecorView(), R.id.etPay));
        assertFalse(check.findViewById(R.id.etPay).isEnabled());
        assertEquals(View.GONE, check.findViewById(R.id.tvSave).getVisibility());
        ((EditText) check.findViewById(R.id.etCheck)).setText("同意报销");
        check.findViewById(R.id.tvPass).performClick();
        assertTrue(waitUntil(() -> check.isFinishing()));
        // These checks read the same row object fetched before the approval.
        assertEquals(2, expense.get("checkStatus").getAsInt());
        assertEquals("同意报销", expense.get("checkRemark").getAsString());
        assertEquals(approverId, expense.get("checkBy").getAsString());
    }

    /**
     * Adds pictures to the form's pictures as a user does: the add tile, "相册", the album, each
     * picture, 确定 (the album picker over a stand-in media store). Returns the first one's bytes.
     */
    private static byte[] pickPictures(FragmentActivity screen, View form, int count) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] receipts = new String[count];
        for (int i = 0; i < count; i++) {
            // Each picture gets a different width (4, 5, 6 …) so that no two files are alike.
            receipts[i] = picture("receipt" + i + ".png", 4 + i, 3, Color.GREEN);
        }
        mediaStore(receipts);
        // Position 0 of the picture list is the add tile, and position 0 of the popup that follows
        // is 相册.
        clickRow(form.findViewById(R.id.rvPicture), 0);
        clickRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_selector_list), 0);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PickerAlbumActivity.class, request.intent).setup().get();
        RecyclerView albums = picker.findViewById(R.id.common_picker_album_list);
        // All the pictures sit in one album, so the album list must show exactly one row.
        assertTrue(waitUntil(() -> albums.getAdapter().getItemCount() == 1));
        clickRow(albums, 0);
        // The image grid only creates its cells once laid out; `getChildAt` would be null
        // otherwise.
        layOut(picker.getWindow().getDecorView());
        RecyclerView grid = picker.findViewById(R.id.rv_picker_images_grid);
        for (int i = 0; i < count; i++) {
            // Each cell's select hotspot is pressed once, so every picture is chosen in order.
            press(grid.getChildAt(i).findViewById(R.id.rl_picker_photo_grid_select_hotpot));
        }
        // The bottom select button confirms the choice; its result is then handed back to the
        // form's screen.
        press(picker.findViewById(R.id.picker_bottom_select));
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView tiles = form.findViewById(R.id.rvPicture);
        // The tile count is the picked pictures plus the add tile.
        assertTrue(waitUntil(() -> tiles.getAdapter().getItemCount() == count + 1));
        // Index 1 is the first picked picture, since index 0 is the add tile.
        String picked = (String) ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData().get(1);
        return Files.readAllBytes(new File(picked).toPath());
    }

    /** The row of the daily list at this position, as the list hands it to the screen it opens. */
    private BillReportListEntity.CollectionBean row(String session, int position) throws Exception {
        // The report list is fetched with this session and parsed with Gson into the same entity
        // the list screen uses; `position` indexes its collection.
        return new Gson().fromJson(call(session, "GET", "pay-income/report/list?itemType=0", null),
                BillReportListEntity.class).getCollection().get(position);
    }

    /**
     * Waits until a fragment of the given type is attached with its view created, then returns it.
     */
    private static Fragment page(Activity screen, Class<? extends Fragment> type) throws InterruptedException {
        // The array lets the polling lambda hand the fragment out.
        Fragment[] found = new Fragment[1];
        assertTrue(waitUntil(() -> {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /**
     * Looks one level deep: each fragment of home, then that fragment's child fragments.
     */
    private static EverydayFragment everyday(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof EverydayFragment) {
                    return (EverydayFragment) page;
                }
            }
        }
        // Null means the daily page is not attached yet; the caller keeps polling.
        return null;
    }
}
