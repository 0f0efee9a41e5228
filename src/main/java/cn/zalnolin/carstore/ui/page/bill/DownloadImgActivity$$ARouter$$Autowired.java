/*
 * Reads the "list" extra from the launching intent as a serializable ArrayList of strings and
 * stores it in DownloadImgActivity.contentList. getSerializableExtra gives null when the extra is
 * absent, so launchers must pass the list.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class DownloadImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadImgActivity substitute = (DownloadImgActivity)target;
    // The cast is unchecked; a list holding anything other than strings fails later, when its
    // elements are read as String.
    substitute.contentList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("list");
  }
}
