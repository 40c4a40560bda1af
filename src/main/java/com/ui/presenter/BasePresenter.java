package com.ui.presenter;

import android.content.Context;
import android.text.Spanned;

import com.ui.mvp.PresenterOwner;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every presenter. The screen that adds it in addPresenters() is attached as its view and
 * detached when the screen is destroyed; subscriptions added here are disposed then.
 */
public class BasePresenter<V extends PresenterOwner> {

    /**
     * Held strongly for the presenter's whole life, unlike the view.
     */
    public Context context;
    /**
     * Starts empty, so getView() returns null before attachView and after detachView; callers must
     * check for null.
     */
    public WeakReference<V> viewRef = new WeakReference<>(null);
    public int spanFlag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        return viewRef.get();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        // clear(), not dispose(): the container stays usable if the presenter is attached again.
        disposables.clear();
        // Clears the reference without replacing it, so getView() returns null until the next
        // attachView.
        viewRef.clear();
    }
}
