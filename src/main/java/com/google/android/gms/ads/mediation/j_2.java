/*
 * Request configuration that adds one nullable options object to what d_2 holds. Its constructor
 * forwards the first nine arguments to d_2 in the same order.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class j_2 extends d_2 {

    private final com.google.android.gms.ads.e_2 mediationOptions;

    public j_2(
            Context context,
            String adUnitId,
            Bundle serverParameters,
            Bundle mediationExtras,
            boolean isTesting,
            @Nullable Location location,
            int gender,
            int childDirectedTag,
            String maxAdContentRating,
            @Nullable com.google.android.gms.ads.e_2 mediationOptions) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting, location, gender, childDirectedTag, maxAdContentRating);
        this.mediationOptions = mediationOptions;
    }
}
