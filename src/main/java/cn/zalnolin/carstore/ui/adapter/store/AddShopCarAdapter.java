/*
 * Lists cars that can be added, showing name, plate year, mileage in units of ten thousand km,
 * engine, intake date and stock age, and lets the user tick each row; the tick state is kept on
 * the BillCarEntity itself.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.widget.ImageView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

public class AddShopCarAdapter extends BaseQuickAdapter<BillCarEntity, BaseViewHolder> {
    public AddShopCarAdapter(List<BillCarEntity> data) {
        super(R.layout.item_store_add_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillCarEntity item) {
        helper.setText(R.id.tvName, item.getBrandModel());
        helper.setText(R.id.tvInfo1, item.getFirstLicense() + "上牌 | " + item.getMileage() + "万公里 ｜ " + item.getEngine());
        helper.setText(R.id.tvInfo2, item.getCollectDate() + "收车 ｜ 库龄" + item.getCollectDays() + "天");
        ImageView ivImg = helper.getView(R.id.ivImg);
        ImageHelper.load(ivImg, item.getImage(), R.mipmap.icon_img_error);
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        // The toggle flips the item's flag and the icon together. The select state is applied
        // again after the listener is attached, so a recycled row shows this item's state and not
        // the previous one's.
        helper.setOnClickListener(R.id.ivSelect, v -> {
            item.setSelect(!item.isSelect());
            ivSelect.setSelected(item.isSelect());
        });
        ivSelect.setSelected(item.isSelect());
    }
}
