package com.ui.event;

/**
 * The user's answer to the user-agreement and privacy dialog.
 */
public class AgreementResultEvent {

    /**
     * Final, so one subscriber cannot change the answer later subscribers see.
     */
    private final boolean agreed;

    public AgreementResultEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
