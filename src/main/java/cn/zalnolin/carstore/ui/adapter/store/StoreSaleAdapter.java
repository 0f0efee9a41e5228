/*
 * Renders each sold car as a row with four lines: its model, a line with first licence, mileage
 * and engine, its collection date with days in stock, and the deal price in yuan. It keeps no
 * state and has no click handling.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreSaleAdapter extends BaseQuickAdapter<BillCarEntity, BaseViewHolder> {
    public StoreSaleAdapter(List<BillCarEntity> list) {
        super(R.layout.item_store_sale, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillCarEntity item) {
        helper.setText(R.id.tvName, item.getBrandModel());
        helper.setText(R.id.tvInfo1, item.getFirstLicense() + "上牌 | " + item.getMileage() + "万公里 ｜ " + item.getEngine());
        helper.setText(R.id.tvInfo2, item.getCollectDate() + "收车 ｜ 库龄" + item.getCollectDays() + "天");
        // The pay amount is printed as it comes, with the yuan unit. The share list instead
        // formats prices and shows them in units of ten thousand yuan.
        helper.setText(R.id.tvAmount, "成交价" + item.getPayAmount() + "元");
    }
}
