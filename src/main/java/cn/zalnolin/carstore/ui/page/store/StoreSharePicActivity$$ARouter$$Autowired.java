/*
 * Fills StoreSharePicActivity's billCarEntity from the launching intent's serializable extra named
 * "object". inject has to run before initView reads the entity; an absent extra leaves the field
 * null, and an extra of another type fails the cast with ClassCastException.
 */
package cn.zalnolin.carstore.ui.page.store;

import cn.zalnolin.carstore.data.entity.BillCarEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreSharePicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreSharePicActivity substitute = (StoreSharePicActivity)target;
    substitute.billCarEntity = (BillCarEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
