package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class d_2 {
    public final Context b;
    private final String c;
    public final Bundle a;
    private final Bundle d;
    private final boolean e;
    private final Location f;
    private final int g;
    private final int h;
    private final String i;

    public d_2(
            Context context,
            String adUnitId,
            Bundle serverParameters,
            Bundle mediationExtras,
            boolean isTesting,
            @Nullable Location location,
            int gender,
            int childDirectedTag,
            @Nullable String maxAdContentRating) {
        this.c = adUnitId;
        // Both Bundles are kept by reference, not copied, so later changes made by the caller show
        // through.
        this.a = serverParameters;
        this.d = mediationExtras;
        this.b = context;
        this.e = isTesting;
        this.f = location;
        this.g = gender;
        this.h = childDirectedTag;
        this.i = maxAdContentRating;
    }
}
