/*
 * Interface with one getter returning a p_2 from the internal ads package.
 */
package com.google.android.gms.ads.mediation;

public interface ae_2 {

    com.google.android.gms.internal.ads.p_2 getVideoController();
}
