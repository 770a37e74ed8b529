package mk.radiobubamara.models;

/**
 * One stream of a radio; only its url is played.
 */
public class Stream {
    private String url;

    public String getUrl() {
        return url;
    }
}
