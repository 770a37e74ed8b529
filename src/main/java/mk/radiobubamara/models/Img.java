/*
 * Read-only holder for a background string and a cover string.
 */
package mk.radiobubamara.models;

public class Img {
    private String bg;
    private String cover;



    // getters

    public String getBg() {
        return bg;
    }

    public String getCover() {
        return cover;
    }
}
