/*
 * Copies the intent's "id" extra into CarInfoActivity.carId as a String when inject is called with
 * that activity.
 */
package cn.zalnolin.carstore.ui.page.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarInfoActivity substitute = (CarInfoActivity)target;
    // The extra is read as a String, so an "id" sent as an int, or a missing one, yields null.
    substitute.carId = substitute.getIntent().getStringExtra("id");
  }
}
