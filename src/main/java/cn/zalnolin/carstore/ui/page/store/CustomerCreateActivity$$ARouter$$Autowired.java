/*
 * Sets CustomerCreateActivity's customerEntity from the Serializable intent extra keyed "object",
 * the name given on its @Autowired field.
 */
package cn.zalnolin.carstore.ui.page.store;

import cn.zalnolin.carstore.data.entity.CustomerEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerCreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerCreateActivity substitute = (CustomerCreateActivity)target;
    // The cast of target throws ClassCastException for any other type. A missing extra leaves
    // customerEntity null.
    substitute.customerEntity = (CustomerEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
