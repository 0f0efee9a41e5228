package cn.zalnolin.carstore.storecars;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.ui.HomeActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the store-car tests share: a dealer with a ledger, a store and ledger cars. */
abstract class StoreCarsHarness extends AppHarness {
    String session;

    /** Signs in a dealer who has a ledger ("车行账本") and a store ("好车微店"). */
    void dealer() throws Exception {
        session = signIn("13900000011");
        call(session, "POST", "ledgers", "{\"name\":\"车行账本\"}");
        call(session, "POST", "minshop", "{\"name\":\"好车微店\",\"showName\":\"王经理\",\"showPhone\":\"13900000011\"}");
    }

    /** Adds a car to the dealer's ledger as AddCarActivity sends it; returns its id. */
    String ledgerCar(String brandModel, double salePrice, String more) throws Exception {
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"" + brandModel + "\",\"salePrice\":" + salePrice
                + ",\"firstLicense\":\"2018-05\",\"mileage\":6.5,\"engine\":\"1.5T\"" + more + "}");
        List<JsonObject> cars = backend.table("ledgerCars").all();
        return cars.get(cars.size() - 1).get("id").getAsString();
    }

    /** Puts the cars on the dealer's store as AddShopCarActivity does. */
    void list(String... ids) throws Exception {
        call(session, "POST", "minshop/cars", "{\"carIds\":[\"" + String.join("\",\"", ids) + "\"]}");
    }

    /** Opens a screen by its route and returns it. */
    static Activity open(ARouterCall route) throws Exception {
        route.navigate();
        Activity screen = openStarted();
        assertNotNull(screen);
        return screen;
    }

    interface ARouterCall {
        void navigate();
    }

    /** Opens the home screen on its store tab and returns the tab's fragment. */
    static <F extends Fragment> F homeTab(int tab, Class<F> type) throws Exception {
        HomeActivity home = (HomeActivity) open(() -> ARouter.getInstance().build("/app/HomeActivity").navigation());
        TabHost tabHost = home.findViewById(android.R.id.tabhost);
        tabHost.setCurrentTab(tab);
        Fragment[] found = new Fragment[1];
        assertTrue(waitUntil(() -> (found[0] = home.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null && found[0].isVisible()));
        return type.cast(found[0]);
    }

    /** The items the list's adapter holds. */
    static List<?> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row view at this position, laid out as the list shows it. */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a view as a user does, a moment after the last tap: ButterKnife's click handlers drop a
     * tap that comes before the looper has re-enabled them (and a test may end before it has).
     */
    static void tap(View view) throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        press(view);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
