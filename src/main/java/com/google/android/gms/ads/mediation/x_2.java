/*
 * Deprecated holder adding eight public fields to w_2; m is a primitive double that defaults to
 * 0.0.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

@Deprecated
public class x_2 extends w_2 {
    public String h;
    public List<com.google.android.gms.ads.formats.b_2.b_3> i;
    public String j;
    public com.google.android.gms.ads.formats.b_2.b_3 k;
    public String l;
    public double m;
    public String n;
    public String o;
}
