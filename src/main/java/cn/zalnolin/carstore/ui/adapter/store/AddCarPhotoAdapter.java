/*
 * Backs a photo grid of string entries on the item_album layout and keeps a SelectImage callback
 * that a caller can register to receive a position.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import cn.zalnolin.carstore.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * des:添加车辆中的拍照选择
 */

public class AddCarPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private SelectImage selectImage;

    public AddCarPhotoAdapter(List data) {
        super(R.layout.item_album, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }


    public void setSelectImage(SelectImage selectImage) {
        this.selectImage = selectImage;
    }

    /**
     * Callback that receives an adapter position.
     */
    public interface SelectImage {
        void selectPos(int pos);
    }
}
