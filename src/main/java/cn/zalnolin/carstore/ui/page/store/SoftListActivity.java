/*
 * Shows a list of soft-article entries for one car through BaseListActivity: getData asks the
 * presenter for the list with the token, type and carId, and getListSuc hands the rows to
 * doSucNew. ARouter injection fills carId and type from the "id" and "type" extras, and both are
 * passed on when the add screen opens. Tapping a row opens the detail screen with that row's
 * description and title. A RefreshEvent of type 3 reloads the list.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.SoftListEntity;
import cn.zalnolin.carstore.ui.adapter.store.SoftListAdapter;
import cn.zalnolin.carstore.ui.contract.store.SoftListContract;
import cn.zalnolin.carstore.ui.presenter.store.SoftListPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*软文推广*/
public class SoftListActivity extends
        BaseListActivity<SoftListEntity.CollectionBean, SoftListContract.Presenter, SoftListContract.MvpView>
        implements SoftListContract.MvpView {
    @Override
    protected boolean getNeedEventBus() {
        return true;
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Autowired(name = "id")
    String carId;
    @Autowired(name = "type")
    String type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("软文推广");
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity entity) {

    }

    @Override
    public void getListSuc(List<SoftListEntity.CollectionBean> list) {
        doSucNew(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent event) {
        // Only events of type 3 trigger a reload; other RefreshEvent types are ignored by this
        // screen.
        if (event.getType() == 3) {
            refresh();
        }
    }

    @Override
    public void doFail(Throwable e) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows arrive later through doSucNew.
        return new SoftListAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds CollectionBean rows, which getListSuc guarantees by
        // its parameter type.
        SoftListEntity.CollectionBean bean = (SoftListEntity.CollectionBean) adapter.getItem(position);
        ARouter.getInstance().build("/app/store/SoftDetailActivity").withString("content", bean.getDescription()).withString("title", bean.getTitle()).navigation();
    }

    @OnClick(R.id.tvAdd)
    void onclick(View view) {
        if (view.getId() == R.id.tvAdd) {
            // Forwards the same type and id values this screen was opened with, so the add screen
            // works on the same entries this list shows.
            ARouter.getInstance().build("/app/store/StoreSoftTextActivity").withString("type",type).withString("id", carId).navigation();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_list_soft;
    }

    @Override
    public void getData() {
        // type and carId are null if the launching intent lacked those extras, since
        // getStringExtra returns null for a missing key.
        mvpPresenter.getSoftList(getToken(), type,carId);
    }


    @Override
    protected SoftListContract.Presenter createPresenter() {
        return new SoftListPresenter();
    }
}
