/*
 * Copies three string extras from the launching intent into BillMemberDetailActivity: "id" into
 * id, "name" into name and "id1" into memberId.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillMemberDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillMemberDetailActivity substitute = (BillMemberDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.name = substitute.getIntent().getStringExtra("name");
    // The member id arrives under the key "id1", the key BillMemberIncomeActivity uses when it
    // opens this page; an absent extra leaves the field null.
    substitute.memberId = substitute.getIntent().getStringExtra("id1");
  }
}
