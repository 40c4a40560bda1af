/*
 * Static helpers that return RxJava Disposables: one wraps a Runnable, one starts undisposed and
 * runs nothing, and one is already disposed.
 */
package com.ui.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables {

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return io.reactivex.disposables.Disposables.fromRunnable(run);
    }

    /**
     * Construct a empty disposable.
     * @return the disposable instance.
     * @see #fromRunnable(Runnable)
     */
    public static  Disposable empty() {
        // Wrapping the no-op runnable gives a new, not yet disposed instance on each call, unlike
        // disposed().
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static  Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }
}
