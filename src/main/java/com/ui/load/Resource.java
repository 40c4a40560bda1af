package com.ui.load;

/**
 * A wrapped value that get() hands out and recycle() releases; ResourceFactory wraps one value.
 */
public interface Resource<T> {

    T get();

    /**
     * The value from get() must not be used after recycle().
     */
    void recycle();

    interface ResourceFactory<T> {

        Resource<T> build(T data);

        Class<T> getResourceClass();
    }
}
