package mk.radiobubamara.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import mk.radiobubamara.Host;
import mk.radiobubamara.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.startDevice();
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        assertEquals(6, activity.rvStations.getAdapter().getItemCount());
        assertEquals("Mak Pop", text(0, R.id.txtRadio));
        assertEquals("Petar Ilov - Summer Rain", text(0, R.id.txtSong));
        assertEquals("", text(1, R.id.txtSong));
        assertEquals(R.mipmap.makpop_cover, shadowOf(((android.widget.ImageView) row(0).itemView.findViewById(R.id.imgCover)).getDrawable()).getCreatedFromResId());
        Host.waitFor(() -> activity.imgFeaturedStation.getDrawable() != null);
    }
}
