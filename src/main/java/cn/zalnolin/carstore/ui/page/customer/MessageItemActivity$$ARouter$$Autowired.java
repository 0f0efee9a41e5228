/*
 * Fills MessageItemActivity.msgEntity from the launching intent's serializable extra "object".
 * initView reads that field, so this injection has to run first.
 */
package cn.zalnolin.carstore.ui.page.customer;

import cn.zalnolin.carstore.data.entity.MsgEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageItemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
      MessageItemActivity substitute = (MessageItemActivity)target;
      // The value is cast straight to MsgEntity, and an absent extra leaves the field null.
      substitute.msgEntity = (MsgEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
