/*
 * Robolectric tests of the home screen, run with RealTabHost shadows in place of Robolectric's
 * TabHost shadow. The first test reads each tab's label from the TabWidget and checks that index
 * 2, the ledger, is current at start. It then taps tabs in a fixed order, checking the current
 * index each time and that exactly one of the five page fragments is visible. The second clears
 * UserPackageConstEntity's static package fields, opens home, and checks that they are filled from
 * the backend's user package row and its app-package request.
 */
package cn.zalnolin.carstore.account;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.UserPackageConstEntity;
import cn.zalnolin.carstore.ui.page.home.BillFragment;
import cn.zalnolin.carstore.ui.page.home.FindFragment;
import cn.zalnolin.carstore.ui.page.home.MessageFragment;
import cn.zalnolin.carstore.ui.page.home.SettingFragment;
import cn.zalnolin.carstore.ui.page.home.StoreFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home screen: its five tabs with their words, the ledger tab first, switching by a tap (the
 * framework's own TabHost, see RealTabHost for why), and the user's package loaded at its start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class HomeTest extends AccountScreens {

    @Test
    public void fiveTabsWithWordsTheLedgerFirstAndTheyTapToSwitch() throws Exception {
        signIn("13800000041");
        FragmentActivity home = (FragmentActivity) open("/app/HomeActivity");
        // The framework ids tabhost and tabs find the TabHost and its TabWidget inside the home
        // layout.
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        TabWidget bar = home.findViewById(android.R.id.tabs);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            // Each tab view is inflated from the app's own layout, and its label is the
            // tv_tab_name text.
            words.add(((TextView) bar.getChildTabViewAt(i).findViewById(R.id.tv_tab_name)).getText().toString());
        }
        assertEquals(Arrays.asList("微店", "发现", "账本", "消息", "我的"), words);
        // Index 2 is 账本, so the screen opens on the ledger rather than on the first tab.
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(waitUntil(() -> shown(home, BillFragment.class).isPresent()));

        // pages[i] is the fragment expected behind tab i, in the same order as the labels above.
        Class<?>[] pages = {StoreFragment.class, FindFragment.class, BillFragment.class, MessageFragment.class, SettingFragment.class};
        // 3, 4, 0, 1, 2 visits every tab and ends on tab 2, so the start tab is also reached by a
        // tap after being left.
        for (int i : new int[]{3, 4, 0, 1, 2}) {
            tap(bar.getChildTabViewAt(i));
            // A final copy of the loop index, which the lambda below needs.
            int tab = i;
            assertTrue(pages[i].getSimpleName(), waitUntil(() -> tabs.getCurrentTab() == tab
                    && shown(home, pages[tab].asSubclass(android.support.v4.app.Fragment.class)).isPresent()));
            // Exactly one page visible: a count of 2 would mean the page left behind was not
            // hidden.
            assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()
                    && Arrays.asList(pages).contains(f.getClass())).count());
        }
        View page = home.findViewById(android.R.id.tabcontent);
        // tabcontent hosts the pages, so it holds at least one child once a page has been shown.
        assertTrue(((ViewGroup) page).getChildCount() > 0);
    }

    @Test
    public void homeLoadsTheUsersPackageWithItsMemberCaps() throws Exception {
        // These fields are static and outlive a test, so they are cleared first; otherwise the
        // wait below could pass on values left by another test.
        UserPackageConstEntity.setUserPackageEntity(null);
        UserPackageConstEntity.setPackageEntity(null);
        signIn("13800000042");
        open("/app/HomeActivity");
        assertTrue(waitUntil(() -> UserPackageConstEntity.getPackageEntity() != null));
        // The first user package row, checked to belong to the signed-in user and to have no pay
        // date.
        JsonObject mine = backend.table("accountUserPackages").all().get(0);
        assertEquals(backend.userByPhone("13800000042").get("id"), mine.get("userId"));
        assertTrue(mine.get("payDate").isJsonNull());
        // The app's entity holds the same package id that the backend row holds.
        assertEquals(mine.get("pkId").getAsString(), UserPackageConstEntity.getUserPackageEntity().getPkId());
        assertEquals("免费版", UserPackageConstEntity.getUserPackageEntity().getPkName());
        assertNull(UserPackageConstEntity.getUserPackageEntity().getPayDate());
        // The free package allows 2 ledger members and 2 shop members.
        assertEquals(2, (int) UserPackageConstEntity.getPackageEntity().getLedgerMembers());
        assertEquals(2, (int) UserPackageConstEntity.getPackageEntity().getShopMembers());
        // The package details come from GET app-package with the user's package id.
        assertTrue(backend.requests.contains("GET app-package/" + mine.get("pkId").getAsString()));
    }
}
