// Stand-in for the ad SDK: the native ad that a load delivers.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class j_2 {
    public abstract String a();

    public abstract List<b_2.b_3> b();

    public abstract String c();

    public abstract b_2.b_3 d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public abstract String i();

    public abstract com.google.android.gms.ads.j_2 j();

    /** Told when a native ad has loaded. */
    public interface a_2 {
        void a(j_2 ad);
    }
}
