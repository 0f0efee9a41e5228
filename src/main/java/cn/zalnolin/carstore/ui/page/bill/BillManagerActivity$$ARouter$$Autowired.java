/*
 * Copies the "path" intent extra into BillManagerActivity.openPath when ARouter injection runs.
 * Injection therefore has to happen before openPath is read in getCurrentBillSuc; without the
 * extra, getStringExtra returns null and openPath stays null.
 */
package cn.zalnolin.carstore.ui.page.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillManagerActivity substitute = (BillManagerActivity)target;
    substitute.openPath = substitute.getIntent().getStringExtra("path");

  }
}
