/*
 * Checks that the store tab lists only the listed cars and that search, price, brand and body-type
 * filters narrow that list. Each filter also shows as a removable chip in rvSelect. The test
 * builds four ledger cars, lists three and opens the home screen's first tab. It then applies one
 * filter at a time, removing the previous chip and waiting for all three cars to return before the
 * next.
 */
package cn.zalnolin.carstore.storecars;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.home.StoreFragment;
import cn.zalnolin.carstore.ui.page.store.CarBrandActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store tab shows the current store and its cars for sale; search and filters narrow the list. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest extends StoreCarsHarness {

    @Test
    public void storeTabListsTheCarsForSaleAndSearches() throws Exception {
        dealer();
        String focus = ledgerCar("福特 福克斯 2019款", 8.5, ",\"carNumber\":\"京A12345\",\"carId\":8111");
        String accord = ledgerCar("本田 雅阁 2018款", 16, ",\"carId\":2111");
        String bmw = ledgerCar("宝马 3系 2019款", 26.5, ",\"carId\":4111");
        // Never listed, so it must never appear in the store list or its count.
        ledgerCar("丰田 卡罗拉 2017款", 7, ",\"carId\":7111");
        list(focus, accord, bmw);

        StoreFragment store = homeTab(0, StoreFragment.class);
        View root = store.getView();
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 3));
        assertEquals("好车微店", text(root, R.id.tvStoreName));
        assertEquals("(3辆在售)", text(root, R.id.tvCount));
        assertEquals("福特 福克斯 2019款", text(row(root, R.id.rv_list, 0), R.id.tvName));
        assertEquals("标价8.5万", text(row(root, R.id.rv_list, 0), R.id.tvAmount));
        // The action buttons only get a height after a layout pass.
        layOut(store.getActivity());
        for (int action : new int[]{R.id.fabSale, R.id.fabAddCar, R.id.fabPush}) {
            assertTrue(root.findViewById(action).getHeight() > 0);
        }

        EditText search = root.findViewById(R.id.etSearch);
        search.setText("雅阁");
        // The search runs when Done is pressed on the keyboard, not on each keystroke.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 1));
        assertEquals("本田 雅阁 2018款", text(row(root, R.id.rv_list, 0), R.id.tvName));
        assertEquals("雅阁", text(row(root, R.id.rvSelect, 0), R.id.tvSelect));

        // Removing the search chip shows every car again; the price chip "6-9万" keeps the 8.5万 car.
        tap(row(root, R.id.rvSelect, 0).findViewById(R.id.llDelete));
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 3));
        tap(root.findViewById(R.id.llPrice));
        pick(3);
        // Of 8.5, 16 and 26.5 万, only 8.5 falls in 6–9万.
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 1));
        assertEquals("福特 福克斯 2019款", text(row(root, R.id.rv_list, 0), R.id.tvName));
        assertEquals("6-9万", text(row(root, R.id.rvSelect, 0), R.id.tvSelect));

        // The series picked in the catalogue (本田 → 雅阁), then the body type 三厢轿车 of the cars' models.
        tap(row(root, R.id.rvSelect, 0).findViewById(R.id.llDelete));
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 3));
        tap(root.findViewById(R.id.llBrand));
        Activity brands = openStarted();
        assertTrue(brands instanceof CarBrandActivity);
        pickFromCatalogue(brands, "本田", "雅阁");
        // The catalogue's result is handed to the store's activity by hand with receiveResult.
        shadowOf(store.getActivity()).receiveResult(brands.getIntent(), shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 1));
        assertEquals("本田 雅阁 2018款", text(row(root, R.id.rv_list, 0), R.id.tvName));
        // The brand chip is removed and the type picker opened without waiting for the list in
        // between.
        tap(row(root, R.id.rvSelect, 0).findViewById(R.id.llDelete));
        tap(root.findViewById(R.id.llType));
        pick(1);
        // The Accord and the 3 Series match 三厢轿车, and the Focus does not.
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 2));
        assertEquals("三厢轿车", text(row(root, R.id.rvSelect, 0), R.id.tvSelect));
        assertEquals("本田 雅阁 2018款", text(row(root, R.id.rv_list, 0), R.id.tvName));
        assertEquals("宝马 3系 2019款", text(row(root, R.id.rv_list, 1), R.id.tvName));
    }
}
