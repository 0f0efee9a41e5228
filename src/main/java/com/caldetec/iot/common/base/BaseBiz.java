/*
 * Registers each business object with the shared ApiClient on construction, then calls the
 * subclass's init(), which runs before subclass fields are initialized.
 */
package com.caldetec.iot.common.base;

import com.caldetec.iot.common.data.remote.ApiClient;

abstract public class BaseBiz {

    protected BaseBiz() {
        ApiClient.getInstance().addBiz(this);
        init();
    }

    public abstract void init();
}
