/*
 * Drives an image picker grid in which an empty string entry is the add-photo tile and any other
 * string is an image loaded with rounded corners. Taps on a remove button reach the adapter's
 * child click listener. The limit and size values are only stored here for callers to read.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.zalnolin.carstore.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to true, and only the boolean constructor changes it. mLimit and mMaxSize stay 0
     * unless the three-argument constructor sets them.
     */
    private boolean mShowRemove = true;
    private int mLimit;
    private long mMaxSize;

    public AddImageAdapter(List<String> data) {
        super(R.layout.item_select_img, data);
    }

    public AddImageAdapter(List<String> data, int maxCount, long size) {
        super(R.layout.item_select_img, data);
        this.mMaxSize = size;
        this.mLimit = maxCount;

    }

    public AddImageAdapter(List<String> data, boolean showRemove) {
        super(R.layout.item_select_img, data);
        mShowRemove = showRemove;
    }

    public long getMaxSize() {
        return mMaxSize;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setData(String path) {
        // Inserts one position before the end. With [a, ""] the count is 2 and pos is 1, so adding
        // b gives [a, b, ""] and the add tile stays last. On an empty list pos is -1 and add
        // throws.
        int pos = getItemCount() - 1;
        mData.add(pos, path);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (TextUtils.isEmpty(item)) {
            helper.setVisible(R.id.iv_remove, false);
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_add_photo);
        } else {
            ImageView iv = helper.getView(R.id.iv_img);
            ImageHelper.loadRounded(iv, item,R.mipmap.ic_image_defalut);
            if (mShowRemove) {
                helper.addOnClickListener(R.id.iv_remove);
            }
            helper.setVisible(R.id.iv_remove, mShowRemove);
        }
    }
}
