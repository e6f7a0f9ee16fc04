/*
 * Runs Tracker against a local HTTP server under Robolectric. It checks that each non-empty URL is
 * requested once, in call order, with the X-Ad header only where headers were passed. The server
 * puts one "path header" string per request into a blocking queue, and the test polls that queue
 * with timeouts.
 */
package com.tapsdk.tapad.internal.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A request without X-Ad records the text null, which is why expected values read like
            // "/one null".
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("X-Ad"));
            // Length -1 tells HttpServer to send no body, so the 204 reply completes the tracker's
            // request at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void eachUrlIsRequestedWithItsHeadersAndEmptyOnesAreSkipped() throws Exception {
        // URLs are dropped until the tracker thread's looper runs, so wait for it first.
        CountDownLatch ready = new CountDownLatch(1);
        // getLooper waits until the thread has a looper. onLooperPrepared runs before the loop
        // starts, so once this posted task runs, the handler is set.
        new Handler(Tracker.thread.getLooper()).post(ready::countDown);
        ready.await(5, TimeUnit.SECONDS);

        Map<String, String> headers = Collections.singletonMap("X-Ad", "7");
        Tracker tracker = Tracker.getInstance();
        // The cast picks the String overload, because a bare null would be ambiguous with the List
        // one.
        tracker.track((String) null);
        tracker.track(base + "/one");
        tracker.track("", headers);
        tracker.track(base + "/two", headers);
        tracker.track(Arrays.asList(null, "", base + "/three"));
        tracker.track(Arrays.asList("", null, base + "/four"), headers);

        // The order holds because one handler thread sends the requests one after another, each
        // waiting for its reply.
        assertEquals("/one null", requests.poll(5, TimeUnit.SECONDS));
        assertEquals("/two 7", requests.poll(5, TimeUnit.SECONDS));
        assertEquals("/three null", requests.poll(5, TimeUnit.SECONDS));
        assertEquals("/four 7", requests.poll(5, TimeUnit.SECONDS));
        // Nothing more arrives within 200 ms, so the null and empty URLs made no requests.
        assertNull(requests.poll(200, TimeUnit.MILLISECONDS));
    }
}
