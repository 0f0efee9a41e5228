package cn.zalnolin.carstore.cars;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnolin.carstore.AppHarness;
import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.store.AddCarActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the cars area's tests share: a ledger with cars, the home screen, pickers, list rows, results. */
abstract class CarsHarness extends AppHarness {
    static final String PHONE = "13900000035";

    /** Signs in, makes a ledger and puts two cars in it; returns the session. */
    String ledgerWithCars() throws Exception {
        String session = signIn(PHONE);
        call(session, "POST", "ledgers", "{\"name\":\"一号车行\"}");
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"奥迪A4L 2019款 40 TFSI 进取型\",\"collectUser\":\"" + PHONE + "\","
                + "\"collectDate\":\"2026-12-01\",\"firstLicense\":\"2019-05\",\"mileage\":3.2,\"carType\":1,\"carId\":1111,\"engine\":\"2.0T\","
                + "\"exteriorColor\":\"白色\",\"innerColor\":\"黑色\",\"carPays\":[{\"payTypeName\":\"收车价\",\"totalAmount\":200000}]}");
        call(session, "POST", "ledger/cars", "{\"brandModel\":\"本田雅阁 2018款 230TURBO 舒适版\",\"collectUser\":\"" + PHONE + "\","
                + "\"collectDate\":\"2026-12-02\",\"firstLicense\":\"2018-06\",\"mileage\":5,\"carType\":1,\"carId\":2111,\"engine\":\"1.5T\","
                + "\"exteriorColor\":\"黑色\",\"innerColor\":\"米色\",\"carPays\":[{\"payTypeName\":\"收车价\",\"totalAmount\":100000}]}");
        return session;
    }

    JsonObject storedCar(String brandModelPart) {
        return backend.table("ledgerCars").first(c -> c.has("brandModel") && c.get("brandModel").getAsString().contains(brandModelPart));
    }

    static HomeActivity openHome() throws Exception {
        ARouter.getInstance().build("/app/HomeActivity").navigation();
        return (HomeActivity) openStarted();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return (T) page;
                }
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of a list's rows, after laying the list out. */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return texts(list).toString();
    }

    /** Clicks the row of the list that shows this text. */
    static void clickRow(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }

    /** Clicks a view and lets the main thread run what the click posted (ButterKnife re-enables clicks by a post). */
    static void click(View view) {
        press(view);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Fills what the car form requires (first licence, mileage, colours), saves, and waits for the form to close. */
    static void saveWithTheRequiredFields(AddCarActivity add) throws Exception {
        click(add.findViewById(R.id.llFirst));
        pick(2019, 5);
        ((EditText) add.findViewById(R.id.etMileage)).setText("2");
        click(add.findViewById(R.id.rlout));
        pick(0);
        click(add.findViewById(R.id.rlInside));
        pick(0);
        click(add.findViewById(R.id.tvSave));
        assertTrue(waitUntil(add::isFinishing));
    }

    /** Hands a finished screen's result back to the screen that started it, as Android does. */
    static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
