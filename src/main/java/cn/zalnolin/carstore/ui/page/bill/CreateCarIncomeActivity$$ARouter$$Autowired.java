/*
 * Copies the launch Intent's extras into the fields of the CreateCarIncomeActivity passed to
 * inject. Plain extras ("id", "is_select", "name") are read directly. The two object fields are
 * parsed from JSON strings through the router's SerializationService. When no such service is
 * found, those two fields keep their current values and an error is logged instead.
 */
package cn.zalnolin.carstore.ui.page.bill;

import android.util.Log;

import cn.zalnolin.carstore.data.entity.CarIncomeEntitiy;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class CreateCarIncomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; the result is null when no SerializationService
    // implementation is registered, which selects the logging branches below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateCarIncomeActivity substitute = (CreateCarIncomeActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("id");
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.isSelect = substitute.getIntent().getBooleanExtra("is_select", substitute.isSelect);
    if (null != serializationService) {
      substitute.carIncomeFragment = serializationService.parseObject(substitute.getIntent().getStringExtra("object"), new TypeWrapper<CarIncomeFragment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'carIncomeFragment' in class 'CreateCarIncomeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.list = serializationService.parseObject(substitute.getIntent().getStringExtra("object2"), new TypeWrapper<List<CarIncomeEntitiy>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'list' in class 'CreateCarIncomeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.startFromActity = substitute.getIntent().getStringExtra("name");
    // The "object" key parsed as JSON above is read again here as a Serializable and cast to
    // CarIncomeEntitiy; a non-null value puts the screen into edit mode.
    substitute.incomeEntitiy = (cn.zalnolin.carstore.data.entity.CarIncomeEntitiy) substitute.getIntent().getSerializableExtra("object");
    // Reads the same "is_select" key as isSelect, so both flags always get the same value when the
    // extra is present.
    substitute.isBuy = substitute.getIntent().getBooleanExtra("is_select", substitute.isBuy);
  }
}
