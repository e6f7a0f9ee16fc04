package com.tapsdk.tapad.internal.q;

import java.util.List;
import java.util.Map;

/*
 * Hands tracking URLs to a background handler thread.
 */
public class a_2 {
    /**
     * Handler thread shared by every caller; it is created and started once, when this class is
     * first loaded.
     */
    public static c_2 a;

    static {
        a = new c_2("TapADTracker_Thread");
        a.start();
    }

    /**
     * Holder idiom: the single instance is built on first call, and class loading keeps that
     * thread-safe.
     */
    public static a_2 a() {
        return b_2.a;
    }

    public static class b_2 {
        public static a_2 a = new a_2();
    }

    private a_2() {
    }

    public void a(String event) {
        if (event == null || event.length() == 0) {
            return;
        }
        a.a(event);
    }

    public void a(String event, Map<String, String> headers) {
        if (event == null || event.length() == 0) {
            return;
        }
        a.a(event, headers);
    }

    /**
     * The list must not be null. Null or empty entries are skipped.
     */
    public void a(List<String> all) {
        if (all.size() < 1) {
            return;
        }
        for (String url : all) {
            if (url == null || url.length() == 0) {
                continue;
            }
            a.a(url);
        }
    }

    public void a(List<String> all, Map<String, String> headers) {
        if (all.size() < 1) {
            return;
        }
        for (String url : all) {
            if (url == null || url.length() == 0) {
                continue;
            }
            a.a(url, headers);
        }
    }
}
