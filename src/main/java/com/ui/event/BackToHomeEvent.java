/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.ui.event;

public class BackToHomeEvent {
}
