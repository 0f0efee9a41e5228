package cn.zalnolin.carstore.customers;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.home.FindFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.utils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.ionic.starter.MainActivity;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Find tab (发现) of the home screen: VIN lookup, today's new cars, the hybrid tools (jobs 31–34). */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest extends AppHarness {

    /** Opens the home screen as a signed-in user and switches to its 发现 tab. */
    private View openFindTab() throws Exception {
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        FragmentActivity home = (FragmentActivity) openStarted();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        // The tab 发现 is chosen as a tap on its indicator chooses it (Robolectric's TabHost keeps
        // the indicators without TabWidget's click listeners).
        tabs.setCurrentTab(1);
        assertEquals(home.getString(R.string.tab_find), tabs.getCurrentTabTag());
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FindFragment && f.isVisible())));
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment).findFirst().get().getView();
    }

    @Test
    public void newCarsOfTodayAreCounted() throws Exception {
        String other = signIn("13800000602");
        call(other, "POST", "ledgers", "{\"name\":\"二号车行\"}");
        call(other, "POST", "ledger/cars", "{\"brandModel\":\"大众 朗逸\",\"vinCode\":\"LSVAA4182E2000001\"}");
        String session = signIn("13800000601");
        call(session, "POST", "ledgers", "{\"name\":\"一号车行\"}");
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"丰田 卡罗拉\",\"vinCode\":\"LFMAP22C0A0000002\"}");

        View find = openFindTab();
        TextView count = find.findViewById(R.id.tvAdd);
        assertTrue(waitUntil(() -> "今日新增2辆".equals(count.getText().toString())));

        // Pulling the page down asks again.
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"本田 飞度\",\"vinCode\":\"LHGGK5840C0000003\"}");
        // (what a pull ends in: the refresh layout calls its listener)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(find.findViewById(R.id.slFuck))).onRefresh();
        assertTrue(waitUntil(() -> "今日新增3辆".equals(count.getText().toString())));
    }

    @Test
    public void hybridToolsOpenTheWebPageHostAtTheirPath() throws Exception {
        signIn("13800000701");
        View find = openFindTab();
        int[] entries = {R.id.llCi, R.id.llLoan, R.id.llBreak, R.id.llSource};
        String[] paths = {"/#/CheXian", "/#/CheDai", "/#/WeiZhang", "/#/internal/vehicles"};
        for (int i = 0; i < entries.length; i++) {
            tap(find.findViewById(entries[i]));
            assertEquals(paths[i], PreferencesHelper.getInstance().getString(RuntimeEnvironment.getApplication(), "hybrid_path"));
            Activity page = openStarted();
            assertTrue(page instanceof MainActivity);
            WebView web = page.findViewById(R.id.wvHybrid);
            assertEquals(page.getString(R.string.hybrid_web_base) + paths[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    /** A tap as a user makes it; the main looper then runs what it posted (ButterKnife's re-enable). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
