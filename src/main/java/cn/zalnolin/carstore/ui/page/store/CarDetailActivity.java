/*
 * Shows one car's parameters as two linked lists, with labels in rvNames and values in rvContent,
 * under the car's image, brand and price. initView requests the car data for carId. getCarInfoSuc
 * turns the returned entity into the parallel names and contents lists by reflection, then builds
 * both adapters. Tapping a label scrolls rvContent to the value at the same position. Each scroll
 * state change in rvContent highlights the label of its first visible item and scrolls rvNames to
 * it.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CarInfoEntity;
import cn.zalnolin.carstore.ui.adapter.store.CarParamAdapter;
import cn.zalnolin.carstore.ui.adapter.store.CarParamNameAdapter;
import cn.zalnolin.carstore.ui.contract.store.CarDetailContract;
import cn.zalnolin.carstore.ui.presenter.store.CarDetailPresenter;
import cn.zalnolin.carstore.utils.CarInfoKey;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.LogUtils;
import com.caldetec.iot.common.widget.ImageHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/store/CarDetailActivity")

public class CarDetailActivity extends MvpActivity<CarDetailContract.Presenter, CarDetailContract.MvpView> implements CarDetailContract.MvpView, CarParamNameAdapter.OnItemClickListener {
    @BindView(R.id.rvNames)
    RecyclerView rvNames;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.ivShow)
    ImageView ivShow;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    /**
     * carId, carBrand and url are read from the intent by CarDetailActivity$$ARouter$$Autowired. A
     * missing "id" leaves carId at 0.
     */
    @Autowired(name = "id") int carId;
    @Autowired(name = "name") String carBrand;
    /**
     * getTitleName fills both lists in the same step, so names.get(i) labels contents.get(i). Both
     * lists are only ever appended to.
     */
    private List<String> names = new ArrayList<>();
    private List<Object> contents = new ArrayList<>();
    private CarParamNameAdapter carParamNameAdapter;
    private CarParamAdapter carParamAdapter;
    /**
     * layoutMg lays out rvContent and layoutName lays out rvNames. The scroll listener reads the
     * first and moves the second.
     */
    LinearLayoutManager layoutMg = new LinearLayoutManager(this);
    LinearLayoutManager layoutName = new LinearLayoutManager(this);
    @Autowired(name = "url")
    String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车型参数配置");
        ImageHelper.load(ivShow, url);
        mvpPresenter.getCarInfo(getToken(), carId);
        tvBrand.setText(carBrand);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_car_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The name list is redrawn so the changed selection is shown.
        carParamNameAdapter.setSelectPos(position);
        carParamNameAdapter.notifyDataSetChanged();
        LogUtils.e("pos_info" + position);
        // The label's position is used directly as the value's position. This holds because
        // getTitleName adds each name and its content together.
        smoothMoveToPosition(rvContent, position);

    }

    @Override
    protected CarDetailContract.Presenter createPresenter() {
        return new CarDetailPresenter();
    }

    private int mToPosition;
    private boolean mShouldScroll;


    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Override
    public void getCarInfoSuc(CarInfoEntity entity) {

        // This must run before the adapters are built, since they take names and contents as
        // filled here.
        getTitleName(entity);
        // Without a price, tvPrice keeps the text the layout gives it.
        if (entity.getBasic().getPrice() != null) {
            LogUtils.e("price_info",entity.getBasic().getPrice() +"------");
            tvPrice.setText("新车厂商指导价："+entity.getBasic().getPrice());
        }
        carParamNameAdapter = new CarParamNameAdapter(this);
        rvNames.setLayoutManager(layoutName);
        rvNames.setAdapter(carParamNameAdapter);
        carParamNameAdapter.addList(names);
        carParamNameAdapter.notifyDataSetChanged();
        carParamNameAdapter.setOnItemClickListener(this);

        carParamAdapter = new CarParamAdapter(this, contents);
        rvContent.setLayoutManager(layoutMg);
        rvContent.setAdapter(carParamAdapter);
        carParamAdapter.notifyDataSetChanged();

        // This is called on each scroll state change (drag start, settling, idle), not
        // continuously. So the highlighted label catches up with rvContent's first visible item at
        // those points.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int pos = layoutMg.findFirstVisibleItemPosition();
                carParamNameAdapter.setSelectPos(pos);
                carParamNameAdapter.notifyDataSetChanged();
                layoutName.scrollToPosition(pos);
            }
        });
    }


    /**
     * Chooses how to scroll by where position lies against the children on screen. Example: with
     * items 3 to 8 visible, position 5 gives movePosition 2, and the list scrolls by that child's
     * top so item 5 lands at the top. Position 1 or 12 is off screen, so smoothScrollToPosition
     * brings it into view; for 12 the target and mShouldScroll are also recorded.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Walks the declared fields of the entity's own class, not inherited ones. For each field
     * whose name does not contain "images", it adds CarInfoKey.getKey of the name to names and the
     * raw field value to contents. Rows follow the order getDeclaredFields returns, which Java
     * does not specify.
     */
    private void getTitleName(Object entityTest){
        Class<?> class1 = entityTest.getClass();
        Field[] fields = class1.getDeclaredFields();
        for (int i = 0, len = fields.length; i < len; i++) {
            String attributeName = fields[i].getName();
            try {
                boolean accessFlag = fields[i].isAccessible();
                // Access is opened only for the read and reset to the saved flag afterwards.
                fields[i].setAccessible(true);

                try {
                    Object object = fields[i].get(entityTest);
                    if (!attributeName.contains("images")) {
                        names.add(CarInfoKey.getKey(attributeName));
                        contents.add(object);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                fields[i].setAccessible(accessFlag);
            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
        }

    }
}
