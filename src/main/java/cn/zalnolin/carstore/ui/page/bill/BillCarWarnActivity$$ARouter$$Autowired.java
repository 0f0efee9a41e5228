/*
 * Copies the "id" string extra from the launching Intent into BillCarWarnActivity.carId, which is
 * null when the extra is absent; the looked-up SerializationService is not used here.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillCarWarnActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillCarWarnActivity substitute = (BillCarWarnActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
  }
}
