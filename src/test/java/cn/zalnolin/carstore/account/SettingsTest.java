/*
 * Exercises the 我的 tab of the home screen from a signed-in user. Each test signs in with its own
 * phone number, opens that tab and follows one entry to the screen it starts. Every test then
 * checks what the user sees and what it leaves behind: a stored feedback row, a dial intent, a
 * saved hybrid path or a started activity. The VIP test also relaunches the app from the splash
 * screen, so the home screen is rebuilt after the backend publishes a new version.
 */
package cn.zalnolin.carstore.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AppVersionEntity;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.AboutActivity;
import cn.zalnolin.carstore.ui.page.home.SettingFragment;
import cn.zalnolin.carstore.ui.page.user.FeedbackActivity;
import cn.zalnolin.carstore.ui.page.user.ServiceActivity;
import cn.zalnolin.carstore.ui.page.user.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the 我的 tab: feedback, about us and the service line, the VIP entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class SettingsTest extends AccountScreens {

    // Without this reset, a test that runs after the VIP test would see the entry as visible even
    // though its backend publishes no paid version.
    @After
    public void unpublishPaidBuild() {
        // Set by the splash screen from a "-p" version; static, so it would outlive this test.
        AppVersionEntity.CANPAY = false;
    }

    // Signs in, opens the home screen by its router path and returns the view of the page at tab
    // index 4, after checking that it is a SettingFragment.
    private View myTab(String phone) throws Exception {
        signIn(phone);
        FragmentActivity home = (FragmentActivity) open("/app/HomeActivity");
        return homeTab(home, 4, SettingFragment.class).getView();
    }

    @Test
    public void sendFeedback() throws Exception {
        tap(myTab("13800000051").findViewById(R.id.llFeedback));
        Activity feedback = waitForScreen(FeedbackActivity.class);
        assertEquals("投诉或建议", ((TextView) feedback.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望能导出车辆清单");
        tap(feedback.findViewById(R.id.tvConfirm));
        // The toast is awaited rather than read at once because sending goes to the backend first.
        assertTrue(waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(feedback.isFinishing());
        // The first feedback row is the one just sent, and its userId must match the id the
        // backend gave the signed-in phone.
        JsonObject stored = backend.table("accountFeedback").all().get(0);
        assertEquals("希望能导出车辆清单", stored.get("description").getAsString());
        assertEquals(backend.userByPhone("13800000051").get("id"), stored.get("userId"));
    }

    @Test
    public void aboutUsAndTheServiceLineDial() throws Exception {
        View settings = myTab("13800000052");
        tap(settings.findViewById(R.id.llAbout));
        Activity about = waitForScreen(AboutActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());
        // The test waits until the screen's protocolEntity field is set before it taps the contact
        // row.
        assertTrue(waitUntil(() -> field(about, "protocolEntity") != null));
        tap(about.findViewById(R.id.llContact));
        // getNextStartedActivity takes the intent off the application's queue of started
        // activities, so the second read below sees only the service screen's dial.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());

        // The settings view is still usable here because the about screen was opened on top of it
        // and nothing replaced it.
        tap(settings.findViewById(R.id.llContact));
        Activity service = waitForScreen(ServiceActivity.class);
        tap(service.findViewById(R.id.llCall));
        dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000-0000", dial.getDataString());
    }

    @Test
    public void vipEntryOnlyWhenThePublishedVersionCarriesP() throws Exception {
        // A fresh user on the default published version sees no VIP row at all (GONE, not just
        // hidden).
        assertEquals(View.GONE, myTab("13800000053").findViewById(R.id.llVip).getVisibility());

        backend.publishedVersion = "v2.1.0-p";
        Application app = RuntimeEnvironment.getApplication();
        // Runs the splash screen with the launcher intent, so it reads the newly published version
        // and then moves on to the home screen, which the next line waits for.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        FragmentActivity home = (FragmentActivity) waitForScreen(HomeActivity.class);
        View settings = homeTab(home, 4, SettingFragment.class).getView();
        View vip = settings.findViewById(R.id.llVip);
        assertEquals(View.VISIBLE, vip.getVisibility());
        tap(vip);
        // Tapping VIP stores the hybrid route in preferences under hybrid_path and then starts the
        // Ionic MainActivity, so both are checked.
        assertEquals("/#/vip", PreferencesHelper.getInstance().getString(app, "hybrid_path"));
        assertEquals(io.ionic.starter.MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
