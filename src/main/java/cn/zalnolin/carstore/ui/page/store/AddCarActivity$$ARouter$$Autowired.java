/*
 * Fills an AddCarActivity's carId and openPath from the string extras "id" and "path" of the
 * intent that started it; either field stays null when its extra is absent.
 */
package cn.zalnolin.carstore.ui.page.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCarActivity substitute = (AddCarActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
    substitute.openPath = substitute.getIntent().getStringExtra("path");
  }
}
