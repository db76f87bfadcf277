// Stand-in for the ad SDK: the options of a native ad request.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.k_2;

public class c_2 {
    public static class a_2 {
        public k_2 d;

        public c_2 a() {
            return new c_2();
        }
    }
}
