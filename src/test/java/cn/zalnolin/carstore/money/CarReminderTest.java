package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarWarnEntity;
import cn.zalnolin.carstore.ui.page.bill.BillCarWarnActivity;
import cn.zalnolin.carstore.ui.page.bill.BillMemberIncomeActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A car reminder, from the car's menu "车辆提醒" (and the menu's "成员收支" entry). */
@RunWith(RobolectricTestRunner.class)
public class CarReminderTest extends MoneyTestBase {

    @Test
    public void setAReminderFromTheCarMenu() throws Exception {
        signInWithCar("13800005101");
        JsonObject partner = member("13800005102");
        Activity carScreen = openCar();
        BillCarWarnActivity warn = (BillCarWarnActivity) menu(carScreen, "车辆提醒");
        // The server's reminder replaces what is typed before it arrives (getWarnSuc).
        assertTrue(waitUntil(() -> taken(warn)));
        tap(warn, R.id.tvUser);
        CarCostsIncomesTest.pickMember(warn, partner);
        ((EditText) warn.findViewById(R.id.etNotice)).setText("年检到期，联系车主");
        ((Switch) warn.findViewById(R.id.switchPay)).setChecked(true);
        tap(warn, R.id.tvDate);
        confirmDialog();
        tap(warn, R.id.tvConfirm);
        assertTrue(waitUntil(warn::isFinishing));
        JsonObject stored = backend.table("moneyCarWarns").all().get(0);
        assertEquals("年检到期，联系车主", stored.get("description").getAsString());
        assertTrue(stored.get("bolOpen").getAsBoolean());
        assertEquals(partner.get("id").getAsInt(), stored.getAsJsonArray("users").get(0).getAsInt());
        assertTrue(stored.get("warnTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Opened again, the screen shows the stored reminder.
        BillCarWarnActivity again = (BillCarWarnActivity) menu(carScreen, "车辆提醒");
        assertTrue(waitUntil(() -> ((EditText) again.findViewById(R.id.etNotice)).getText().toString().equals("年检到期，联系车主")));
        assertTrue(((Switch) again.findViewById(R.id.switchPay)).isChecked());

        // The menu's "成员收支" opens the members' figures of this car.
        assertTrue(menu(carScreen, "成员收支") instanceof BillMemberIncomeActivity);
    }

    /** Whether the screen holds the server's reminder yet (a new screen's own has no car id). */
    static boolean taken(BillCarWarnActivity warn) {
        try {
            java.lang.reflect.Field entity = BillCarWarnActivity.class.getDeclaredField("carWarnEntity");
            entity.setAccessible(true);
            return ((CarWarnEntity) entity.get(warn)).getLcarId() != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the car screen's menu (ivRight), picks the label, and opens the screen it starts. */
    static Activity menu(Activity carScreen, String label) throws Exception {
        tap(carScreen, R.id.ivRight);
        Activity menu = openForResult(carScreen);
        RecyclerView list = menu.findViewById(R.id.rv_list);
        List<?> labels = rows(list);
        clickRow(list, labels.indexOf(label));
        returnResult(carScreen, menu);
        waitUntil(() -> true);
        return label.equals("成员收支") ? opened() : openForResult(carScreen);
    }
}
