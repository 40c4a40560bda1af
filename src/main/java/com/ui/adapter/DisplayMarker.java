/*
 * Marker subtype of ItemMarker with no members of its own.
 */
package com.ui.adapter;

public interface DisplayMarker extends ItemMarker {
}
