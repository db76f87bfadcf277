/*
 * A further d_2 subclass with no state or logic of its own; its constructor hands all nine
 * arguments straight to d_2, so only the class type sets it apart.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class v_2 extends d_2 {
    public v_2(
            Context context,
            String adUnitId,
            Bundle serverParameters,
            Bundle mediationExtras,
            boolean isTesting,
            @Nullable Location location,
            int gender,
            int childDirectedTag,
            @Nullable String maxAdContentRating) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting, location, gender, childDirectedTag, maxAdContentRating);
    }
}
