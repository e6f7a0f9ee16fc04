package com.tapsdk.tapad.internal.q;

import android.os.HandlerThread;

import java.util.Map;

public class c_2 extends HandlerThread {
    private b_2 f;

    /**
     * The number 5 is passed to HandlerThread as the thread priority.
     */
    public c_2(String threadName) {
        super(threadName, 5);
    }

    public void a(String event) {
        a(event, null);
    }

    /**
     * Events are dropped until onLooperPrepared has run on the new thread.
     */
    public void a(String event, Map<String, String> headers) {
        if (f == null) {
            return;
        }
        f.a(event, headers);
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // Runs on the handler thread once its looper exists, which is what makes f non-null.
        f = new b_2(this.getLooper());
    }
}
