/*
 * Checks the home screen's two car lists, the cars in stock and the cars sold, along with the
 * totals shown above each list. Each test seeds the ledger, opens the home screen and waits until
 * the relevant fragment exists and its rows show the expected car. Rows are read by laying the
 * RecyclerView out and collecting its texts. The stock list is also filtered by a search term and
 * by a brand picked from the catalogue.
 */
package cn.zalnolin.carstore.cars;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

/** The ledger's cars in stock (GarageFragment) and sold (SoldFragment), with their month figures. */
@RunWith(RobolectricTestRunner.class)
public class GarageTest extends CarsHarness {

    /**
     * Reads a page's rv_list by way of the fragment, so the callers can pass any tab page.
     */
    static String rows(Fragment page) {
        return rows((RecyclerView) page.getView().findViewById(R.id.rv_list));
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
        // The figures load after the rows. The cost total is 200000 + 100000 = 300000 for the 2
        // cars, and their average is 300000 / 2 = 150000.
        assertTrue(waitUntil(() -> "2辆".equals(((TextView) page.findViewById(R.id.tvTotalCount)).getText().toString())));
        assertEquals("300000元", ((TextView) page.findViewById(R.id.tvTotalPay)).getText().toString());
        assertEquals("150000元", ((TextView) page.findViewById(R.id.tvAvgPay)).getText().toString());

        EditText search = page.findViewById(R.id.etSearch);
        search.setText("雅阁");
        // The search runs only when the keyboard's done action fires. Setting the text alone does
        // not filter the list.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(waitUntil(() -> !rows(garage).contains("奥迪A4L")));
        assertTrue(rows(garage).contains("本田雅阁"));
    }

    @Test
    public void garageFiltersByABrandPickedFromTheCatalogue() throws Exception {
        ledgerWithCars();
        HomeActivity home = openHome();
        assertTrue(waitUntil(() -> fragment(home, GarageFragment.class) != null
                && rows(fragment(home, GarageFragment.class)).contains("本田雅阁")));
        GarageFragment garage = fragment(home, GarageFragment.class);
        click(garage.getView().findViewById(R.id.llBrand));
        cn.zalnolin.carstore.ui.page.store.CarBrandActivity brands = (cn.zalnolin.carstore.ui.page.store.CarBrandActivity) openStarted();
        // The 不限车系 entry picks the brand without a series. The result goes back to the home
        // activity, which hosts the garage fragment.
        pickFromCatalogue(brands, "本田", "本田（不限车系）");
        returnResult(home, brands);
        assertTrue(waitUntil(() -> !rows(garage).contains("奥迪A4L")));
        assertTrue(rows(garage).contains("本田雅阁"));
        // The chosen filter also shows in the rvSelect list, so the user can see what the list is
        // filtered by.
        assertTrue(rows((RecyclerView) garage.getView().findViewById(R.id.rvSelect)).contains("本田（不限车系）"));
    }

    @Test
    public void soldTabListsTheSoldCarsWithTheMonthsSales() throws Exception {
        String session = ledgerWithCars();
        // The sale date is today, so the car falls into the current month, whose sales the sold
        // tab shows.
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"大众帕萨特 2019款 330TSI 豪华版\",\"collectUser\":\"13900000035\","
                + "\"collectDate\":\"2026-11-02\",\"carType\":1,\"carPays\":[{\"payTypeName\":\"收车价\",\"totalAmount\":150000}],"
                + "\"carIncomes\":[{\"incomeTypeName\":\"销售价\",\"totalAmount\":175000,\"saleDate\":\""
                + java.time.LocalDate.now() + "\"}]}");
        HomeActivity home = openHome();
        assertTrue(waitUntil(() -> home.findViewById(R.id.btSold) != null));
        click(home.findViewById(R.id.btSold));
        boolean shown = waitUntil(() -> fragment(home, SoldFragment.class) != null
                && rows(fragment(home, SoldFragment.class)).contains("大众帕萨特"));
        // On failure the message includes the backend's recorded requests and the fragment's
        // current rows.
        assertTrue(backend.requests + " " + fragment(home, SoldFragment.class) + " "
                + (fragment(home, SoldFragment.class) == null ? "" : rows(fragment(home, SoldFragment.class))), shown);
        SoldFragment sold = fragment(home, SoldFragment.class);
        String rows = rows(sold);
        // The sale of 175000 shows as 17.5万 and the profit as 175000 − 150000 = 25000, or 2.5万.
        // The Honda has no income, so it is not listed as sold.
        assertTrue(rows, rows.contains("售价17.5万元"));
        assertTrue(rows, rows.contains("盈利2.5万元"));
        assertTrue(rows, !rows.contains("本田雅阁"));
        View page = sold.getView();
        assertTrue(waitUntil(() -> "1辆".equals(((TextView) page.findViewById(R.id.tvTotalCount)).getText().toString())));
        assertEquals("175000元", ((TextView) page.findViewById(R.id.tvTotalPay)).getText().toString());
    }
}
