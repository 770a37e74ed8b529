/*
 * Builds Radio objects from JSON with Gson, the same converter App gives the API. It checks how
 * the current song splits into author and song, and which placeholder resources each slug gets.
 */
package mk.radiobubamara.models;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import mk.radiobubamara.R;

import org.junit.Test;

/**
 * The rules the station screens rest on: the author and song split of the current song, and the
 * placeholders picked by slug.
 */
public class RadioTest {

    private static Radio radio(String json) {
        return new Gson().fromJson(json, Radio.class);
    }

    @Test
    public void splitsCurrentSongIntoAuthorAndSong() {
        Radio radio = radio("{\"currentSong\": \"Artist-Song\"}");
        assertEquals("Artist", radio.getAuthor());
        assertEquals("Song", radio.getSong());

        // A title with no hyphen goes whole to the author and leaves the song empty. A null
        // current song empties both.
        radio.setCurrentSong("Only a title");
        assertEquals("Only a title", radio.getAuthor());
        assertEquals("", radio.getSong());

        radio.setCurrentSong(null);
        assertEquals("", radio.getAuthor());
        assertEquals("", radio.getSong());
    }

    @Test
    public void placeholdersFollowTheSlug() {
        Radio rock = radio("{\"slug\": \"rock\"}");
        assertEquals(R.mipmap.rock_bg, rock.getBgPlaceholder());
        assertEquals(R.mipmap.rock_cover, rock.getCoverPlaceholder());

        // An unknown slug and a missing slug both give -1 for each placeholder.
        for (Radio none : new Radio[] {radio("{\"slug\": \"unknown\"}"), radio("{}")}) {
            assertEquals(-1, none.getBgPlaceholder());
            assertEquals(-1, none.getCoverPlaceholder());
        }
    }
}
