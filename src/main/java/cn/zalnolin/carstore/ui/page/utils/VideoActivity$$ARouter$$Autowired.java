/*
 * Fills VideoActivity.url from the intent's "url" string extra when ARouter injection runs for
 * that activity. If the extra is absent, url is set to null.
 */
package cn.zalnolin.carstore.ui.page.utils;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
