/*
 * Checks each member's share of a car's costs and incomes and then one member's detail. Costs and
 * incomes are seeded through the API; the shares screen is opened by route, and its second row
 * leads to the detail screen, whose tabs carry the member's totals. The detail screen is then
 * recreated to check that its pages refill.
 */
package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MemberMoneyEntity;
import cn.zalnolin.carstore.ui.page.bill.BillMemberDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each member's part of a car's costs and incomes, then one member's detail. */
@RunWith(RobolectricTestRunner.class)
public class MemberFiguresTest extends MoneyTestBase {

    @Test
    public void membersSharesAndDetail() throws Exception {
        signInWithCar("13800005201");
        JsonObject partner = member("13800005202");
        String me = user.get("id").getAsString();
        String other = partner.get("id").getAsString();
        // Seeds a 50000 purchase price paid 30000 by the user and 20000 by the partner.
        call(session, "POST", "ledger/car/pay", "{\"lcarId\":\"" + carId() + "\",\"payTypeName\":\"收车价\",\"totalAmount\":50000,"
                + "\"detaileds\":[{\"payAmount\":30000,\"payUserId\":" + me + ",\"payUser\":\"我\",\"payDate\":\"2026-12-01\"},"
                + "{\"payAmount\":20000,\"payUserId\":" + other + ",\"payUser\":\"合伙人\",\"payDate\":\"2026-12-02\"}]}");
        // Seeds an 80000 sale received wholly by the partner.
        call(session, "POST", "ledger/car/income", "{\"lcarId\":\"" + carId() + "\",\"incomeTypeName\":\"销售价\",\"totalAmount\":80000,"
                + "\"detaileds\":[{\"incomeAmount\":80000,\"otherAmount\":0,\"payeeUserId\":" + other + ",\"payeeUser\":\"合伙人\",\"collectionDate\":\"2026-12-10 10:00:00\"}]}");

        ARouter.getInstance().build("/app/bill/billMemberIncome").withString("id", carId()).navigation();
        Activity shares = opened();
        RecyclerView list = shares.findViewById(R.id.rv_list);
        // One row per member: the user and the partner.
        assertTrue(waitUntil(() -> rows(list).size() == 2));
        // Row 1 is the partner, as its memberId shows.
        MemberMoneyEntity.ListBean partnerRow = (MemberMoneyEntity.ListBean) rows(list).get(1);
        assertEquals(partner.get("id").getAsInt(), (int) partnerRow.getMemberId());
        // Lays the screen out so the list's row views exist before they are read.
        layOut(shares);
        // Partner: income 80000 and cost 20000; the user's cost is 30000.
        assertEquals("80000", ((TextView) list.getChildAt(1).findViewById(R.id.tvIncome)).getText().toString());
        assertEquals("20000", ((TextView) list.getChildAt(1).findViewById(R.id.tvPay)).getText().toString());
        assertEquals("30000", ((TextView) list.getChildAt(0).findViewById(R.id.tvPay)).getText().toString());

        clickRow(list, 1);
        // The controller is kept so the detail screen can be recreated below.
        ActivityController<BillMemberDetailActivity> detailScreen = openedScreen();
        Activity detail = detailScreen.get();
        TabLayout tabs = detail.findViewById(R.id.tbTitle);
        assertTrue(waitUntil(() -> tabs.getTabCount() == 2));
        // Tab titles carry the partner's totals: cost 20000, income 80000.
        assertEquals("总支出20000元", tabs.getTabAt(0).getText().toString());
        assertEquals("总收入80000元", tabs.getTabAt(1).getText().toString());
        // The detail screen requested this car's member detail.
        assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("GET ledger/cars/" + carId() + "/member-pay-income/detail")));

        // As after a rotation: the fragment manager makes both pages anew, with their details.
        List<Fragment> pages = detailScreen.recreate().get().getSupportFragmentManager().getFragments();
        // The cost page holds one row: the partner's single 20000 payment.
        assertEquals(1, rows((RecyclerView) pages.get(0).getView().findViewById(R.id.rv_list)).size());
    }
}
