/*
 * Renders customer leads as cards showing name, creation time, source and follower, a star level,
 * and a summary of what the customer wants. The summary joins the budget range, buy type, car
 * types, car age, brands, colors, focus points and remarks. getContent blanks out empty values and
 * the literal "null" that string concatenation produces, and carType joins list values with
 * spaces. When every want field is missing, the card shows a fixed incomplete-info message
 * instead.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

import android.support.annotation.Nullable;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CustomerEntity;
import cn.zalnolin.carstore.ui.widget.MyRatingStar;
import cn.zalnolin.carstore.utils.CarInfoKey;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.utils.StringUtils;

import java.util.List;

public class MyCustomerAdapter extends BaseQuickAdapter<CustomerEntity, BaseViewHolder> {
    public MyCustomerAdapter(@Nullable List<CustomerEntity> data) {
        super(R.layout.item_bill_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerEntity item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvSendTime, item.getCreateTime());
        holder.setText(R.id.tvSendName, item.getFromSrc() + "/" + item.getFollowUserName());
        MyRatingStar ratingBar = holder.getView(R.id.rsLevel);
        ratingBar.setStar(item.getLevel());
        // Concatenation turns a null budget into "null", which getContent then blanks. With both
        // null the text is "-万元"; with min 5 and max 10 it is "5-10万元".
        String budget = getContent(item.getMinBudget() + "") + "-" + getContent(item.getMaxBudget() + "") + "万元";
        String buyType = getContent(CarInfoKey.buyType(item.getBuyType()));
        String carType = getContent(carType(item.getCarTypes()));
        // The year suffix is added after getContent, so an unknown age still shows the suffix on
        // its own.
        String carAge = getContent(CarInfoKey.carAge(item.getCarAge())) + "年";
        String carBrand = getContent(carType(item.getCarBrands()));
        String outColor = "外观颜色:" + getContent(carType(item.getOutColours()));
        String innerColor = "内饰颜色:" + getContent(carType(item.getInnerColours()));
        String focus = "关注点:" + getContent(carType(item.getFocusPoints()));
        String remakes = "备注:" + getContent(item.getDescription());
        // Three newlines give four lines: budget, buy type and types; then age, brand and colors;
        // then focus points; then remarks.
        String content = budget + "/" + buyType + "/" + carType + "\n" + carAge + "/" + carBrand + "/" + outColor + "/" + innerColor + "\n" + focus + "\n" + remakes;
        LogUtils.e("customer_info", item.toString());
        // Lists are only checked for null, so an empty list still counts as filled and the summary
        // is shown with blanks.
        if (item.getMinBudget() == null && item.getMaxBudget() == null && item.getBuyType() == null
                && item.getCarTypes() == null && item.getCarAge() == null
                && item.getCarBrands() == null && item.getOutColours() == null
                && item.getInnerColours() == null && item.getFocusPoints() == null
                && StringUtils.emptyOrNull(item.getDescription())) {
            holder.setText(R.id.tvContent, "信息不全");
        } else {
            holder.setText(R.id.tvContent, content);
        }
    }

    /**
     * Joins values with single spaces and no leading space, so [A, B, C] gives "A B C"; a null or
     * empty list gives an empty string.
     */
    private String carType(List<String> carTypes) {
        if (carTypes == null) {
            return "";
        }
        String content = "";
        for (String item : carTypes) {
            if (content.equals("")) {
                content = content + item;
            } else {
                content = content + " " + item;
            }
        }
        return content;
    }

    /**
     * Returns an empty string when StringUtils.emptyOrNull accepts the value or the value is the
     * literal text "null"; any other value passes through unchanged.
     */
    private String getContent(String content) {
        if (StringUtils.emptyOrNull(content) || content.equals("null")) {
            return "";
        }
        return content;
    }
}
