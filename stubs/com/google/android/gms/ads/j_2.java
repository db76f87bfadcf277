// Stand-in for the ad SDK: a native ad's media content.
package com.google.android.gms.ads;

public class j_2 {
    private final boolean hasVideoContent;

    public j_2(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    /** The stand-in plays no video, so the callbacks are never called. */
    public void a(a_2 callbacks) {
    }

    public boolean b() {
        return hasVideoContent;
    }

    /** The video's lifecycle callbacks. */
    public abstract static class a_2 {
        public void c() {
        }
    }
}
