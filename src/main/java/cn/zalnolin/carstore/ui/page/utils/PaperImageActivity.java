/*
 * Shows one image, given by the "path" extra, in a zoomable PhotoView loaded with Glide. A toast
 * appears if loading fails, and tapping the photo closes the screen. The static getIntent builds
 * the intent that this screen needs.
 */
package cn.zalnolin.carstore.ui.page.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import cn.zalnolin.carstore.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.ActivityUtil;
import com.caldetec.iot.common.utils.ToastHelper;
import com.photoview.PhotoView;
import com.photoview.PhotoViewAttacher;

public class PaperImageActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_paper_image;
    }

    @Override
    protected void setResolution() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getView();
    }

    private String mImagePath;
    /**
     * 控件初始化
     */
    private void getView() {

        PhotoView photoView = findViewById(R.id.photo_view);
        // Uses the activity's own instance getIntent(), not the static overload below. The extras
        // must exist or this fails, so the screen should be started with the intent from the
        // static getIntent.
        Bundle extras = getIntent().getExtras();
        mImagePath = extras.getString("path");
        Glide.with(this)
             .load(mImagePath)
             .listener(new RequestListener<Drawable>() {
                 @Override
                 public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                     ToastHelper.show(getApplicationContext(), "资源加载异常");
                     return false;
                 }

                 @Override
                 public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                     return false;
                 }
             })
             .into(photoView);

        // Only a tap on the photo itself closes the screen; a tap outside it is ignored.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                ActivityUtil.finishCurrentActivity(PaperImageActivity.this);
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });


    }

    /**
     * 生成携带图片路径的 intent
     * @param context
     * @param path
     * @return
     */
    public static Intent getIntent(Context context, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        Intent intent = new Intent(context, PaperImageActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected boolean isHideStateBar() {
        return true;
    }

    /**
     * Both overrides return true for this image screen, switching on the base class's
     * hidden-status-bar and dark options.
     */
    @Override
    protected boolean isDark() {
        return true;
    }
}
