/*
 * Copies the "index" int extra from the launching intent into CustomerPoolActivity.index. When the
 * intent has no such extra, the field keeps its current value, 0 unless set earlier.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerPoolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerPoolActivity substitute = (CustomerPoolActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
