/*
 * Copies the Serializable "object" extra into the activity's imagesBean field. The extra is
 * required: getSerializableExtra yields null when the key is absent, and initView reads imagesBean
 * without a null check.
 */
package cn.zalnolin.carstore.ui.page.store;

import cn.zalnolin.carstore.data.entity.StoreImgEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterPreviewActivity substitute = (PosterPreviewActivity)target;
    substitute.imagesBean = (StoreImgEntity.ImagesBean) substitute.getIntent().getSerializableExtra("object");
  }
}
