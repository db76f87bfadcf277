/*
 * Pause, destroy and resume callbacks, plus a nested holder of one int.
 */
package com.google.android.gms.ads.mediation;

public interface g_2 {

    void onPause();

    void onDestroy();

    void onResume();

    final class a_2 {
        public int a;
    }
}
