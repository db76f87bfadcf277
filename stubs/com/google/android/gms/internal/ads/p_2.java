// Stand-in for the ad SDK: the video controller that an adapter hands out.
package com.google.android.gms.internal.ads;

public class p_2 {
}
