/*
 * Copies the activity's launch extras into its routed fields: the serializable "object" extra is
 * cast to the collection bean, and the "id" string extra becomes payId. Before filling them, it
 * gets the SerializationService from ARouter.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditRecordPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.zalnolin.carstore.ui.page.bill.EditRecordPayActivity substitute = (cn.zalnolin.carstore.ui.page.bill.EditRecordPayActivity)target;
    substitute.bean = (cn.zalnolin.carstore.data.entity.BillReportListEntity.CollectionBean) substitute.getIntent().getSerializableExtra("object");
    substitute.payId = substitute.getIntent().getStringExtra("id");
  }
}
