/*
 * Declares no members; an instance carries only its type.
 */
package com.ui.event;

public class AppStrategyEvent {
}
