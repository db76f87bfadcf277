// Stand-in for the ad SDK: the mediation adapter listener that ll sends over Binder.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface lj extends IInterface {
    void a() throws RemoteException;

    void b() throws RemoteException;

    void a(int errorCode) throws RemoteException;

    void c() throws RemoteException;

    void d() throws RemoteException;

    void e() throws RemoteException;

    void a(lm data) throws RemoteException;

    void f() throws RemoteException;

    void a(String name, String data) throws RemoteException;

    void a(du_2 item, String str) throws RemoteException;

    void g() throws RemoteException;

    void a(String s) throws RemoteException;

    void h() throws RemoteException;

    void a(rv content) throws RemoteException;

    void i() throws RemoteException;

    void a(rx mappedContent) throws RemoteException;

    void b(int errorCode) throws RemoteException;

    void j() throws RemoteException;

    void a(Bundle bundle) throws RemoteException;

    void k() throws RemoteException;
}
