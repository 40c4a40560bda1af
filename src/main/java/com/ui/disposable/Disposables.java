package com.ui.disposable;

import com.ui.reactive.internal.NullChecks;

import io.reactivex.disposables.RunnableDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;

public final class Disposables {

    public static ClickDisposable fromRunnable(Runnable run) {
        NullChecks.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Construct a empty disposable.
     * @return the disposable instance.
     * @see #fromRunnable(Runnable)
     */
    public static  ClickDisposable empty() {
        // Each call wraps a no-op runnable in a new object, so each result has its own disposed
        // state.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static  ClickDisposable disposed() {
        // Always returns the same shared instance, which already reports itself as disposed.
        return EmptyDisposable.INSTANCE;
    }
}
