/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.ui.i3;

public class CloseEvent {
}
