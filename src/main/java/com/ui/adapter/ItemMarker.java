package com.ui.adapter;

/*
 * Marker interface for list items.
 */

public interface ItemMarker {
}
