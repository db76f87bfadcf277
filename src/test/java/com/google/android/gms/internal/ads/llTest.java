/*
 * Tests ll against an in-process Binder that records every transaction it receives. Recorder
 * enforces the interface token, stores each transaction code, and reads back the arguments it
 * knows for codes 3, 9, 17 and 19. It then writes either no exception or replyWith into the reply.
 * One test checks the order of codes and arguments; the other checks that an exception written
 * into the reply is thrown to the caller.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class llTest {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener";

    /** The remote side: checks the token and reads back each call's arguments. */
    static final class Recorder extends Binder {
        final List<Object> received = new ArrayList<>();
        RuntimeException replyWith;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Parcel.enforceInterface throws a SecurityException when the token written by the
            // caller differs from DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            received.add(code);
            // Codes 3 and 17 carry one int, 9 carries two strings, and 19 carries an int then a
            // Bundle, of which only "unit" is kept. Any other code records just itself.
            if (code == 3 || code == 17) {
                received.add(data.readInt());
            } else if (code == 9) {
                received.add(data.readString());
                received.add(data.readString());
            } else if (code == 19) {
                received.add(data.readInt());
                received.add(Bundle.CREATOR.createFromParcel(data).getString("unit"));
            }
            if (replyWith != null) {
                reply.writeException(replyWith);
            } else {
                reply.writeNoException();
            }
            return true;
        }
    }

    @Test
    public void eachCallIsOneTransactionWithItsCodeAndArguments() throws Exception {
        Recorder remote = new Recorder();
        ll proxy = new ll(remote);
        assertSame(remote, proxy.asBinder());
        proxy.a(3);
        proxy.a("name", "data");
        proxy.b(8);
        Bundle bundle = new Bundle();
        bundle.putString("unit", "banner");
        proxy.a(bundle);
        proxy.k();
        // Each code is followed by what Recorder read for it: 3 with 3, 9 with both strings, 17
        // with 8, 19 with 1 and "banner", and 20 alone.
        assertEquals(Arrays.asList(3, 3, 9, "name", "data", 17, 8, 19, 1, "banner", 20), remote.received);
    }

    @Test
    public void anExceptionInTheReplyIsThrownToTheCaller() throws Exception {
        Recorder remote = new Recorder();
        remote.replyWith = new IllegalStateException("adapter gone");
        try {
            new ll(remote).a();
            // Reached only if no exception came back, which fails the test.
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("adapter gone", expected.getMessage());
        }
    }
}
