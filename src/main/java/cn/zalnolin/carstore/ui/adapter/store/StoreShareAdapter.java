/*
 * Renders the cars offered for sharing: a summary line, days in stock, an optional list price and
 * floor price, a thumbnail, a "new" badge and a selection marker. Selection is stored on each
 * BillCarEntity through isSelect, and the adapter only displays it. Code that toggles the flag
 * must refresh the row so the marker is redrawn.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.widget.ImageView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

public class StoreShareAdapter extends BaseQuickAdapter<BillCarEntity, BaseViewHolder> {
    public StoreShareAdapter(List<BillCarEntity> list) {
        super(R.layout.item_store_share, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillCarEntity item) {
        helper.setText(R.id.tvName, item.getBrandModel());
        // When the first-licence value is empty or null, the licence part and its separator are
        // left out, so the line starts with mileage.
        helper.setText(R.id.tvInfo1, (!StringUtils.emptyOrNull(item.getFirstLicense()) ? item.getFirstLicense() + "上牌 ｜ " : "") +
                (!StringUtils.emptyOrNull(item.getMileage() + "") ? item.getMileage() + "万公里 ｜ " : "")  + item.getEngine());
        helper.setText(R.id.tvInfo2, item.getCollectDate() + "收车 ｜ 库龄" + item.getCollectDays() + "天");
        helper.setText(R.id.tvAmount, "标价" + StringUtils.subZeroAndDot(item.getSalePrice() + "") + "万元");
        helper.setText(R.id.tvFloor, "底价" + StringUtils.subZeroAndDot(item.getFloorPrice() + "") + "万元");
        // The price text is set whether or not the price exists. Visibility alone decides whether
        // it shows: a null price removes the view from the layout.
        helper.setGone(R.id.tvAmount, item.getSalePrice() != null);
        helper.setGone(R.id.tvFloor, item.getFloorPrice() != null);
        ImageHelper.load((ImageView) helper.getView(R.id.ivImg), item.getImage(), R.mipmap.icon_img_error);
        // The badge is visible only when carType is 2. For any other type it is made invisible but
        // still keeps its space.
        helper.setVisible(R.id.tvNew, item.getCarType() == 2);
        // Selection is set on every bind so that a recycled row does not keep the marker from a
        // previous car.
        helper.getView(R.id.ivSelect).setSelected(item.isSelect());
    }
}
