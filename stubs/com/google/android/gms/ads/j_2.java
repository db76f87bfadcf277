// Stand-in for the ad SDK: a native ad's media content.
package com.google.android.gms.ads;

public class j_2 {
    private final boolean hasVideoContent;
    private a_2 callbacks;

    public j_2(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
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
