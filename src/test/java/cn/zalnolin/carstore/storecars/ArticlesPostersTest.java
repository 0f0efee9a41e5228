/*
 * Tests a car's article (软文) screens and the store's poster screens, with the StoreCarsHarness
 * helpers opening each screen the app starts and backend.requests recording each request as its
 * method and path. The first test writes an article for a listed car, going through the permission
 * answers and a picture pick on the writing screen, saves it, and reads it back from the list and
 * the detail screen. The second test puts three posters straight into the backend's table, opens
 * the poster list, previews one and deletes it, then checks the table and the list's reload.
 */
package cn.zalnolin.carstore.storecars;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.ui.page.store.PosterPreviewActivity;
import cn.zalnolin.carstore.ui.page.store.SoftDetailActivity;
import cn.zalnolin.carstore.ui.page.store.StoreSoftActivity;
import jp.wasabeef.richeditor.RichEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A car's articles (软文) and the store's posters. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesPostersTest extends StoreCarsHarness {

    @Test
    public void carArticleIsWrittenListedAndRead() throws Exception {
        dealer();
        String car = ledgerCar("大众 朗逸 2018款", 8.5, "");
        list(car);
        Activity articles = open(() -> ARouter.getInstance().build("/app/store/SoftListActivity")
                .withString("type", "car").withString("id", car).navigation());
        View list = articles.findViewById(android.R.id.content);
        // The list is checked as empty only after its load request has been made, so an unloaded
        // list can't pass the check.
        assertTrue(waitUntil(() -> backend.requests.contains("GET shop/softtext/car/" + car)));
        assertEquals(0, rows(list, R.id.rv_list).size());

        tap(articles.findViewById(R.id.tvAdd));
        Activity write = openStarted();
        assertTrue(write instanceof StoreSoftActivity);
        // Both storage permissions refused for request code 100 stop the screen with a toast.
        write.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请设置必要权限", toast());
        // With the permissions, 插入图片 opens the system's file picker; the picked picture is uploaded.
        write.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pickImage = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickImage.intent.getAction());
        // A small transparent picture file is handed back as the picked data, and the screen
        // uploads it.
        File picture = new File(picture("article.png", 4, 4, Color.TRANSPARENT));
        shadowOf(write).receiveResult(pickImage.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(waitUntil(() -> backend.requests.contains("POST sys/common/img/upload")));
        // A result with no intent gives the damaged-picture toast instead of an upload.
        shadowOf(write).receiveResult(pickImage.intent, Activity.RESULT_OK, null);
        assertEquals("图片损坏，请重新选择", toast());
        ((EditText) write.findViewById(R.id.etTitle)).setText("朗逸车况介绍");
        ((RichEditor) write.findViewById(R.id.mEditor)).setHtml("<p>一手车，原版原漆</p>");
        tap(write.findViewById(R.id.tvRight));
        assertTrue(waitUntil(write::isFinishing));
        JsonObject saved = backend.table("storecarsSofttexts").all().get(0);
        assertEquals("朗逸车况介绍", saved.get("title").getAsString());
        // textType 2 and lcarId tie the saved article to this car, which the list was opened for
        // with type car.
        assertEquals(2, saved.get("textType").getAsInt());
        assertEquals(car, saved.get("lcarId").getAsString());

        // When the writing screen finishes, the list loads again and shows the new article.
        assertTrue(waitUntil(() -> rows(list, R.id.rv_list).size() == 1));
        View row = row(list, R.id.rv_list, 0);
        assertEquals("朗逸车况介绍", text(row, R.id.tvTitle));
        // Tapping the row opens the article's detail screen with the same title.
        tap(row);
        Activity detail = openStarted();
        assertTrue(detail instanceof SoftDetailActivity);
        assertEquals("朗逸车况介绍", text(detail, R.id.tvTitle));
    }

    @Test
    public void storePosterIsPreviewedAndDeleted() throws Exception {
        dealer();
        // The dealer's store is the first row of the shops table, and its id ties two of the
        // posters to it.
        String shopId = backend.table("shops").all().get(0).get("id").getAsString();
        // Posters are made by the backend's operators: two for this store, one for every store.
        for (String poster : new String[]{
                "{\"shopId\":\"" + shopId + "\",\"itemId\":\"1\",\"itemName\":\"节日海报\",\"imgName\":\"元旦促销\",\"imgUrl\":\"http://127.0.0.1/a.png\",\"updateByName\":\"运营\",\"updateTime\":\"2026-12-01\"}",
                "{\"shopId\":\"" + shopId + "\",\"itemId\":\"1\",\"itemName\":\"节日海报\",\"imgName\":\"春节促销\",\"imgUrl\":\"http://127.0.0.1/b.png\"}",
                "{\"itemId\":\"2\",\"itemName\":\"通用海报\",\"imgName\":\"好车推荐\",\"imgUrl\":\"http://127.0.0.1/c.png\"}"}) {
            // The posters get no other setup: two share itemId 1 and this store's shopId, and the
            // third has itemId 2 and no shopId.
            backend.table("storecarsPosters").insert(new JsonParser().parse(poster).getAsJsonObject());
        }
        Activity posters = open(() -> ARouter.getInstance().build("/app/store/StoreImgListActivity").navigation());
        View content = posters.findViewById(android.R.id.content);
        RecyclerView groups = content.findViewById(R.id.rvContent);
        // Two groups are expected, one per itemId, so the poster without a shopId is listed as
        // well.
        assertTrue(waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2));
        // Measuring and laying out the list at a fixed size makes view holders exist, so
        // findViewHolderForAdapterPosition has a view to return.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        groups.layout(0, 0, 1080, 8000);
        View festival = groups.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("节日海报", text(festival, R.id.tvTitle));
        // The festival group holds its two posters in its own nested list; row 0 is 元旦促销.
        assertEquals(2, rows(festival, R.id.rvContent).size());
        tap(row(festival, R.id.rvContent, 0));

        Activity preview = openStarted();
        assertTrue(preview instanceof PosterPreviewActivity);
        assertEquals("元旦促销", text(preview, R.id.tvName));
        // tvInfo joins updateByName and updateTime with a space.
        assertEquals("运营 2026-12-01", text(preview, R.id.tvInfo));
        tap(preview.findViewById(R.id.tvDelete));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitUntil(preview::isFinishing));
        assertEquals("删除成功", toast());
        // The previewed poster is gone from the table: get(1) finds nothing and two of the three
        // rows remain.
        assertNull(backend.table("storecarsPosters").get(1));
        assertEquals(2, backend.table("storecarsPosters").all().size());
        // Two requests for the poster items mean the list was loaded on opening and again after
        // the delete.
        assertTrue(waitUntil(() -> backend.requests.stream().filter("GET extension-img/items/app"::equals).count() == 2));
    }
}
