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

/** Job 11: the store tab shows the current store and its cars for sale; search narrows the list. */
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
        assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("GET H5/shop/car-list")));
    }
}
