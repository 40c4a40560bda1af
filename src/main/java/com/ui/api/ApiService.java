package com.ui.api;

/**
 * The server API as a Retrofit service; the app calls no endpoint yet.
 */
public interface ApiService {
}
