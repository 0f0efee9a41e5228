/*
 * Fills CarPartnerListActivity.carId from the "id" extra when ARouter injects into it; with no
 * extra the field becomes null, which the activity treats as a car that is not saved yet.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarPartnerListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarPartnerListActivity substitute = (CarPartnerListActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
  }
}
