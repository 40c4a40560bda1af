/*
 * Declares no members, so an instance carries nothing but its type.
 */
package com.ui.content;

public class ContentEvent {
}
