/*
 * Injects the intent extras "position" and "object" into the PhotoManagerActivity fields pos and
 * carImageEntity.
 */
package cn.zalnolin.carstore.ui.page.store;

import cn.zalnolin.carstore.data.entity.CarImageEntity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoManagerActivity substitute = (PhotoManagerActivity)target;
    // A missing "position" extra leaves pos at its current value, which is 0 for a new activity.
    substitute.pos = substitute.getIntent().getIntExtra("position", substitute.pos);
    // A missing "object" extra leaves carImageEntity null.
    substitute.carImageEntity = (CarImageEntity) substitute.getIntent().getSerializableExtra("object");
  }
}
