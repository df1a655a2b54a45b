package com.jalrovan.mumu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.HostApp;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Test support: the stand-in API server, started once, with the app's ServerConfig pointed at it,
 * and a wait for HTTP replies that come back to the main looper.
 */
public final class StandIn {
    public static ApiServer api() throws IOException {
        return HostApp.api();
    }

    /** Runs the main looper until done holds, for at most 30 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply within 30 s");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
