package model;

/**
 * One entry of the in-house app list that the share screen's card shows.
 */
public class AdApp {
    public String iconUrl;
    public String bannerUrl;
    public String appName;
    public String appLink;

    public AdApp(String iconUrl, String bannerUrl, String appName, String appLink) {
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
        this.appName = appName;
        this.appLink = appLink;
    }
}
