/*
 * Sets BillMemberActivity.isEdit from the launching intent's "is_select" boolean extra.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillMemberActivity substitute = (BillMemberActivity)target;
    // The default passed is the field's own value, so when the extra is absent isEdit keeps
    // whatever it held before inject.
    substitute.isEdit = substitute.getIntent().getBooleanExtra("is_select", substitute.isEdit);
  }
}
