/*
 * Copies the launch intent's extras into VinConfirmActivity's @Autowired fields when ARouter
 * injects it: type, the serialized VinCarInfoEntity under "object", and the IS_FRAGMENT flag.
 * findFragment is rebuilt from the JSON string in "object2" only when an ARouter
 * SerializationService is available; otherwise an error is logged and the field keeps its value.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.util.Log;

import cn.zalnolin.carstore.data.entity.VinCarInfoEntity;
import cn.zalnolin.carstore.ui.page.home.FindFragment;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VinConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VinConfirmActivity substitute = (VinConfirmActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.entity = (VinCarInfoEntity) substitute.getIntent().getSerializableExtra("object");
    // A missing IS_FRAGMENT extra keeps the field's current value, which is false by default.
    substitute.isFragment = substitute.getIntent().getBooleanExtra("IS_FRAGMENT", substitute.isFragment);
    if (null != serializationService) {
      substitute.findFragment = (FindFragment) serializationService.parseObject(substitute.getIntent().getStringExtra("object2"), new TypeWrapper<FindFragment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'findFragment' in class 'VinConfirmActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
