/*
 * Renders message-center rows and, for certain message types, turns the content text into a link
 * that opens a screen chosen by msgType through ARouter, keyed by the message's bizId. Each bind
 * first resets the content view's color, listener and clickability. A type branch may then recolor
 * the view and attach a new listener, so a recycled row never keeps another message's link. The
 * class is abstract, so it is used through a subclass.
 */
package cn.zalnolin.carstore.ui.adapter.customer;

import android.content.res.ColorStateList;
import android.widget.TextView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillReportListEntity;
import cn.zalnolin.carstore.data.entity.MsgItemEntity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 消息中心
 */

public abstract class MessageItemAdapter extends BaseQuickAdapter<MsgItemEntity.CollectionBean, BaseViewHolder> {

    public MessageItemAdapter(List<MsgItemEntity.CollectionBean> data) {
        super(R.layout.item_msg_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgItemEntity.CollectionBean item) {
        helper.setText(R.id.tvTime,item.getCreateTime());
        // The title is wrapped in full-width brackets, so a msgTitle of X shows as 【X】.
        helper.setText(R.id.tvTitle,String.format("【%s】",item.getMsgTitle()));
        helper.setText(R.id.tvContent,item.getMsgContent());
        TextView content = helper.getView(R.id.tvContent);
        // The first bind of a given TextView caches its layout-defined text colors in a tag keyed
        // by the view id. Every later bind restores that cached value, so a link color set for an
        // earlier message is undone before the type branches run.
        if (content.getTag(R.id.tvContent) == null) content.setTag(R.id.tvContent, content.getTextColors());
        content.setTextColor((ColorStateList) content.getTag(R.id.tvContent));
        // Clearing the listener and clickability drops any tap handler left on this recycled view
        // by a previous message; attaching a listener below makes the view clickable again.
        content.setOnClickListener(null);
        content.setClickable(false);
        if (item.getMsgType() == 2){//单据相关
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
            content.setOnClickListener(v->{
                // bizId is parsed to a long only when the user taps, so a non-numeric bizId throws
                // NumberFormatException at click time rather than at bind time; the bean travels
                // with itemType 2 as the serializable extra named object.
                BillReportListEntity.CollectionBean bean = new BillReportListEntity.CollectionBean();
                bean.setId(Long.parseLong(item.getBizId()+""));
                bean.setItemType(2);
                ARouter.getInstance().build("/app/bill/RecordPayActivity").withSerializable("object",bean).navigation();
            });
        }else if(item.getMsgType() == 4){//加车入单
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
            content.setOnClickListener(v->{
                ARouter.getInstance().build("/app/store/AddCarActivity").withString("id", item.getBizId()).navigation();
            });
        }else if(item.getMsgType() == 5){//认证信息
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
            // Verification messages are always colored as links, but only mainType 1 or 2 gets a
            // listener; any other mainType leaves blue text that cannot be clicked.
            if (item.getMainType() ==1){//个人认证
                content.setOnClickListener(v->{
                    ARouter.getInstance().build("/app/bill/BillManagerActivity").withString("path","goVali").navigation();
                });
            }else if (item.getMainType() ==2){//车行认证
                content.setOnClickListener(v->{
                    ARouter.getInstance().build("/app/store/StoreManagerActivity").withString("path","goVali").navigation();
                });
            }
        }else if (item.getMsgType() == 7 || item.getMsgType() == 8){//车辆共享
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
            content.setOnClickListener(v -> {
                // Shared-car messages pass bizId as id1, with exist and is_select both false.
                ARouter.getInstance().build("/app/bill/CreateCarPayActivity")
                        .withString("id1", item.getBizId())
                        .withBoolean("exist",false)
                        .withBoolean("is_select",false)
                        .navigation();
            });
        }else if (item.getMsgType() == 9 || item.getMsgType() == 10){//日志
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
            content.setOnClickListener(v -> {
                ARouter.getInstance().build("/app/bill/LogActivity").withString("id", item.getBizId()).navigation();
            });
        }else if(item.getMsgType()==17){//打开车辆详情
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
            content.setOnClickListener(v ->{
                ARouter.getInstance().build("/app/store/CarInfoActivity")
                        .withString("id",item.getBizId())
                        .navigation();
            });
        }else if(item.getMsgType()==19){//打开车辆编辑
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
           content.setOnClickListener(v ->{
               ARouter.getInstance().build("/app/store/AddCarActivity").withString("id", item.getBizId()).navigation();
           });
        }else if(item.getMsgType()==22){//打开车辆编辑
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
            content.setOnClickListener(v ->{
                ARouter.getInstance().build("/app/store/AddCarActivity").withString("id", item.getBizId()).navigation();
            });
        }else if(item.getMsgType()==23){//打开车辆详情
            helper.setTextColor(R.id.tvContent,mContext.getColor(R.color.item_tag_blue_link));
            content.setOnClickListener(v->{
               ARouter.getInstance().build("/app/store/CarInfoActivity")
                       .withString("id",item.getBizId())
                       .navigation();
            });
        }


    }
    /**
     * Declared abstract, so any concrete subclass has to implement it before this adapter can be
     * constructed.
     */
    public abstract void whenCarShareInfoMsgClick(MsgItemEntity.CollectionBean item);
}
