/*
 * Robolectric tests that drive the add-car form from the garage through a VIN or licence photo,
 * the confirm screen and the photo and video manager, then check what the harness's backend stored
 * and what the form shows. readyHome prepares the media store, clears FileProvider's cached roots,
 * seeds the ledger and waits for the garage and the stored profile; addCarForm and carWithAPhoto
 * start from it. takePhoto plays the camera: it writes a JPEG to the path the app's multimedia
 * manager chose and delivers RESULT_OK. photograph chains the selector popup and the camera, then
 * pumps the main looper until the confirm screen is started, and builds that screen from the app's
 * own intent.
 */
package cn.zalnolin.carstore.cars;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.HomeActivity;
import cn.zalnolin.carstore.ui.page.bill.GarageFragment;
import cn.zalnolin.carstore.ui.page.bill.VinConfirmActivity;
import cn.zalnolin.carstore.ui.page.store.AddCarActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.utils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A car filled from a VIN photo (OCR stand-in), and the car's photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends CarsHarness {

    /** Home on the garage, once it has its cars and the user's profile; the device grants camera and storage. */
    HomeActivity readyHome() throws Exception {
        mediaStore();
        // FileProvider keeps the roots it read in a process-wide cache: an earlier test's folders.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ledgerWithCars();
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = openHome();
        // Both conditions must hold: the garage fragment is attached and a non-empty user_info is
        // stored, so later steps that read the profile find it.
        assertTrue(waitUntil(() -> fragment(home, GarageFragment.class) != null
                && !PreferencesHelper.getInstance().getString(app, "user_info").isEmpty()));
        return home;
    }

    AddCarActivity addCarForm() throws Exception {
        HomeActivity home = readyHome();
        // The garage's add button starts the form; the cast fails if any other activity was
        // started.
        click(fragment(home, GarageFragment.class).getView().findViewById(R.id.fabAdd));
        return (AddCarActivity) openStarted();
    }

    /** The system camera stand-in: writes a photo where the app asked for it and answers OK. */
    static void takePhoto(Activity caller, Object multimediaManager) throws Exception {
        // The app must already have started the camera for a result; the assert confirms it was an
        // image capture and not some other request.
        ShadowActivity.IntentForResult camera = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The same start is also queued on the application, so it is taken off there too;
        // otherwise the next openStarted or peekNextStartedActivity would see the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // imgPath is read from whichever manager object is passed, the form's or a fragment's,
        // since each keeps the file path it handed to the camera.
        java.lang.reflect.Field path = multimediaManager.getClass().getDeclaredField("imgPath");
        path.setAccessible(true);
        // An 8×6 grey bitmap at JPEG quality 90 gives a small but decodable file, written before
        // the result is delivered so the file exists when the app handles it.
        Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream((String) path.get(multimediaManager))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent carries no data; the app has only the path it kept to find the photo.
        shadowOf(caller).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    VinConfirmActivity photographVin(AddCarActivity add) throws Exception {
        // Kind 1 is the VIN choice of the first dialog, and kind 0 is the licence.
        return photograph(add, 1);
    }

    /** ivVin → "识别行驶证" (0) or "识别车架号(VIN码)" (1) → 拍照 → the camera; returns the confirm screen as it opens. */
    VinConfirmActivity photograph(AddCarActivity add, int kind) throws Exception {
        click(add.findViewById(R.id.ivVin));
        // Chooses the dialog row at index kind; the selector popup that follows is read from the
        // application's latest popup window.
        pick(kind);
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_selector_list);
        clickRow(choices, "拍照");
        takePhoto(add, field(add, "mTakeMultimediaManager"));
        // Opens the confirm screen as soon as the app starts it: the OCR's answer reaches it by EventBus.
        long end = System.currentTimeMillis() + 10_000;
        // Each pass runs one pending main-looper task, or sleeps 10 ms when the looper is idle so
        // background work can post back; the loop stops once any activity start is queued or the
        // deadline passes.
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(10);
            }
        }
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the confirm screen through create, start and resume with the extras the
        // app put in its intent.
        return Robolectric.buildActivity(VinConfirmActivity.class, start).setup().get();
    }

    @Test
    public void fillACarFromAVinPhoto() throws Exception {
        AddCarActivity add = addCarForm();
        // Keys put into onThePhoto are what the recognition answers for the photo; here only the
        // VIN is found.
        backend.onThePhoto.put("VIN", "LHGCV1650J8012345");
        VinConfirmActivity confirm = photographVin(add);
        // The VIN reaches the confirm screen asynchronously, so the test waits for the field
        // instead of reading it at once.
        assertTrue(waitUntil(() -> ((EditText) confirm.findViewById(R.id.etCarVin)).getText().toString().equals("LHGCV1650J8012345")));
        ((EditText) confirm.findViewById(R.id.etCarNum)).setText("粤A12345");
        // tvRight confirms; returnResult hands the confirm screen's result back to the form.
        click(confirm.findViewById(R.id.tvRight));
        returnResult(add, confirm);
        // Brand, engine, emission standard and price are not typed anywhere: the form fills them
        // from what the backend answers for this VIN.
        assertEquals("2018款 230TURBO 舒适版 17.98万", ((TextView) add.findViewById(R.id.tvBrand)).getText().toString());
        assertEquals("LHGCV1650J8012345", ((EditText) add.findViewById(R.id.etVin)).getText().toString());
        assertEquals("粤A12345", ((EditText) add.findViewById(R.id.etCarNum)).getText().toString());
        assertEquals("1.498", ((TextView) add.findViewById(R.id.tvEngine)).getText().toString());
        assertEquals("国V", ((TextView) add.findViewById(R.id.tvStandard)).getText().toString());
        assertEquals("17.98万", ((EditText) add.findViewById(R.id.etSalePrice)).getText().toString());
        saveWithTheRequiredFields(add);
        // The stored price is a number: the form's 17.98万 is saved as 17.98, compared within
        // 0.001.
        assertEquals(17.98, backend.table("ledgerCars").all().get(2).get("salePrice").getAsDouble(), 0.001);
    }

    @Test
    public void fillACarFromALicencePhoto() throws Exception {
        AddCarActivity add = addCarForm();
        backend.onThePhoto.put("PlateNo", "粤B88888");
        backend.onThePhoto.put("VIN", "LVHFC1650K6000001");
        backend.onThePhoto.put("UseCharacter", "非营运");
        backend.onThePhoto.put("RegisterDate", "2019-06-18");
        // Kind 0 takes the licence path, so plate, nature and registration date come back as well
        // as the VIN.
        VinConfirmActivity confirm = photograph(add, 0);
        // The address 深圳市 is never set by the test; it appears alongside the plate 粤B88888.
        assertTrue(waitUntil(() -> "深圳市".equals(((TextView) confirm.findViewById(R.id.tvAddress)).getText().toString())
                && "粤B88888".equals(((EditText) confirm.findViewById(R.id.etCarNum)).getText().toString())));
        // The registration date 2019-06-18 is shown to the month only, as 2019-06, and may arrive
        // after the plate, hence a second wait.
        assertTrue(waitUntil(() -> "2019-06".equals(((TextView) confirm.findViewById(R.id.tvFirstLicense)).getText().toString())));
        assertEquals("非营运", ((TextView) confirm.findViewById(R.id.tvNature)).getText().toString());
        assertEquals("LVHFC1650K6000001", ((EditText) confirm.findViewById(R.id.etCarVin)).getText().toString());
        click(confirm.findViewById(R.id.tvRight));
        returnResult(add, confirm);
        assertEquals("2019款 220TURBO CVT 劲动版 12.99万", ((TextView) add.findViewById(R.id.tvBrand)).getText().toString());
        assertEquals("2019-06", ((TextView) add.findViewById(R.id.tvFirstLicense)).getText().toString());
        assertEquals("非营运", ((TextView) add.findViewById(R.id.tvNature)).getText().toString());
    }

    @Test
    public void aPhotoWithoutAVinIsRefused() throws Exception {
        AddCarActivity add = addCarForm();
        VinConfirmActivity confirm = photographVin(add);
        // With nothing put into onThePhoto the recognition finds neither VIN nor licence, and the
        // screen shows this toast.
        assertTrue(waitUntil(() -> "无法识别照片中的Vin码或行驶证信息".equals(ShadowToast.getTextOfLatestToast())));
        click(confirm.findViewById(R.id.tvRight));
        // Confirming with no VIN is refused: the screen does not finish.
        assertTrue(!confirm.isFinishing());
    }

    @Test
    public void photographTheCarAndSaveItsPhotos() throws Exception {
        AddCarActivity add = addCarForm();
        // ivAddCar opens the photo manager screen for this car.
        click(add.findViewById(R.id.ivAddCar));
        android.support.v4.app.FragmentActivity manager = (android.support.v4.app.FragmentActivity) openStarted();
        assertEquals("照片管理", ((TextView) manager.findViewById(R.id.tvTitle)).getText().toString());
        waitUntil(() -> true);
        // The manager page is found by type among the activity's fragments; get() throws if it is
        // absent.
        android.support.v4.app.Fragment page = manager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.zalnolin.carstore.ui.page.store.PhotoManagerFragment).findFirst().get();
        RecyclerView tiles = page.getView().findViewById(R.id.rvPicture);
        rows(tiles);
        // The first tile starts a photo; after one is taken the adapter holds 2 items, the new
        // photo plus the first tile.
        click(tiles.getChildAt(0));
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_selector_list);
        clickRow(choices, "拍照");
        // The page, not the activity, owns this multimedia manager, while the activity is the one
        // that receives the camera result.
        takePhoto(manager, field(page, "mTakeMultimediaManager"));
        assertTrue(waitUntil(() -> tiles.getAdapter().getItemCount() == 2));

        // 视频 → 拍摄: the recorder's video, which the media store lists and the transcoder stand-in copies.
        java.io.File video = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "car.mp4");
        // These bytes are compared byte for byte with the uploaded video later, which shows the
        // file is stored unchanged.
        byte[] recorded = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        java.nio.file.Files.write(video.toPath(), recorded);
        // Robolectric's retriever answers only for registered paths, so width and height are set
        // for this file.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        MediaStoreProvider.recordedVideo = video.getPath();
        click(page.getView().findViewById(R.id.ivVideo));
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_selector_list), "拍摄");
        ShadowActivity.IntentForResult recorder = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The result's data URI is resolved through the media store provider to the path set
        // above.
        shadowOf(manager).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/1")));
        // The video frame becomes visible once the recorded video is taken in.
        assertTrue(waitUntil(() -> page.getView().findViewById(R.id.flVideo).getVisibility() == android.view.View.VISIBLE));

        // Back finishes the manager; its result then goes back to the form, whose counter reads
        // (1/20) with one photo and one video.
        click(manager.findViewById(R.id.tv_title_back));
        assertTrue(waitUntil(manager::isFinishing));
        returnResult(add, manager);
        assertEquals("车辆照片/视频\n(1/20)", ((TextView) add.findViewById(R.id.tvCarCount)).getText().toString());

        saveWithTheRequiredFields(add);
        // The new car is the third row of the table.
        com.google.gson.JsonObject car = backend.table("ledgerCars").all().get(2);
        com.google.gson.JsonObject stored = car.getAsJsonArray("carSelfImages").get(0).getAsJsonObject();
        com.google.gson.JsonObject photo = car.getAsJsonArray("carSelfImages").get(1).getAsJsonObject();
        // carSelfImages lists the video first, type 2, then the photo, type 1.
        assertEquals(2, stored.get("resourcesType").getAsInt());
        assertArrayEquals(recorded, backend.file(stored.get("resourcesUrl").getAsString()));
        assertEquals(1, photo.get("resourcesType").getAsInt());
        assertTrue(backend.file(photo.get("resourcesUrl").getAsString()).length > 0);

        // The car opened again: its photos play the stored video.
        ARouter.getInstance().build("/app/store/AddCarActivity").withString("id", car.get("id").getAsString()).navigation();
        AddCarActivity again = (AddCarActivity) openStarted();
        assertTrue(waitUntil(() -> ((TextView) again.findViewById(R.id.tvCarCount)).getText().toString().contains("(1/20)")));
        click(again.findViewById(R.id.ivAddCar));
        android.support.v4.app.FragmentActivity photos = (android.support.v4.app.FragmentActivity) openStarted();
        waitUntil(() -> true);
        // ivShow on the video starts a player whose url extra must be the stored URL, not the
        // local file.
        click(photos.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ivShow));
        assertEquals(stored.get("resourcesUrl").getAsString(), openStarted().getIntent().getStringExtra("url"));
    }

    /** The garage's 本田雅阁, given one stored photo with this content, opened with its photo count shown. */
    AddCarActivity carWithAPhoto(byte[] content) throws Exception {
        HomeActivity home = readyHome();
        assertTrue(waitUntil(() -> rows((RecyclerView) fragment(home, GarageFragment.class).getView().findViewById(R.id.rv_list)).contains("本田雅阁")));
        com.google.gson.JsonObject image = new com.google.gson.JsonObject();
        image.addProperty("resourcesType", 1);
        // keepFile stores the content and returns the URL saved in the image.
        image.addProperty("resourcesUrl", backend.keepFile("car.jpg", content));
        com.google.gson.JsonArray images = new com.google.gson.JsonArray();
        images.add(image);
        // The image is attached to the car row before it is opened, so the form's load sees one
        // photo and shows (1/20).
        backend.table("ledgerCars").get(2).add("carSelfImages", images);
        clickRow((RecyclerView) fragment(home, GarageFragment.class).getView().findViewById(R.id.rv_list), "本田雅阁");
        AddCarActivity car = (AddCarActivity) openStarted();
        assertTrue(waitUntil(() -> ((TextView) car.findViewById(R.id.tvCarCount)).getText().toString().contains("(1/20)")));
        return car;
    }

    @Test
    public void photosAreManagedAfterTheScreenIsRecreated() throws Exception {
        // One byte is enough here: only tile counts and the counter are checked.
        AddCarActivity car = carWithAPhoto(new byte[]{1});
        click(car.findViewById(R.id.ivAddCar));
        // startedScreen returns the controller, which is kept so the screen can be recreated.
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> screen = startedScreen();
        waitUntil(() -> true);

        // Rotated: the restored page shows the car's photo, and the photo removed there stays removed.
        android.support.v4.app.FragmentActivity manager = screen.recreate().get();
        waitUntil(() -> true);
        android.support.v4.app.Fragment page = manager.getSupportFragmentManager().getFragments().get(0);
        RecyclerView tiles = page.getView().findViewById(R.id.rvPicture);
        // Two items: the car's stored photo plus the tile that adds one.
        assertEquals(2, tiles.getAdapter().getItemCount());
        rows(tiles);
        // Child 1 is the stored photo; removing it brings the counter to (0/20) once the result
        // returns.
        click(tiles.getChildAt(1).findViewById(R.id.iv_remove));
        click(manager.findViewById(R.id.tv_title_back));
        assertTrue(waitUntil(manager::isFinishing));
        returnResult(car, manager);
        assertEquals("车辆照片/视频\n(0/20)", ((TextView) car.findViewById(R.id.tvCarCount)).getText().toString());
    }

    @Test
    public void viewAndDownloadTheCarsPhotos() throws Exception {
        // A real blue JPEG, so the viewer and the download can decode it.
        Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        AddCarActivity car = carWithAPhoto(jpeg.toByteArray());
        click(car.findViewById(R.id.ivAddCar));
        android.support.v4.app.FragmentActivity manager = (android.support.v4.app.FragmentActivity) openStarted();
        waitUntil(() -> true);
        android.support.v4.app.Fragment page = manager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.zalnolin.carstore.ui.page.store.PhotoManagerFragment).findFirst().get();
        RecyclerView tiles = page.getView().findViewById(R.id.rvPicture);
        assertEquals(2, tiles.getAdapter().getItemCount());
        rows(tiles);
        click(tiles.getChildAt(1));
        Activity big = openStarted();
        // The viewer pages over the car's photos only: one page for one photo.
        assertEquals(1, ((android.support.v4.view.ViewPager) big.findViewById(R.id.vp_image)).getAdapter().getCount());

        click(page.getView().findViewById(R.id.tvDownload));
        Activity download = openStarted();
        RecyclerView pictures = download.findViewById(R.id.rvImg);
        assertEquals(1, pictures.getAdapter().getItemCount());
        // tvAll selects every picture before downloading.
        click(download.findViewById(R.id.tvAll));
        click(download.findViewById(R.id.tvDownload));
        // The permission answer is delivered directly with request code 100; 0 is
        // PERMISSION_GRANTED for both storage permissions.
        download.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{0, 0});
        assertTrue(waitUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
