/*
 * Lists bill members as name and phone rows with admin and pending tags. The delete, pending and
 * admin views are registered as child clicks for the hosting screen.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillMemberEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillMemberListAdapter extends BaseQuickAdapter<BillMemberEntity.CollectionBean, BaseViewHolder> {
    private boolean isEdit = false;

    public BillMemberListAdapter(List<BillMemberEntity.CollectionBean> data) {
        super(R.layout.item_store_member, data);
    }

    /**
     * Takes effect only on the next bind, so the caller must refresh the adapter.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillMemberEntity.CollectionBean item) {
        helper.setText(R.id.tvTitle, item.getMemberName() + " | " + item.getMemberPhone());
        helper.setText(R.id.tvMaster, "管理员");
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvWait);
        helper.addOnClickListener(R.id.tvMaster);
        // Delete shows only in edit mode and never on admin rows; the pending tag shows only when
        // memberStatus is 1.
        helper.setGone(R.id.tvDelete, isEdit&&!item.getAdmin());
        helper.setGone(R.id.tvMaster, item.getAdmin() ? true : false);
        helper.setGone(R.id.tvWait, item.getMemberStatus() == 1 ? true : false);
    }

}
