/*
 * Opens one connection per call, reads the whole response into memory as text, and always
 * disconnects afterwards. Every failure shows up only as a null return and a log line.
 */
package com.caltelix.nitvadnetwork.nitvad;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET; call it off the main thread.
 */
public class HttpHandler {

    private static final String TAG = "HttpHandler";

    public HttpHandler() {
    }

    /**
     * Returns the response body, or null when the request fails (an error status included).
     */
    public String makeServiceCall(String reqUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // A 15 s limit applies both to connecting and to each wait for data. Going over either
            // one throws, which becomes a null return below.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // getInputStream throws for status 400 and above, which is why an error status yields
            // null. try-with-resources closes the stream.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // Decodes the whole body as UTF-8, whatever charset the server declares.
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.e(TAG, "makeServiceCall: " + e.getMessage());
            return null;
        } finally {
            // conn is null only when building the URL or opening the connection failed; in every
            // other case disconnect runs, on success and on error alike.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
