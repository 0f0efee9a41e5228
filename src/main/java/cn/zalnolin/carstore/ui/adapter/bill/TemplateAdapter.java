/*
 * Lists template collection entries in the template row layout, binding only each entry's name
 * into the name view.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.TemplateEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateAdapter extends BaseQuickAdapter<TemplateEntity.CollectionBean, BaseViewHolder> {
    public TemplateAdapter(@Nullable List<TemplateEntity.CollectionBean> data) {
        super(R.layout.item_template, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateEntity.CollectionBean item) {
        holder.setText(R.id.tvName, item.getName());
    }
}
