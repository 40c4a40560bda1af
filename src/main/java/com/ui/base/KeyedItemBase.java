/*
 * Generic ItemBase subclass whose constructor takes a key of type K and stores nothing from it.
 */
package com.ui.base;

import com.ui.item.ItemBase;

public abstract class KeyedItemBase<K, T> extends ItemBase<T> {
    public KeyedItemBase(K key) {
    }
}
