/*
 * Copies the launch intent's extras into the activity's routed fields, taking the "id" string into
 * id and the "type" int into type.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillSettingPermissionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillSettingPermissionActivity substitute = (BillSettingPermissionActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    // The current value of type is the fallback, so with no "type" extra the int keeps its default
    // of 0 and initView takes the car-permission branch.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
