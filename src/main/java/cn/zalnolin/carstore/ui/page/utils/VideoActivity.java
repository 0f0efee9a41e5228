/*
 * Plays one video from url in a VideoView with standard media controls, and starts playback as
 * soon as the view is set up.
 */
package cn.zalnolin.carstore.ui.page.utils;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import cn.zalnolin.carstore.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.caldetec.iot.common.base.BaseActivity;
import com.caldetec.iot.common.utils.CommonUtils;

/**
 * 功能描述：播放视频
 */
public class VideoActivity extends BaseActivity {
	@BindView(R.id.videoView)
	VideoView videoView;

	/**
	 * Set from the "url" intent extra by the ARouter injector.
	 */
	@Autowired
	String url;

	@Override
	protected void initView(Bundle savedInstanceState) {

		MediaController mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		// HTTP URLs are passed as a path; anything else is parsed as a Uri, so content or file
		// URIs work too.
		if(CommonUtils.isHttpUrl(url)){
			videoView.setVideoPath(url);
		}else{
			videoView.setVideoURI(Uri.parse(url));
		}
		videoView.start();
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_video;
	}
}
