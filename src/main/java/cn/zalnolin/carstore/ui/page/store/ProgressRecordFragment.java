package cn.zalnolin.carstore.ui.page.store;

import android.view.View;

import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.CustomerEntity;
import cn.zalnolin.carstore.ui.contract.store.ProgressRecordContract;
import cn.zalnolin.carstore.ui.presenter.store.ProgressRecordPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldetec.iot.common.base.MvpFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;

/**
 * 跟进记录: the follow-up tab of CustomerCreateActivity. 新增跟进 opens CreateProgressActivity with the
 * host's customer id, which records one follow-up of that customer (POST crm/client/follow).
 */
public class ProgressRecordFragment extends MvpFragment<ProgressRecordContract.Presenter, ProgressRecordContract.MvpView>
        implements ProgressRecordContract.MvpView {

    @Override
    protected ProgressRecordContract.Presenter createPresenter() {
        return new ProgressRecordPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_progress_record;
    }

    @Override
    protected void initView(View mContentView) {

    }

    @OnClick(R.id.tvAdd)
    void onclick(View view) {
        if (view.getId() == R.id.tvAdd) {
            // The customer of the host screen (none yet for a new one) is the one followed up.
            CustomerEntity customer = ((CustomerCreateActivity) getActivity()).customerEntity;
            ARouter.getInstance().build("/app/customer/CreateProgressActivity")
                    .withString("id", customer == null ? null : customer.getId())
                    .navigation();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }
}
