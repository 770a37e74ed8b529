/*
 * Drives MainActivity under Robolectric against the radio server from stubs/. It covers the
 * station list, the network error toast, live song updates over the socket, the top bar links, and
 * back. Each test gets a fresh device from Host.startDevice. launch() blocks until row 0 is bound,
 * because the stations arrive asynchronously from the API.
 */
package mk.radiobubamara.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import io.socket.client.Socket;

import mk.radiobubamara.Host;
import mk.radiobubamara.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Restarts the server if an earlier test stopped it, because startServer returns early
        // only while the process is alive.
        Host.startServer();
        Host.startDevice();
    }

    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Rows are bound only after the API response reaches the main looper, so reading a row
        // before that gives null.
        Host.waitFor(() -> row(0) != null);
    }

    private RecyclerView.ViewHolder row(int position) {
        return activity.rvStations.findViewHolderForAdapterPosition(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFeaturedStationAndTheOthersAsRows() throws Exception {
        launch();
        // The featured station is shown above the list, so it is not one of these six rows.
        assertEquals(6, activity.rvStations.getAdapter().getItemCount());
        assertEquals("Mak Pop", text(0, R.id.txtRadio));
        assertEquals("Petar Ilov - Summer Rain", text(0, R.id.txtSong));
        // Row 1 shows an empty song line rather than a placeholder text.
        assertEquals("", text(1, R.id.txtSong));
        ImageView cover = row(0).itemView.findViewById(R.id.imgCover);
        // Row 0's cover holds the resource picked by its slug. The featured image loads later, so
        // the test waits for it instead of asserting at once.
        assertEquals(R.mipmap.makpop_cover, shadowOf(cover.getDrawable()).getCreatedFromResId());
        Host.waitFor(() -> activity.imgFeaturedStation.getDrawable() != null);
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        // With the server stopped, the API call fails and the toast arrives through the main
        // looper, hence the wait.
        Host.stopServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void songUpdateReachesItsOwnRowAndMalformedOnesAreDropped() throws Exception {
        launch();
        // repeated until this activity's socket has subscribed
        Host.waitFor(() -> {
            Host.postSong("{\"slug\":\"cafe\",\"song\":\"A - B\",\"songImage\":\"\",\"station\":\"Cafe\"}");
            return text(1, R.id.txtSong).equals("A - B");
        });
        // Row 0 keeps its song, so an update changes only the row whose slug matches.
        assertEquals("Petar Ilov - Summer Rain", text(0, R.id.txtSong));
        // the featured station has no row, and an update without its station is dropped
        Host.postSong("{\"slug\":\"live\",\"song\":\"C - D\",\"songImage\":\"\",\"station\":\"Live\"}");
        Host.postSong("{\"slug\":\"makpop\",\"song\":\"E - F\",\"songImage\":\"\"}");
        // Sent after the two updates that must be dropped, so once G - H shows, those two have had
        // their turn and row 0 can be checked.
        Host.postSong("{\"slug\":\"cafe\",\"song\":\"G - H\",\"songImage\":\"\",\"station\":\"Cafe\"}");
        Host.waitFor(() -> text(1, R.id.txtSong).equals("G - H"));
        assertEquals("Petar Ilov - Summer Rain", text(0, R.id.txtSong));

        // a destroyed screen leaves the server and drops its listeners; the next one, as after
        // rotation, connects again
        Socket socket = ReflectionHelpers.getField(activity, "socket");
        // The socket was read from the old activity before this call, because launch() replaces
        // the activity field.
        controller.destroy();
        // Disconnecting and removing listeners can finish off the main thread, so the check is
        // polled.
        Host.waitFor(() -> !socket.connected() && !socket.hasListeners("song_update"));
        launch();
        // The new screen needs its own subscription, so the update is posted again on each poll
        // until it shows.
        Host.waitFor(() -> {
            Host.postSong("{\"slug\":\"cafe\",\"song\":\"I - J\",\"songImage\":\"\",\"station\":\"Cafe\"}");
            return text(1, R.id.txtSong).equals("I - J");
        });
    }

    @Test
    public void topBarOpensLinksAndFavorites() throws Exception {
        launch();
        activity.findViewById(R.id.imgWeb).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only what
        // the following click starts.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://station-one.example/", web.getDataString());
        // Lets work posted by the first click finish before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imgLogoGold).performClick();
        assertEquals("http://station-two.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imgFavorites).performClick();
        // Fragment transactions run on the looper, so the dialog can be found by its tag only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("favorites_dialog"));
    }

    @Test
    public void backGoesToTheLauncher() throws Exception {
        launch();
        // Back starts the home intent, checked here by its action and category.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertEquals(true, home.hasCategory(Intent.CATEGORY_HOME));
    }
}
