/*
 * Base for the app's Robolectric tests. Around each test it resets the on-disk stores and starts a
 * StubServer on a port fixed once per JVM. The helpers drive the main looper by hand, since
 * answers come back on other threads: waitUntil polls a condition, settle runs the looper for a
 * fixed time, launch starts activities as the system would, and texts and toastText read what is
 * on screen.
 */
package com.velriria.nbqxz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.velriria.nbqxz.server.StubServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test gets a fresh server stand-in (seed state) on one loopback port per JVM; the app
 * reads that port from the nbqxz.server setting when its network classes load.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Computed once at class load, before any test runs, so every test and subclass uses the port
     * the app was given.
     */
    private static final int PORT = choosePort();
    protected StubServer server;

    private static int choosePort() {
        // A preset property wins, and only its port is taken; getPort returns -1 if the value
        // names no explicit port.
        String set = System.getProperty("nbqxz.server");
        if (set != null) {
            return java.net.URI.create(set).getPort();
        }
        // Binding port 0 asks the system for a free port, which is read before the socket closes
        // so StubServer can bind it later.
        try (ServerSocket socket = new ServerSocket(0)) {
            int port = socket.getLocalPort();
            // Set here because the app's network classes read this property when they load.
            System.setProperty("nbqxz.server", "http://127.0.0.1:" + port + "/");
            return port;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * blankj's SPUtils and Hawk keep their stores in statics that outlive Robolectric's
     * per-test application, so each test starts them empty.
     */
    @Before
    public void startServer() {
        SPUtils.getInstance().clear();
        Hawk.deleteAll();
        // Subclasses reach the running instance through this protected field, to change its store
        // mid-test or to replace it after a stop.
        server = StubServer.start(PORT);
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, so the port is free again for the next test's start.
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Ten-second limit. The condition is checked after each idle, so a condition that already
        // holds returns after one idle pass.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep lets network threads post their results before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // fail throws an AssertionError that names what was awaited.
        fail("timed out waiting for " + what);
    }

    /** Lets pending network answers arrive when nothing visible is expected to change. */
    protected static void settle() {
        // About half a second in total: 25 rounds of idle plus a 20 ms sleep, then one last idle
        // to run what the final sleep let through.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Takes the intent off the shadow application's queue, so a second call returns the one
        // started after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The class name comes from the intent's component; an intent with no component throws
            // a NullPointerException here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create through resume and makes the window visible, and the intent
            // becomes the activity's starting intent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Every visible text on the screen, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; TextView subclasses such as buttons and edit fields are
        // included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The latest toast's text, also for blankj's ToastUtils, which shows its text in a view of its own. */
    public static String toastText() {
        // Idling first makes any toast still posted to the main looper show up.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // When a toast carries a custom view rather than plain text, its view's texts are joined
        // with no separator.
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : String.join("", texts(toast.getView()));
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
