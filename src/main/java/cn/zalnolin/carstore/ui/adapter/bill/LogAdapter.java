/*
 * Lists log entries, coloring the title, content and time together according to the entry's update
 * flag.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.graphics.Color;
import android.support.annotation.Nullable;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.LogEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogAdapter extends BaseQuickAdapter<LogEntity, BaseViewHolder> {

    public LogAdapter(@Nullable List<LogEntity> data) {
        super(R.layout.item_log, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogEntity item) {
        // Only the string "0" gives dark grey text; any other value turns all three views red. The
        // flag must not be null, since equals is called on it.
        if (item.getIsUpdateNew().equals("0")) {
            holder.setTextColor(R.id.tvTitle, Color.parseColor("#FF333333"));
            holder.setTextColor(R.id.tvContent, Color.parseColor("#FF333333"));
            holder.setTextColor(R.id.tvTime, Color.parseColor("#FF333333"));
        } else {
            holder.setTextColor(R.id.tvTitle, Color.parseColor("#FFFF393D"));
            holder.setTextColor(R.id.tvContent, Color.parseColor("#FFFF393D"));
            holder.setTextColor(R.id.tvTime, Color.parseColor("#FFFF393D"));
        }
        holder.setText(R.id.tvTitle, item.getItemName());
        holder.setText(R.id.tvContent, item.getDescription());
        holder.setText(R.id.tvTime, item.getCreateInfo());
    }
}
