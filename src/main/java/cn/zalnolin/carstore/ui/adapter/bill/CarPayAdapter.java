/*
 * Binds car payment records into the bill-account row and marks each one with a red type badge.
 * Besides the creator, date, total and type name, each row shows an approval icon or refusal label
 * taken from the check status and fake flag. It also shows an unpaid label from the paid flag and
 * a fee label. Every optional view gets its visibility set on each bind, so recycled rows never
 * keep old state.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarPayEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CarPayAdapter extends BaseQuickAdapter<CarPayEntity, BaseViewHolder> {
    public CarPayAdapter(@Nullable List<CarPayEntity> data) {
        super(R.layout.item_bill_account, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarPayEntity item) {
        // The badge background and text are set on each bind because the layout is shared with the
        // income list.
        holder.setBackgroundRes(R.id.tvType, R.drawable.shape_circle_tab_red);
        holder.setText(R.id.tvType, "支");
        String sendTime = "";
        try {
            Date date =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime());
            sendTime = DateTimeUtils.dateToString(date, "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvContent, item.getCreateByName() + " | " + sendTime);
        holder.setText(R.id.tvPay, item.getTotalAmount() + "");
        holder.setText(R.id.tvName, item.getPayTypeName());

        // A null fake flag counts as not fake.
        boolean fake = item.getIsFake() != null && item.getIsFake();
        // A null status, status 4 or a fake record hides both the icon and the refusal label.
        if (item.getCheckStatus() == null || item.getCheckStatus() == 4 || fake) {
            holder.setGone(R.id.ivResult, false);
            holder.setGone(R.id.tvRefuse, false);
        } else {
            holder.setGone(R.id.ivResult, true);
            // Status 1 shows the waiting icon and 2 the success icon. Any other value hides the
            // icon and shows the refusal label instead; for example, status 3 shows only tvRefuse.
            if (item.getCheckStatus() == 1) {
                holder.setImageResource(R.id.ivResult, R.mipmap.icon_approve_wait);
                holder.setGone(R.id.tvRefuse, false);
            } else if (item.getCheckStatus() == 2) {
                holder.setImageResource(R.id.ivResult, R.mipmap.icon_approve_success);
                holder.setGone(R.id.tvRefuse, false);
            } else {
                holder.setGone(R.id.tvRefuse, true);
                holder.setGone(R.id.ivResult, false);
            }
        }
        // A null flag is treated as paid. When unpaid, the remaining amount is appended as it is,
        // without the intValue rounding the income list uses.
        if (item.getBolPay() == null || item.getBolPay()) {
            holder.setGone(R.id.tvPayAll, false);
        } else {
            holder.setGone(R.id.tvPayAll, true);
            holder.setText(R.id.tvPayAll, "未付清" + item.getUnPayAmount());
        }
        // Zero and negative fees both hide the label. The check uses intValue, so a fee of 0.5 is
        // hidden, while a fee that is shown prints its full value.
        if (item.getHandlingFee() == null || item.getHandlingFee().intValue() <= 0) {
            holder.setGone(R.id.tvOther, false);
        } else {
            holder.setGone(R.id.tvOther, true);
            holder.setText(R.id.tvOther, "手续费-" + item.getHandlingFee());
        }
    }
}
