/*
 * Fills CodeImageActivity's currentEntity from the serializable extra "object" and its url from
 * the string extra "url" of the launching intent. initView reads url at once, so inject must run
 * before it. A missing "object" extra leaves currentEntity null, which selects the other set of
 * card texts.
 */
package cn.zalnolin.carstore.ui.page.bill;

import cn.zalnolin.carstore.data.entity.StoreCurrentEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CodeImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodeImageActivity substitute = (CodeImageActivity)target;
    substitute.currentEntity = (StoreCurrentEntity) substitute.getIntent().getSerializableExtra("object");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
