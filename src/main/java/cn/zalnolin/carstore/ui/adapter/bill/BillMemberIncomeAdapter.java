/*
 * Shows one row per member: the name in tvName, the income total in tvIncome and the expense total
 * in tvPay.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MemberMoneyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.List;

public class BillMemberIncomeAdapter extends BaseQuickAdapter<MemberMoneyEntity.ListBean, BaseViewHolder> {


    public BillMemberIncomeAdapter(List<MemberMoneyEntity.ListBean> data) {
        super(R.layout.item_bill_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberMoneyEntity.ListBean item) {
        helper.setText(R.id.tvName, item.getMemberName());
        // Each amount becomes a string by appending an empty string, then goes through
        // StringUtils.subZeroAndDot before display.
        helper.setText(R.id.tvIncome, StringUtils.subZeroAndDot(item.getIncomeAmount() + ""));
        helper.setText(R.id.tvPay, StringUtils.subZeroAndDot(item.getPayAmount() + ""));
    }
}
