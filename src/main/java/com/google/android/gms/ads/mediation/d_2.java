/*
 * Immutable set of request arguments, each assigned once in the constructor and held in a final
 * field. Only the context and the server-parameter Bundle are public, as b and a; the other values
 * are private and have no getters here.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class d_2 {
    public final Context b;
    private final String adUnitId;
    public final Bundle a;
    private final Bundle mediationExtras;
    private final boolean isTesting;
    private final Location location;
    private final int gender;
    private final int childDirectedTag;
    private final String maxAdContentRating;

    /**
     * location and maxAdContentRating may be null, and every other reference parameter is non-null
     * under the class-wide default; both Bundles are stored as passed, with no copy made here.
     */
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
        this.adUnitId = adUnitId;
        this.a = serverParameters;
        this.mediationExtras = mediationExtras;
        this.b = context;
        this.isTesting = isTesting;
        this.location = location;
        this.gender = gender;
        this.childDirectedTag = childDirectedTag;
        this.maxAdContentRating = maxAdContentRating;
    }
}
