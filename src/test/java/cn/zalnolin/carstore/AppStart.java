package cn.zalnolin.carstore;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnolin.carstore.account.RealTabHost;
import cn.zalnolin.carstore.ui.page.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Android's start under Robolectric (manifest, MyApp, the launcher
 * SplashActivity) against the backend stand-in, following the screens the app opens by itself.
 * Prints each screen's Activity and visible texts and draws it to target/screen-N.png. On the
 * login screen it logs in as a user would (agrees to the terms, asks for the SMS code, types the
 * code that the stand-in keeps in Backend.smsCodes, which it prints) and goes on to the home screen.
 * The framework's TabHost runs unshadowed (RealTabHost), so the home screen draws its tab bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class AppStart extends AppHarness {
    /** The phone number the start logs in with. */
    static final String PHONE = "13800000000";

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity screen = StartTest.launch();
        for (int n = 1; screen != null && n <= 3; n++) {
            // Lets the screen load and open the next one, if it does (the splash waits 2 s).
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    || ShadowAlertDialog.getLatestAlertDialog() != null);
            report(screen, n);
            if (screen instanceof LoginActivity) {
                logIn(screen);
            }
            screen = openStarted();
        }
    }

    private void logIn(Activity login) throws Exception {
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) {
            terms.findViewById(R.id.tvPass).performClick();
        }
        ((EditText) login.findViewById(R.id.etMobile)).setText(PHONE);
        login.findViewById(R.id.tvSendCode).performClick();
        waitUntil(() -> backend.smsCodes.containsKey(PHONE));
        String code = backend.smsCodes.get(PHONE);
        System.out.println("  log in: phone " + PHONE + ", SMS code " + code + " (from Backend.smsCodes)");
        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        ((CheckBox) login.findViewById(R.id.cbRead)).setChecked(true);
        login.findViewById(R.id.tvLogin).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static void report(Activity screen, int n) throws Exception {
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + n + ": " + screen.getClass().getName());
        System.out.println("  texts: " + texts);
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            System.out.println("  dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + n + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
