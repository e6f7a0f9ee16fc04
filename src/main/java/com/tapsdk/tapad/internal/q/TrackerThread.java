/*
 * Owns the background thread for tracking requests. The TrackerHandler is built on that thread
 * once its looper is prepared, and both track forms forward to it. The one-argument form passes
 * null headers.
 */
package com.tapsdk.tapad.internal.q;

import android.os.HandlerThread;

import java.util.Map;

public class TrackerThread extends HandlerThread {
    private TrackerHandler handler;

    /**
     * The number 5 is passed to HandlerThread as the thread priority.
     */
    public TrackerThread(String threadName) {
        super(threadName, 5);
    }

    public void track(String url) {
        // Null headers means TrackerHandler sets no request properties.
        track(url, null);
    }

    /**
     * URLs are dropped until onLooperPrepared has run on the new thread.
     */
    public void track(String url, Map<String, String> headers) {
        if (handler == null) {
            return;
        }
        handler.request(url, headers);
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // Runs on the handler thread once its looper exists, which is what makes handler non-null.
        handler = new TrackerHandler(this.getLooper());
    }
}
