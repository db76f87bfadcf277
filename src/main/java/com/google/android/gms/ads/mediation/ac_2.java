/*
 * Plain mutable holder of public fields with no logic of its own; o starts as a new empty Bundle
 * and every other field starts at its Java default.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.pj;

import java.util.List;

@pj
public class ac_2 {

    public String a;
    public List<com.google.android.gms.ads.formats.b_2.b_3> b;
    public String c;
    public com.google.android.gms.ads.formats.b_2.b_3 d;
    public String e;
    public String f;
    public Double g;
    public String h;
    public String i;
    public com.google.android.gms.ads.j_2 j;
    public boolean k;
    public View l;
    public View m;
    public Object n;
    public boolean p;
    public boolean q;
    public Bundle o = new Bundle();
    /**
     * Empty body, so calling this has no effect unless a subclass overrides it.
     */
    public void a(View view){}
}
