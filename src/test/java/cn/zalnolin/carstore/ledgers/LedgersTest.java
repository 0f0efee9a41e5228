/*
 * Robolectric UI tests drive the app's ledger screens against the in-process backend that
 * AppHarness provides. Each test seeds data through direct API calls (session, create, apply,
 * joinApproved), opens HomeActivity by its ARouter route, and waits until the ledger tab is
 * visible and the user info is saved. It then clicks through the screens and checks both the views
 * and the backend tables. Activities the app asks to start are built by hand: openStarted and
 * pickFor create them, and returnResult feeds a finished picker's result back to its caller, so
 * each pickFor must be followed by returnResult. waitUntil(() -> true) gives the main looper one
 * pass.
 */
package cn.zalnolin.carstore.ledgers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;
import cn.zalnolin.carstore.data.entity.UserPackageConstEntity;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.home.BillFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import backend.Table;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ledger administration, from the screens the app opens them on. */
@RunWith(RobolectricTestRunner.class)
public class LedgersTest extends AppHarness {
    /**
     * Each value is used both to log in and as the expected display text: the member list shows
     * MEMBER + " | " + MEMBER, so a user's name here equals their phone.
     */
    static final String ADMIN = "13800000101", MEMBER = "13800000102", THIRD = "13800000103";

    /** The package HomeActivity loads is static: each test loads its own. */
    @Before
    public void forgetPackage() {
        // Without this reset, a package loaded by an earlier test would survive, and the cap
        // test's wait for a non-null package could pass before its own package loads.
        UserPackageConstEntity.setPackageEntity(null);
    }

    // ---- switch the current ledger -------------------------------------------------

    @Test
    public void switchLedgerFromTheLedgerTab() throws Exception {
        // signIn is used for the user the app itself runs as; session (below) is used for other
        // users.
        String admin = signIn(ADMIN);
        create(admin, "一号账本");
        create(admin, "二号账本");
        BillFragment bill = openLedgerTab();
        TextView title = bill.getView().findViewById(R.id.tvBillName);
        // The first ledger created becomes the tab's current ledger; the wait is needed because
        // the tab loads it asynchronously.
        assertTrue(waitUntil(() -> "一号账本".equals(title.getText().toString())));

        click(bill.getView().findViewById(R.id.llBillName));
        // openStarted takes the activity that the click asked Android to start and builds it.
        Activity list = openStarted();
        assertEquals("账本管理", text(list, R.id.tvTitle));
        // The list screen shows the signed-in user's phone.
        assertEquals(ADMIN, text(list, R.id.tvMobile));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rowCount(rows) == 2));
        // The row title is the name, two spaces and the member count; only the creator belongs, so
        // the count is 1.
        assertEquals("二号账本  1人", rowText(rows, 1, R.id.tvTitle));
        click(row(rows, 1));

        // Picking a row finishes the list instead of opening another screen.
        assertTrue(waitUntil(list::isFinishing));
        // The pick is stored server-side as the user's ledgerId and locally under the bill_object
        // preference.
        assertEquals(ledger("二号账本").get("id"), backend.userByPhone(ADMIN).get("ledgerId"));
        assertTrue(prefs("bill_object").contains("二号账本"));
    }

    // ---- create a ledger (BillFragment 更多 → 新建账本; and the create/join screen) -----

    @Test
    public void createLedgerFromTheMorePopup() throws Exception {
        String admin = signIn(ADMIN);
        create(admin, "一号账本");
        BillFragment bill = openLedgerTab();
        click(bill.getView().findViewById(R.id.btMore));
        // The 更多 menu is a PopupWindow, not a view in the fragment, so it is reached through the
        // application shadow's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvCreate));
        Activity list = openStarted();
        // Opened from this path, the screen shows a different title than when it is opened from
        // the ledger name.
        assertEquals("账本", text(list, R.id.tvTitle));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rowCount(rows) == 1));

        click(list.findViewById(R.id.tvAdd));
        // An empty name is refused with a toast and adds no row, which the following wait confirms
        // by expecting exactly 2 rows after the valid name.
        answerDialog("");
        assertTrue(waitUntil(() -> ShadowToast.showedToast("请输入账本名称")));
        click(list.findViewById(R.id.tvAdd));
        answerDialog("三号账本");
        assertTrue(waitUntil(() -> rowCount(rows) == 2));
        // The creator becomes the new ledger's adminId.
        assertEquals(backend.userByPhone(ADMIN).get("id"), ledger("三号账本").get("adminId"));
        assertEquals("三号账本", rowText(rows, 1, R.id.tvTitle));
        assertEquals("1人", rowText(rows, 1, R.id.tvCount));

        // The pick goes back to the ledger tab's title and the saved ledger.
        click(row(rows, 1));
        // This is checked without waiting, so the finish must already have happened during the
        // click.
        assertTrue(list.isFinishing());
        TextView title = bill.getView().findViewById(R.id.tvBillName);
        assertTrue(waitUntil(() -> "三号账本".equals(title.getText().toString())));
        assertTrue(prefs("bill_object").contains("三号账本"));

        // The create/join screen of route BillCreateActivity: a choice and the scanner.
        ARouter.getInstance().build("/app/bill/BillCreateActivity").navigation();
        Activity choose = openStarted();
        // Create is the default choice; tapping the join row moves the selection.
        assertTrue(choose.findViewById(R.id.ivCreate).isSelected());
        click(choose.findViewById(R.id.llJoin));
        assertTrue(choose.findViewById(R.id.ivJoin).isSelected());
        // The permission is granted first; the assertion below expects the scan tap to start
        // CaptureActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(choose.findViewById(R.id.ivScan));
        assertEquals(CaptureActivity.class.getName(), shadowOf(choose).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    // ---- join a ledger by scanning its invite QR code ---------------------------------

    @Test
    public void scanInviteCodeAsksToJoinTheLedger() throws Exception {
        // The admin gets a session without becoming the app's user, because the app is signed in
        // as MEMBER below.
        String admin = session(ADMIN);
        create(admin, "一号账本");
        // The invite endpoint returns JSON whose url field is a base64 PNG data URL; qrText turns
        // it into the text the scanner would read.
        String invite = new JsonParser().parse(call(admin, "GET", "ledger/members/invite/img", null))
                .getAsJsonObject().get("url").getAsString();

        signIn(MEMBER);
        BillFragment bill = openLedgerTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The decoded invite text is what the scanner hands back to the ledger tab.
        scanFromMorePopup(bill, qrText(invite));
        assertTrue(waitUntil(() -> ShadowToast.showedToast("添加成功")));
        // The membership is looked up by the joining user's id.
        JsonObject member = backend.table("ledgerMembers").first(m -> Table.is(m, "userId", backend.userByPhone(MEMBER).get("id")));
        assertEquals(ledger("一号账本").get("id"), member.get("ledgerId"));
        // Status 1 means waiting for approval; the cap test shows it becoming 2 once approved.
        assertEquals(1, member.get("memberStatus").getAsInt());
        // inviteId records the admin whose invite code was scanned.
        assertEquals(backend.userByPhone(ADMIN).get("id"), member.get("inviteId"));

        // A store's invite code asks to join the store instead (POST shop/members, stores area).
        call(admin, "POST", "minshop", "{\"name\":\"一号店\"}");
        String storeInvite = new JsonParser().parse(call(admin, "GET", "shop/members/invite/img", null))
                .getAsJsonObject().get("url").getAsString();
        // Without the reset, the toast from the ledger join would already satisfy the next wait.
        ShadowToast.reset();
        scanFromMorePopup(bill, qrText(storeInvite));
        assertTrue(waitUntil(() -> ShadowToast.showedToast("添加成功")));
        JsonObject shopMember = backend.table("shopMembers").first(m -> Table.is(m, "userId", backend.userByPhone(MEMBER).get("id")));
        assertEquals(1, shopMember.get("memberStatus").getAsInt());
    }

    // ---- members: approve within the package's cap, delete, invite ----------------------

    @Test
    public void membersApproveWithinThePackageCapDeleteAndInvite() throws Exception {
        String admin = signIn(ADMIN);
        create(admin, "一号账本");
        // Both applications stay at status 1 until the admin acts on them.
        apply("一号账本", MEMBER);
        apply("一号账本", THIRD);
        openLedgerTab();
        assertTrue(waitUntil(() -> UserPackageConstEntity.getPackageEntity() != null));
        int cap = UserPackageConstEntity.getPackageEntity().getLedgerMembers();
        // The loaded package allows 2 members per ledger; the toast checked below quotes the same
        // figure.
        assertEquals(2, cap);
        Activity manager = openManager();
        // Only the admin is counted; the two pending applicants are not yet members.
        assertTrue(waitUntil(() -> "账本成员（1人）".equals(text(manager, R.id.tvMemberTitle))));
        click(manager.findViewById(R.id.llMemberPermission));
        Activity members = openStarted();
        assertEquals("账本成员管理", text(members, R.id.tvTitle));
        RecyclerView rows = members.findViewById(R.id.rv_list);
        // The member list also shows pending applicants: the admin plus two, giving 3 rows.
        assertTrue(waitUntil(() -> rowCount(rows) == 3));
        assertEquals("共3人", text(members, R.id.tvNum));
        assertEquals(MEMBER + " | " + MEMBER, rowText(rows, 1, R.id.tvTitle));

        // Approve one: the ledger then holds the package's 2 members, so the next one waits.
        click(row(rows, 1).findViewById(R.id.tvWait));
        // Approving asks for confirmation first.
        assertEquals("是否通过审核", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // null types nothing and just presses the positive button.
        answerDialog(null);
        assertTrue(waitUntil(() -> Table.is(memberRow(MEMBER), "memberStatus", 2)));
        // The adapter's own data must also show status 2, not only the backend row.
        assertTrue(waitUntil(() -> ((BillMemberEntity.CollectionBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1)).getMemberStatus() == 2));
        // Once approved, a row hides its waiting button.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tvWait).getVisibility());
        // Kept so that the same-dialog check below can prove no new dialog opened.
        AlertDialog approved = ShadowAlertDialog.getLatestAlertDialog();
        click(row(rows, 2).findViewById(R.id.tvWait));
        // With the admin and the approved member, the ledger holds 2 of 2, so the third applicant
        // is refused with a toast before any confirm dialog.
        assertTrue(waitUntil(() -> ShadowToast.showedToast("账本成员数达上限（2名），不能再添加！")));
        assertSame(approved, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(Table.is(memberRow(THIRD), "memberStatus", 1));

        // Delete the approved member in edit mode; then the waiting one can be refused.
        click(members.findViewById(R.id.tvRight));
        // tvRight toggles edit mode, and its label changes to save while editing.
        assertEquals("保存", text(members, R.id.tvRight));
        click(row(rows, 1).findViewById(R.id.tvDelete));
        assertEquals("是否删除该成员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(null);
        assertTrue(waitUntil(() -> rowCount(rows) == 2));
        // Deleting removes the member's backend row entirely.
        assertNull(memberRow(MEMBER));
        // After the deletion, THIRD moves up to row 1.
        click(row(rows, 1).findViewById(R.id.tvWait));
        // The negative button refuses the applicant, which removes the row rather than leaving it
        // pending.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(waitUntil(() -> rowCount(rows) == 1));
        assertNull(memberRow(THIRD));

        // 添加成员 shows the ledger's invite code.
        click(members.findViewById(R.id.tvAdd));
        // The invite screen is started only after a request answers, so this waits for the start
        // before opening it.
        Activity invite = openWhenStarted();
        assertEquals("账本成员邀请", text(invite, R.id.tvTitle));
        assertEquals("3、等待账本管理员确认加入；", text(invite, R.id.tvInfo3));
        // The QR image must have been loaded into ivCode.
        assertNotNull(((ImageView) invite.findViewById(R.id.ivCode)).getDrawable());
    }

    // ---- permissions on daily bills and reminders, and the reminder month -----------------

    @Test
    public void permissionsAndReminderMonth() throws Exception {
        String admin = signIn(ADMIN);
        create(admin, "一号账本");
        // MEMBER is already an approved member, so both people appear in the permission lists.
        joinApproved(admin, "一号账本", MEMBER);
        openLedgerTab();
        Activity manager = openManager();
        click(manager.findViewById(R.id.llEveryPermission));
        Activity daily = openStarted();
        assertEquals("设置日常记账/管理权限", text(daily, R.id.tvTitle));
        assertEquals("记账权限", text(daily, R.id.tv2));
        RecyclerView rows = daily.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rowCount(rows) == 2));
        // Row 0 is the admin, whose switch cannot be changed.
        assertFalse(row(rows, 0).findViewById(R.id.switch2).isEnabled());
        Switch add = row(rows, 1).findViewById(R.id.switch2);
        assertFalse(add.isChecked());
        // tap keeps the switch pressed while it toggles; a plain click would be ignored by the
        // listener.
        tap(add);
        // Only addBill changes; modifyBill stays false.
        assertTrue(waitUntil(() -> memberRow(MEMBER).get("addBill").getAsBoolean()));
        assertFalse(memberRow(MEMBER).get("modifyBill").getAsBoolean());

        // The manager activity is still open underneath, so its next row can be clicked directly.
        click(manager.findViewById(R.id.llDatePermission));
        Activity remind = openStarted();
        assertEquals("设置提示权限", text(remind, R.id.tvTitle));
        assertEquals(View.VISIBLE, remind.findViewById(R.id.rlMonth).getVisibility());
        click(remind.findViewById(R.id.rlMonth));
        // The option at index 1 is saved as papersRemind 2 and shown as 2 months ahead.
        pick(1);
        assertTrue(waitUntil(() -> ledger("一号账本").has("papersRemind")));
        assertEquals(2, ledger("一号账本").get("papersRemind").getAsInt());
        assertEquals("提前2个月提醒", text(remind, R.id.tvMonth));
    }

    // ---- reimbursement approvers -----------------------------------------------------------

    @Test
    public void approversTypeAddAndRemove() throws Exception {
        String admin = signIn(ADMIN);
        create(admin, "一号账本");
        joinApproved(admin, "一号账本", MEMBER);
        openLedgerTab();
        Activity manager = openManager();
        click(manager.findViewById(R.id.llApprover));
        Activity approval = openStarted();
        assertEquals("设置报销审批人", text(approval, R.id.tvTitle));
        // Approval type 1 is selected when the screen loads.
        assertTrue(waitUntil(() -> approval.findViewById(R.id.iv1).isSelected()));
        click(approval.findViewById(R.id.iv2));
        assertTrue(waitUntil(() -> approval.findViewById(R.id.iv2).isSelected()));
        // Selecting iv2 stores approvalType 2 on the ledger.
        assertEquals(2, ledger("一号账本").get("approvalType").getAsInt());

        click(approval.findViewById(R.id.tvAdd));
        // The add button starts a person picker for a result.
        Activity pick = pickFor(approval);
        RecyclerView people = pick.findViewById(R.id.rv_list);
        // The picker lists the admin and the approved member.
        assertTrue(waitUntil(() -> rowCount(people) == 2));
        click(row(people, 1));
        returnResult(approval, pick);
        RecyclerView rows = approval.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rowCount(rows) == 1));
        // Approver positions are numbered from 1.
        assertEquals("审批人1", rowText(rows, 0, R.id.tvPos));
        assertEquals(MEMBER, rowText(rows, 0, R.id.tvTitle));
        assertEquals(backend.userByPhone(MEMBER).get("id"), backend.table("ledgersApprovers").all().get(0).get("approvaId"));

        // Removing an approver needs no confirmation dialog.
        click(row(rows, 0).findViewById(R.id.tvDelete));
        assertTrue(waitUntil(() -> rowCount(rows) == 0));
        assertTrue(backend.table("ledgersApprovers").all().isEmpty());
    }

    // ---- garage / parking addresses ----------------------------------------------------------

    @Test
    public void garageAddressesAddAndEdit() throws Exception {
        create(signIn(ADMIN), "一号账本");
        openLedgerTab();
        Activity manager = openManager();
        click(manager.findViewById(R.id.llAddress));
        Activity addresses = openStarted();
        assertEquals("地址管理", text(addresses, R.id.tvTitle));
        RecyclerView rows = addresses.findViewById(R.id.rv_list);

        click(addresses.findViewById(R.id.tvAdd));
        // An empty address is dropped without a request.
        answerDialog("");
        // One looper pass lets any request the empty answer might send go out before the check.
        waitUntil(() -> true);
        // backend.requests records each call as "METHOD path".
        assertFalse(backend.requests.contains("POST ledger/car/garages"));
        click(addresses.findViewById(R.id.tvAdd));
        answerDialog("北京路1号停车场");
        assertTrue(waitUntil(() -> rowCount(rows) == 1));
        assertEquals("北京路1号停车场", rowText(rows, 0, R.id.tvTitle));

        // Edit mode shows each row's edit button.
        click(addresses.findViewById(R.id.tvRight));
        click(row(rows, 0).findViewById(R.id.tvEdit));
        // The edit dialog is prefilled with the current address.
        assertEquals("北京路1号停车场", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
        answerDialog("北京路2号车库");
        assertTrue(waitUntil(() -> "北京路2号车库".equals(backend.table("ledgersGarages").all().get(0).get("address").getAsString())));
        // Any exception from rowText while the list rebinds counts as not yet, so polling
        // continues; an AssertionError from row is an Error and still propagates.
        assertTrue(waitUntil(() -> {
            try {
                return "北京路2号车库".equals(rowText(rows, 0, R.id.tvTitle));
            } catch (Exception e) {
                return false;
            }
        }));
    }

    // ---- members' car-defect warning permission --------------------------------------------

    @Test
    public void defectWarningPermission() throws Exception {
        String admin = signIn(ADMIN);
        create(admin, "一号账本");
        joinApproved(admin, "一号账本", MEMBER);
        openLedgerTab();
        // The warning screen is opened by route, so the current ledger must be saved first.
        assertTrue(waitUntil(() -> !prefs("bill_object").isEmpty()));
        ARouter.getInstance().build("/app/bill/BillWarnPermission").navigation();
        Activity warn = openStarted();
        assertEquals("缺陷信息权限", text(warn, R.id.tvTitle));
        RecyclerView rows = warn.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rowCount(rows) == 2));
        assertEquals(MEMBER, rowText(rows, 1, R.id.tvTitle));
        // This switch responds to a plain click, unlike the daily-permission switch.
        click(row(rows, 1).findViewById(R.id.switchWarn));
        assertTrue(waitUntil(() -> memberRow(MEMBER).get("carWarn").getAsBoolean()));
    }

    // ---- the ledger statistics page ----------------------------------------------------

    @Test
    public void statisticsOpenTheHybridPage() throws Exception {
        create(signIn(ADMIN), "一号账本");
        BillFragment bill = openLedgerTab();
        // The ledger tab's first child fragment holds the statistics entry.
        Fragment garage = bill.getChildFragmentManager().getFragments().get(0);
        click(garage.getView().findViewById(R.id.llMore));
        Activity hybrid = openStarted();
        assertTrue(hybrid instanceof io.ionic.starter.MainActivity);
        // The hybrid screen saves its path in preferences and loads a URL ending in that path.
        assertEquals("/#/statistic/details", prefs("hybrid_path"));
        assertTrue(shadowOf((WebView) hybrid.findViewById(R.id.wvHybrid)).getLastLoadedUrl().endsWith("/#/statistic/details"));
    }

    // ---- manage a ledger ---------------------------------------------------------------

    @Test
    public void manageRenameSwitchDeleteSyncHandOverAndQuit() throws Exception {
        String admin = signIn(ADMIN);
        create(admin, "一号账本");
        create(admin, "二号账本");
        joinApproved(admin, "一号账本", MEMBER);
        // One store exists, so the store picker below has exactly one row.
        call(admin, "POST", "minshop", "{\"name\":\"一号店\"}");
        HomeActivity home = (HomeActivity) openLedgerTab().getActivity();
        // 我的 → 账本管理, with the store tab never opened (no saved current store).
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.tab_setting)) != null));
        click(home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.tab_setting)).getView().findViewById(R.id.llBill));
        Activity manager = openStarted();
        assertEquals("账本管理", text(manager, R.id.tvTitle));
        // Two members: the admin and the approved MEMBER.
        assertTrue(waitUntil(() -> "账本成员（2人）".equals(text(manager, R.id.tvMemberTitle))));
        // The delete label embeds the ledger's name.
        assertEquals("删除一号账本账本", text(manager, R.id.tvDelete));

        // Rename: the name is required.
        click(manager.findViewById(R.id.tvName));
        answerDialog("");
        assertTrue(waitUntil(() -> ShadowToast.showedToast("请输入账本名称")));
        click(manager.findViewById(R.id.tvName));
        answerDialog("总店账本");
        assertTrue(waitUntil(() -> "总店账本".equals(text(manager, R.id.tvName))));
        assertEquals("总店账本", ledger("总店账本").get("name").getAsString());

        // Switch to another ledger, then delete it: the remaining one becomes current.
        click(manager.findViewById(R.id.tvCurrent));
        Activity pick = pickFor(manager);
        RecyclerView ledgers = pick.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rowCount(ledgers) == 2));
        click(row(ledgers, 1));
        returnResult(manager, pick);
        // Returning the pick changes the admin's ledgerId on the backend.
        assertTrue(waitUntil(() -> ledger("二号账本").get("id").equals(backend.userByPhone(ADMIN).get("ledgerId"))));
        assertEquals("二号账本", text(manager, R.id.tvCurrent));
        // The id is kept because ledger() can no longer find the ledger after it is deleted.
        JsonElement second = ledger("二号账本").get("id");
        click(manager.findViewById(R.id.tvDelete));
        assertEquals("是否删除该账本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(null);
        // After deleting the current ledger, the remaining one becomes current.
        assertTrue(waitUntil(() -> "总店账本".equals(text(manager, R.id.tvCurrent))));
        assertNull(backend.table("ledgers").get(second));

        // Sync to a store: pick the store, then turn the sync on.
        click(manager.findViewById(R.id.llStore));
        Activity stores = pickFor(manager);
        RecyclerView shops = stores.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rowCount(shops) == 1));
        click(row(shops, 0));
        returnResult(manager, stores);
        // Returning the store pick saves the store's name on the ledger before sync is turned on.
        assertTrue(waitUntil(() -> ledger("总店账本").has("syncShopName")));
        assertEquals("一号店", ledger("总店账本").get("syncShopName").getAsString());
        Switch sync = manager.findViewById(R.id.switchStore);
        tap(sync);
        assertTrue(waitUntil(() -> ledger("总店账本").get("bolSyncShop").getAsBoolean()));

        // Hand the admin role over, then quit as a plain member.
        click(manager.findViewById(R.id.llChange));
        Activity members = pickFor(manager);
        RecyclerView people = members.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rowCount(people) == 2));
        // Row 1 is MEMBER; row 0 is the admin.
        click(row(people, 1));
        returnResult(manager, members);
        // The confirm dialog appears only after the result returns, and names the picked user.
        assertEquals("您确定转让管理员给" + MEMBER + "吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(null);
        // After the handover the button changes from delete to quit, and the admin-only section
        // hides.
        assertTrue(waitUntil(() -> "退出总店账本账本".equals(text(manager, R.id.tvDelete))));
        assertEquals(View.GONE, manager.findViewById(R.id.llAdmin).getVisibility());
        assertEquals(backend.userByPhone(MEMBER).get("id"), ledger("总店账本").get("adminId"));
        click(manager.findViewById(R.id.tvDelete));
        assertEquals("是否退出该账本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(null);
        // Quitting removes the former admin's membership rows.
        assertTrue(waitUntil(() -> backend.table("ledgerMembers").where(m -> Table.is(m, "userId", backend.userByPhone(ADMIN).get("id"))).isEmpty()));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Home as the saved session opens it, on its ledger tab, once the tab has loaded the user and ledger. */
    BillFragment openLedgerTab() throws Exception {
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        HomeActivity home = (HomeActivity) openStarted();
        // A one-element array because the lambda cannot assign a local variable.
        BillFragment[] bill = new BillFragment[1];
        assertTrue(waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a visible BillFragment counts, so the tab must actually be on screen.
                if (f instanceof BillFragment && f.isVisible()) {
                    bill[0] = (BillFragment) f;
                }
            }
            // Also waits for user_info, which the tab saves once the user has loaded.
            return bill[0] != null && !prefs("user_info").isEmpty();
        }));
        return bill[0];
    }

    /** The manager screen, opened by its route once the ledger tab has saved the current ledger. */
    Activity openManager() throws Exception {
        assertTrue(waitUntil(() -> !prefs("bill_object").isEmpty()));
        ARouter.getInstance().build("/app/bill/BillManagerActivity").navigation();
        return openStarted();
    }

    /** The screen that the app asks Android to start once a request has answered. */
    static Activity openWhenStarted() throws Exception {
        // peek leaves the request queued, so openStarted can still take it.
        assertTrue(waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return openStarted();
    }

    /** The screen that the caller started for a result, opened as Android would. */
    static Activity pickFor(Activity caller) {
        // peek rather than get: the request stays queued for returnResult to consume.
        ShadowActivity.IntentForResult request = shadowOf(caller).peekNextStartedActivityForResult();
        assertNotNull(request);
        try {
            Class<? extends Activity> screen = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start and resume, as a real launch would.
            return Robolectric.buildActivity(screen, request.intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found means the app asked for a screen that does not exist,
            // so the test fails.
            throw new AssertionError(e);
        }
    }

    /** Hands the finished picker's result back to the caller, as Android would. */
    static void returnResult(Activity caller, Activity picker) throws Exception {
        // The picker must have finished, or its result code and intent are not final.
        assertTrue(waitUntil(picker::isFinishing));
        // get consumes the queued request, so each pickFor pairs with exactly one returnResult.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // The caller receives the picker's result code and data as if Android returned them.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One looper pass lets the caller handle the result.
        waitUntil(() -> true);
    }

    /** The scanner stand-in runs and its answer goes back to the screen that started it. */
    static void scanBackTo(Activity caller) throws Exception {
        // The scanner is started for a result, which may only happen after a looper pass.
        assertTrue(waitUntil(() -> shadowOf(caller).peekNextStartedActivityForResult() != null));
        returnResult(caller, pickFor(caller));
    }

    /** 更多 → 扫一扫 with this text in front of the camera stand-in, back on the ledger tab. */
    void scanFromMorePopup(BillFragment bill, String code) throws Exception {
        // CaptureActivity reads this static field as its scan result; the finally block clears it
        // so later tests start without a code.
        CaptureActivity.codeInFrontOfCamera = code;
        try {
            click(bill.getView().findViewById(R.id.btMore));
            // tv_scanning is the scan entry in the 更多 popup.
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_scanning));
            // The result goes to the hosting activity, which started the scanner.
            scanBackTo(bill.getActivity());
        } finally {
            CaptureActivity.codeInFrontOfCamera = null;
        }
    }

    /** The phone's user asks to join the ledger through its admin's invite. */
    void apply(String ledgerName, String phone) throws Exception {
        JsonObject ledger = ledger(ledgerName);
        // The ledger id is sent as a JSON string and inviteId as a bare value, taken from adminId.
        call(session(phone), "POST", "ledger/members", "{\"ledgerId\":\"" + ledger.get("id").getAsString()
                + "\",\"inviteId\":" + ledger.get("adminId").getAsString() + "}");
    }

    /** The phone's user's row in ledgerMembers, or null. */
    JsonObject memberRow(String phone) {
        // The first membership for that user is returned, whichever ledger it belongs to.
        return backend.table("ledgerMembers").first(m -> Table.is(m, "userId", backend.userByPhone(phone).get("id")));
    }

    /** The phone's user asks to join the ledger through its admin's invite, and the admin lets them in. */
    void joinApproved(String admin, String ledgerName, String phone) throws Exception {
        String session = session(phone);
        JsonObject ledger = ledger(ledgerName);
        call(session, "POST", "ledger/members", "{\"ledgerId\":\"" + ledger.get("id").getAsString()
                + "\",\"inviteId\":" + ledger.get("adminId").getAsString() + "}");
        // Also filtered by ledger, because the user may belong to more than one.
        JsonObject member = backend.table("ledgerMembers").first(m -> Table.is(m, "userId", backend.userByPhone(phone).get("id"))
                && Table.is(m, "ledgerId", ledger.get("id")));
        // pass true approves, moving the status from 1 to 2.
        call(admin, "PUT", "ledger/members", "{\"id\":\"" + member.get("id").getAsString() + "\",\"pass\":true}");
    }

    /** The text of the QR code in a data:image/png;base64 URL. */
    static String qrText(String url) throws Exception {
        // Everything after the first comma is the base64 payload; it is decoded and read as an
        // image.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(url.substring(url.indexOf(',') + 1))));
        // getRGB fills a row-major ARGB array of width × height pixels, the layout
        // RGBLuminanceSource expects.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /** A session for another user, without touching the app's saved one. */
    String session(String phone) throws Exception {
        // Requesting a code makes the backend record it in smsCodes, which is then sent back to
        // get a token.
        call(null, "POST", "sms", "{\"phone\":\"" + phone + "\"}");
        JsonObject token = new JsonParser().parse(call(null, "POST", "system/token/sms",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + backend.smsCodes.get(phone) + "\"}")).getAsJsonObject();
        // The session string is the token type, a space, and the access token.
        return token.get("tokenType").getAsString() + " " + token.get("accessToken").getAsString();
    }

    void create(String session, String name) throws Exception {
        // Ledgers are created through the API for the given session's user.
        call(session, "POST", "ledgers", "{\"name\":\"" + name + "\"}");
    }

    JsonObject ledger(String name) {
        // Finds the first ledger with exactly this name.
        return backend.table("ledgers").first(l -> name.equals(l.get("name").getAsString()));
    }

    static String prefs(String key) {
        String value = PreferencesHelper.getInstance().getString(RuntimeEnvironment.getApplication(), key);
        // null becomes "", so callers can wait on isEmpty().
        return value == null ? "" : value;
    }

    static int rowCount(RecyclerView rows) {
        // No adapter yet counts as 0 rows; adapters are set once the data loads.
        return rows.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    static View row(RecyclerView rows, int position) throws Exception {
        // Robolectric does not lay views out by itself; each poll measures and lays out at an
        // exact size so the view holders get bound.
        assertTrue(waitUntil(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return rows.findViewHolderForAdapterPosition(position) != null;
        }));
        // The holder exists here because the wait above found it.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView rows, int position, int id) throws Exception {
        // The row's view with this id must be a TextView.
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    /** Types into the latest input dialog and presses its positive button. */
    static void answerDialog(String typed) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // null leaves the dialog's text as it is, for dialogs that only need confirming.
        if (typed != null) {
            ((EditText) shadowOf(dialog).getView()).setText(typed);
        }
        // The looper pass in click lets the dialog's button respond.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A tap, after the main looper has run (ButterKnife takes one tap per frame). */
    static void click(View view) throws Exception {
        // Running the looper first means the previous tap's frame has passed, so this tap is not
        // dropped.
        waitUntil(() -> true);
        press(view);
    }

    /** A finger on a switch: it is pressed while it toggles (the app's listeners ignore other changes). */
    static void tap(Switch toggle) throws Exception {
        waitUntil(() -> true);
        // The listeners only act while the switch is pressed, so pressing is set before and
        // cleared after the toggle.
        toggle.setPressed(true);
        press(toggle);
        toggle.setPressed(false);
    }

    /**
     * Text of the most recent toast.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
