/*
 * Robolectric tests of the login screen. pref reads a preference as a string, and agreed stores
 * the consent flag ahead of opening login. The consent test checks that the privacy dialog holds
 * until tvPass is tapped, that accepting stores agree_app and a push registration id, and that the
 * signed-in home screen then posts that id to the backend. The other tests refuse the terms, log
 * in with the SMS code the backend issued, check the terms box and a wrong code, and open both
 * agreement pages in WebActivity.
 */
package cn.zalnolin.carstore.account;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.dialog.PrivacyDialog;
import cn.zalnolin.carstore.ui.page.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Privacy consent (push starts after it), SMS login, the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountScreens {

    /**
     * Reads from the application context; an unset key reads as an empty string, which the checks
     * on jiguang_id and access_token rely on.
     */
    static String pref(String key) {
        return PreferencesHelper.getInstance().getString(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * Consent stored ahead of time, so these login tests are not held at the privacy dialog.
     */
    static void agreed() {
        PreferencesHelper.getInstance().setBoolean(RuntimeEnvironment.getApplication(), "agree_app", true);
    }

    @Test
    public void consentStartsPushAndHomeSendsTheRegistrationId() throws Exception {
        Activity login = open("/app/LoginActivity");
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        assertFalse(shadowOf(privacy).isCancelable());
        // Before consent, no push registration id has been saved.
        assertEquals("", pref("jiguang_id"));

        // tvPass dismisses the dialog and stores agree_app, and push starts and saves a non-empty
        // jiguang_id.
        tap(privacy.findViewById(R.id.tvPass));
        assertFalse(privacy.isShowing());
        assertTrue(PreferencesHelper.getInstance().getBoolean(login, "agree_app"));
        String registration = pref("jiguang_id");
        assertFalse(registration.isEmpty());

        // Signed in, the home screen's ledger page sends the registration id (POST user/mobiles).
        signIn("13800000021");
        open("/app/HomeActivity");
        // The post happens after the home screen opens, so the test waits for the row.
        assertTrue(waitUntil(() -> !backend.table("accountMobiles").all().isEmpty()));
        JsonObject mobile = backend.table("accountMobiles").all().get(0);
        // The stored row carries the registration id saved at consent and the id of the signed-in
        // user.
        assertEquals(registration, mobile.get("jpushId").getAsString());
        assertEquals(1, mobile.get("mobileType").getAsInt());
        assertEquals(backend.userByPhone("13800000021").get("id"), mobile.get("userId"));
    }

    @Test
    public void refusingTheTermsClosesLogin() throws Exception {
        Activity login = open("/app/LoginActivity");
        // tvRefuse finishes the login screen, and push never starts, so no registration id
        // appears.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse));
        assertTrue(login.isFinishing());
        assertEquals("", pref("jiguang_id"));
    }

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        agreed();
        Activity login = open("/app/LoginActivity");
        ((EditText) login.findViewById(R.id.etMobile)).setText("13800000022");
        TextView sendCode = login.findViewById(R.id.tvSendCode);
        tap(sendCode);
        assertTrue(waitUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast())));
        // The pattern accepts one digit, or a 6 followed by one digit, so a label such as 60s后重发
        // right after the send matches.
        assertTrue(waitUntil(() -> sendCode.getText().toString().matches("6?[0-9]s后重发")));
        // The code is taken from what the backend issued for this phone, not invented by the test.
        String code = backend.smsCodes.get("13800000022");
        assertNotNull(code);

        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        ((CheckBox) login.findViewById(R.id.cbRead)).setChecked(true);
        // With the issued code and the terms box checked, login stores a bearer token, starts home
        // and finishes itself.
        tap(login.findViewById(R.id.tvLogin));
        assertTrue(waitForScreen(HomeActivity.class) instanceof HomeActivity);
        assertTrue(login.isFinishing());
        assertTrue(pref("access_token").startsWith("Bearer "));
        // A user with this phone now exists on the backend.
        assertEquals("13800000022", backend.userByPhone("13800000022").get("phone").getAsString());
    }

    @Test
    public void loginChecksTheTermsBoxAndTheCode() throws Exception {
        agreed();
        Activity login = open("/app/LoginActivity");
        ((EditText) login.findViewById(R.id.etMobile)).setText("13800000023");
        ((EditText) login.findViewById(R.id.etCode)).setText("000000");
        // The terms box is unchecked, so login stops at a toast that is read at once, with no
        // backend reply needed.
        tap(login.findViewById(R.id.tvLogin));
        assertEquals("请阅读并同意《用户服务协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cbRead)).setChecked(true);
        tap(login.findViewById(R.id.tvLogin));
        // 000000 is not the issued code, so the backend refuses it and no token is stored.
        assertTrue(waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", pref("access_token"));
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebScreen() throws Exception {
        agreed();
        Activity login = open("/app/LoginActivity");
        // The two links open URLs from the screen's protocolEntity, so the test waits until it is
        // loaded.
        assertTrue(waitUntil(() -> field(login, "protocolEntity") != null));
        JsonObject protocol = backend.table("accountProtocols").all().get(0);

        tap(login.findViewById(R.id.llAgreement));
        Activity agreement = waitForScreen(WebActivity.class);
        assertEquals("小唐小能用户使用协议", ((TextView) agreement.findViewById(R.id.tvTitle)).getText().toString());
        String url = protocol.get("userHtml").getAsString();
        // The web view loads exactly the userHtml URL of the backend's protocol row.
        assertEquals(url, shadowOf((WebView) agreement.findViewById(R.id.wvContent)).getLastLoadedUrl());
        // The stored file behind that URL is the user service agreement page.
        assertTrue(new String(backend.file(url), "UTF-8").contains("用户服务协议"));

        // The login screen stays open under the agreement screen, so its privacy link can be
        // tapped next.
        tap(login.findViewById(R.id.llPrivacy));
        Activity privacy = waitForScreen(WebActivity.class);
        assertEquals("小唐小能隐私政策", ((TextView) privacy.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(protocol.get("privacyHtml").getAsString(),
                shadowOf((WebView) privacy.findViewById(R.id.wvContent)).getLastLoadedUrl());
    }
}
