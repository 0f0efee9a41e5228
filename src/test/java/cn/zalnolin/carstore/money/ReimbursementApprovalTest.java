package cn.zalnolin.carstore.money;

import android.view.View;
import android.widget.EditText;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.bill.CreateCarPayActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 42: the approver of a car-cost reimbursement passes it from the message's link. */
@RunWith(RobolectricTestRunner.class)
public class ReimbursementApprovalTest extends MoneyTestBase {

    @Test
    public void approverPassesTheCost() throws Exception {
        signInWithCar("13800004201");
        JsonObject approver = member("13800004202");
        // The ledger's approver (set by its admin), then a reimbursed cost that asks that approver.
        call(session, "POST", "ledger/approva", "{\"approvaId\":" + approver.get("id") + ",\"ledgerId\":\"" + car.get("ledgerId").getAsString() + "\"}");
        ARouter.getInstance().build("/app/bill/CreateCarPayActivity").withString("id", carId()).withBoolean("is_select", false).navigation();
        CreateCarPayActivity create = (CreateCarPayActivity) opened();
        ((EditText) create.findViewById(R.id.etIncome)).setText("800");
        ((android.widget.Switch) create.findViewById(R.id.switchPay)).setChecked(true);
        android.support.v7.widget.RecyclerView approvers = create.findViewById(R.id.rvUser);
        assertTrue(waitUntil(() -> approvers.getAdapter() != null && rows(approvers).size() == 1));
        clickInRow(approvers, 0, R.id.ivSelect);
        tap(create, R.id.tvSave);
        assertTrue(waitUntil(create::isFinishing));
        JsonObject cost = backend.table("carPays").all().get(0);
        assertEquals(1, cost.get("checkStatus").getAsInt());
        assertEquals(approver.get("id").getAsLong(), cost.getAsJsonArray("checkUser").get(0).getAsLong());

        // The creator sees the form, not the approval buttons.
        ARouter.getInstance().build("/app/bill/CreateCarPayActivity").withString("id1", cost.get("id").getAsString())
                .withBoolean("is_select", false).navigation();
        CreateCarPayActivity mine = (CreateCarPayActivity) opened();
        assertTrue(waitUntil(() -> "800.0".equals(((EditText) mine.findViewById(R.id.etIncome)).getText().toString())));
        assertEquals(View.GONE, mine.findViewById(R.id.llCheck).getVisibility());

        switchTo("13800004202");
        ARouter.getInstance().build("/app/bill/CreateCarPayActivity").withString("id1", cost.get("id").getAsString())
                .withBoolean("is_select", false).navigation();
        CreateCarPayActivity check = (CreateCarPayActivity) opened();
        assertTrue(waitUntil(() -> check.findViewById(R.id.llCheck).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, check.findViewById(R.id.tvSave).getVisibility());
        ((EditText) check.findViewById(R.id.etCheck)).setText("票据齐全");
        tap(check, R.id.tvPass);
        assertTrue(waitUntil(check::isFinishing));
        assertEquals(2, cost.get("checkStatus").getAsInt());
        assertEquals("票据齐全", cost.get("checkRemark").getAsString());
        assertEquals(approver.get("id").getAsLong(), cost.get("checkBy").getAsLong());

        ARouter.getInstance().build("/app/bill/CreateCarPayActivity").withString("id1", cost.get("id").getAsString())
                .withBoolean("is_select", false).navigation();
        CreateCarPayActivity done = (CreateCarPayActivity) opened();
        assertTrue(waitUntil(() -> CarCostsIncomesTest.text(done, R.id.tvTitle).equals("记一笔成本（已通过）")));
        assertEquals(View.GONE, done.findViewById(R.id.llCheckButton).getVisibility());
    }
}
