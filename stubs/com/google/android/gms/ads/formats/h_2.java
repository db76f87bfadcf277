// Stand-in for the ad SDK: a custom template native ad.
package com.google.android.gms.ads.formats;

public interface h_2 {
}
