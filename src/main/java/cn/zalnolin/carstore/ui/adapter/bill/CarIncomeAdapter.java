/*
 * Binds car income records into the shared bill-account row layout for a RecyclerView list.
 * BaseQuickAdapter calls convert for each row it shows. Each call sets the visibility of the
 * result icon and both optional labels in every branch, so a recycled row never keeps another
 * record's state. The creation timestamp is reparsed and cut down to its date part.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CarIncomeAdapter extends BaseQuickAdapter<CarIncomeEntitiy, BaseViewHolder> {
    public CarIncomeAdapter(@Nullable List<CarIncomeEntitiy> data) {
        super(R.layout.item_bill_account, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarIncomeEntitiy item) {
        // Stays empty if parsing fails, so the row then shows the creator's name and the separator
        // with no date after it.
        String sendTime = "";
        try {
            // The time must match yyyy-MM-dd HH:mm:ss; a time in another pattern, or a null time,
            // raises an exception that is caught and logged below.
            Date date =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime());
            sendTime = DateTimeUtils.dateToString(date, "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvContent, item.getCreateByName() + " | " + sendTime);
        holder.setText(R.id.tvPay, item.getTotalAmount() + "");
        holder.setText(R.id.tvName, item.getIncomeTypeName());
        // Always hidden for income rows, unlike in the pay adapter.
        holder.setGone(R.id.ivResult, false);
        // Null and zero both hide the unpaid label; intValue drops the fraction, so 0.5 hides it
        // and 12.8 shows as 12.
        if (item.getUnInAmount() == null || item.getUnInAmount().intValue() == 0) {
            holder.setGone(R.id.tvPayAll, false);
        } else {
            holder.setGone(R.id.tvPayAll, true);
            holder.setText(R.id.tvPayAll, "未收清" + item.getUnInAmount().intValue());
        }
        // Same rule as the unpaid label: a fee of 0.9 counts as zero and hides the fee label.
        if (item.getHandlingFee() == null || item.getHandlingFee().intValue() == 0) {
            holder.setGone(R.id.tvOther, false);
        } else {
            holder.setGone(R.id.tvOther, true);
            holder.setText(R.id.tvOther, "手续费-" + item.getHandlingFee().intValue());
        }
    }
}
