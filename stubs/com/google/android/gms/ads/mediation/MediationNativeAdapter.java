// Stand-in for the ad SDK: a mediation adapter for native ads.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
