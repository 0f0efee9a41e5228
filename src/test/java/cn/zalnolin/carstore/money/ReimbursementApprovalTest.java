/*
 * Follows a car-cost reimbursement from its filing to a refusal by the ledger's approver, and a
 * second save of one that is still waiting. In the first test the creator sets the approver
 * through the API, adds a plain 680 cost and files a 52000 reimbursement on CreateCarPayActivity.
 * The session is then switched to the approver, who follows the request from the home screen's
 * message tab to the same screen, now in approval mode, and refuses it. The car screen's total pay
 * is checked last. Backend rows fetched early are asserted on after later requests, so the checks
 * rely on the table handing out the rows it updates.
 */
package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.account.RealTabHost;
import cn.zalnolin.carstore.ui.page.home.MessageFragment;
import cn.zalnolin.carstore.ui.page.bill.CarMoneyActivity;
import cn.zalnolin.carstore.ui.page.bill.CreateCarPayActivity;

import backend.Table;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The approver of a car-cost reimbursement refuses it from its message; the car's account leaves it out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class ReimbursementApprovalTest extends MoneyTestBase {

    @Test
    public void approverRefusesTheCostFromItsMessage() throws Exception {
        signInWithCar("13800004201");
        // member inserts a membership row with status 2 straight into the backend, so the second
        // user is in the ledger without an invitation.
        JsonObject approver = member("13800004202");
        // The ledger's approver (set by its admin) and a cost that needs no approval.
        call(session, "POST", "ledger/approva", "{\"approvaId\":" + approver.get("id") + ",\"ledgerId\":\"" + car.get("ledgerId").getAsString() + "\"}");
        // This cost carries no reimbursement fields and becomes carPays row 0, so the
        // reimbursement filed on screen becomes row 1.
        call(session, "POST", "ledger/car/pay", "{\"lcarId\":\"" + carId() + "\",\"payTypeName\":\"其他成本\",\"totalAmount\":680}");
        ARouter.getInstance().build("/app/bill/CreateCarPayActivity").withString("id", carId()).withBoolean("is_select", false).navigation();
        CreateCarPayActivity create = (CreateCarPayActivity) opened();
        ((EditText) create.findViewById(R.id.etIncome)).setText("52000");
        ((android.widget.Switch) create.findViewById(R.id.switchPay)).setChecked(true);
        android.support.v7.widget.RecyclerView approvers = create.findViewById(R.id.rvUser);
        // One approver row is expected: the one other member of the ledger.
        assertTrue(waitUntil(() -> approvers.getAdapter() != null && rows(approvers).size() == 1));
        // Ticking the row's ivSelect makes that member the request's approver.
        clickInRow(approvers, 0, R.id.ivSelect);
        tap(create, R.id.tvSave);
        assertTrue(waitUntil(create::isFinishing));
        JsonObject cost = backend.table("carPays").all().get(1);
        // A saved reimbursement waits with checkStatus 1; the refusal below turns it into 3.
        assertEquals(1, cost.get("checkStatus").getAsInt());

        // The creator sees the form, not the approval buttons.
        ARouter.getInstance().build("/app/bill/CreateCarPayActivity").withString("id1", cost.get("id").getAsString())
                .withBoolean("is_select", false).navigation();
        // Routed with id1 set to the cost's id, the screen loads the saved cost; the amount comes
        // back formatted as 52000.0.
        CreateCarPayActivity mine = (CreateCarPayActivity) opened();
        assertTrue(waitUntil(() -> "52000.0".equals(((EditText) mine.findViewById(R.id.etIncome)).getText().toString())));
        assertEquals(View.GONE, mine.findViewById(R.id.llCheck).getVisibility());

        // The approver opens 消息, the ledger's messages and the request's link.
        switchTo("13800004202");
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        // Tab 3 of the home screen is the message page, whose list groups messages by ledger; this
        // ledger gives one group.
        RecyclerView groups = homeTab((FragmentActivity) opened(), 3, MessageFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rows(groups).size() == 1));
        clickRow(groups, 0);
        RecyclerView messages = opened().findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> rows(messages).size() == 1));
        clickInRow(messages, 0, R.id.tvContent);
        // The message names the creator by phone number and gives the amount in yuan.
        assertEquals("13800004201申请报销：收车价 52000元", text(messages.getChildAt(0), R.id.tvContent));
        CreateCarPayActivity check = (CreateCarPayActivity) opened();
        assertTrue(waitUntil(() -> check.findViewById(R.id.llCheck).getVisibility() == View.VISIBLE));
        // For the approver the approval bar is shown and the save button is hidden.
        assertEquals(View.GONE, check.findViewById(R.id.tvSave).getVisibility());
        ((EditText) check.findViewById(R.id.etCheck)).setText("票据不全");
        tap(check, R.id.tvRefuse);
        assertTrue(waitUntil(check::isFinishing));
        // The refusal stores status 3, the typed remark and the approver's id as checkBy.
        assertEquals(3, cost.get("checkStatus").getAsInt());
        assertEquals("票据不全", cost.get("checkRemark").getAsString());
        assertEquals(approver.get("id").getAsLong(), cost.get("checkBy").getAsLong());

        // The car's account counts the 680 only.
        Activity carScreen = openCar();
        // The refused 52000 is left out of tvTotalPay, which shows only the 680.
        assertTrue(waitUntil(() -> text(carScreen, R.id.tvTotalPay).equals("680")));
    }

    @Test
    public void creatorSavesTheWaitingReimbursementAgain() throws Exception {
        signInWithCar("13800004203");
        JsonObject approver = member("13800004204");
        call(session, "POST", "ledger/approva", "{\"approvaId\":" + approver.get("id") + ",\"ledgerId\":\"" + car.get("ledgerId").getAsString() + "\"}");
        // The reimbursement is filed through the API with bolReimburse set and the approver in
        // checkUser, so it is waiting before any screen opens.
        call(session, "POST", "ledger/car/pay", "{\"lcarId\":\"" + carId() + "\",\"payTypeId\":\"1445708061142753281\",\"payTypeName\":\"收车价\",\"totalAmount\":680,"
                + "\"bolReimburse\":true,\"checkUser\":[" + approver.get("id") + "],\"detaileds\":[]}");
        ARouter.getInstance().build("/app/store/CarMoneyActivity").withString("id", carId()).navigation();
        CarMoneyActivity money = (CarMoneyActivity) opened();
        // Page 0 of the car's money screen is its cost list.
        RecyclerView costs = CarCostsIncomesTest.fragmentList(money, 0);
        assertTrue(waitUntil(() -> rows(costs).size() == 1));
        clickRow(costs, 0);
        CreateCarPayActivity mine = (CreateCarPayActivity) openForResult(money);
        RecyclerView approvers = mine.findViewById(R.id.rvUser);
        // The stored approver is shown again before the form is saved a second time.
        assertTrue(waitUntil(() -> rows(approvers).size() == 1));
        ((EditText) mine.findViewById(R.id.etDescription)).setText("加油");
        tap(mine, R.id.tvSave);
        JsonObject cost = backend.table("carPays").all().get(0);
        // The description arrives after the save request, so it is polled for; bolReimburse and
        // checkUser must survive that save.
        assertTrue(waitUntil(() -> Table.is(cost, "description", "加油")));
        assertTrue(cost.get("bolReimburse").getAsBoolean());
        assertEquals(approver.get("id").getAsLong(), cost.getAsJsonArray("checkUser").get(0).getAsLong());
    }
}
