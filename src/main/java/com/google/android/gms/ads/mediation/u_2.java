/*
 * Extends c_2 with four callbacks taking a result, a string, or nothing.
 */
package com.google.android.gms.ads.mediation;

public interface u_2 extends c_2 {
    void a(dq.a_2 mediationAdResult);

    void a(String error);

    void e();

    void f();
}
