package com.daltarel.clean.base;

import java.io.Serializable;

/**
 * Base of the app's data classes, so they can travel in a Bundle.
 */
public class BaseEntity implements Serializable {
}
