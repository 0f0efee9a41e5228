/*
 * Shows approvers as selectable item_bill rows and keeps each row's checked state on the item
 * itself through isSelect and setSelect, so callers read the selection from the data list. The
 * number badge is hidden.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.widget.ImageView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ApprovalUser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.List;

public class BillApprovalAdapter extends BaseQuickAdapter<ApprovalUser.ApprovasBean, BaseViewHolder> {
   /**
    * While false, taps on the selector are ignored and the stored selection stays as it is.
    */
   boolean selectable=true;
    public BillApprovalAdapter(List<ApprovalUser.ApprovasBean> data) {
        super(R.layout.item_bill, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApprovalUser.ApprovasBean item) {
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        ivSelect.setSelected(item.isSelect());
        item.setSelect(item.isSelect());
        helper.setGone(R.id.tvPos,false);
        // Falls back to getApprovaName when getApprovalName is empty or null.
        if(StringUtils.emptyOrNull(item.getApprovalName())){
            helper.setText(R.id.tvTitle, item.getApprovaName());
        }else{
            helper.setText(R.id.tvTitle, item.getApprovalName());
        }
        ivSelect.setSelected(item.isSelect());
        // Flips the item's flag first, then mirrors it onto the view, so data and display stay in
        // step.
        helper.setOnClickListener(R.id.ivSelect,v->{
            if(selectable) {
                item.setSelect(!item.isSelect());
                ivSelect.setSelected(item.isSelect());
            }
        });
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
