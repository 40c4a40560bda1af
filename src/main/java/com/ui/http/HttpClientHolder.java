package com.ui.http;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient of the app and the server address its API service is built on. The repo
 * names no server, so baseUrl is a local placeholder until one is configured.
 */
public class HttpClientHolder {
    public static String baseUrl = "http://localhost/";
    private static final HttpClientHolder instance = new HttpClientHolder();
    /**
     * One client for the whole app, so every call shares its connection pool and dispatcher;
     * derive variants with client.newBuilder().
     */
    private final OkHttpClient client = new OkHttpClient();

    public static HttpClientHolder getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
