/*
 * Lists chosen approvers with a numbered label and a delete button whose clicks reach the
 * adapter's child click listener.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ApprovalUser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalAdapter extends BaseQuickAdapter<ApprovalUser.ApprovasBean, BaseViewHolder> {

    public ApprovalAdapter(List<ApprovalUser.ApprovasBean> data) {
        super(R.layout.item_bill_approval, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalUser.ApprovasBean item) {
        // Numbering is one-based from the holder position, so the third row ends its label with 3.
        helper.setText(R.id.tvPos, "审批人"+(helper.getPosition()+1));
        helper.setText(R.id.tvTitle, item.getApprovaName());
        helper.addOnClickListener(R.id.tvDelete);
    }
}
