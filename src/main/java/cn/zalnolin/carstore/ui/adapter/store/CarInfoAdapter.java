/*
 * Renders a stock car card whose price lines depend on whether the car is sold. A sold car shows
 * its sale price, total profit and the user's share, while an unsold one shows cost, floor price
 * and sale price. The method also places the approval and preparation status icons, gives a spacer
 * a weight from how many of the three price views are gone, and loads the cover image.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.BillCarEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetec.iot.common.utils.StringUtils;
import com.caldetec.iot.common.widget.ImageHelper;

import java.util.List;

/**
 * des:车行车辆
 */

public class CarInfoAdapter extends BaseQuickAdapter<BillCarEntity, BaseViewHolder> {

    public CarInfoAdapter(List<BillCarEntity> data) {
        super(R.layout.item_bill_car_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillCarEntity item) {
        // Each info segment carries its own trailing separator, so a missing plate date or mileage
        // drops only that part and the line still ends with the engine.
        String info = StringUtils.emptyOrNull(item.getFirstLicense()) ? "" : item.getFirstLicense() + "上牌 ｜ ";
        // A null or empty mileage drops that segment.
        String info1 = item.getMileage() == null || StringUtils.emptyOrNull("" + item.getMileage()) ? "" : item.getMileage() + "万公里 ｜ ";
        // A name under 30 characters gets a trailing newline, which adds an empty second line; a
        // name of 30 or more characters is set as it is.
        if (item.getBrandModel().length() < 30) {
            helper.setText(R.id.tvName, item.getBrandModel() + "\n");
        } else {
            helper.setText(R.id.tvName, item.getBrandModel());
        }
        helper.setText(R.id.tvInfo1, info + info1 + item.getEngine());
        helper.setText(R.id.tvInfo2, item.getCollectDate() + "收车 ｜ 库龄" + item.getCollectDays() + "天");
        if (item.getBolSale()) {
            String content2 = "售价" + (item.getSalePrice() == null ? "0" : StringUtils.subZeroAndDot(item.getSalePrice() + "")) + "万元";
            // Profit is divided by 10000 to express it in units of ten thousand, so 25000 becomes
            // 2.5 before formatting; a null profit shows as 0.
            String profit = "盈利" + (item.getProfit() == null ? "0" : StringUtils.subZeroAndDot(item.getProfit().doubleValue() / 10000.0 + "")) + "万元";
            String sale = "我的" + StringUtils.subZeroAndDot(item.getMyProfit() + "") + "万元";

            helper.setText(R.id.tvAmount, content2);
            helper.setText(R.id.tvFloor, profit);
            helper.setText(R.id.tvSale, sale);   //利润
            //未进行利润分配
            if (item.getMyProfit() == null) {
                helper.setText(R.id.tvSale, "利润未分配");
            }
        } else {
            // Cost is shown in plain yuan, while floor and sale prices carry the ten-thousand
            // unit; any null amount shows as 0.
            String content2 = "成本" + (item.getPayAmount() == null ? "0" : StringUtils.subZeroAndDot(item.getPayAmount() + "")) + "元";
            String content3 = "底价" + (item.getFloorPrice() == null ? "0" : StringUtils.subZeroAndDot(item.getFloorPrice() + "")) + "万元";
            String content4 = "售价" + (item.getSalePrice() == null ? "0" : StringUtils.subZeroAndDot(item.getSalePrice() + "")) + "万元";
            helper.setText(R.id.tvAmount, content2);
            helper.setText(R.id.tvFloor, content3);
            helper.setText(R.id.tvSale, content4);
        }
        // setVisible keeps tvNew's space when it is hidden and shows it only for carType 2.
        helper.setVisible(R.id.tvNew, item.getCarType() == 2);
        // count is how many of tvAmount, tvFloor and tvSale are gone. Nothing in this method hides
        // them, so it reflects the visibility they already have.
        int count = 0;
        if (helper.getView(R.id.tvAmount).getVisibility() == View.GONE) count += 1;
        if (helper.getView(R.id.tvFloor).getVisibility() == View.GONE) count += 1;
        if (helper.getView(R.id.tvSale).getVisibility() == View.GONE) count += 1;
        if (item.getInCheck()) {
            helper.setImageResource(R.id.ivCheck, R.mipmap.icon_approve_wait);
            helper.setGone(R.id.ivCheck, true);
            ImageView ivCheck = helper.getView(R.id.ivCheck);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivCheck.getLayoutParams();
            // With preparation status 2 or 3 the status icon is also shown, so the
            // pending-approval icon gets a 150 px right margin instead of 10 px.
            if (item.getPrepareStatus() == 2 || item.getPrepareStatus() == 3) {
                lp.setMargins(0, 0, 150, 0);
            } else {
                lp.setMargins(0, 0, 10, 0);
            }
            ivCheck.setLayoutParams(lp);
        } else {
            helper.setGone(R.id.ivCheck, false);
        }
        if (item.getPrepareStatus() == 2) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.icon_car_pre);
            helper.setGone(R.id.ivStatus, true);
        } else if (item.getPrepareStatus() == 3) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.icon_car_pre1);
            helper.setGone(R.id.ivStatus, true);
        } else {
            helper.setGone(R.id.ivStatus, false);
        }
        // The spacer gets zero width and height and a weight equal to count, so if two price views
        // are gone it takes a weight of 2 in their place.
        LinearLayout.LayoutParams llPrams = new LinearLayout.LayoutParams(
                0, 0, count);
        helper.getView(R.id.viewNull).setLayoutParams(llPrams);
        ImageView ivImage = helper.getView(R.id.ivImg);
        ImageHelper.load(ivImage, item.getImage(), R.mipmap.icon_img_error);


    }
}
