/*
 * Clicks through MainActivity and checks the MediaPlayers that RadioService creates. A create
 * listener records them in order, so the newest one is the current stream. playing(url) waits
 * until that player runs, then checks its data source. This lets each test tell which stream a
 * click loaded and whether a player was reused or replaced.
 */
package mk.radiobubamara.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mk.radiobubamara.Host;
import mk.radiobubamara.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Playing and pausing through MainActivity, RadioManager and the service's MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Stream urls of the featured station and of row 0, as the server's station data gives them.
     */
    private static final String LIVE = "http://127.0.0.1/stream/live";
    private static final String MAKPOP = "http://127.0.0.1/stream/makpop";

    /**
     * A new list for each test, because JUnit creates a new instance of the class for every test
     * method.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.startDevice();
        // Registered before the activity is built, so the list misses no player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> activity.rvStations.findViewHolderForAdapterPosition(0) != null);
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private void click(View view) {
        view.performClick();
        // Idling runs what the click posted, so checks right after it see the result. Playback
        // itself still prepares asynchronously.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the newest MediaPlayer plays url. */
    private MediaPlayer playing(String url) throws InterruptedException {
        // isPlaying becomes true only after onPrepared runs through the looper, so this is polled.
        Host.waitFor(() -> !players.isEmpty() && last().isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(last()).getDataSource());
        return last();
    }

    private MediaPlayer last() {
        return players.get(players.size() - 1);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void featuredControlsPlayAndPauseTheFeaturedStream() throws Exception {
        click(R.id.imgPlay);
        MediaPlayer player = playing(LIVE);
        assertTrue(shown(R.id.imgPause) && shown(R.id.txtPause) && !shown(R.id.imgPlay) && !shown(R.id.txtPlay));

        // The url matches and the status is PLAYING, so the service only pauses the same player.
        click(R.id.txtPause);
        assertFalse(player.isPlaying());
        assertTrue(shown(R.id.imgPlay) && shown(R.id.txtPlay) && !shown(R.id.imgPause) && !shown(R.id.txtPause));

        click(R.id.txtPlay);
        // Resuming reuses the paused player instead of creating a new one.
        assertEquals(player, playing(LIVE));
    }

    @Test
    public void tappingFeaturedOpensDetailsAndPlaysItOnce() throws Exception {
        click(R.id.imgFeaturedStation);
        assertEquals(StationDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MediaPlayer player = playing(LIVE);

        // A second tap on the featured image leaves the running stream alone: there is still one
        // player, and it is still playing.
        click(R.id.imgFeaturedStation);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, players.size());
        assertTrue(player.isPlaying());
    }

    @Test
    public void tappingARowPausesFeaturedControlsPlaysItAndOpensDetails() throws Exception {
        click(R.id.imgPlay);
        MediaPlayer live = playing(LIVE);
        View row = activity.rvStations.findViewHolderForAdapterPosition(0).itemView;

        // Tapping a row gives the service a new url. The service stops the featured player and
        // creates a second one, and the featured controls switch back to play.
        click(row);
        assertTrue(shown(R.id.imgPlay) && !shown(R.id.imgPause));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationDetailsActivity.class.getName(), details.getComponent().getClassName());
        MediaPlayer makpop = playing(MAKPOP);
        assertFalse(live.isPlaying());

        // The row's own pause and play texts act on the row's player.
        click(row.findViewById(R.id.txtPause));
        assertFalse(makpop.isPlaying());
        click(row.findViewById(R.id.txtPlay));
        assertEquals(makpop, playing(MAKPOP));
    }

    @Test
    public void failingStreamShowsTheErrorToast() throws Exception {
        // Makes setDataSource throw for this url, so play() posts ERROR during the click and the
        // toast is already there once the click's idle returns.
        ShadowMediaPlayer.addException(DataSource.toDataSource(LIVE), new IOException("no stream"));
        click(R.id.imgPlay);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
