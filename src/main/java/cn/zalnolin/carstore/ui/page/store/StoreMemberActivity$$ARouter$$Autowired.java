/*
 * Fills StoreMemberActivity's currentEntity from the Intent extra "object" when inject is called
 * with that activity. A missing extra leaves it null, and any other target type fails the cast.
 */
package cn.zalnolin.carstore.ui.page.store;

import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreMemberActivity substitute = (StoreMemberActivity)target;
    substitute.currentEntity = (StoreCurrentEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
