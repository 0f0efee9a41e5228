/*
 * Fills a StoreStmentActivity from its launching Intent. "id" goes into carId. The float extra
 * "price" goes into totalPrice, which keeps its current value (0 on a new instance) when the extra
 * is absent. The serializable "object" goes into stmentEntity, which stays null when absent.
 */
package cn.zalnolin.carstore.ui.page.store;

import cn.zalnolin.carstore.data.entity.CarStmentEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreStmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreStmentActivity substitute = (StoreStmentActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
    substitute.totalPrice = substitute.getIntent().getFloatExtra("price", substitute.totalPrice);
    substitute.stmentEntity = (CarStmentEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
