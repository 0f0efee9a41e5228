package cn.zalnolin.carstore.cars;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.bill.GarageFragment;
import cn.zalnolin.carstore.ui.page.bill.SoldFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 35 and 57: the ledger's cars in stock (GarageFragment) and sold (SoldFragment), with their month figures. */
@RunWith(RobolectricTestRunner.class)
public class GarageTest extends AppHarness {

    /** Signs in, makes a ledger and puts two cars in it; returns the session. */
    String ledgerWithCars() throws Exception {
        String session = signIn("13900000035");
        call(session, "POST", "ledgers", "{\"name\":\"一号车行\"}");
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"奥迪A4L 2019款 40 TFSI 进取型\",\"collectUser\":\"13900000035\","
                + "\"collectDate\":\"2026-12-01 10:00\",\"firstLicense\":\"2019-05\",\"mileage\":3.2,\"carType\":1,"
                + "\"carPays\":[{\"payTypeName\":\"收车价\",\"totalAmount\":200000}]}");
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"本田雅阁 2018款 230TURBO 舒适版\",\"collectUser\":\"13900000035\","
                + "\"collectDate\":\"2026-12-02 10:00\",\"firstLicense\":\"2018-06\",\"mileage\":5,\"carType\":1,"
                + "\"carPays\":[{\"payTypeName\":\"收车价\",\"totalAmount\":100000}]}");
        return session;
    }

    static HomeActivity openHome() throws Exception {
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        return (HomeActivity) openStarted();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return (T) page;
                }
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static String rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        return texts(list).toString();
    }

    @Test
    public void garageListsTheLedgersCarsWithTheirFiguresAndSearches() throws Exception {
        ledgerWithCars();
        HomeActivity home = openHome();
        assertTrue(waitUntil(() -> fragment(home, GarageFragment.class) != null
                && rows(fragment(home, GarageFragment.class)).contains("本田雅阁")));
        GarageFragment garage = fragment(home, GarageFragment.class);
        String rows = rows(garage);
        assertTrue(rows, rows.contains("奥迪A4L 2019款 40 TFSI 进取型"));
        assertTrue(rows, rows.contains("成本200000元"));
        View page = garage.getView();
        assertTrue(waitUntil(() -> "2辆".equals(((TextView) page.findViewById(R.id.tvTotalCount)).getText().toString())));
        assertEquals("300000元", ((TextView) page.findViewById(R.id.tvTotalPay)).getText().toString());
        assertEquals("150000元", ((TextView) page.findViewById(R.id.tvAvgPay)).getText().toString());

        EditText search = page.findViewById(R.id.etSearch);
        search.setText("雅阁");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(waitUntil(() -> !rows(garage).contains("奥迪A4L")));
        assertTrue(rows(garage).contains("本田雅阁"));
    }
}
