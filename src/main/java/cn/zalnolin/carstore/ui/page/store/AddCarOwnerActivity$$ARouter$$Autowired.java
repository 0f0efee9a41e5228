/*
 * Fills an AddCarOwnerActivity from the intent that started it: the Serializable extra "object"
 * becomes the owner bean and the string extra "id" becomes carId. Each stays null when its extra
 * is absent. initView treats a null bean as a new owner, and finishData treats a missing id as no
 * server save.
 */
package cn.zalnolin.carstore.ui.page.store;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCarOwnerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCarOwnerActivity substitute = (AddCarOwnerActivity)target;
    // The cast throws ClassCastException if "object" holds a Serializable of another type.
    substitute.ownerDTOBean = (AddCarInfoEntity.OwnerDTOBean) substitute.getIntent().getSerializableExtra("object");
    substitute.carId = substitute.getIntent().getStringExtra("id");
  }
}
