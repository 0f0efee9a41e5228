/*
 * Fills SendListActivity's carId from the launching intent's "id" extra when ARouter injects the
 * activity.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendListActivity substitute = (SendListActivity)target;
    // getStringExtra returns null when the extra is absent, which leaves carId null.
    substitute.carId = substitute.getIntent().getStringExtra("id");
  }
}
