/*
 * Seven callbacks: five with no arguments, one taking an int, one taking two strings.
 */
package com.google.android.gms.ads.mediation;

public interface k_2 {

    void a();

    void a(int error);

    void a(String name, String data);

    void b();

    void c();

    void d();

    void e();
}
