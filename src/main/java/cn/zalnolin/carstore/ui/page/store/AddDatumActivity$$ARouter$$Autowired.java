package cn.zalnolin.carstore.ui.page.store;

import cn.zalnolin.carstore.data.entity.AddCarInfoEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDatumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDatumActivity substitute = (AddDatumActivity)target;
    // Null when the car has no papers yet; initView then starts from an empty bean.
    substitute.papersDTOBean = (AddCarInfoEntity.PapersDTOBean) substitute.getIntent().getSerializableExtra("object");
  }
}
