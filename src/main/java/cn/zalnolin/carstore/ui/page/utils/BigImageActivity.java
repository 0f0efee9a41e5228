/*
 * Full-screen pager of images. It reads a start index from the "position" extra and a list of
 * paths from the "paths" extra. The adapter inflates one page per path and loads it into a
 * PhotoView with Glide, showing a toast if loading fails. The pager then jumps to the requested
 * index.
 */
package cn.zalnolin.carstore.ui.page.utils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;

import cn.zalnolin.carstore.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.ToastHelper;
import com.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 功能描述：查看大图
 */
public class BigImageActivity extends BaseActivity {
	@BindView(R.id.vp_image)
	ViewPager vpImage;
	/**
	 * Overwritten by each instantiateItem call, so it holds the most recently created page, which
	 * is not necessarily the visible one.
	 */
	PhotoView icon;
	private ArrayList<String> paths;
	private int position;
	@Override
	protected void initView(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = getIntent();
		//从之前的页面获得需要显示的图片的下标位置
		position = intent.getIntExtra("position", 0);
		// When the extra is missing this is null, getCount returns 0, and no pages are shown.
		paths = intent.getStringArrayListExtra("paths");

		vpImage.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return paths == null ? 0 : paths.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View inflate = LayoutInflater.from(BigImageActivity.this)
											 .inflate(R.layout.vp_style_big, null);
				icon = inflate.findViewById(R.id.pv_image);
				icon.setBackgroundColor(getResources().getColor(R.color.bg_dark));
				String s = paths.get(position);
				Glide.with(BigImageActivity.this)
					 .load(paths.get(position))
					 .listener(new RequestListener<Drawable>() {
						 @Override
						 public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							 ToastHelper.show(getApplicationContext(), "资源加载异常");
							 // Returning false lets Glide go on with its default failure handling
							 // after the toast.
							 return false;
						 }

						 @Override
						 public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							 return false;
						 }
					 })
					 .into(icon);
				// The inflated view is both added to the container and returned, which makes the
				// identity check in isViewFromObject work.
				container.addView(inflate);
				return inflate;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		// ViewPager clamps the index to the page count, so a start position past the end shows the
		// last page.
		vpImage.setCurrentItem(position, true);
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_show_photo;
	}}
