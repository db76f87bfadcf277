// Stand-in for the ad SDK's native ad loader, which is not rebuilt: a load answers "no fill" to
// the failure listener, unless a test has handed it a native ad with deliverNext.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.j_2;

public class c_2 {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static j_2 nextAd;
    private final a_2 builder;

    c_2(a_2 builder) {
        this.builder = builder;
    }

    /** For tests only: the next load delivers this ad. */
    public static void deliverNext(j_2 ad) {
        nextAd = ad;
    }

    public void a(d_2 request) {
        final j_2 ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null && builder.nativeListener != null) {
                builder.nativeListener.a(ad);
            } else if (ad == null && builder.failureListener != null) {
                builder.failureListener.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class a_2 {
        j_2.a_2 nativeListener;
        b_2 failureListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(j_2.a_2 listener) {
            nativeListener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(b_2 listener) {
            failureListener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
