/*
 * Deprecated holder like x_2, but with six added fields and no numeric one.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

@Deprecated
public class y_2 extends w_2 {
    public String h;
    public List<com.google.android.gms.ads.formats.b_2.b_3> i;
    public String j;
    public com.google.android.gms.ads.formats.b_2.b_3 k;
    public String l;
    public String m;
}
