/*
 * Pairs a private int result code with a Bundle exposed as public field a.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public final class l_2 {
    private final int resultCode;
    public final Bundle a;

    public l_2(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.a = extras;
    }
}
