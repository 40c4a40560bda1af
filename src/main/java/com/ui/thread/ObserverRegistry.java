/*
 * Declares adding and removing observers of one type; it has no method for notifying them.
 */
package com.ui.thread;

public interface ObserverRegistry<T> {

    void addObserver(Observer<T> observer);

    void removeObserver(Observer<T> observer);

}
