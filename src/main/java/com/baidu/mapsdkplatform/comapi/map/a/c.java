/*
 * Draws trace polylines on a map surface view or texture view through one rendering layer, and
 * passes animation messages from the engine to a TraceAnimationListener. A constructor binds the
 * view and adds the layer, a() registers the handler for both message ids, and c() unregisters it
 * and removes the layer again. Drawing goes from a(TraceOptions) to a task passed to
 * i.b().execute, which is given this controller. c(TraceOverlay) then builds the polyline and adds
 * it to the layer. Field c records which kind of view owns the layer, so that removal calls the
 * matching view.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.af;
import com.baidu.platform.comapi.map.ao;
import com.baidu.platform.comapi.map.aq;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {

    // 地图渲染层
    com.baidu.mapsdkplatform.comapi.map.a.a a;

    // 地图实例
    com.baidu.mapsdkplatform.comapi.map.c b;

    // 事件监听者
    private b f;

    // 逻辑地图控制器
    private MapSurfaceView g;
    private MapTextureView h;
    /**
     * Set to 1 for a MapSurfaceView and 2 for a MapTextureView; removal code checks this value
     * before using g or h.
     */
    private int c = 1;

    /**
     * Listener for animation callbacks; the handler skips every message while it is null.
     */
    private TraceAnimationListener d;

    /**
     * 初始化controller，绑定地图句柄
     *
     * @param map
     */
    public c(MapSurfaceView map) {
        // With a null view every field stays null, so the drawing and clearing methods return
        // early because layer a is null.
        if (map == null) {
            return;
        }

        a = new com.baidu.mapsdkplatform.comapi.map.a.a();

        g = map;
        b = map.getBaseMap();
        map.addOverlay(a);
        a.SetOverlayShow(true);
        c = 1;
    }

    /**
     * 初始化TextureView
     * @param map
     */
    public c(MapTextureView map) {
        if (map == null) {
            return;
        }

        a = new com.baidu.mapsdkplatform.comapi.map.a.a();

        h = map;
        b = map.getBaseMap();
        map.addOverlay(a);
        a.SetOverlayShow(true);
        c = 2;
    }

    /**
     * 注册tact事件监听
     */
    public void a() {
        // a() must run before a(TraceOptions); otherwise overlays get a null mListener.
        f = new d(this);

        // 65302: 动画进度消息，65303: 动画位置更新消息
        MessageProxy.registerMessageHandler(65302,
                e);
        MessageProxy.registerMessageHandler(
                65303,
                e);
    }

    /**
     * 绘制行动轨迹
     *
     * @param traceOptions 行动轨迹参数
     * @return 生成的TraceOverlay
     */
    public TraceOverlay a(TraceOptions traceOptions) {
        if (traceOptions == null) {
            return null;
        }

        TraceOverlay overlay = traceOptions.getOverlay();

        // The overlay is returned at once, before the queued drawing task has run.
        overlay.mListener = f;

        i.b().execute(new e(this, overlay));

        return overlay;
    }

    /**
     * 删除轨迹
     *
     * @param traceOverlay 轨迹
     * @return true/false
     */
    private boolean a(TraceOverlay traceOverlay) {
        // The overlay only gates the call; the removal takes the whole layer a out of the view,
        // not this one trace.
        if (traceOverlay != null // 待删数据存在
                && a != null // layer存在
                ) {

            if (this.c == 1) {
                if (g != null) {
                    return g.removeOverlay(a);
                }
            }
            if (this.c == 2) {
                if (h != null) {
                    return h.removeOverlay(a);
                }
            }
        }
        return false;
    }

    /**
     * 清除所有轨迹
     */
    public void b() {
        // Clearing empties the layer but leaves it attached to the view.
        if (a == null) {
            return;
        }

        a.clear();
    }

    /**
     * 重新绘制轨迹
     *
     * @param traceOverlay TraceOverlay
     */
    final void b(TraceOverlay traceOverlay) {
        if (traceOverlay == null) {
            return;
        }

        if (a == null) {
            return;
        }

        // Every polyline already in the layer is removed before the overlay is handed on to be
        // drawn again.
        a.clear();

        i.b().execute(new f(this, traceOverlay));
    }

    /**
     * 渲染图层绘制轨迹
     *
     * @param traceOverlay TraceOverlay
     */
    final void c(TraceOverlay traceOverlay) {

        // 数据存在且layer存在
        if (a != null && traceOverlay != null) {

            // An animation time of 0 means the trace is drawn without animation; any other value
            // also becomes the layer's animation duration.
            boolean isAnimation = traceOverlay.getAnimationTime() != 0;
            a.a(isAnimation,
                    traceOverlay.getAnimationTime());

            af polyline = new af(
                    new ao().a(0xFF0EFF96).b(14));
            polyline.a(d(traceOverlay));
            // Colour and width come from the overlay and are applied on top of the fixed style
            // above.
            polyline.a(new aq().d(1032).a(traceOverlay.getColor()).b(traceOverlay.getWidth()));

            polyline.c = isAnimation;

            a.a(polyline); // 添加到对应layer中
        }
    }

    /**
     * 将经纬度坐标转成墨卡托坐标
     *
     * @param traceOverlay TraceOverlay
     * @return GeoPoint 列表
     */
    private List<GeoPoint> d(TraceOverlay traceOverlay) {

        // A null point list gives null, and an empty list gives an empty result; each LatLng
        // becomes one mercator GeoPoint, in the same order.
        if (traceOverlay == null || traceOverlay.getPoints() == null) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<GeoPoint> mercatorPoints = new ArrayList<GeoPoint>();

        List<LatLng> latLngs = traceOverlay.getPoints();
        for (LatLng latLng : latLngs) {
            GeoPoint geoPoint = CoordUtil.ll2mc(latLng);
            mercatorPoints.add(geoPoint);
            builder.include(latLng);
        }
        return mercatorPoints;
    }

    /**
     * 返回轨迹第一个点
     *
     * @param traceOverlay TraceOverlay
     * @return GeoPoint
     */
    final GeoPoint e(TraceOverlay traceOverlay) {
        if (traceOverlay == null || traceOverlay.getPoints() == null) {
            return null;
        }

        // An empty point list makes get(0) throw IndexOutOfBoundsException.
        LatLng latLng = traceOverlay.getPoints().get(0);
        return CoordUtil.ll2mc(latLng);
    }

    /**
     * 释放相关资源
     */
    public void c() {

        MessageProxy.unRegisterMessageHandler(
                65302, e);

        MessageProxy
                .unRegisterMessageHandler(
                        65303,
                        e);
        // Uses the same view the constructor attached the layer to; if the view was null, nothing
        // is removed.
        if (c == 1 && g != null) {
            g.removeOverlay(a);
        } else if (c == 2 && h != null) {
            h.removeOverlay(a);
        }
        if (d != null) {
            d = null;
        }
    }

    /**
     * A single handler instance is registered for both message ids, so unregistering in c() must
     * pass this same object.
     */
    private a e = new a();

    private class a extends h {

        a() {
            // Bound to the main looper.
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message msg) {
            if (msg.what == 65302) {

                // An arg2 value of 1 marks the end of the animation; arg1 is not read in that
                // case.
                if (msg.arg2 == 1) {
                    if (c.this.d != null) {
                        c.this.d.onTraceAnimationFinish();
                    }
                    return;
                }

                // Progress comes in thousandths and reaches the listener as a percent; values outside
                // 1..1000 are ignored.
                if (msg.arg1 > 0 && msg.arg1 <= 1000) {
                    if (c.this.d != null) {
                        // Integer division: arg1 555 gives 55, 1000 gives 100, and 1 to 9 give 0.
                        c.this.d.onTraceAnimationUpdate(msg.arg1 / 10);
                    }
                }

            } else if (msg.what == 65303) {
                if (null != c.this.d) {
                    // arg2 is passed first and arg1 second; the mercator point is turned back into
                    // a LatLng before it reaches the listener.
                    GeoPoint geo = new GeoPoint(msg.arg2, msg.arg1);
                    LatLng latLng = CoordUtil.mc2ll(geo);
                    c.this.d.onTraceUpdatePosition(latLng);
                }
            }
        }
    }

    public void a(TraceAnimationListener animationListener) {
        // Can be replaced or set at any time; messages that arrive while no listener is set are
        // dropped.
        this.d = animationListener;
    }

}
