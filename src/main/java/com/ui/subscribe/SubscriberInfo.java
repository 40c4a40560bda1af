/*
 * Describes one subscriber class and its subscriber methods, and links to a further SubscriberInfo
 * through getSuperSubscriberInfo.
 */
package com.ui.subscribe;

import org.greenrobot.eventbus.SubscriberMethod;

public interface SubscriberInfo {

    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();
}
