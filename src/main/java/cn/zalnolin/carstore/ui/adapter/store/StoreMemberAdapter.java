/*
 * Lists store members as "name | phone" with role and state badges. Delete and wait taps go to the
 * child-click listener, and edit mode shows the delete button.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.StoreMemberEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 成员管理 代码复用
 */

public class StoreMemberAdapter extends BaseQuickAdapter<StoreMemberEntity.CollectionBean, BaseViewHolder> {
    /**
     * Only read during binding, so after setEdit the caller must refresh the list.
     */
    private boolean isEdit = false;

    public StoreMemberAdapter(List<StoreMemberEntity.CollectionBean> data) {
        super(R.layout.item_store_member, data);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMemberEntity.CollectionBean item) {
        helper.setText(R.id.tvTitle, item.getMemberName() + " | " + item.getMemberPhone());
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvWait);
        // Delete is offered only in edit mode and never for the admin member.
        helper.setGone(R.id.tvDelete, isEdit && !item.getAdmin());
        helper.setGone(R.id.tvMaster, item.getAdmin());
        // The tvWait button shows only for members whose status is 1.
        helper.setGone(R.id.tvWait, item.getMemberStatus() == 1);
    }
}
