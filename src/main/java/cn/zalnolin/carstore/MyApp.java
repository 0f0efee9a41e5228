/*
 * Application class that adds nothing to BaseApplication's start-up.
 */
package cn.zalnolin.carstore;

import com.caldetec.iot.common.base.BaseApplication;

public class MyApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
