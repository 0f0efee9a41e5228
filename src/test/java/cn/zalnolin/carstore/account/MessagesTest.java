/*
 * One Robolectric test of the 消息 tab that builds its data through backend calls before any screen
 * opens. An admin creates a ledger. A second user asks to join through the admin's invite, is
 * approved, sets a name and adds a car, and the admin sends feedback. With the admin's token
 * stored again, the test checks the two message groups, then follows a car message to
 * AddCarActivity, a join message to the ledger member list, and the system group to the feedback
 * reply.
 */
package cn.zalnolin.carstore.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.bill.BillManagerActivity;
import cn.zalnolin.carstore.ui.page.bill.BillMemberListActivity;
import cn.zalnolin.carstore.ui.page.customer.MessageItemActivity;
import cn.zalnolin.carstore.ui.page.home.MessageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 消息 tab lists the user's message groups; a group opens its messages, a message (a car added, a join request) its subject. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MessagesTest extends AccountScreens {

    @Test
    public void readMessagesAndOpenTheirSubject() throws Exception {
        // The admin's ledger; a second member joins it through the admin's invite and adds a car.
        String admin = signIn("13800000061");
        // call sends a request to the backend under the given token, without any screen.
        call(admin, "POST", "ledgers", "{\"name\":\"一号账本\"}");
        JsonObject ledger = backend.table("ledgers").all().get(0);
        String member = signIn("13800000062");
        // The join request names the ledger and the inviter, whose id is the ledger's adminId.
        call(member, "POST", "ledger/members", "{\"ledgerId\":\"" + ledger.get("id").getAsString()
                + "\",\"inviteId\":" + ledger.get("adminId").getAsString() + "}");
        // The second membership row is the new member's request, which the admin approves with
        // pass true.
        String membership = backend.table("ledgerMembers").all().get(1).get("id").getAsString();
        call(admin, "PUT", "ledger/members", "{\"id\":\"" + membership + "\",\"pass\":true}");
        // The name 李四 is what the car message later shows as its author.
        call(member, "PUT", "users/$self/info", "{\"name\":\"李四\"}");
        call(member, "POST", "ledger/cars", "{\"brandModel\":\"大众 朗逸 2019款\"}");
        String carId = backend.table("ledgerCars").all().get(0).get("id").getAsString();
        // The admin's own feedback, which the stand-in answers with a system message.
        call(admin, "POST", "crm/suggest/app", "{\"description\":\"请增加车辆导出\"}");
        // Screens act as whichever token is stored, so the admin's is written back after the
        // member's sign-in.
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "access_token", admin);

        FragmentActivity home = (FragmentActivity) open("/app/HomeActivity");
        // homeTab switches to tab 3 and returns its MessageFragment.
        View page = homeTab(home, 3, MessageFragment.class).getView();
        assertEquals("消息", text(page, R.id.tvTitle));
        RecyclerView groups = page.findViewById(R.id.rv_list);
        // Two groups are expected: the ledger's and the system messages.
        assertTrue(waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2));
        View ledgerRow = row(groups, 0), system = row(groups, 1);
        assertEquals("系统消息", text(system, R.id.tvTitle));
        assertEquals("已收到您的反馈：请增加车辆导出", text(system, R.id.tvContent));
        assertEquals("一号账本", text(ledgerRow, R.id.tvTitle));
        // The ledger group's preview is the car message, which also heads that group's list below.
        assertEquals("李四新增车辆：大众 朗逸 2019款", text(ledgerRow, R.id.tvContent));

        tap(ledgerRow);
        Activity messages = waitForScreen(MessageItemActivity.class);
        assertEquals("一号账本", text(messages.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView list = messages.findViewById(R.id.rv_list);
        View message = row(list, 0);
        assertEquals("【加车入单】", text(message, R.id.tvTitle));
        // Opening the group marked the backend message with msgType 4 as read.
        assertTrue(backend.table("accountMessages").where(m -> m.get("msgType").getAsInt() == 4).get(0).get("bolRead").getAsBoolean());
        tap(message.findViewById(R.id.tvContent));
        // Only the started intent is checked; the car screen is not opened.
        Intent subject = started();
        assertEquals("cn.zalnolin.carstore.ui.page.store.AddCarActivity", subject.getComponent().getClassName());
        // The car message carries the id of the car it is about.
        assertEquals(carId, subject.getStringExtra("id"));
        // The member's join request, written to the ledger's admin when it was sent, opens the member list.
        View join = row(list, 1);
        assertEquals("13800000062申请加入账本", text(join, R.id.tvContent));
        tap(join.findViewById(R.id.tvContent));
        // The join message opens BillManagerActivity first, which then starts the member list.
        waitForScreen(BillManagerActivity.class);
        Activity members = waitForScreen(BillMemberListActivity.class);
        // 共2人 counts the admin and the approved member.
        assertTrue(waitUntil(() -> "共2人".equals(text(members, R.id.tvNum))));

        tap(system);
        Activity systemMessages = waitForScreen(MessageItemActivity.class);
        // The system group loads through GET message/sys, not through the ledger's messages.
        assertTrue(backend.requests.contains("GET message/sys"));
        View reply = row(systemMessages.findViewById(R.id.rv_list), 0);
        assertEquals("【意见反馈】", text(reply, R.id.tvTitle));
        assertEquals("已收到您的反馈：请增加车辆导出", text(reply, R.id.tvContent));
    }
}
