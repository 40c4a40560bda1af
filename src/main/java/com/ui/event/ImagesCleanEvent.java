package com.ui.event;

/**
 * Sent by the chat-images page when it closes: 0 after the selection changed, 1 after the images
 * were cleaned.
 */
public class ImagesCleanEvent {

    /**
     * Only 0 and 1 have a meaning; nothing here checks the value.
     */
    private final int type;

    public ImagesCleanEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
