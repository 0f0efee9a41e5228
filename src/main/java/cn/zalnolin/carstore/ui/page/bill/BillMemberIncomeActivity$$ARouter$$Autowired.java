/*
 * Copies the launching intent's "id" string extra into BillMemberIncomeActivity.id.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillMemberIncomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillMemberIncomeActivity substitute = (BillMemberIncomeActivity)target;
    // The value is null when the extra is absent; the activity passes it on to the money-list
    // request and to the detail page.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
