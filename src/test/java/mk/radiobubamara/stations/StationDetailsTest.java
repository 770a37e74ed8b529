/*
 * Opens StationDetailsActivity from the intent MainActivity starts when its featured image is
 * clicked, so the details screen opens while that station is already loading. The tests check the
 * screen's texts and images and its play and pause buttons against the player the service created.
 * They also check that the favorite button stores a Song through Sugar ORM, and they exercise the
 * favorites dialog's listing, searching, deleting and closing.
 */
package mk.radiobubamara.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import mk.radiobubamara.App;
import mk.radiobubamara.Host;
import mk.radiobubamara.R;
import mk.radiobubamara.models.Radio;
import mk.radiobubamara.models.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The details screen as MainActivity opens it for the featured station, and the favorites dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StationDetailsTest {

    private MainActivity main;
    private StationDetailsActivity details;
    private ShadowMediaPlayer player;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.startDevice();
        // Keeps the shadow of the newest player, which is the one the featured click in setUp
        // starts.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = shadow);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the station list has arrived, so the featured station is loaded before it is
        // clicked.
        Host.waitFor(() -> main.rvStations.getAdapter().getItemCount() > 0);
        click(main.findViewById(R.id.imgFeaturedStation));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Builds the details screen from the recorded intent, because Robolectric does not launch
        // started activities on its own.
        details = Robolectric.buildActivity(StationDetailsActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStationAndPlaysOrPausesItAndBackCloses() throws Exception {
        ImageView cover = details.findViewById(R.id.imgCover);
        // The cover holds the live slug's background placeholder resource.
        assertEquals(R.mipmap.live_bg, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals("Live", text(R.id.txtStation));
        // The split at the hyphen keeps the spaces beside it, so the author ends with a space and
        // the song starts with one.
        assertEquals("Ana Lee ", text(R.id.txtAuthor));
        assertEquals(" Morning Light", text(R.id.txtSong));

        // The click in setUp started playback, which prepares asynchronously, so the test waits
        // for STARTED before pausing.
        Host.waitFor(() -> player != null && player.getState() == ShadowMediaPlayer.State.STARTED);
        click(details.findViewById(R.id.btnPause));
        // Pause moves the same player to PAUSED and shows the play button. Play then returns it to
        // STARTED.
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnPlay).getVisibility());
        click(details.findViewById(R.id.btnPlay));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        click(details.findViewById(R.id.btnBack));
        assertTrue(details.isFinishing());
    }

    @Test
    public void opensForAStationWithNoImagesOrNoneAtAll() {
        // A station with only a slug and a name still opens and shows its name.
        App.get().setCurrentStation(new Gson().fromJson("{\"slug\":\"cafe\",\"name\":\"Cafe\"}", Radio.class));
        details = Robolectric.buildActivity(StationDetailsActivity.class).setup().get();
        assertEquals("Cafe", text(R.id.txtStation));

        // as after the app's process was restarted on this screen
        App.get().setCurrentStation(null);
        details = Robolectric.buildActivity(StationDetailsActivity.class).setup().get();
        assertEquals("", text(R.id.txtStation));
        // With no station, pausing and adding a favorite leave the database without any Song.
        click(details.findViewById(R.id.btnPause));
        click(details.findViewById(R.id.btnAddFavorite));
        assertEquals(0, Song.listAll(Song.class).size());
    }

    @Test
    public void addFavoriteStoresTheTrimmedSong() {
        // Adds the current song of the featured station opened in setUp.
        click(details.findViewById(R.id.btnAddFavorite));
        List<Song> songs = Song.listAll(Song.class);
        assertEquals(1, songs.size());
        // The stored author and name are trimmed, unlike the displayed texts that keep the spaces
        // around the hyphen.
        assertEquals("Ana Lee", songs.get(0).getAuthor());
        assertEquals("Morning Light", songs.get(0).getName());
        assertEquals(details.getString(R.string.added_favorite), ShadowToast.getTextOfLatestToast());
        ImageView heart = details.findViewById(R.id.btnAddFavorite);
        // After adding, the heart shows the full icon resource.
        assertEquals(R.mipmap.icn_full_heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favoritesDialogListsDeletesOpensAndCloses() throws Exception {
        // Two songs by one author are saved directly, so the dialog has rows to list.
        for (String name : new String[] {"First", "Second"}) {
            Song song = new Song();
            song.setAuthor("Band");
            song.setName(name);
            song.save();
        }
        click(details.findViewById(R.id.btnFavorites));
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("favorites_dialog");
        RecyclerView list = dialog.getView().findViewById(R.id.rvFavorites);
        // The dialog's list binds asynchronously, so the test waits until the second row exists.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("First", ((TextView) first.findViewById(R.id.txtSong)).getText().toString());
        // Delete icons stay hidden until edit mode is turned on.
        assertEquals(View.GONE, first.findViewById(R.id.imgDelete).getVisibility());

        click(first);
        Intent search = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // A tapped song opens a web search for its name followed by its author, with the space
        // between them encoded as %20.
        assertEquals("https://www.youtube.com/results?search_query=First%20Band", search.getDataString());

        click(dialog.getView().findViewById(R.id.btnEdit));
        // After the edit button, the rows show their delete icons on a later pass, so the test
        // waits.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).getVisibility() == View.VISIBLE);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete));
        // Deleting row 0 removes it from both the adapter and the database, leaving only Second.
        assertEquals(1, list.getAdapter().getItemCount());
        List<Song> songs = Song.listAll(Song.class);
        assertEquals(1, songs.size());
        assertEquals("Second", songs.get(0).getName());

        click(dialog.getView().findViewById(R.id.btnClose));
        // Close dismisses the dialog, so the fragment is no longer added.
        assertFalse(dialog.isAdded());
    }
}
