/*
 * Returns its argument unchanged, or throws NullPointerException when it is null.
 */
package com.ui.util;

public class Preconditions {
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
