package com.velvozo.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvozo.stubserver.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Starts the replacement server on a free port and points the app at it, as its host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = new ReplacementServer(0);
        server.start();
        GlobalData.mainServiceUrl = server.serviceUrl();
        GlobalData.businessServiceUrl = server.serviceUrl();
        GlobalData.userId = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
