/*
 * Lists car model years, and each row holds a nested vertical list of the cars for that year.
 * Tapping a car hands its CarsBean to the SelectItem given at construction. Each outer bind builds
 * a fresh LinearLayoutManager and inner adapter for the row's RecyclerView.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarBrandDetailEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * des:车型车款
 */

public class CarBrandDetailAdapter extends BaseQuickAdapter<CarBrandDetailEntity, BaseViewHolder>{

    private SelectItem selectItem;

    public CarBrandDetailAdapter(List<CarBrandDetailEntity> data, SelectItem item) {
        super(R.layout.layout_car_model_list, data);
        this.selectItem = item;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandDetailEntity item) {
        helper.setText(R.id.tvTitle,item.getYeartype());//年款
        RecyclerView rvModel = helper.getView(R.id.rvModel);
        rvModel.setLayoutManager(new LinearLayoutManager(mContext));
        CarTypeAdapter adapter = new CarTypeAdapter(item.getCars());
        // The inner click position indexes the same cars list that was handed to the inner
        // adapter, so it picks the tapped car; selectItem must be non-null by the time a tap
        // arrives.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            selectItem.selectCar(item.getCars().get(position));//选择车款
        });
        rvModel.setAdapter(adapter);
    }

    private class CarTypeAdapter extends BaseQuickAdapter<CarBrandDetailEntity.CarsBean, BaseViewHolder>{

        public CarTypeAdapter(List<CarBrandDetailEntity.CarsBean> data) {
            super(R.layout.item_car_brand_model, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarBrandDetailEntity.CarsBean item) {
            // A null or empty price becomes blank, so the row shows the name followed by a single
            // space.
            String price = TextUtils.isEmpty(item.getPrice())?"":item.getPrice();//车款价格
            helper.setText(R.id.tvName,item.getName()+" "+price);
        }
    }

    public interface SelectItem{
        void selectCar(CarBrandDetailEntity.CarsBean carFilter);
    }
}
