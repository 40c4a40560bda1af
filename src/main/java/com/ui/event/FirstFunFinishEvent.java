/*
 * Has no fields or methods; only its type carries meaning.
 */
package com.ui.event;

public class FirstFunFinishEvent {
}
