/*
 * Shows one poster's image, its name, and who last changed it and when, then deletes it after a
 * confirm dialog. The delete goes through PosterPreviewPresenter, which answers with deleteSuc or
 * doFail. deleteSuc closes the screen; doFail passes the error to defOnError.
 */
package cn.zalnolin.carstore.ui.page.store;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnolin.carstore.R;
import cn.zalnolin.carstore.data.entity.RefreshEvent;
import cn.zalnolin.carstore.data.entity.StoreImgEntity;
import cn.zalnolin.carstore.ui.contract.store.PosterPreviewContract;
import cn.zalnolin.carstore.ui.presenter.store.PosterPreviewPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldetec.iot.common.base.MvpActivity;
import com.caldetec.iot.common.data.entity.TokenEntity;
import com.caldetec.iot.common.utils.ToastHelper;
import com.caldetec.iot.common.widget.ImageHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 海报预览: one promotion poster from StoreImgActivity ("object" is its ImagesBean). 删除 removes it
 * (DELETE extension-img/items/{id}) and posts RefreshEvent(8), which reloads the poster list.
 */
@Route(path = "/app/store/PosterPreviewActivity")
public class PosterPreviewActivity extends MvpActivity<PosterPreviewContract.Presenter, PosterPreviewContract.MvpView>
        implements PosterPreviewContract.MvpView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPoster)
    ImageView ivPoster;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @Autowired(name = "object")
    StoreImgEntity.ImagesBean imagesBean;

    @Override
    protected PosterPreviewContract.Presenter createPresenter() {
        return new PosterPreviewPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_poster_preview;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.store_poster_title);
        ImageHelper.load(ivPoster, imagesBean.getImgUrl(), R.mipmap.icon_img_error);
        tvName.setText(imagesBean.getImgName());
        // Joins the editor name and update time with one space. Name N with time T gives "N T". A
        // name alone gives "N " with a trailing space, a time alone gives "T", and neither leaves
        // the line empty.
        String info = "";
        if (imagesBean.getUpdateByName() != null) {
            info = imagesBean.getUpdateByName() + " ";
        }
        if (imagesBean.getUpdateTime() != null) {
            info = info + imagesBean.getUpdateTime();
        }
        tvInfo.setText(info);
    }

    @OnClick(R.id.tvDelete)
    void onclick(View view) {
        if (view.getId() == R.id.tvDelete) {
            // The request is sent only from 确定. 取消 has no listener and only closes the dialog. The
            // id is read from imagesBean at the moment of the tap.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.store_poster_delete_ask)
                    .setPositiveButton("确定", (dialog, which) -> mvpPresenter.deleteImage(getToken(), imagesBean.getId()))
                    .setNegativeButton("取消", null)
                    .create().show();
        }
    }

    @Override
    public void deleteSuc() {
        ToastHelper.show(this, getString(R.string.store_delete_suc));
        EventBus.getDefault().post(new RefreshEvent(8));
        finish();
    }

    @Override
    public void doFail(Throwable e) {
        defOnError(e);
    }

    /**
     * The loading hooks and refreshTokenSuc are empty, so this screen does nothing when the
     * presenter reports loading state.
     */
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
