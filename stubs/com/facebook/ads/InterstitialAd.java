// Stand-in for Facebook's ad SDK, which is not rebuilt: a load answers "no fill" on the main
// thread, unless a test has called fillNextLoad() first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public static final int NO_FILL = 1001;
    private static boolean fillNext;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /** For tests only: the next load succeeds. */
    public static void fillNextLoad() {
        fillNext = true;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = fillNext;
        fillNext = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(NO_FILL, "No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Drops the listener, so a load still on its way reaches no one. */
    public void destroy() {
        listener = null;
    }

    /** There is no ad service to show anything. */
    public void show() {
    }
}
