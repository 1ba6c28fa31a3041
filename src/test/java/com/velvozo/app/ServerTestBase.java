package com.velvozo.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.velvozo.stubserver.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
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

    /**
     * Lets the app's background calls still running answer while this test's looper runs, then
     * takes this test's windows down: the screens' countdown timers and the deep-search tips go on
     * posting text changes, which must not lay out a window during the next test's set-up.
     */
    @After
    public void stopServer() {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(ServerTestBase::isAppCall));
        server.stop();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the server again on the port it had, as after an outage. */
    protected void restartServer() throws Exception {
        server = new ReplacementServer(URI.create(server.serviceUrl()).getPort());
        server.start();
    }

    private static boolean isAppCall(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().startsWith("com.velvozo.app.handler")
                    || frame.getClassName().startsWith("com.zalrivo.aframework.network")) {
                return true;
            }
        }
        return false;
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

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Clicks the view and waits for the next toast. */
    protected static void clickForToast(Activity activity, int id) {
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    /** Drags a finger up across the view, as a pull-up to load more does. */
    protected static void dragUp(View view) {
        float x = view.getWidth() / 2f;
        drag(view, new float[] {x, x, x, x, x, x}, new float[] {400, 380, 300, 200, 100, 0});
    }

    /** Drags a finger across the view through the points (xs[i], ys[i]). */
    protected static void drag(View view, float[] xs, float[] ys) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xs[0], ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, xs[i], ys[i], 0));
        }
        int last = ys.length - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, xs[last], ys[last], 0));
    }
}
