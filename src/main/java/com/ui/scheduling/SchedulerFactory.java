/*
 * Marker interface with no members; DefaultSchedulerFactory implements it.
 */
package com.ui.scheduling;

public interface SchedulerFactory {
}
