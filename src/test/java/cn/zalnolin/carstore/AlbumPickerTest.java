/*
 * Drives the whole photo-adding path under Robolectric. It puts two pictures in the media store,
 * opens the car photo manager through ARouter and taps its add tile and the album choice. It
 * checks that PickerAlbumActivity was started for a result, selects the second picture there and
 * confirms. The picker's result is then fed back to the manager, which must end up holding the
 * picked file. mediaStore, picture, openStarted, waitUntil, clickRow and layOut are inherited from
 * AppHarness.
 */
package cn.zalnolin.carstore;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo picked through the album picker (TakeMultimediaManager → PickerAlbumActivity) reaches its caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumPickerTest extends AppHarness {

    @Test
    public void pickedPhotoReachesThePhotoManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The two pictures differ in size and colour (6 x 4 red, 3 x 5 blue), so the final checks
        // can tell which one came back.
        mediaStore(picture("a.png", 6, 4, Color.RED), picture("b.png", 3, 5, Color.BLUE));

        // The caller: the car's photo manager, opened as AddCarActivity opens it; its add tile → "相册".
        ARouter.getInstance().build("/app/store/PhotoManagerActivity")
                .withSerializable("object", new CarImageEntity()).withInt("position", 0).navigation();
        FragmentActivity manager = (FragmentActivity) openStarted();
        waitUntil(() -> true);
        View page = manager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhotoManagerFragment).findFirst().get().getView();
        clickRow(page.findViewById(R.id.rvPicture), 0);
        clickRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_selector_list), 0);

        // The picker: album row, then the second picture's select spot, then 确定.
        ShadowActivity.IntentForResult request = shadowOf(manager).getNextStartedActivityForResult();
        // The manager has to start the picker for a result; this is what lets receiveResult below
        // deliver the picker's answer to it.
        assertEquals(PickerAlbumActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the very intent the manager sent, so it gets the same extras.
        Activity picker = Robolectric.buildActivity(PickerAlbumActivity.class, request.intent).setup().get();
        RecyclerView albums = picker.findViewById(R.id.common_picker_album_list);
        // Exactly one album row is expected for the two pictures once loading finishes.
        assertTrue(waitUntil(() -> albums.getAdapter().getItemCount() == 1));
        clickRow(albums, 0);
        RecyclerView photos = picker.findViewById(R.id.rv_picker_images_grid);
        // The grid has to be laid out before getChildAt can return any of its cells.
        layOut(picker);
        // Child 1 must be the blue 3 x 5 picture, as the checks at the end require; only its
        // select spot is tapped.
        photos.getChildAt(1).findViewById(R.id.rl_picker_photo_grid_select_hotpot).performClick();
        picker.findViewById(R.id.picker_bottom_select).performClick();
        // Confirming finishes the picker, which fixes its result code and result intent.
        assertTrue(picker.isFinishing());

        // Robolectric does not pass results between activities by itself, so the picker's result
        // is handed to the manager here, matched by the request intent.
        shadowOf(manager).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        List<?> tiles = ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rvPicture)).getAdapter()).getData();
        // Two tiles are expected: the add tile at 0 and the picked photo at 1, whose data is a
        // file path string.
        assertTrue(waitUntil(() -> tiles.size() == 2));
        Bitmap received = BitmapFactory.decodeFile((String) tiles.get(1));
        // The file at that path must decode to the blue 3 x 5 picture, which shows that the second
        // picture came through and not the first.
        assertEquals(3, received.getWidth());
        assertEquals(5, received.getHeight());
        assertEquals(Color.BLUE, received.getPixel(1, 1));
    }
}
