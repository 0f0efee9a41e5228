/*
 * Robolectric tests of app start-up. launch asks the package manager for the launcher intent,
 * checks that it names SplashActivity, and creates that activity through its whole lifecycle. Each
 * test then waits on the harness's backend and screen helpers to see where the splash routes: to
 * login without a session, to the home screen's ledger tab with one, or to an update dialog that
 * cannot be dismissed when the backend publishes a newer version.
 */
package cn.zalnolin.carstore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.home.BillFragment;
import cn.zalnolin.carstore.ui.page.user.LoginActivity;
import cn.zalnolin.carstore.ui.page.user.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: manifest, MyApp, the launcher SplashActivity, its version check and its routing. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    /** Launches what the manifest names as the launcher, as Android would. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager, rather than naming the class, proves
        // that the manifest's launcher entry points at SplashActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the splash starts its version request
        // as it would on a device.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void currentVersionOpensLoginWithoutToken() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        launch();
        // The splash must ask for the Android version before it routes anywhere.
        assertTrue(waitUntil(() -> backend.requests.contains("GET app/version/android")));
        Activity next = waitForScreen();
        assertTrue(next instanceof LoginActivity);
        // No alert means the version check found nothing newer than the app.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void savedTokenOpensHomeOnTheLedgerTab() throws Exception {
        // signIn runs before launch, so a session already exists when the splash decides where to
        // go.
        signIn("13800000001");
        launch();
        Activity home = waitForScreen();
        assertTrue(home instanceof HomeActivity);
        // The ledger tab is BillFragment, and it must be visible, not only added to the fragment
        // manager.
        assertTrue(waitUntil(() -> ((HomeActivity) home).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BillFragment && f.isVisible())));
    }

    @Test
    public void newerVersionHoldsTheAppAtAnUpdateDialog() throws Exception {
        // A published version above the app's own makes the splash stop at the update dialog.
        backend.publishedVersion = "v2.2.0";
        launch();
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本(v2.2.0)，请重新下载新版本！", shadowOf(dialog).getMessage().toString());
        // Not cancelable and no next activity started: the app cannot be used past this dialog.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
