/*
 * Builds one income record, sends it in a single-element list as an object extra when navigating
 * by route path, then takes the activity from openStarted and checks that its list holds exactly
 * that record with its id and loan company.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** An object sent with withObject reaches the screen's @Autowired field through the app's SerializationService. */
@RunWith(RobolectricTestRunner.class)
public class ObjectExtraTest extends AppHarness {

    @Test
    public void objectExtraReachesAutowiredField() throws Exception {
        CarIncomeEntitiy income = new CarIncomeEntitiy();
        income.setId("7");
        // A non-ASCII value checks that such text survives the object extra unchanged.
        income.setLoanCompany("平安银行");
        ARouter.getInstance().build("/app/bill/CreateCarIncomeActivity")
                .withObject("object2", Collections.singletonList(income)).navigation();
        // The cast throws ClassCastException, failing the test, if the started screen is of
        // another type.
        CreateCarIncomeActivity screen = (CreateCarIncomeActivity) openStarted();
        assertEquals(1, screen.list.size());
        assertEquals("7", screen.list.get(0).getId());
        assertEquals("平安银行", screen.list.get(0).getLoanCompany());
    }
}
