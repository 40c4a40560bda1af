/*
 * Declares no members, so an instance carries only its type.
 */
package com.ui.event;

public class UpdateHomeViewEvent {
}
