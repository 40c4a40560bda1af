package com.ui.i3;

/**
 * A push message shown by PushDialog; a mandatory one can only be closed by the app.
 */
public class PushEvent {

    /**
     * Both fields are final, so the event cannot change between subscribers.
     */
    private final String message;
    private final boolean mandatory;

    public PushEvent(String message, boolean mandatory) {
        this.message = message;
        this.mandatory = mandatory;
    }

    public String getMessage() {
        return message;
    }

    public boolean isMandatory() {
        return mandatory;
    }
}
