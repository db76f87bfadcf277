// Stand-in for the ad SDK: the older native ad data that x_2 and y_2 extend.
package com.google.android.gms.ads.mediation;

@Deprecated
public class w_2 {
}
