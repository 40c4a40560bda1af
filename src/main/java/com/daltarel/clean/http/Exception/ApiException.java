/*
 * Carries an API error as a string code plus a message meant for display, kept apart from the
 * Throwable message. The two-argument constructor passes no text to super, so getMessage() returns
 * null there; the three-argument one sets it to msg.
 */
package com.daltarel.clean.http.Exception;

public class ApiException extends Exception {
    public String code;
    public String displayMessage;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public ApiException(String code, String displayMessage) {
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(String code, String msg, String displayMessage) {
        super(msg);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        // Prints code and displayMessage only; the msg passed to super is left out.
        return "ApiException{" +
                "code='" + code + '\'' +
                ", displayMessage='" + displayMessage + '\'' +
                '}';
    }
}
