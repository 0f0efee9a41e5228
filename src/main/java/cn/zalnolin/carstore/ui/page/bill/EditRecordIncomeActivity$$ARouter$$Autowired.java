/*
 * Injects the "object" extra of the launching intent into EditRecordIncomeActivity.bean when
 * ARouter injection runs on that activity. It looks up ARouter's SerializationService first and
 * keeps it in a field.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.data.entity.BillReportListEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditRecordIncomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditRecordIncomeActivity substitute = (EditRecordIncomeActivity)target;
    // A missing extra leaves bean null, and an extra of another type fails this cast.
    substitute.bean = (BillReportListEntity.CollectionBean) substitute.getIntent().getSerializableExtra("object");
  }
}
