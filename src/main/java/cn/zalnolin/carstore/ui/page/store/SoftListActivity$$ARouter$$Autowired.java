/*
 * Copies the "id" and "type" string extras from the launching intent into SoftListActivity's carId
 * and type fields when ARouter calls inject with that activity.
 */
package cn.zalnolin.carstore.ui.page.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SoftListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a SoftListActivity; any other object throws ClassCastException
    // here.
    SoftListActivity substitute = (SoftListActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
