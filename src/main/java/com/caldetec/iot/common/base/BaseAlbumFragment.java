/*
 * Fragment base for the album screens that tracks whether it has been destroyed, stores a
 * container ID for the host, and posts work through one Handler shared by every instance. Posted
 * runnables are dropped if the fragment is no longer added when they come to run.
 */
package com.caldetec.iot.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseAlbumFragment extends Fragment {
    private boolean mDestroyed;
    private int mContainerId;

    protected final boolean isDestroyed() {
        return mDestroyed;
    }

    public int getContainerId() {
        return mContainerId;
    }

    public void setContainerId(int containerId) {
        this.mContainerId = containerId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDestroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
    }

    /**
     * Static, so created once on the thread that first loads this class and bound to that thread's
     * looper.
     */
    private static final Handler handler = new Handler();

    protected final Handler getHandler() {
        return handler;
    }

    protected final void postRunnable(final Runnable runnable) {
        handler.post(() -> {
            // Checked when the message runs, not when it is posted, so work queued before the
            // fragment is removed is skipped.
            if (!isAdded()) {
                return;
            }
            runnable.run();
        });
    }

    protected final void postDelayed(final Runnable runnable, long delay) {
        handler.postDelayed(() -> {
            if (!isAdded()) {
                return;
            }
            runnable.run();
        }, delay);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        // getView() is non-null only between onCreateView and onDestroyView, so this must be
        // called inside that window.
        return (T) getView().findViewById(viewId);
    }

}
