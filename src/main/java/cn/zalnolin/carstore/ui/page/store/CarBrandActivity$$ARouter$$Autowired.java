/*
 * Copies launch options from the activity's Intent onto a CarBrandActivity: inject reads the
 * boolean extras "is_select" and "showUnlimitItem" into selectBrand and showUnlimitItem, and
 * passes each field's current value as the default, so an absent extra leaves that field
 * unchanged.
 */
package cn.zalnolin.carstore.ui.page.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarBrandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarBrandActivity substitute = (CarBrandActivity)target;
    substitute.selectBrand = substitute.getIntent().getBooleanExtra("is_select", substitute.selectBrand);
    substitute.showUnlimitItem = substitute.getIntent().getBooleanExtra("showUnlimitItem", substitute.showUnlimitItem);
  }
}
