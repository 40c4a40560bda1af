package com.ui.item;

/**
 * Base of list items holding a T (see com.ui.base.KeyedItemBase); it adds no members.
 */
public abstract class ItemBase<T> {
}
