/*
 * Hands out lazily built, cached Retrofit instances for three base paths on one server: the v3 API
 * path, the v3.1 API path and the server root. Four public getters share the root instance. Each
 * cached getter first calls checkHost, which drops every cached instance once the resolved server
 * differs from the one they were built for, and then builds whatever is missing. Every instance
 * uses the same converter and call adapter setup, so callers get Gson-mapped bodies wrapped in
 * RxJava2 types.
 */
package com.caltelix.nettv.nettvapp.common;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit adapters. The host is the system property "nettv.server" (default
 * http://127.0.0.1:8080/), read on every call; the adapters are rebuilt when it changes.
 */
public class ApiManager {

    /**
     * Used when the system property is absent. A property value without a trailing slash still
     * works, because getBaseUrl adds one.
     */
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /**
     * The base URL the three cached instances were built from. It is null until the first getter
     * runs, so that first call always fills it.
     */
    private static String host;
    private static Retrofit adapter;
    private static Retrofit adapterV31;
    private static Retrofit rootAdapter;

    public static String getBaseUrl() {
        String url = System.getProperty("nettv.server", DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Synchronized on the class, so the reset in checkHost and the lazy build happen as one step.
     * Two threads cannot interleave a clear with a build.
     */
    public static synchronized Retrofit getAdapter() {
        checkHost();
        if (adapter == null) {
            adapter = build(host + "api/v3/");
        }
        return adapter;
    }

    public static synchronized Retrofit getAdapter_V3_1() {
        checkHost();
        if (adapterV31 == null) {
            adapterV31 = build(host + "api/v3.1/");
        }
        return adapterV31;
    }

    public static Retrofit getNcellMockAdapter() {
        return getRootAdapter();
    }

    public static Retrofit getLocalAdapter() {
        return getRootAdapter();
    }

    public static Retrofit getELearningAdapter() {
        return getRootAdapter();
    }

    public static Retrofit getYoutubeAdapter() {
        return getRootAdapter();
    }

    /**
     * The four public wrappers are not synchronized themselves and delegate here. All of them
     * share the single root-path instance, which is rebuilt together with the others.
     */
    private static synchronized Retrofit getRootAdapter() {
        checkHost();
        if (rootAdapter == null) {
            rootAdapter = build(host);
        }
        return rootAdapter;
    }

    /**
     * Only called from inside the synchronized getters, so the shared static fields are never
     * changed concurrently. All three caches are cleared together, so an instance built for an
     * earlier server is not handed out after the property changes.
     */
    private static void checkHost() {
        String url = getBaseUrl();
        if (!url.equals(host)) {
            host = url;
            adapter = null;
            adapterV31 = null;
            rootAdapter = null;
        }
    }

    /**
     * Builds a fresh instance for one base URL with a Gson converter and an RxJava2 call adapter.
     * Callers decide what to cache.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
