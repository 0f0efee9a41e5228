/*
 * Lists selected entries by name, each with a delete area whose clicks go to the adapter's
 * child-click listener instead of being handled here.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.SelectEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GarageSelectAdapter extends BaseQuickAdapter<SelectEntity, BaseViewHolder> {
    public GarageSelectAdapter(@Nullable List<SelectEntity> data) {
        super(R.layout.item_car_select_blue, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectEntity item) {
        // Prefixing an empty string turns a null name into the text "null".
        holder.setText(R.id.tvSelect, "" + item.getName());
        holder.addOnClickListener(R.id.llDelete);
    }
}
