/*
 * Accepts tracking URLs one at a time or as a list, with or without request headers, skips any
 * that are null or empty, and passes the rest to one shared TrackerThread that sends them in the
 * background. The static initializer starts that thread before getInstance can first return.
 * TrackerThread drops URLs that arrive before its looper is ready, so an early call can be lost
 * without any error.
 */
package com.tapsdk.tapad.internal.q;

import java.util.List;
import java.util.Map;

/*
 * Hands tracking URLs to a background handler thread.
 */
public class Tracker {
    /**
     * Handler thread shared by every caller; it is created and started once, when this class is
     * first loaded.
     */
    public static TrackerThread thread;

    static {
        thread = new TrackerThread("TapADTracker_Thread");
        thread.start();
    }

    /**
     * Holder idiom: the single instance is built on first call, and class loading keeps that
     * thread-safe.
     */
    public static Tracker getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static Tracker INSTANCE = new Tracker();
    }

    /**
     * Private, so the Holder instance is the only Tracker there is.
     */
    private Tracker() {
    }

    public void track(String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        // Returns at once, because the request is only queued on the tracker thread, so network
        // failures never reach the caller.
        thread.track(url);
    }

    public void track(String url, Map<String, String> headers) {
        if (url == null || url.length() == 0) {
            return;
        }
        thread.track(url, headers);
    }

    /**
     * The list must not be null. Null or empty entries are skipped.
     */
    public void track(List<String> all) {
        // An empty list returns here before the loop. A null list throws NullPointerException on
        // this call.
        if (all.size() < 1) {
            return;
        }
        for (String url : all) {
            if (url == null || url.length() == 0) {
                continue;
            }
            thread.track(url);
        }
    }

    /**
     * The same headers map goes with every URL in the list.
     */
    public void track(List<String> all, Map<String, String> headers) {
        if (all.size() < 1) {
            return;
        }
        for (String url : all) {
            if (url == null || url.length() == 0) {
                continue;
            }
            thread.track(url, headers);
        }
    }
}
