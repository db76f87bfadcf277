// Stand-in for the ad SDK: the listener told when an ad load fails.
package com.google.android.gms.ads;

public abstract class b_2 {
    public void a(int errorCode) {
    }
}
