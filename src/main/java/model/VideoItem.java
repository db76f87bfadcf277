package model;

/**
 * One video of My Creation: its display name, its media store URI and its file path.
 */
public class VideoItem {
    public String name;
    public String uri;
    public String path;

    public VideoItem(String name, String uri, String path) {
        this.name = name;
        this.uri = uri;
        this.path = path;
    }
}
