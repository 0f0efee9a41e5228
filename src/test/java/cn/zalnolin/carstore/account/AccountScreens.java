package cn.zalnolin.carstore.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;


import cn.zalnolin.carstore.AppHarness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: opening a screen by its route, tapping, reading a list row. */
abstract class AccountScreens extends AppHarness {

    /** Opens the screen of this route the way the app does (ARouter), as Android would. */
    static Activity open(String route) throws Exception {
        ARouter.getInstance().build(route).navigation();
        Activity screen = openStarted();
        assertNotNull(route, screen);
        waitUntil(() -> true);
        return screen;
    }

    /** The intent of the screen the app asked Android to start last (kept for openStarted). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until the app asks for a screen of this class, then opens it. */
    static Activity waitForScreen(Class<? extends Activity> screen) throws Exception {
        assertTrue(screen.getSimpleName(), waitUntil(() -> started() != null
                && started().getComponent() != null && started().getComponent().getClassName().equals(screen.getName())));
        return openStarted();
    }

    static void tap(View view) throws InterruptedException {
        assertTrue(press(view));
        waitUntil(() -> true);
    }

    /** Row n of a list, once it is on screen. */
    static View row(RecyclerView list, int n) throws InterruptedException {
        assertTrue(waitUntil(() -> {
            layOut(list.getRootView());
            return list.getChildCount() > n;
        }));
        return list.getChildAt(n);
    }
}
