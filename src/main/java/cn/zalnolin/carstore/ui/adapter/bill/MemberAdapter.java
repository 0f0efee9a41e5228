/*
 * Lists collection members in the bill row layout, binding only each member's name into the title
 * view; the layout's other views keep their defaults.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<BillMemberEntity.CollectionBean, BaseViewHolder> {

    public MemberAdapter(@Nullable List<BillMemberEntity.CollectionBean> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillMemberEntity.CollectionBean item) {
        holder.setText(R.id.tvTitle, item.getMemberName());
    }
}
