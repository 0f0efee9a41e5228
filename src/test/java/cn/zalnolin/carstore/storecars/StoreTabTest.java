package cn.zalnolin.carstore.storecars;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.home.StoreFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11: the store tab shows the current store and its cars for sale; search and filters narrow the list. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest extends StoreCarsHarness {

    @Test
    public void storeTabListsTheCarsForSaleAndSearches() throws Exception {
        dealer();
        String langyi = ledgerCar("大众 朗逸 2018款", 8.5, ",\"carNumber\":\"京A12345\"");
        String crv = ledgerCar("本田 CR-V 2019款", 16, "");
        ledgerCar("丰田 卡罗拉 2017款", 7, "");
        list(langyi, crv);

        StoreFragment store = homeTab(0, StoreFragment.class);
        View root = store.getView();
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 2));
        assertEquals("好车微店", text(root, R.id.tvStoreName));
        assertEquals("(2辆在售)", text(root, R.id.tvCount));
        assertEquals("大众 朗逸 2018款", text(row(root, R.id.rv_list, 0), R.id.tvName));
        assertEquals("标价8.5万", text(row(root, R.id.rv_list, 0), R.id.tvAmount));

        EditText search = root.findViewById(R.id.etSearch);
        search.setText("CR-V");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 1));
        assertEquals("本田 CR-V 2019款", text(row(root, R.id.rv_list, 0), R.id.tvName));
        assertEquals("CR-V", text(row(root, R.id.rvSelect, 0), R.id.tvSelect));

        // Removing the search chip shows every car again; the price chip "6-9万" keeps the 8.5万 car.
        tap(row(root, R.id.rvSelect, 0).findViewById(R.id.llDelete));
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 2));
        tap(root.findViewById(R.id.llPrice));
        pick(3);
        assertTrue(waitUntil(() -> rows(root, R.id.rv_list).size() == 1));
        assertEquals("大众 朗逸 2018款", text(row(root, R.id.rv_list, 0), R.id.tvName));
        assertEquals("6-9万", text(row(root, R.id.rvSelect, 0), R.id.tvSelect));
    }
}
