package com.ui.listener;

/**
 * The login session kept from the server's cookies.
 */
public interface UserSessionContract {
    void clearSession();

    String getCookie();
}
