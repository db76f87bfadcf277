/*
 * Ten callbacks: two taking an h_2, two taking an adapter with ac_2 or deprecated w_2 data, one
 * int error, five without arguments.
 */
package com.google.android.gms.ads.mediation;

public interface s_2 {
    void a(com.google.android.gms.ads.formats.h_2 ad);

    void a(com.google.android.gms.ads.formats.h_2 ad, String adRequestId);

    void a(MediationNativeAdapter mediationNativeAdapter, ac_2 mediationNativeData);

    @Deprecated
    void a(MediationNativeAdapter mediationNativeAdapter, w_2 legacyData);

    void c(int error);

    void k();

    void l();

    void m();

    void n();

    void o();
}
