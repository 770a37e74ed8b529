/*
 * Describes one radio station through getters; currentSong is the only field with a setter. Two
 * lookups turn the station's slug into bundled placeholder image ids for the background and the
 * cover. Both return -1 for a null or unlisted slug. getAuthor and getSong split currentSong on
 * hyphens to get the artist and the title.
 */
package mk.radiobubamara.models;

import java.util.List;

import mk.radiobubamara.R;

public class Radio {
    private String slug;
    private String name;
    private String description;
    private List<Stream> streams;
    private String logo;
    private String web;
    private List<String> backgroundColor;
    private String titleColor;
    private String cover;
    private Img img;
    private String currentSong;


    // custom get methods

    public int getBgPlaceholder(){

        // Checked first because a switch on a null String throws a NullPointerException.
        if(slug == null) return -1;

        switch (slug){
            case "live":
                return R.mipmap.live_bg;
            case "makpop":
                return R.mipmap.makpop_bg;
            case "makfolk":
                return R.mipmap.makfolk_bg;
            case "yupop":
                return R.mipmap.yupop_bg;
            case "yuevergreen":
                return R.mipmap.yuevergreen_bg;
            case "rock":
                return R.mipmap.rock_bg;
            case "cafe":
                return R.mipmap.cafe_bg;
            case "love":
                return R.mipmap.love_bg;
            case "gold":
                return R.mipmap.gold_bg;
            case "boemi":
                return R.mipmap.boemi_bg;
            case "detsko":
                return R.mipmap.detsko_bg;
            default:
                return -1;
        }
    }

    /**
     * Covers the same eleven slugs as getBgPlaceholder, so a new station needs a case in both
     * switches.
     */
    public int getCoverPlaceholder(){

        if(slug == null) return -1;

        switch (slug){
            case "live":
                return R.mipmap.live_cover;
            case "makpop":
                return R.mipmap.makpop_cover;
            case "makfolk":
                return R.mipmap.makfolk_cover;
            case "yupop":
                return R.mipmap.yupop_cover;
            case "yuevergreen":
                return R.mipmap.yuevergreen_cover;
            case "rock":
                return R.mipmap.rock_cover;
            case "cafe":
                return R.mipmap.cafe_cover;
            case "love":
                return R.mipmap.love_cover;
            case "gold":
                return R.mipmap.gold_cover;
            case "boemi":
                return R.mipmap.boemi_cover;
            case "detsko":
                return R.mipmap.detsko_cover;
            default:
                return -1;
        }

    }

    /**
     * Parts are not trimmed, so "Artist - Title" gives "Artist " with a trailing space.
     */
    public String getAuthor(){
        if(currentSong == null) return "";
        String[] s = currentSong.split("-");
        // Needed because splitting a string made only of hyphens, such as "-", yields an empty
        // array; the result is then "".
        if(s.length > 0){
            return s[0];
        }
        return "";
    }
    /**
     * Only the second part is returned. "A - B - C" gives " B " and drops " C", and text with no
     * hyphen gives "".
     */
    public String getSong(){
        if(currentSong == null) return "";
        String[] s = currentSong.split("-");
        if(s.length > 1){
            return s[1];
        }
        return "";
    }



    // getters

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<Stream> getStreams() {
        return streams;
    }

    public String getLogo() {
        return logo;
    }

    public String getWeb() {
        return web;
    }

    public List<String> getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getCover() {
        return cover;
    }

    public Img getImg() {
        return img;
    }

    public String getCurrentSong() {
        return currentSong;
    }

    /**
     * The only mutator; a new value changes what getAuthor and getSong return on their next call.
     */
    public void setCurrentSong(String currentSong) {
        this.currentSong = currentSong;
    }
}
