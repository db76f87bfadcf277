// Stand-in for the ad SDK: the video options of a native ad request.
package com.google.android.gms.ads;

public class k_2 {
    public k_2(a_2 builder, byte unused) {
    }

    public static class a_2 {
    }
}
