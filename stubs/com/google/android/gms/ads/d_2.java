// Stand-in for the ad SDK: an ad request, which carries nothing here.
package com.google.android.gms.ads;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
