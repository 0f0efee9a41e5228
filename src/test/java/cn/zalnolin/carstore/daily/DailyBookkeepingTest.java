package cn.zalnolin.carstore.daily;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.bill.EverydayFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Daily bookkeeping (jobs 53–56): the daily tab of the ledger, recording and editing entries. */
@RunWith(RobolectricTestRunner.class)
public class DailyBookkeepingTest extends AppHarness {

    /** Signs in and creates a ledger, which becomes the user's current one. */
    private String ledgerOwner(String phone) throws Exception {
        String session = signIn(phone);
        call(session, "POST", "ledgers", "{\"name\":\"车行账本\"}");
        return session;
    }

    /** Keeps the current ledger under "bill_object", as the garage tab does when home opens. */
    private void keepCurrentLedger(String session) throws Exception {
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "bill_object",
                call(session, "GET", "ledgers/current", null));
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Job 53: the daily tab lists this month's entries, searches them and shows the month's figures. */
    @Test
    public void dailyTabListsEntriesAndMonthFigures() throws Exception {
        String session = ledgerOwner("13800000053");
        String today = LocalDate.now().toString();
        String lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(1).toString();
        call(session, "POST", "ledger-pays", "{\"payAmount\":120.5,\"payTypeName\":\"房租\",\"payDate\":\"" + today + "\"}");
        call(session, "POST", "ledger-incomes", "{\"incomeAmount\":300,\"incomeTypeName\":\"中介费\",\"payeeUser\":\"李四\",\"collectionDate\":\"" + today + "\"}");
        call(session, "POST", "ledger-pays", "{\"payAmount\":50,\"payTypeName\":\"水电\",\"payDate\":\"" + lastMonth + "\"}");

        ARouter.getInstance().build("/app/HomeActivity").navigation();
        HomeActivity home = (HomeActivity) openStarted();
        assertTrue(waitUntil(() -> home.findViewById(R.id.btEveryday) != null));
        home.findViewById(R.id.btEveryday).performClick();
        EverydayFragment[] daily = new EverydayFragment[1];
        assertTrue(waitUntil(() -> (daily[0] = everyday(home)) != null && daily[0].getView() != null));
        android.view.View view = daily[0].getView();
        RecyclerView list = view.findViewById(R.id.rv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2 && text(view, R.id.tvMonthCount).equals("2笔")));
        assertEquals("120元", text(view, R.id.tvMonthPay));
        assertEquals("300元", text(view, R.id.tvAvgIncome));
        assertEquals("179元", text(view, R.id.tvMonthBalance));
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), text(view, R.id.tvStart));

        EditText search = view.findViewById(R.id.etSearch);
        search.setText("房租");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals("房租", text(row, R.id.tvName));
        assertEquals("120.5", text(row, R.id.tvPay));
    }

    private static EverydayFragment everyday(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof EverydayFragment) {
                    return (EverydayFragment) page;
                }
            }
        }
        return null;
    }
}
