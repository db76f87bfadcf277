/*
 * Adds nothing to d_2: the constructor forwards all nine arguments in order and unchanged, so
 * instances differ from plain d_2 only in their declared type.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class r_2 extends d_2 {
    public r_2(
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
