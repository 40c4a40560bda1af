/*
 * A marker interface with no methods whose type parameter pairs an observer with an
 * ObserverRegistry of the same type.
 */
package com.ui.thread;

public interface Observer<T> {
}
