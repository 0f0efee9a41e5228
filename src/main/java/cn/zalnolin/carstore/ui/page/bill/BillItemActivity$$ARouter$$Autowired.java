/*
 * Fills BillItemActivity.type from the intent extra "type" when ARouter injects into it; without
 * that extra the field keeps its current value, which is 0 unless it was set already.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillItemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillItemActivity substitute = (BillItemActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
