/*
 * Proxy for a listener interface: each method takes a Parcel from the inherited w(), writes its
 * arguments into it in parameter order, and passes it to the inherited b with a fixed code. The
 * codes run from 1 to 20 and no two methods share one. Because several methods send identical
 * payloads, the code is what separates them, for example a(int) under 3 and b(int) under 17, or
 * the ten argument-free methods.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ll extends cqo implements lj {
    /**
     * Package-private; hands the binder and the listener interface descriptor string to cqo.
     */
    ll(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void a() throws RemoteException {
        b(1, w());
    }

    @Override
    public final void b() throws RemoteException {
        b(2, w());
    }

    /**
     * Parcels are read back in write order, so the receiver must read this int first after
     * whatever w() wrote.
     */
    @Override
    public final void a(int errorCode) throws RemoteException {
        Parcel parcel = w();
        parcel.writeInt(errorCode);
        b(3, parcel);
    }

    @Override
    public final void c() throws RemoteException {
        b(4, w());
    }

    @Override
    public final void d() throws RemoteException {
        b(5, w());
    }

    @Override
    public final void e() throws RemoteException {
        b(6, w());
    }

    @Override
    public final void a(lm data) throws RemoteException {
        Parcel parcel = w();
        cqq.a(parcel, data);
        b(7, parcel);
    }

    @Override
    public final void f() throws RemoteException {
        b(8, w());
    }

    /**
     * Written as str then str2 and read back in that order; Parcel.writeString also accepts null
     * for either.
     */
    @Override
    public final void a(String str, String str2) throws RemoteException {
        Parcel parcel = w();
        parcel.writeString(str);
        parcel.writeString(str2);
        b(9, parcel);
    }

    /**
     * The object goes in through cqq.a before the string, which fixes the read order for code 10.
     */
    @Override
    public final void a(du_2 item, String str) throws RemoteException {
        Parcel parcel = w();
        cqq.a(parcel, item);
        parcel.writeString(str);
        b(10, parcel);
    }

    @Override
    public final void g() throws RemoteException {
        b(11, w());
    }

    @Override
    public final void a(String s) throws RemoteException {
        Parcel parcel = w();
        parcel.writeString(s);
        b(12, parcel);
    }

    @Override
    public final void h() throws RemoteException {
        b(13, w());
    }

    /**
     * Same shape as code 7 and 16: one object written through cqq.a, told apart only by its code.
     */
    @Override
    public final void a(rv content) throws RemoteException {
        Parcel parcel = w();
        cqq.a(parcel, content);
        b(14, parcel);
    }

    @Override
    public final void i() throws RemoteException {
        b(15, w());
    }

    @Override
    public final void a(rx mappedContent) throws RemoteException {
        Parcel parcel = w();
        cqq.a(parcel, mappedContent);
        b(16, parcel);
    }

    @Override
    public final void b(int errorcode) throws RemoteException {
        Parcel parcel = w();
        parcel.writeInt(errorcode);
        b(17, parcel);
    }

    @Override
    public final void j() throws RemoteException {
        b(18, w());
    }

    @Override
    public final void a(Bundle bundle) throws RemoteException {
        Parcel parcel = w();
        cqq.a(parcel, bundle);
        b(19, parcel);
    }

    @Override
    public final void k() throws RemoteException {
        b(20, w());
    }
}
