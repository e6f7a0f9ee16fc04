/*
 * Runs each tracking request as a Runnable posted to the handler's looper, so requests go out one
 * at a time in the order they were posted.
 */
package com.tapsdk.tapad.internal.q;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/*
 * Requests each tracking URL over HTTP, with its headers, on the looper's thread.
 */
public class TrackerHandler extends Handler {
    public TrackerHandler(Looper looper) {
        super(looper);
    }

    public void request(final String url, final Map<String, String> headers) {
        post(new Runnable() {
            @Override
            public void run() {
                // Every failure, from a malformed URL to a network error, is swallowed, so nothing
                // is retried or reported.
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // A null map sends the request with no extra headers.
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    // Asking for the response code is what sends the request and waits for the
                    // reply. The body is never read.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                }
            }
        });
    }
}
