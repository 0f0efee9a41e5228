/*
 * Renders each car in a store as a card with its name, a summary line, prices, an image and
 * badges. isSale switches between a for-sale card and a sold card. Each bind also loads the car
 * image as a Bitmap into the ivBit view's tag, so that the share dialog opened from tvPush can use
 * it straight away. The share action reads the current store and user from saved JSON preferences.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;
import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;
import cn.zalnolin.carstore.data.entity.UserEntity;
import cn.zalnolin.carstore.ui.dialog.store.CarShareDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.caldetec.iot.common.utils.PreferencesHelper;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

public class CarStoreAdapter extends BaseQuickAdapter<BillCarEntity, BaseViewHolder> {
    /**
     * true for cars on sale, which show a list price and a share button. false for sold cars,
     * which show a deal price and the floor price.
     */
    private boolean isSale;

    public CarStoreAdapter(List<BillCarEntity> data, boolean isSale) {
        super(R.layout.item_store_car, data);
        this.isSale = isSale;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillCarEntity item) {
        helper.setText(R.id.tvName, item.getBrandModel());
        // Each part that is present ends with a separator, so a mileage of 3.5 and engine E give
        // "3.5万公里 ｜ E". An empty license date is left out completely.
        String first = StringUtils.emptyOrNull(item.getFirstLicense()) ? "" : item.getFirstLicense() + "上牌 ｜ " ;
        String mile = StringUtils.emptyOrNull(item.getMileage() + "") ? "" : item.getMileage() + "万公里 ｜ " ;
        helper.setText(R.id.tvInfo1, first + mile + item.getEngine());
        String type = isSale ? "标价" : "成交价";
        Double amount = Double.parseDouble(item.getSalePrice() + "");
        // A sale price of 0 shows only the label followed by "0", with no "万" unit.
        if (amount != null && amount != 0) {
            helper.setText(R.id.tvAmount, type + StringUtils.subZeroAndDot(amount + "") + "万");
        } else {
            helper.setText(R.id.tvAmount, type + "0");
        }
        // A null floor price is shown as 0.
        helper.setText(R.id.tvFloor, "底价" + (item.getFloorPrice() == null ? "0" : StringUtils.subZeroAndDot(item.getFloorPrice() + "")) + "万");
        ImageView ivImg = (ImageView) helper.getView(R.id.ivImg);
        ImageView ivBit = (ImageView) helper.getView(R.id.ivBit);
        ImageHelper.load(ivImg, item.getImage(), R.mipmap.icon_img_error);
        // The plain tag holds the preloaded bitmap. It is cleared first so a recycled card never
        // shares the previous car's image.
        ivBit.setTag(null);
        // A new token marks this bind. A late Glide result for an earlier bind of the same view
        // finds a different token and is dropped.
        final Object loadToken = new Object();
        ivBit.setTag(R.id.ivBit, loadToken);

        // 预先加载位图，分享时使用
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImage())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // The bitmap is stored only while the view is still bound to the car that
                        // asked for it.
                        if (ivBit.getTag(R.id.ivBit) == loadToken) {
                            ivBit.setTag(bitmap);
                        }
                    }
                });
        // Car type 2 shows the tvNew badge.
        helper.setVisible(R.id.tvNew, item.getCarType() == 2);
        helper.setOnClickListener(R.id.tvPush, view -> {
            String json = PreferencesHelper.getInstance().getString(mContext, "store_current");
            Gson gson = new Gson();
            StoreCurrentEntity entity = gson.fromJson(json, StoreCurrentEntity.class);

            String jsonUser = PreferencesHelper.getInstance().getString(mContext, "user_info");
            Gson gsonUser = new Gson();
            UserEntity entityUser = gsonUser.fromJson(jsonUser, UserEntity.class);

            // This is null if the share button is tapped before the image finishes loading.
            Bitmap bitmap = (Bitmap) ivBit.getTag();
            // mContext is cast to Activity, so the adapter must be created with an Activity
            // context. The store and user ids come from the preference JSON read just above.
            new CarShareDialog((Activity) mContext, "car", item, entity.getId(), entityUser.getId() + "", bitmap).builder().show();
        });
        // Sale cards hide the floor price and show the share button. Sold cards do the opposite.
        helper.setGone(R.id.tvFloor, isSale);
        helper.setVisible(R.id.tvPush, isSale);
    }


}
