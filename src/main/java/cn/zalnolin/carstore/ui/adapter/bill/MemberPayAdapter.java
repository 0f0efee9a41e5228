/*
 * Binds member payment details into the bill-account row with the type badge hidden. Each row
 * shows the type name, the user and date, the amount, an approval icon chosen from the check
 * status, and a fee label taken from the other amount.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MemberDetailEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberPayAdapter extends BaseQuickAdapter<MemberDetailEntity.PayDetailBean, BaseViewHolder> {
    public MemberPayAdapter(@Nullable List<MemberDetailEntity.PayDetailBean> data) {
        super(R.layout.item_bill_account, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberDetailEntity.PayDetailBean item) {

        holder.setGone(R.id.tvType, false);
        holder.setText(R.id.tvName, item.getTypeName());
        // The date string is shown as received, without the reparsing the car adapters do.
        String sendTimeMonth = item.getPayIncomeDate();
        holder.setText(R.id.tvContent, item.getUserName() + " | " + sendTimeMonth);

        holder.setText(R.id.tvPay, item.getAmount() + "");
        // Null or 4 hides the icon. 1 shows waiting, 2 shows success and any other value shows the
        // fail icon, so status 3 shows fail here while the car pay list shows a refusal label.
        if (item.getCheckStatus() == null || item.getCheckStatus() == 4) {
            holder.setGone(R.id.ivResult, false);
        } else {
            holder.setGone(R.id.ivResult, true);
            if (item.getCheckStatus() == 1) {
                holder.setImageResource(R.id.ivResult, R.mipmap.icon_approve_wait);
            } else if (item.getCheckStatus() == 2) {
                holder.setImageResource(R.id.ivResult, R.mipmap.icon_approve_success);
            } else {
                holder.setImageResource(R.id.ivResult, R.mipmap.icon_approve_fail);
            }
        }
        // Null, zero or a negative amount hides the fee label; a positive amount is shown as a
        // deduction followed by the yuan unit.
        if (item.getOtherAmount() == null || item.getOtherAmount() <= 0) {
            holder.setGone(R.id.tvOther, false);
        } else {
            holder.setGone(R.id.tvOther, true);
            holder.setText(R.id.tvOther, "手续费:-" + item.getOtherAmount() + "元");
        }
    }
}
