/*
 * Covers two car-menu screens whose results the car screen keeps until the car itself is saved:
 * the memo, with text and pictures, and the maintenance record, with pictures and a link taken
 * from the clipboard. Each test opens the car screen, reaches the screen through
 * CarReminderTest.menu, fills it, returns its result, then saves the car and checks the fields and
 * stored files on the backend's car record. The tests run in Robolectric's native graphics mode.
 */
package cn.zalnolin.carstore.money;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.ui.page.bill.CarRecordActivity;
import cn.zalnolin.carstore.ui.page.bill.MemoActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A car memo and a maintenance record, each with a picture, saved with the car. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarMemoRecordTest extends MoneyTestBase {

    @Test
    public void memoWithAPictureIsSavedWithTheCar() throws Exception {
        signInWithCar("13800004401");
        Activity carScreen = openCar();
        MemoActivity memo = (MemoActivity) CarReminderTest.menu(carScreen, "备忘录");
        assertEquals("备忘录", CarCostsIncomesTest.text(memo, R.id.tvTitle));
        ((EditText) memo.findViewById(R.id.etMsg)).setText("左前门有划痕，已报价");
        // pickPicture adds one image to the memo's picture grid.
        pickPicture(memo, memo.findViewById(R.id.rvPicture));
        tap(memo, R.id.tvRight);
        assertTrue(waitUntil(memo::isFinishing));
        // The picture is uploaded when the memo is saved, before the car is.
        assertTrue(backend.requests.contains("POST sys/common/img/upload"));
        returnResult(carScreen, memo);

        // Saving the car writes the returned memo into the car record as memorandum.
        tap(carScreen, R.id.tvSave);
        assertTrue(waitUntil(() -> car.has("memorandum")));
        JsonObject saved = car.getAsJsonObject("memorandum");
        assertEquals("左前门有划痕，已报价", saved.get("description").getAsString());
        // The first image URL resolves to a file the backend holds.
        assertNotNull(backend.file(saved.getAsJsonArray("images").get(0).getAsString()));
    }

    @Test
    public void memoSavedUnchangedReturnsOnlyItsPictures() throws Exception {
        signInWithCar("13800004402");
        // A 4 by 3 red picture is stored on the backend first, and its URL becomes the car's
        // existing memo image.
        String url = backend.keepFile("memo.png", java.nio.file.Files.readAllBytes(
                new java.io.File(picture("memo.png", 4, 3, android.graphics.Color.RED)).toPath()));
        car.add("memorandum", new com.google.gson.JsonParser().parse(
                "{\"description\":\"备胎已换\",\"images\":[\"" + url + "\"]}").getAsJsonObject());
        Activity carScreen = openCar();
        MemoActivity memo = (MemoActivity) CarReminderTest.menu(carScreen, "备忘录");
        assertEquals("备胎已换", ((EditText) memo.findViewById(R.id.etMsg)).getText().toString());
        // The memo is saved without any change.
        tap(memo, R.id.tvRight);
        assertTrue(waitUntil(memo::isFinishing));
        AddCarInfoEntity.MemorandumBean saved = (AddCarInfoEntity.MemorandumBean)
                org.robolectric.Shadows.shadowOf(memo).getResultIntent().getSerializableExtra("object");
        // The result's images are exactly the one stored URL, with nothing added.
        assertEquals(java.util.Collections.singletonList(url), saved.getImages());
    }

    @Test
    public void maintenanceRecordWithPictureAndLink() throws Exception {
        signInWithCar("13800004501");
        Activity carScreen = openCar();
        CarRecordActivity record = (CarRecordActivity) CarReminderTest.menu(carScreen, "维保记录");
        assertEquals("维保记录", CarCostsIncomesTest.text(record, R.id.tvTitle));
        waitUntil(() -> true);
        // The record screen's first fragment holds the pictures and its second holds the link.
        RecyclerView pictures = record.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvPicture);
        pickPicture(record, pictures);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://report.example/maintenance/LSVAA4182E2000001"));
        TextView link = record.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tvLink);
        // Tapping tvLink fills it from the clipboard text set above.
        tap(link);
        assertEquals("https://report.example/maintenance/LSVAA4182E2000001", link.getText().toString());
        tap(record, R.id.tvRight);
        assertTrue(waitUntil(record::isFinishing));
        returnResult(carScreen, record);

        tap(carScreen, R.id.tvSave);
        // Saving the car stores the link as versionLink and the pictures as versionImages.
        assertTrue(waitUntil(() -> car.has("versionLink")));
        assertEquals("https://report.example/maintenance/LSVAA4182E2000001", car.get("versionLink").getAsString());
        assertNotNull(backend.file(car.getAsJsonArray("versionImages").get(0).getAsString()));
    }
}
