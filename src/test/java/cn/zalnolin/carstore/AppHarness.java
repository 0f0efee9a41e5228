package cn.zalnolin.carstore;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.data.local.HttpConstant;
import com.caldetec.iot.common.data.remote.ApiClient;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test of the app shares: the app as the manifest starts it (MyApp, created by
 * Robolectric), pointed at the backend stand-in through HttpConstant.RELEASE_URL and OCR_URL.
 */
public abstract class AppHarness {
    protected Backend backend;
    /** RxJava tasks (requests and their hand-overs) running now. */
    private static final AtomicInteger running = new AtomicInteger();

    @Before
    public void pointAppAtBackend() throws Exception {
        freshLibraryState();
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
        backend = new Backend(BuildConfig.VERSION_NAME);
        HttpConstant.RELEASE_URL = backend.start();
        HttpConstant.OCR_URL = backend.ocrUrl();
        ApiClient.getInstance().init(RuntimeEnvironment.getApplication());
        ApiClient.getInstance().resetBiz();
    }

    @After
    public void leaveTest() throws InterruptedException {
        // Work that screens of this test started (a reload after a save, say) ends here: a result
        // it posted to the main thread after the test would run in the next test's start, where
        // Robolectric runs the main thread's posts before the app exists.
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = running.get() == 0 ? quiet + 1 : 0;
        }
        // ARouter keeps static state across tests; the next MyApp.onCreate initialises it again.
        ARouter.getInstance().destroy();
        freshLibraryState();
        // The stand-in keeps answering: a screen of this test may still finish a request it made
        // with this test's clients (a refused connection would reach its error path, which casts
        // every error to AppException). Its port is not reused; the test JVM's exit ends it.
    }

    /**
     * Static state of the app's libraries outlives a test. Screens of earlier tests stay registered
     * on the default EventBus (nothing destroys them) and would answer this test's events with
     * their session (a LogoutEvent, a refresh): each test gets a fresh bus. ButterKnife drops taps
     * until a post re-enables them, which a test that ended may have left unrun.
     */
    private static void freshLibraryState() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in as the user of this phone number the way LoginActivity does: asks the stand-in for
     * an SMS code, reads it from the stand-in's outbox, trades it for a token and saves the session
     * under "access_token". Returns the saved Authorization value.
     */
    protected String signIn(String phone) throws Exception {
        call(null, "POST", "sms", "{\"phone\":\"" + phone + "\"}");
        JsonObject token = new JsonParser().parse(call(null, "POST", "system/token/sms",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + backend.smsCodes.get(phone) + "\"}")).getAsJsonObject();
        String session = token.get("tokenType").getAsString() + " " + token.get("accessToken").getAsString();
        PreferencesHelper.getInstance().setString(RuntimeEnvironment.getApplication(), "access_token", session);
        return session;
    }

    /** One request to the stand-in as the holder of this session (null: none); returns the body. */
    protected String call(String session, String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (session != null) {
            connection.setRequestProperty("Authorization", session);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.transferTo(body);
        }
        if (status >= 400) {
            throw new AssertionError(method + " " + path + " -> " + status + " " + body);
        }
        return body.toString(StandardCharsets.UTF_8);
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, at most 20 s. */
    protected static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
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
        ActivityController<Activity> started = startedScreen();
        return started == null ? null : started.get();
    }

    /** The same as openStarted, with the controller that can recreate the screen; null when none was asked for. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> startedScreen() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (ActivityController<T>) Robolectric.buildActivity(screen, intent).setup();
    }

    /** Opens the next screen the app starts, once it has asked for one (fails after the wait). */
    protected static Activity waitForScreen() throws Exception {
        Activity[] next = new Activity[1];
        assertTrue(waitUntil(() -> {
            try {
                return (next[0] = openStarted()) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        return next[0];
    }

    /** What the TextView with this id on the screen shows. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The fragment of this class that the screen shows, if it shows one. */
    protected static <T extends Fragment> Optional<T> shown(FragmentActivity screen, Class<T> type) {
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isVisible()).map(type::cast).findFirst();
    }

    /** Taps the home screen's tab at this index and returns the page it shows (the test runs RealTabHost). */
    protected static <T extends Fragment> T homeTab(FragmentActivity home, int index, Class<T> page) throws InterruptedException {
        assertTrue(press(((android.widget.TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(index)));
        assertTrue(page.getSimpleName(), waitUntil(() -> shown(home, page).isPresent()));
        return shown(home, page).get();
    }

    /** Lays the view out at a phone's size, so that the list rows inside it exist as views. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    protected static void layOut(Activity activity) {
        layOut(activity.getWindow().getDecorView());
    }

    /**
     * Taps a view as a finger does, which a click through code does not: the view must be shown,
     * with a width and a height, once its screen is laid out (at a phone's size, when the screen has no
     * size yet or the view waits for a layout).
     */
    protected static boolean press(View view) {
        View screen = view.getRootView();
        if (view.isLayoutRequested() || screen.getWidth() == 0 || screen.getHeight() == 0) {
            layOut(screen);
        }
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        return view.performClick();
    }

    /** Taps a row of a list as a user would: once it is laid out on screen. */
    protected static void clickRow(RecyclerView list, int row) throws Exception {
        layOut(list.getRootView());
        press(list.getChildAt(row));
        waitUntil(() -> true);
    }

    /** A field of a screen that the test cannot name (package-private), read by reflection. */
    protected static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the car model page out and reads the value that its spec list shows beside this name (null: none). */
    protected static String spec(Activity modelPage, String name) {
        layOut(modelPage);
        ArrayList<View> found = new ArrayList<>();
        modelPage.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.tvName && name.equals(((TextView) view).getText().toString())) {
                return text((View) view.getParent(), R.id.tvValue);
            }
        }
        return null;
    }

    /** Answers the picker dialog on screen: sets its columns to these values and confirms. */
    protected static void pick(int... values) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> true);
    }

    /** Picks in the brand picker (CarBrandActivity) the brand, then this entry of its series panel. */
    protected static void pickFromCatalogue(Activity brands, String brand, String entry) throws Exception {
        ListView list = brands.findViewById(R.id.total_car_lv);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains(brand)) {
                list.performItemClick(null, i, i);
            }
        }
        assertTrue(waitUntil(() -> field(brands, "contentView") != null));
        clickText((View) field(brands, "contentView"), entry);
    }

    /** Clicks the list row (of a RecyclerView inside root) that shows this text. */
    protected static void clickText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        press(found);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /** A small picture (PNG, one colour) in the app's files, as the album or a file picker hands it over; returns its path. */
    protected static String picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The device's media store holds these pictures (in one album) and no video, and the device
     * grants the camera and storage, as the album picker and the recorder need.
     */
    protected static void mediaStore(String... pictures) {
        MediaStoreProvider.pictures.clear();
        MediaStoreProvider.pictures.addAll(Arrays.asList(pictures));
        MediaStoreProvider.recordedVideo = null;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Stands in for the device's media store: its pictures, in one album "Camera", and the video the recorder made. */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<String> pictures = new ArrayList<>();
        public static String recordedVideo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(projection == null ? new String[]{"_id", "_data"} : projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (int i = 0; i < pictures.size(); i++) {
                    rows.addRow(new Object[]{i + 1, pictures.get(i), "Camera"});
                }
            } else if (recordedVideo != null && uri.getPath().contains("/video/")) {
                rows.newRow().add("_id", 1).add("_data", recordedVideo);
            }
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
