package cn.zalnolin.carstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.data.local.HttpConstant;
import com.caldetec.iot.common.data.remote.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * What every test of the app shares: the app as the manifest starts it (MyApp, created by
 * Robolectric), pointed at the backend stand-in through HttpConstant.RELEASE_URL.
 */
public abstract class AppHarness {
    protected Backend backend;

    @Before
    public void pointAppAtBackend() throws Exception {
        backend = new Backend(BuildConfig.VERSION_NAME);
        HttpConstant.RELEASE_URL = backend.start();
        ApiClient.getInstance().init(RuntimeEnvironment.getApplication());
        ApiClient.getInstance().resetBiz();
    }

    @After
    public void stopBackend() {
        // ARouter keeps static state across tests; the next MyApp.onCreate initialises it again.
        ARouter.getInstance().destroy();
        backend.stop();
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, at most 10 s. */
    protected static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Opens the screen that the app last asked Android to start, as Android would. */
    protected static Activity openStarted() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
