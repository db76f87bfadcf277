/*
 * A d_2 subclass with no fields or behaviour of its own; its constructor passes all nine arguments
 * unchanged to d_2, so it differs from d_2 only by type.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class o_2 extends d_2 {
    public o_2(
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
