/*
 * Lists the user's messages. getData asks the presenter with the current token, getMessageSuc
 * passes the list to doSucNew, and tapping a row opens the message item screen with that
 * MsgEntity. A failure shows a "load failed" toast.
 */
package cn.zalnolin.carstore.ui.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.MsgEntity;
import cn.zalnolin.carstore.ui.adapter.home.MessageAdapter;
import cn.zalnolin.carstore.ui.contract.home.MessageContract;
import cn.zalnolin.carstore.ui.presenter.home.MessagePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldetec.iot.common.base.BaseListFragment;
import com.caldetec.iot.common.data.entity.TokenEntity;

import java.util.List;

public class MessageFragment extends BaseListFragment<MsgEntity, MessageContract.Presenter, MessageContract.MvpView> implements MessageContract.MvpView {
    @BindView(R.id.tv_title_back)
    ImageView tvBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The back arrow is hidden and the title set after the base setup.
        tvBack.setVisibility(View.GONE);
        tvTitle.setText("消息");
    }

    @Override
    public void getMessageSuc(List<MsgEntity> messageEntityList) {
        doSucNew(messageEntityList);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows arrive through doSucNew.
        return new MessageAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from mAdapter's data by position, not from the adapter argument.
        MsgEntity msgEntity = (MsgEntity) mAdapter.getData().get(position);
        ARouter.getInstance().build("/app/MessageItemActivity").withSerializable("object", msgEntity).navigation();
    }

    @Override
    public void getData() {
        // Sends the stored token with each request.
        mvpPresenter.getMessageList(getToken());
    }

    @Override
    public void refreshTokenSuc(TokenEntity tokenEntity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void doFail(Throwable throwable) {
        // The result can arrive after the fragment has detached, when getActivity returns null, so
        // the toast is skipped then.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected MessageContract.Presenter createPresenter() {
        return new MessagePresenter();
    }
}
