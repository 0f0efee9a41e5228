/*
 * Fills a StoreSoftActivity from the Intent that started it, putting the string extras "id" and
 * "type" into carId and type. An absent extra leaves its field null. Any other target object fails
 * the cast with ClassCastException.
 */
package cn.zalnolin.carstore.ui.page.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreSoftActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreSoftActivity substitute = (StoreSoftActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
