/*
 * Abstract generic base with two final lookup overloads keyed by an int position.
 */
package com.ui.lookup;

import java.util.List;

public abstract class BaseLookup<T> {

    public final int lookup(int position) {
        throw null;
    }

    public final int lookup(List<T> items, int position) {
        throw null;
    }


}
