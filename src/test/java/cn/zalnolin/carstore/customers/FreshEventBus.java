package cn.zalnolin.carstore.customers;

import cn.zalnolin.carstore.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

import java.lang.reflect.Field;

/**
 * AppHarness with an EventBus of this test's own: the screens of earlier tests in the same JVM stay
 * registered on the default EventBus (Robolectric does not destroy them), and would otherwise
 * answer this test's events, e.g. a LogoutEvent from their stale tokens that ends this session.
 */
abstract class FreshEventBus extends AppHarness {
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
