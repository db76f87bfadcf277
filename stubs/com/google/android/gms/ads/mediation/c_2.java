// Stand-in for the ad SDK: the base of the mediation listeners.
package com.google.android.gms.ads.mediation;

public interface c_2 {
}
