/*
 * Binds income and expense records into item_bill_account rows: a coloured type badge, a person
 * line with a day-only date, the amount, and an approval status icon.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import lombok.SneakyThrows;

public class AccountAdapter extends BaseQuickAdapter<BillReportListEntity.CollectionBean, BaseViewHolder> {
    public AccountAdapter(List<BillReportListEntity.CollectionBean> data) {
        super(R.layout.item_bill_account, data);
    }

    @SneakyThrows
    @Override
    protected void convert(BaseViewHolder helper, BillReportListEntity.CollectionBean item) {
        helper.setText(R.id.tvName, item.getItemName());
        String content = "";
        // A null itemType counts as income, the same as 1; any other value gets the red expense
        // badge and label.
        if (item.getItemType() == null || item.getItemType() == 1) {
            helper.setBackgroundRes(R.id.tvType, R.drawable.shape_circle_tab_blue);
            helper.setText(R.id.tvType, "收");
            content = "收入人:" + item.getPayIncomeUser();
        } else {
            helper.setBackgroundRes(R.id.tvType, R.drawable.shape_circle_tab_red);
            helper.setText(R.id.tvType, "支");
            content = "支出人:" + item.getPayIncomeUser();
        }
        // checkStatus 1 shows the waiting icon and 2 the success icon, both with tvRefuse hidden;
        // any other non-null value hides the icon and shows tvRefuse; null hides both.
        if (item.getCheckStatus() != null) {
            helper.setGone(R.id.ivResult, true);
            if (item.getCheckStatus() == 1) {
                helper.setImageResource(R.id.ivResult, R.mipmap.icon_approve_wait);
                helper.setGone(R.id.tvRefuse, false);
            } else if (item.getCheckStatus() == 2) {
                helper.setGone(R.id.tvRefuse, false);
                helper.setImageResource(R.id.ivResult, R.mipmap.icon_approve_success);
            } else {
                helper.setGone(R.id.tvRefuse, true);
                helper.setGone(R.id.ivResult, false);
            }
        } else {
            helper.setGone(R.id.tvRefuse, false);
            helper.setGone(R.id.ivResult, false);
        }
        // The full timestamp is parsed and only its yyyy-MM-dd part is shown after the person
        // name.
        helper.setText(R.id.tvContent, content + " | " + DateTimeUtils.dateToString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getPayIncomeDate()), "yyyy-MM-dd"));
        helper.setText(R.id.tvPay, item.getPayIncomeAmount() + "");
    }

}
