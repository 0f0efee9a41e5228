/*
 * Fills MemoActivity's memorandumBean from the launching intent's serializable extra "object",
 * cast to MemorandumBean. If that extra is absent the field stays null, and MemoActivity.initView
 * then starts a new, empty memo.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemoActivity substitute = (MemoActivity)target;
    substitute.memorandumBean = (AddCarInfoEntity.MemorandumBean) substitute.getIntent().getSerializableExtra("object");
  }
}
