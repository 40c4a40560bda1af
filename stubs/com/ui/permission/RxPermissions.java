// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served here.
// Own code, written from this repo's callers.
package com.ui.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks the system for runtime permissions through a headless fragment. Subscribe on the main
 * thread.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsRequest";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Emits once, true when every permission is granted, then completes. Already granted: emits at
     * once; otherwise emits when the user has answered the system dialog.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                Context context = fragment != null ? fragment.getContext() : activity;
                if (context == null) {
                    emitter.onError(new IllegalStateException("not attached to an activity"));
                    return;
                }
                // With no permissions given the loop never runs, so this stub emits true, unlike
                // the library's RxPermissions, which rejects an empty permission list with an
                // IllegalArgumentException asking for at least one permission.
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(context, permission)
                            == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                FragmentManager manager = fragment != null ? fragment.getChildFragmentManager()
                        : activity.getSupportFragmentManager();
                RequestFragment request = (RequestFragment) manager.findFragmentByTag(TAG);
                if (request == null) {
                    request = new RequestFragment();
                    manager.beginTransaction().add(request, TAG).commitNowAllowingStateLoss();
                }
                request.ask(permissions, emitter);
            }
        });
    }

    /** Headless fragment that forwards the system's answer to the waiting emitter. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode % 255 + 1;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
