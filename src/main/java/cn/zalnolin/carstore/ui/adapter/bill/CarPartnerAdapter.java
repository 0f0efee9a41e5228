/*
 * Lists car partners. Each row shows the partner's name and amount, a nested horizontal strip of
 * image thumbnails, and a multi-line payment history built from the partner's detail entries. The
 * inner image adapter is created fresh for each bound row and loads every URL through ImageHelper.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarPartnerEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

public class CarPartnerAdapter extends BaseQuickAdapter<CarPartnerEntity, BaseViewHolder> {

    public CarPartnerAdapter(@Nullable List<CarPartnerEntity> data) {
        super(R.layout.item_car_partner, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarPartnerEntity item) {
        List<CarPartnerEntity.DetailedsBean> detailedsBeans = item.getDetaileds();
        holder.setText(R.id.tvUser, item.getPartnerName());
        // Both labels start hidden; tvPos still gets its text, so only a visibility change is
        // needed to show it.
        holder.setGone(R.id.tvAdd, false);
        holder.setGone(R.id.tvPos, false);
        // Counts from 1: the row at position 0 reads as partner 1.
        holder.setText(R.id.tvPos, "合车人" + (holder.getPosition() + 1));
        // tvAll shows only when the pay flag is false.
        if (!item.getBolPay()) {
            holder.setGone(R.id.tvAll, true);
        } else {
            holder.setGone(R.id.tvAll, false);
        }
        String money = item.getAmount() + "";
        holder.setText(R.id.tvMoney, money);
        RecyclerView rvImage = holder.getView(R.id.rvImage);
        // A new layout manager and adapter are set on every bind, so a recycled row's strip is
        // replaced and does not carry the previous partner's images.
        rvImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ImageAdapter imageAdapter = new ImageAdapter(item.getImages());
        rvImage.setAdapter(imageAdapter);
        String detailed = "";
        // Each detail entry adds one line in list order, each ending in a newline, so two entries
        // give two lines followed by a trailing newline. An empty list leaves tvDesc blank, and
        // the list must not be null.
        for (CarPartnerEntity.DetailedsBean detailedsBean : detailedsBeans){
            detailed = detailed + String.format("%s 第%s次转%s元，剩余%s元\n", detailedsBean.getPayDate(), detailedsBean.getPayOrder(),
                    detailedsBean.getPayAmount(), detailedsBean.getLeftAmount());
        }
        holder.setText(R.id.tvDesc, detailed);
    }

    /**
     * Loads each image URL into the small image layout, passing the error icon resource to
     * ImageHelper.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_little_img, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageHelper.load((ImageView) holder.getView(R.id.ivShow), item, R.mipmap.icon_img_error);
        }
    }
}
