/*
 * Ends streams passed through bindToLifecycle when the fragment's view is destroyed or the
 * fragment itself is.
 */
package org.mj.zippo.rxlife;

import android.support.v4.app.Fragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * A support Fragment whose streams can end with its view: compose(bindToLifecycle()) stops the
 * stream (disposing the upstream) at the next onDestroyView or onDestroy.
 */
public class RxFragment extends Fragment {
    /**
     * A PublishSubject replays nothing, so a stream bound after onDestroyView keeps running until
     * the next destroy event.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    public void onDestroyView() {
        // Emits before super, so bound streams stop while the views still exist.
        destroyed.onNext(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(this);
        super.onDestroy();
    }
}
