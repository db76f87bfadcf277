// Stand-in for the ad SDK: a Binder interface that ll hands on as an argument.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface du_2 extends IInterface {
}
