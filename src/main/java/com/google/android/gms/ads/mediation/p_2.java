/*
 * Six callbacks: one taking an int error, five taking nothing.
 */
package com.google.android.gms.ads.mediation;

public interface p_2 {
    void b(int error);

    void f();

    void g();

    void h();

    void i();

    void j();

}
