package loader;

/**
 * The one ad manager of the app, holding the loader that the screens set up.
 */
public class AdManager {
    private static AdManager instance;
    private AdLoader adLoader;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
