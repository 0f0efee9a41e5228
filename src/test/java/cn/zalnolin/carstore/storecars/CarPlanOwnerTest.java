/*
 * Drives a store car's settings page into two sub-screens, the instalment plan and the owner form,
 * and checks what each one saves into the car's row in the backend's "ledgerCars" table. The first
 * two tests each make a dealer with one listed ledger car and open its settings through
 * settings(). They then fill the sub-screen, save, and poll that same row object until the saved
 * block appears. The last test opens the owner form directly with a full picture list to check the
 * picture limit.
 */
package cn.zalnolin.carstore.storecars;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;
import cn.zalnolin.carstore.ui.page.store.AddCarOwnerActivity;
import cn.zalnolin.carstore.ui.page.store.CarSettingFragment;
import cn.zalnolin.carstore.ui.page.store.StoreStmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A store car's instalment plan and its owner, from the car's settings tab. */
@RunWith(RobolectricTestRunner.class)
public class CarPlanOwnerTest extends StoreCarsHarness {

    /**
     * Opens the car screen by its route, with the car id as the "id" extra, and returns the view
     * of its CarSettingFragment page. The car must have been made by ledgerCar with sale price 10.
     */
    View settings(String car) throws Exception {
        Activity screen = open(() -> ARouter.getInstance().build("/app/store/CarInfoActivity").withString("id", car).navigation());
        View settings = CarInfoTest.page(screen, CarSettingFragment.class).getView();
        // The price field reads "10.0" only after the car's details have loaded, so waiting on it
        // keeps later taps from landing on an empty form.
        assertTrue(waitUntil(() -> text(settings, R.id.etSalePrice).equals("10.0")));
        return settings;
    }

    @Test
    public void instalmentPlanIsSavedForTheCar() throws Exception {
        dealer();
        String car = ledgerCar("大众 朗逸 2018款", 10, "");
        list(car);
        View settings = settings(car);

        tap(settings.findViewById(R.id.tvStment));
        Activity plan = openStarted();
        assertTrue(plan instanceof StoreStmentActivity);
        tap(plan.findViewById(R.id.tvSave));
        // Saving with no rate only produces this toast, and the plan screen stays open for the
        // next steps.
        assertEquals("请输入年利率", toast());

        tap(plan.findViewById(R.id.tvFirst));
        // Option 1 of the down-payment picker is 首付二成, a 20 % down payment. That leaves 80,000 of
        // the 100,000 sale price to finance.
        pick(1);
        assertEquals("首付二成", text(plan, R.id.tvFirst));
        ((EditText) plan.findViewById(R.id.etRate)).setText("6");
        // 8万 financed over 36 months at 6 % a year.
        assertEquals("2433", text(plan, R.id.tvMonth));
        ((Switch) plan.findViewById(R.id.switchFirst)).setChecked(true);
        tap(plan.findViewById(R.id.tvSave));
        JsonObject row = backend.table("ledgerCars").get(car);
        // The wait polls the row fetched just above, so it relies on the backend adding
        // "carStment" to that same object when the save arrives.
        assertTrue(waitUntil(() -> row.has("carStment")));
        JsonObject saved = row.getAsJsonObject("carStment");
        assertEquals(2, saved.get("stmentType").getAsInt());
        // The 20 % picked above is stored as 2.0, not as 0.2 and not as an amount.
        assertEquals(2.0, saved.get("firstPay").getAsDouble(), 0.001);
        assertEquals(6.0, saved.get("yearRate").getAsDouble(), 0.001);
        assertTrue(saved.get("bolFirst").getAsBoolean());
        // The stored payment keeps the fraction that the screen's "2433" drops. At 0.5 % a month
        // over 36 months, 80000 × 0.005 / (1 − 1.005^−36) = 400 / 0.16436 ≈ 2433.75.
        assertEquals(2433.75, saved.get("monthPay").getAsDouble(), 0.01);
        assertTrue(waitUntil(() -> "编辑成功".equals(toast()) && plan.isFinishing()));
    }

    @Test
    public void ownerDetailsAndPictureAreSavedForTheCar() throws Exception {
        dealer();
        String car = ledgerCar("本田 CR-V 2019款", 10, "");
        list(car);
        View settings = settings(car);

        tap(settings.findViewById(R.id.tvUser));
        Activity owner = openStarted();
        assertTrue(owner instanceof AddCarOwnerActivity);
        ((EditText) owner.findViewById(R.id.etName)).setText("李四");
        tap(owner.findViewById(R.id.tvSex));
        // Option 1 of the sex picker is saved as sex 2, with the form of address "女士".
        pick(1);
        ((EditText) owner.findViewById(R.id.etMobile)).setText("13700000000");
        ((EditText) owner.findViewById(R.id.etWechat)).setText("lisi_wx");
        tap(owner.findViewById(R.id.llChannel));
        // The first channel is taken, whatever it is, so the check below only needs a non-empty
        // id.
        pick(0);
        ((EditText) owner.findViewById(R.id.etDetail)).setText("一手车主");
        // A picture as the album picker hands it over (the picker itself: AlbumPickerTest).
        String picture = picture("owner.png", 4, 4, Color.GREEN);
        RecyclerView pictures = owner.findViewById(R.id.rvPicture);
        // rows() returns the adapter's own data list, so adding to it puts the picture straight
        // into the grid. notifyDataSetChanged then redraws the grid.
        @SuppressWarnings("unchecked")
        List<String> tiles = (List<String>) rows(owner.findViewById(android.R.id.content), R.id.rvPicture);
        tiles.add(picture);
        pictures.getAdapter().notifyDataSetChanged();

        tap(owner.findViewById(R.id.tvConfirm));
        JsonObject row = backend.table("ledgerCars").get(car);
        assertTrue(waitUntil(() -> row.has("ownerDTO")));
        JsonObject saved = row.getAsJsonObject("ownerDTO");
        assertEquals("李四", saved.get("name").getAsString());
        assertEquals("女士", saved.get("nickName").getAsString());
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals("13700000000", saved.get("phone").getAsString());
        assertEquals("lisi_wx", saved.get("wxCode").getAsString());
        assertEquals("一手车主", saved.get("description").getAsString());
        assertFalse(saved.get("channelId").getAsString().isEmpty());
        // The saved image path must resolve to a file the backend holds, which shows the picture
        // was uploaded before the owner was saved.
        assertTrue(backend.file(saved.getAsJsonArray("images").get(0).getAsString()) != null);
        assertTrue(waitUntil(owner::isFinishing));
    }

    @Test
    public void ownerPicturesStopAtTheLimit() throws Exception {
        signIn("13900000012");
        AddCarInfoEntity.OwnerDTOBean full = new AddCarInfoEntity.OwnerDTOBean();
        // Exactly MAX_IMG copies of one address, so the grid starts full.
        full.setImages(new java.util.ArrayList<>(java.util.Collections.nCopies(AddCarOwnerActivity.MAX_IMG, "http://127.0.0.1/p.png")));
        Activity owner = open(() -> ARouter.getInstance().build("/app/store/AddCarOwnerActivity").withSerializable("object", full).navigation());
        // Tapping the first tile of a full grid must give the limit toast.
        tap(row(owner.findViewById(android.R.id.content), R.id.rvPicture, 0));
        assertEquals("图片最多可以上传9张！", toast());
    }
}
