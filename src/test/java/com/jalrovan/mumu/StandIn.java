package com.jalrovan.mumu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.stub.ApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Test support: the stand-in API server, started once, with the app's ServerConfig pointed at it,
 * and a wait for HTTP replies that come back to the main looper.
 */
public final class StandIn {
    private static ApiServer api;

    public static synchronized ApiServer api() throws IOException {
        if (api == null) api = ApiServer.start();
        ServerConfig.serviceUrl = api.url();
        ServerConfig.vcodeUrl = api.url();
        return api;
    }

    /** Runs the main looper until done holds, for at most 10 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply within 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
