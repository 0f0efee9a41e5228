/*
 * Fills LogActivity's id field from the launching intent's string extra "id". inject expects a
 * LogActivity, and id is left null when the extra is missing.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogActivity substitute = (LogActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
