// Part of the stand-in for the vivo ad SDK (the ad service is not rebuilt here): what the three ad
// stand-ins share. Every answer is posted to the main looper, as a real SDK's answers arrive later.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class StandInAdServer {
    /** Posts each callback as a task of its own, in order. */
    public static void answer(Runnable... callbacks) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable callback : callbacks) {
            handler.post(callback);
        }
    }

    /**
     * Serves an ad: while the system property vivo.failLoads holds N above 0, the load fails
     * instead and N is counted down by one.
     */
    public static void load(Consumer<VivoAdError> onFailed, Runnable... onServed) {
        int failLoads = Integer.getInteger("vivo.failLoads", 0);
        if (failLoads > 0) {
            System.setProperty("vivo.failLoads", String.valueOf(failLoads - 1));
            answer(() -> onFailed.accept(new VivoAdError(40218, "no ad to serve (vivo.failLoads)")));
        } else {
            answer(onServed);
        }
    }
}
