/*
 * Reads the serializable "object" extra from the launching intent into BillMemberListActivity's
 * currentEntity field when ARouter injection runs; the serialization service is fetched first but
 * nothing else here uses it.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillMemberListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillMemberListActivity substitute = (BillMemberListActivity)target;
    // The cast assumes the launching intent carried a StoreCurrentEntity under "object"; without
    // that extra the field is left null.
    substitute.currentEntity = (StoreCurrentEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
