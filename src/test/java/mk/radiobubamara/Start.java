/*
 * Starts the radio server from stubs/ and a fresh device, builds MainActivity, then loops on the
 * wall clock until start.seconds have passed (60 when the property is unset). Each pass advances
 * the main looper, turns the visible screen into text, and prints it only when that text differs
 * from the previous print.
 */
package mk.radiobubamara;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mk.radiobubamara.stations.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): launches MainActivity under Robolectric as Android would, runs the main
 * looper for start.seconds and prints the screen whenever it changes. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    @Test
    public void run() throws Exception {
        Host.startServer();
        Host.startDevice();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 60);
        // Starts empty, and screen() never returns an empty string, so the first screen is always
        // printed.
        String shown = "";
        while (System.currentTimeMillis() < end) {
            // A condition that already holds makes waitFor idle the looper for 100 ms once and
            // return without sleeping.
            Host.waitFor(() -> true);
            String screen = screen(activity);
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
        }
    }

    /**
     * Lists the featured cover's state, then one line per row with its radio and song, a playing
     * mark when that row's pause text is visible, and finally the latest toast if there is one.
     */
    private static String screen(MainActivity activity) {
        ImageView featured = activity.findViewById(R.id.imgFeaturedStation);
        StringBuilder out = new StringBuilder("---- Radio Bubamara\nfeatured station: cover ")
                .append(featured.getDrawable() == null ? "not loaded" : "shown");
        RecyclerView rows = activity.findViewById(R.id.rvStations);
        // Only rows laid out as children are listed, so items scrolled off screen are not printed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            out.append("\n  ").append(((TextView) row.findViewById(R.id.txtRadio)).getText())
                    .append(" | ").append(((TextView) row.findViewById(R.id.txtSong)).getText())
                    .append(row.findViewById(R.id.txtPause).getVisibility() == View.VISIBLE ? " | playing" : "");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
        }
        return out.toString();
    }
}
