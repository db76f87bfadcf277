/*
 * Wraps the AdRequest its builder holds when build is called; adRequest is null unless it was set
 * on the builder first.
 */
package loader;

import android.content.Context;

/**
 * The ad loader: the request it loads with.
 */
public class AdLoader {
    public final AdRequest adRequest;

    AdLoader(AdLoaderBuilder builder) {
        adRequest = builder.adRequest;
    }

    public static class AdLoaderBuilder {
        public AdRequest adRequest;

        public AdLoaderBuilder(Context context) {
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
