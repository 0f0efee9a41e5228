/*
 * Copies the "name" string extra from the launching Intent into AddressListActivity.name, which is
 * null when the extra is absent; it also looks up ARouter's SerializationService but does not use
 * it here.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
