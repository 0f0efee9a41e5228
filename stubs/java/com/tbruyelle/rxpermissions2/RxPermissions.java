/*
 * Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2; no registry here serves it):
 * asks Android for runtime permissions and emits the answer as an RxJava 2 Observable<Boolean>.
 * Permissions already granted give true at once; otherwise a headless RxPermissionsFragment added
 * to the Activity (or to the Fragment's child fragments) calls requestPermissions and emits true
 * when the user granted them all, false if not.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentManager fragmentManager;
    private RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /** Emits once: true if every permission is (or gets) granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            RxPermissionsFragment f = getFragment();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(f.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return f.request(missing.toArray(new String[0]));
        });
    }

    private RxPermissionsFragment getFragment() {
        if (fragment == null) {
            fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
        }
        return fragment;
    }
}
