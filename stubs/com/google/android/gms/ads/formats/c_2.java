// Stand-in for the ad SDK: the options of a native ad request.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.k_2;

public class c_2 {
    public final k_2 videoOptions;

    c_2(a_2 builder) {
        videoOptions = builder.d;
    }

    public static class a_2 {
        public k_2 d;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
