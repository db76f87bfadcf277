package loader;

/**
 * The request settings that the ad loader is set up with.
 */
public class AdRequest {
    public final boolean testMode;
    public final boolean preferLocal;

    AdRequest(AdRequestBuilder builder) {
        testMode = builder.testMode;
        preferLocal = builder.preferLocal;
    }

    public static class AdRequestBuilder {
        public boolean testMode;
        public boolean preferLocal;

        /** Keeps what is set and leaves the rest at its default. */
        public AdRequestBuilder applyDefaults() {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
