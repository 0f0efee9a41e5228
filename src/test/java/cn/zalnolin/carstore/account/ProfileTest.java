/*
 * Robolectric tests of the profile screen, with native graphics so that a real picture can be made
 * for the avatar. One test renames the user through the name dialog, where an empty name is
 * refused. It then answers the album picker's request with one picture and waits for the uploaded
 * URL on the user record and in the saved user_info. The other two check that logging out, and a
 * token the backend never issued, both finish the profile, open login and clear access_token.
 */
package cn.zalnolin.carstore.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetec.iot.common.album.PickerAlbumActivity;
import com.caldetec.iot.common.album.data.PhotoInfo;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.user.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (name, avatar), logging out, and the logout on a 401. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AccountScreens {

    @Test
    public void renameAndNewAvatar() throws Exception {
        signIn("13800000031");
        JsonObject user = backend.userByPhone("13800000031");
        Activity profile = open("/app/UserActivity");
        TextView name = profile.findViewById(R.id.tvName);
        // Before any rename, the name label shows the phone number.
        assertTrue(waitUntil(() -> "13800000031".equals(name.getText().toString())));
        assertEquals("13800000031", ((TextView) profile.findViewById(R.id.tvMobile)).getText().toString());

        // 名称: the dialog "请输入名称"; an empty name sends nothing.
        tap(profile.findViewById(R.id.llName));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请输入名称", shadowOf(dialog).getTitle().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(backend.requests.contains("PUT users/$self/info"));
        tap(profile.findViewById(R.id.llName));
        // A new dialog is fetched for the second try, because the positive button closed the first
        // one.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("王小车");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitUntil(() -> "王小车".equals(name.getText().toString())));
        // The backend's user record holds the new name, not only the label on screen.
        assertEquals("王小车", user.get("name").getAsString());

        // 头像: 相册 → the album picker's answer (one picture) → upload → the profile's headImgUrl.
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the tap, so the avatar choices open without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile.findViewById(R.id.llHead));
        // The choices appear in a popup window, and row 0 is the album choice.
        RecyclerView choices = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_selector_list);
        tap(row(choices, 0));
        // The picker was started for a result, which the test answers itself instead of running
        // the picker.
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PickerAlbumActivity.class.getName(), request.intent.getComponent().getClassName());
        // The profile reads the chosen photos from the album_photo_list extra as a list of
        // PhotoInfo.
        Intent picked = new Intent().putExtra("album_photo_list",
                new ArrayList<>(Collections.singletonList(new PhotoInfo(1, picture("head.png", 4, 4, Color.GREEN)))));
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, picked);
        // The upload sets headImgUrl on the user record, and the file behind it must exist.
        assertTrue(waitUntil(() -> user.has("headImgUrl") && !user.get("headImgUrl").isJsonNull()));
        assertNotNull(backend.file(user.get("headImgUrl").getAsString()));
        // The saved user_info must carry the new URL, so the avatar persists beyond this screen.
        assertTrue(waitUntil(() -> PreferencesHelper.getInstance().getString(app, "user_info")
                .contains(user.get("headImgUrl").getAsString())));
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        signIn("13800000032");
        Activity profile = open("/app/UserActivity");
        // llLogout finishes the profile, starts login and clears the stored token.
        tap(profile.findViewById(R.id.llLogout));
        assertTrue(profile.isFinishing());
        assertTrue(waitForScreen(LoginActivity.class) instanceof LoginActivity);
        assertEquals("", PreferencesHelper.getInstance().getString(profile, "access_token"));
    }

    @Test
    public void aTokenTheBackendDoesNotKnowLogsOut() throws Exception {
        // A token the backend never issued, so the profile's first request gets a 401, which logs
        // out.
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "access_token", "Bearer not-issued");
        Activity profile = open("/app/UserActivity");
        assertTrue(waitForScreen(LoginActivity.class) instanceof LoginActivity);
        assertTrue(profile.isFinishing());
        assertEquals("", PreferencesHelper.getInstance().getString(profile, "access_token"));
    }
}
