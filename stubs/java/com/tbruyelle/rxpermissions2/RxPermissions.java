// Stands in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: asks Android for
// runtime permissions through a headless fragment and emits one Permission per name.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    public static final Object TRIGGER = new Object();
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public ObservableTransformer<Object, Permission> ensureEach(final String... permissions) {
        return trigger -> trigger.flatMap(o -> requestEach(permissions));
    }

    /**
     * Unlike RxPermissions, which asks the system for all ungranted names in one request, this
     * stub asks for them one at a time, each after the last answer; an empty list emits nothing
     * here, where the library throws IllegalArgumentException.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.fromArray(permissions).concatMap(name -> {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                return Observable.just(new Permission(name, true, false));
            }
            return fragment().request(name);
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {
        private final java.util.Map<String, PublishSubject<Permission>> pending = new java.util.HashMap<>();

        Observable<Permission> request(String name) {
            PublishSubject<Permission> subject = PublishSubject.create();
            pending.put(name, subject);
            requestPermissions(new String[]{name}, 42);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                            shouldShowRequestPermissionRationale(permissions[i])));
                    subject.onComplete();
                }
            }
        }
    }
}
