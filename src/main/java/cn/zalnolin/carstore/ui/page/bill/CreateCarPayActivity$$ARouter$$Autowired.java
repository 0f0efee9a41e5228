/*
 * Copies the launching Intent's extras into a CreateCarPayActivity: "id", "object", "id1" and
 * "is_select" fill carId, carPayEntity, id1 and isBuy. inject has to run before the activity reads
 * those fields.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.data.entity.CarPayEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateCarPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateCarPayActivity substitute = (CreateCarPayActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
    substitute.carPayEntity = (CarPayEntity)substitute.getIntent().getSerializableExtra("object");
    substitute.id1 = substitute.getIntent().getStringExtra("id1");
    // A missing "is_select" extra leaves isBuy at the value it already holds.
    substitute.isBuy = substitute.getIntent().getBooleanExtra("is_select", substitute.isBuy);
  }
}
