/*
 * Looks up the SubscriberInfo stored for a given subscriber class.
 */
package com.ui.subscribe;

public interface SubscriberInfoIndex {

    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
