package com.alibaba.android.arouter.routes;

import cn.zalnolin.carstore.utils.JsonServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Providers of group "app", in the shape of ARouter's generated provider indexes:
 * navigation(SerializationService.class) looks the service up by interface name here, then by
 * its path "/app/json" in ARouter$$Group$$app.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/app/json", "app", null, -1, Integer.MIN_VALUE));
  }
}
