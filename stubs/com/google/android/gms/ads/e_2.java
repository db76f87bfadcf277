// Stand-in for the ad SDK: the mediation options that mediation.j_2 holds.
package com.google.android.gms.ads;

public class e_2 {
}
