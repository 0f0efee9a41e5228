/*
 * Copies the launch intent's extras into CarMoneyActivity, putting the "id" string into carId and
 * the serializable "object" into moneyCarEntity.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.data.entity.MoneyCarEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarMoneyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarMoneyActivity substitute = (CarMoneyActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
    // A missing or different serializable extra leads to a null result or a ClassCastException
    // from this cast.
    substitute.moneyCarEntity = (MoneyCarEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
