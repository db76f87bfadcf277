/*
 * Interface with one method that takes an Android Context.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface aa_2 {

    void onContextChanged(Context context);
}
