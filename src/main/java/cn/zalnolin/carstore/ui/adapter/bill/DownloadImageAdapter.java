/*
 * Shows downloadable images, each with a selection circle. Tapping the circle flips the item's own
 * selected flag and redraws the list, so selection state lives in the entities and not in the
 * views.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.ImageDownEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.LogUtils;

import java.util.List;

public class DownloadImageAdapter extends BaseQuickAdapter<ImageDownEntity, BaseViewHolder> {
    public DownloadImageAdapter(@Nullable List<ImageDownEntity> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageDownEntity item) {
        ImageView ivImg = holder.getView(R.id.ivImage);
        // The icon is set from the item on each bind, so a recycled view shows its new item's
        // state.
        if (item.isSelect()) {
            holder.setImageResource(R.id.ivSelect, R.mipmap.icon_circle_select);
        } else {
            holder.setImageResource(R.id.ivSelect, R.mipmap.icon_circle_unselect);
        }
        LogUtils.e("url_info", item.getUrl() + "----");
        Glide.with(mContext).load(item.getUrl()).into(ivImg);
        // notifyDataSetChanged rebinds every row, so this row's circle picks up the toggled flag
        // through convert.
        holder.setOnClickListener(R.id.ivSelect, (view) -> {
            item.setSelect(!item.isSelect());
            notifyDataSetChanged();
        });
    }
}
