package mk.radiobubamara.models;

/**
 * A song_update from the radio server: the station's slug and what it plays now.
 */
public class StationUpdated {
    private String slug;
    private String song;
    private String songImage;
    private String station;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public void setSongImage(String songImage) {
        this.songImage = songImage;
    }

    public void setStation(String station) {
        this.station = station;
    }
}
