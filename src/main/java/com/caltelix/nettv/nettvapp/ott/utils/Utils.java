/*
 * Static helpers for media time labels, the display size in pixels, and turning HTML into plain
 * text.
 */
package com.caltelix.nettv.nettvapp.ott.utils;

import android.app.Activity;
import android.graphics.Point;
import android.text.Html;

import java.util.Locale;

public class Utils {

    /**
     * 65000 gives "01:05"; 3725000 gives "1:02:05".
     */
    public static String formatMillis(int millis) {
        // Negative input counts as 0 and gives "00:00". Partial seconds are dropped, so 65999 ms
        // still shows "01:05".
        int seconds = Math.max(millis, 0) / 1000;
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        // Hours appear only when they are above zero and are neither padded nor capped, so
        // 36000000 gives "10:00:00".
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device locale is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static Point getDisplaySize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Plain text of an HTML fragment: tags dropped, entities decoded.
     */
    public static String replaceHtml(String html) {
        if (html == null) {
            return "";
        }
        // trim removes the whitespace fromHtml leaves behind, such as trailing newlines from
        // paragraph tags.
        return Html.fromHtml(html).toString().trim();
    }
}
