package cn.zalnolin.carstore;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zalnolin.carstore.data.entity.CarImageEntity;
import cn.zalnolin.carstore.ui.page.store.PhotoManagerFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.album.PickerAlbumActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo picked through the album picker (TakeMultimediaManager → PickerAlbumActivity) reaches its caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumPickerTest extends AppHarness {

    /** Stands in for the device's media store: the pictures below, in one album, no thumbnails. */
    public static class MediaStoreProvider extends ContentProvider {
        static final Object[][] IMAGES = new Object[2][];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (Object[] image : IMAGES) {
                    cursor.addRow(image);
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedPhotoReachesThePhotoManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.IMAGES[0] = new Object[]{1, picture(app, "a.png", 6, 4, Color.RED), "Camera"};
        MediaStoreProvider.IMAGES[1] = new Object[]{2, picture(app, "b.png", 3, 5, Color.BLUE), "Camera"};
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The caller: the car's photo manager, opened as AddCarActivity opens it; its add tile → "相册".
        ARouter.getInstance().build("/app/store/PhotoManagerActivity")
                .withSerializable("object", new CarImageEntity()).withInt("position", 0).navigation();
        FragmentActivity manager = (FragmentActivity) openStarted();
        waitUntil(() -> true);
        View page = manager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhotoManagerFragment).findFirst().get().getView();
        click(page.findViewById(R.id.rvPicture), 0);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_selector_list), 0);

        // The picker: album row, then the second picture's select spot, then 确定.
        ShadowActivity.IntentForResult request = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(PickerAlbumActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PickerAlbumActivity.class, request.intent).setup().get();
        RecyclerView albums = picker.findViewById(R.id.common_picker_album_list);
        assertTrue(waitUntil(() -> albums.getAdapter().getItemCount() == 1));
        click(albums, 0);
        RecyclerView photos = picker.findViewById(R.id.rv_picker_images_grid);
        layOut(picker);
        photos.getChildAt(1).findViewById(R.id.rl_picker_photo_grid_select_hotpot).performClick();
        picker.findViewById(R.id.picker_bottom_select).performClick();
        assertTrue(picker.isFinishing());

        shadowOf(manager).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        List<?> tiles = ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rvPicture)).getAdapter()).getData();
        assertTrue(waitUntil(() -> tiles.size() == 2));
        Bitmap received = BitmapFactory.decodeFile((String) tiles.get(1));
        assertEquals(3, received.getWidth());
        assertEquals(5, received.getHeight());
        assertEquals(Color.BLUE, received.getPixel(1, 1));
    }

    private static String picture(Application app, String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Taps a row of a list as a user would: once it is laid out on screen. */
    private static void click(RecyclerView list, int row) throws Exception {
        layOut(list.getRootView());
        list.getChildAt(row).performClick();
        waitUntil(() -> true);
    }
}
