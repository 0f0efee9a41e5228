/*
 * Drives the pay and income item screens through their routes, as a signed-in ledger member with a
 * car, and checks both the rows on screen and the rows in the backend's payIncomeItems table. In
 * the first test the editor is started for a result from the picker, found with openForResult, and
 * its result is handed back with returnResult before the picker's list is checked again. The
 * second test opens the editor on its own route, with no picker behind it.
 */
package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillItemEntity;
import cn.zalnolin.carstore.ui.page.bill.BillItemEditActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a pay / income item, and add, delete and reorder the items of a type. */
@RunWith(RobolectricTestRunner.class)
public class PayIncomeItemsTest extends MoneyTestBase {

    @Test
    public void editItemsThenPickOne() throws Exception {
        signInWithCar("13800005801");
        // Type 3 is the cost list: the title checked below is 成本项目 and its two rows are the
        // built-in items.
        ARouter.getInstance().build("/app/bill/BillItemActivity").withInt("type", 3).navigation();
        Activity picker = opened();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // Comparing the whole ordered list of names checks the order as well as the content, after
        // the list has loaded.
        assertTrue(waitUntil(() -> names(list).equals(List.of("收车价", "其他成本"))));
        assertEquals("成本项目", ((android.widget.TextView) picker.findViewById(R.id.tvTitle)).getText().toString());

        // 编辑 → add "过户费", move it up, delete mode shows no delete on built-in items, save.
        tap(picker, R.id.tvRight);
        // The 编辑 tap starts the editor for a result from the picker; openForResult passes over
        // intents with a negative request code and builds the first one with a real code.
        Activity editor = openForResult(picker);
        RecyclerView items = editor.findViewById(R.id.rvList);
        assertTrue(waitUntil(() -> rows(items).size() == 2));
        tap(editor, R.id.tvAdd);
        // The add dialog's view is the EditText whose text becomes the new item's name.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("过户费");
        confirmDialog();
        assertTrue(waitUntil(() -> rows(items).size() == 3));
        JsonObject stored = backend.table("payIncomeItems").first(i -> i.get("name").getAsString().equals("过户费"));
        // The new item is stored under the screen's own type, 3.
        assertEquals(3, stored.get("itemType").getAsInt());
        // The new item is appended as row 2; its up arrow moves it above 其他成本, which gives the
        // order checked once the picker reloads.
        clickInRow(items, 2, R.id.ivUp);
        tap(editor, R.id.tvRight);
        assertTrue(waitUntil(editor::isFinishing));
        // The editor's result code and intent go back to the picker, which then loads the list
        // again.
        returnResult(picker, editor);
        assertTrue(waitUntil(() -> names(list).equals(List.of("收车价", "过户费", "其他成本"))));

        // Picking a row hands it back.
        clickRow(list, 1);
        // A row tap finishes the picker at once, so no wait is needed here.
        assertTrue(picker.isFinishing());
        BillItemEntity picked = (BillItemEntity) shadowOf(picker).getResultIntent().getSerializableExtra("object");
        assertEquals("过户费", picked.getName());
        assertEquals(stored.get("id").getAsString(), picked.getId());
    }

    /**
     * Covers the empty-name check when adding and deleting an item in delete mode.
     */
    @Test
    public void deleteAnItemAndTheNameCheck() throws Exception {
        signInWithCar("13800005802");
        // A type 2 item made through the API sits beside the built-in 其他支出, so the editor opens
        // with two rows.
        call(session, "POST", "pay-income/items/pay", "{\"name\":\"油费\",\"itemType\":2}");
        ARouter.getInstance().build("/app/bill/BillItemEditActivity").withInt("type", 2).navigation();
        BillItemEditActivity editor = (BillItemEditActivity) opened();
        RecyclerView items = editor.findViewById(R.id.rvList);
        assertTrue(waitUntil(() -> rows(items).size() == 2));

        tap(editor, R.id.tvAdd);
        // Confirming the add dialog with nothing typed adds no row and shows a toast instead.
        confirmDialog();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());

        tap(editor, R.id.tvRemove);
        // Laying out the screen makes the row views exist so their delete buttons can be checked.
        layOut(editor);
        // Row 0 is the built-in item, and it shows no delete button in delete mode.
        assertEquals(android.view.View.GONE, items.getChildAt(0).findViewById(R.id.tvDelete).getVisibility());
        clickInRow(items, 1, R.id.tvDelete);
        confirmDialog();
        assertTrue(waitUntil(() -> rows(items).size() == 1));
        // Only 其他支出 is left among the stored type 2 items, so the delete of 油费 reached the
        // backend.
        assertEquals(List.of("其他支出"), backend.table("payIncomeItems").where(i -> i.get("itemType").getAsInt() == 2)
                .stream().map(i -> i.get("name").getAsString()).collect(Collectors.toList()));
    }

    private static List<String> names(RecyclerView list) {
        return rows(list).stream().map(i -> ((BillItemEntity) i).getName()).collect(Collectors.toList());
    }
}
