/*
 * Copies CreateCarPartnerActivity's launch extras into its routed fields: the "id" string becomes
 * carId and the serializable "object" becomes partnerEntity. Either field is null when the caller
 * did not put that extra.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.data.entity.CarPartnerEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateCarPartnerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateCarPartnerActivity substitute = (CreateCarPartnerActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
    substitute.partnerEntity = (CarPartnerEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
