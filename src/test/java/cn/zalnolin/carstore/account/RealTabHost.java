package cn.zalnolin.carstore.account;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run under Robolectric, as on a device. Use both shadows:
 * {@code @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})}.
 *
 * Why: Robolectric's default ShadowTabHost (4.18.1) does not run TabHost.addTab. It keeps the
 * TabSpec in a list of its own and adds the tab's indicator view to the TabHost itself
 * (realObject.addView), not to the TabWidget (android:id/tabs); its ShadowTabSpec likewise keeps a
 * tab's indicator and content to itself. Under them the home screen's tab bar stays empty, the five
 * indicators lie on top of each other at the TabHost's top left, over the page, and tapping one
 * does nothing (the TabWidget's click listeners are never set; only setCurrentTab switches).
 * These two shadows implement nothing, so TabHost and TabSpec run unshadowed.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
