/*
 * Shows each car style as a titled row holding its own vertical list of models, and reports a
 * tapped model to the SelectItem callback passed in at construction. Each bind builds a fresh
 * inner adapter over the style's model list, so a recycled row never keeps models from the style
 * it showed before.
 */
package cn.zalnolin.carstore.ui.adapter.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarBrandStyleEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车型
 */
public class CarModelAdapter extends BaseQuickAdapter<CarBrandStyleEntity, BaseViewHolder> {
    /**
     * Receives the chosen model. It is called from every row's inner list, so the screen gets one
     * callback whatever style was tapped.
     */
    private SelectItem selectItem;

    public CarModelAdapter(List<CarBrandStyleEntity> data, SelectItem selectItem) {
        super(R.layout.layout_car_model_list, data);
        this.selectItem = selectItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandStyleEntity item) {
        helper.setText(R.id.tvTitle, item.getName());
        RecyclerView rvModel = (RecyclerView) helper.getView(R.id.rvModel);
        rvModel.setLayoutManager(new LinearLayoutManager(mContext));
        CarTypeAdapter carTypeAdapter = new CarTypeAdapter(item.getModels());
        // The index i is resolved against item.getModels(), the same list given to the inner
        // adapter, so it points at the model the user tapped.
        carTypeAdapter.setOnItemClickListener((adapter1, view1, i) -> {
            selectItem.selectCar(item.getModels().get(i));
        });
        rvModel.setAdapter(carTypeAdapter);
    }

    private class CarTypeAdapter extends BaseQuickAdapter<CarBrandStyleEntity.ModelsBean, BaseViewHolder> {
        public CarTypeAdapter(List<CarBrandStyleEntity.ModelsBean> data) {
            super(R.layout.item_car_brand_model, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarBrandStyleEntity.ModelsBean item) {
            helper.setText(R.id.tvName, item.getName());
        }
    }

    /**
     * Callback from this adapter back to the screen, carrying the single model the user picked.
     */
    public interface SelectItem {
        void selectCar(CarBrandStyleEntity.ModelsBean modelsBean);
    }
}
