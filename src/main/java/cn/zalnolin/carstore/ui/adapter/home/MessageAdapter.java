/*
 * Fills a message summary row from MsgEntity with the name, the latest message content and its
 * date, a read marker, and a head icon picked by mainType.
 */
package cn.zalnolin.carstore.ui.adapter.home;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MsgEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * des:消息适配器
 */

public class MessageAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> {

    public MessageAdapter(List<MsgEntity> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity item) {
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvContent, item.getMessage().getMsgContent());
        // Keeps the first 11 characters of createTime, so a yyyy-MM-dd HH:mm:ss value becomes the
        // date plus the space; a shorter string throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tvTime, item.getMessage().getCreateTime().substring(0,11));
        // setGone shows ivRead when getBolRead() is true and removes it from the layout when it is
        // false.
        helper.setGone(R.id.ivRead,item.getMessage().getBolRead());//是否已读
        int typeCode = item.getMainType();
        // A mainType outside 1 to 3 sets no image, so ivHead keeps whatever it showed before.
        switch (typeCode) {
            case 1://单据消息
                helper.setImageResource(R.id.ivHead, R.mipmap.icon_msg_bill);
                break;
            case 2://车行消息
                helper.setImageResource(R.id.ivHead, R.mipmap.icon_msg_store);
                break;
            case 3://系统消息
                helper.setImageResource(R.id.ivHead, R.mipmap.icon_msg_sys);
                break;
        }
    }
}
