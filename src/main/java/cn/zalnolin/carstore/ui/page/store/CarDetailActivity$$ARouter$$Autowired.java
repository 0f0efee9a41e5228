/*
 * Copies the intent extras "id", "name" and "url" into the matching CarDetailActivity fields when
 * inject is called with that activity.
 */
package cn.zalnolin.carstore.ui.page.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarDetailActivity substitute = (CarDetailActivity)target;
    // "id" must be sent as an int. If it is missing or has another type, carId keeps its current
    // value.
    substitute.carId = substitute.getIntent().getIntExtra("id", substitute.carId);
    substitute.carBrand = substitute.getIntent().getStringExtra("name");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
