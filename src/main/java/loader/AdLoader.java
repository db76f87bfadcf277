package loader;

import android.content.Context;

/**
 * The ad loader: the application context and the request it loads with.
 */
public class AdLoader {
    public final Context context;
    public final AdRequest adRequest;

    AdLoader(AdLoaderBuilder builder) {
        context = builder.context;
        adRequest = builder.adRequest;
    }

    public static class AdLoaderBuilder {
        final Context context;
        public AdRequest adRequest;

        public AdLoaderBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
