/*
 * Copies CarRecordActivity's launch extras into its routed fields. The serializable "object" extra
 * becomes recordEntity, which is null when the extra is absent. The int "type" extra becomes type,
 * which keeps its current value when that extra is missing.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.data.entity.RecordSimpleEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarRecordActivity substitute = (CarRecordActivity)target;
    substitute.recordEntity = (RecordSimpleEntity) substitute.getIntent().getSerializableExtra("object");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
