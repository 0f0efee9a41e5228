/*
 * Fills SelectListActivity's fields from its launch intent for ARouter: the list extra becomes
 * contentList and is_select sets isSelect. When is_select is absent, isSelect keeps its current
 * value, which is false unless it was set earlier. When list is absent, contentList becomes null.
 */
package cn.zalnolin.carstore.ui.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SelectListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectListActivity substitute = (SelectListActivity)target;
    substitute.contentList = (ArrayList<String>) substitute.getIntent().getSerializableExtra("list");
    substitute.isSelect = substitute.getIntent().getBooleanExtra("is_select", substitute.isSelect);
  }
}
