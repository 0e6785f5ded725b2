/*
 * String constants that the app compares against or sends to the server and SDKs, plus one mutable
 * static flag.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

/**
 * App-wide constants: user types (also used as payment types), network types and the ids the
 * SDKs and APIs are given. Keys and ids are placeholders.
 */
public class LinkConfig {

    /**
     * Login types. They are compared as plain strings, so the case and spelling must match
     * exactly.
     */
    public static final String LOGIN_GUEST = "guest";
    public static final String LOGIN_NORMAL = "normal";
    public static final String LOGIN_FACEBOOK = "facebook";
    public static final String LOGIN_ISP = "isp";
    public static final String LOGIN_NCELL = "ncell";
    public static final String LOGIN_SMARTCELL = "smartcell";
    public static final String LOGIN_MAXTV = "maxtv";

    /**
     * Names for the two network kinds.
     */
    public static final String WIFI = "wifi";
    public static final String MOBILE = "mobile";

    public static final String DEVICE_TYPE = "android";

    public static final String API_KEY = "test-api-key";
    public static final String API_KEY_ANDROID = "test-api-key-android";
    public static final String FACEBOOK_NATIVE_ADS_ANDROID = "test-native-ad-placement";

    /**
     * The values for the eSewa payment, kept together as one set.
     */
    public static final String ESEWA_MERCHANT_ID = "test-merchant-id";
    public static final String ESEWA_MERCHANT_SECRET_KEY = "test-merchant-secret";
    public static final String ESEWA_PRODUCT_ID = "test-product";
    public static final String ESEWA_PRODUCT_NAME = "Wallet Top-up";
    public static final String ESEWA_CALLBACK_URL = "https://merchant.example/esewa/callback";

    /**
     * Not final, so any code can change this app-wide flag. It starts false in each new process.
     */
    public static boolean IS_REDIRECT_NOTIFICATION = false;
}
