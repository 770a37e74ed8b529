/*
 * Shows a featured radio station and a list of the other stations, and keeps the list's "now
 * playing" song text current. On create it fetches the station list. Entry 0 becomes the featured
 * station with its cover image. The rest go to the adapter, and a socket.io connection subscribes
 * to every slug so that "song_update" events can be mapped to list rows. Playback goes through
 * RadioManager, which is bound in onResume and unbound in onDestroy. App holds the shared playing
 * flag, current station and playing slug, which the click handlers set before starting a stream or
 * opening the details screen.
 */
package mk.radiobubamara.stations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import mk.radiobubamara.App;
import mk.radiobubamara.R;
import mk.radiobubamara.favorites.FavoritesDialogFragment;
import mk.radiobubamara.models.Radio;
import mk.radiobubamara.models.StationUpdated;
import mk.radiobubamara.player.PlaybackStatus;
import mk.radiobubamara.player.RadioManager;
import mk.radiobubamara.utils.AlertUtils;
import mk.radiobubamara.utils.FontManager;
import mk.radiobubamara.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends FragmentActivity {

    @Bind(R.id.imgFeaturedStation)
    ImageView imgFeaturedStation;

    @Bind(R.id.rvStations)
    RecyclerView rvStations;

    /**
     * Created in onCreate; every play and pause call and the bind/unbind pair go through this one
     * instance.
     */
    RadioManager radioManager;

    @Bind(R.id.imgPlay)
    ImageView imgPlay;

    @Bind(R.id.imgPause)
    ImageView imgPause;

    @Bind(R.id.txtPlay)
    TextView txtPlay;


    @Bind(R.id.txtPause)
    TextView txtPause;

    private StationsAdapter adapter;
    /**
     * Kept as a field so socket updates can look up a row's view by adapter position.
     */
    private LinearLayoutManager manager;
    /**
     * Stays null until the station response arrives, so the click handlers return early until
     * then; it is also the fallback match for song updates.
     */
    private Radio featuredStation;


    private Socket socket;
    /**
     * Makes sure the stations after the first are added to the adapter at most once, even if the
     * response callback runs again.
     */
    private boolean listInitialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        adapter = new StationsAdapter(this);
        rvStations.setAdapter(adapter);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStations.setLayoutManager(manager);

        radioManager = RadioManager.with(this);

        // Both labels use the same semi-bold face from the shared FontManager.
        txtPause.setTypeface(FontManager.get().osSemiBold);
        txtPlay.setTypeface(FontManager.get().osSemiBold);

        loadData();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Status strings from the player are received only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        radioManager.unbind();
        // The socket is shared by every screen on the same server, so its listeners, which hold
        // this activity, are removed with the connection.
        if (socket != null) {
            socket.disconnect();
            socket.off();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back goes to the home screen instead of finishing, so this activity and its socket stay
        // alive.
        homeClick();
    }

    private void homeClick() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        radioManager.bind();

    }

    @Subscribe()
    public void onEvent(String status) {

        // Only ERROR shows anything to the user; LOADING is matched but does nothing, and any
        // other status is ignored.
        switch (status) {
            case PlaybackStatus.LOADING:
                // loading
                break;

            case PlaybackStatus.ERROR:
                AlertUtils.shortToast(R.string.error);
                break;

        }

    }

    public void playStream(String streamUrl) {
        // The global flag is set and the adapter refreshed before the stream starts, so rows are
        // redrawn against the new flag; pauseStream below clears the flag but does not refresh the
        // adapter.
        App.get().setPlaying(true);
        adapter.notifyDataSetChanged();
        radioManager.playOrPause(streamUrl);
    }

    public void pauseStream(String streamUrl) {
        App.get().setPlaying(false);
        radioManager.playOrPause(streamUrl);
    }

    private void loadData() {

        App.get().getApi().getStations().enqueue(new Callback<List<Radio>>() {
            @Override
            public void onResponse(Call<List<Radio>> call, Response<List<Radio>> response) {
                // A null body, as with an error response, skips the list, the socket and the
                // featured station.
                if (response.body() != null) {



                    if(!listInitialized) {
                        List<Radio> stations = new ArrayList<>();
                        // Element 0 is left out because it is shown as the featured station; for a
                        // five-item response the adapter gets items 1 to 4, and a one-item
                        // response adds an empty list.
                        stations.addAll(response.body().subList(1, response.body().size()));
                        adapter.addData(stations);
                        listInitialized = true;
                    }
                    // The socket gets the full list, featured station included, so getIndex can
                    // subtract 1 to turn a list index into an adapter position.
                    initSocket(response.body());
                    initFirstStation(response.body().get(0));
                }
            }

            @Override
            public void onFailure(Call<List<Radio>> call, Throwable t) {
                AlertUtils.shortToast(R.string.error_network);
            }
        });

    }

    private void initFirstStation(Radio station) {

        // The station is stored even when it has no cover, so play and detail clicks still work
        // without an image.
        featuredStation = station;
        if(featuredStation == null || featuredStation.getImg() == null || featuredStation.getImg().getCover() == null){
            return;
        }

        Picasso.with(this).load(station.getImg().getCover()).into(imgFeaturedStation);

    }


    @OnClick(R.id.imgFeaturedStation)
    public void featuredStation() {
        if (featuredStation == null) {
            return;
        }

        // The station is handed over through App, not the intent, and goDetails sets it again.
        App.get().setCurrentStation(featuredStation);
        goDetails(featuredStation);

        // Playback starts only when a different slug (or none) is playing, so tapping the banner
        // for the station already playing opens details without restarting the stream.
        if (App.get().getCurrentlyPlayingSlug() == null ||
                !App.get().getCurrentlyPlayingSlug().equals(featuredStation.getSlug())) {
            App.get().setCurrentlyPlayingSlug(featuredStation.getSlug());
            playStream(featuredStation.getStreams().get(0).getUrl());
        }

        // The pause controls are shown in both cases, since the featured stream is playing by now.
        imgPlay.setVisibility(View.GONE);
        imgPause.setVisibility(View.VISIBLE);
        txtPlay.setVisibility(View.GONE);
        txtPause.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.imgFavorites, R.id.imgLogoGold, R.id.imgWeb})
    public void topBarClick(View v) {

        switch (v.getId()) {

            case R.id.imgWeb:
                Utils.openLink("http://station-one.example/", this);
                break;

            case R.id.imgFavorites:
                FavoritesDialogFragment fragment = new FavoritesDialogFragment();
                fragment.show(getSupportFragmentManager(), "favorites_dialog");

                break;

            case R.id.imgLogoGold:
                Utils.openLink("http://station-two.example/", this);
                break;
        }

    }

    @OnClick({R.id.imgPlay, R.id.imgPause, R.id.txtPause, R.id.txtPlay})
    public void playPause(View v) {

        if (featuredStation == null) {
            return;
        }

        // The image and the text control of each pair act the same; the pause cases stop the
        // stream and show the play controls, and the play cases also record the slug and current
        // station in App before streaming.
        switch (v.getId()) {
            case R.id.imgPause:
                pauseStream(featuredStation.getStreams().get(0).getUrl());
                imgPlay.setVisibility(View.VISIBLE);
                imgPause.setVisibility(View.GONE);
                txtPlay.setVisibility(View.VISIBLE);
                txtPause.setVisibility(View.GONE);
                break;
            case R.id.txtPause:
                pauseStream(featuredStation.getStreams().get(0).getUrl());
                imgPlay.setVisibility(View.VISIBLE);
                imgPause.setVisibility(View.GONE);
                txtPlay.setVisibility(View.VISIBLE);
                txtPause.setVisibility(View.GONE);
                break;


            case R.id.txtPlay:
                App.get().setCurrentlyPlayingSlug(featuredStation.getSlug());
                App.get().setCurrentStation(featuredStation);
                playStream(featuredStation.getStreams().get(0).getUrl());
                imgPlay.setVisibility(View.GONE);
                imgPause.setVisibility(View.VISIBLE);
                txtPlay.setVisibility(View.GONE);
                txtPause.setVisibility(View.VISIBLE);
                break;
            case R.id.imgPlay:
                App.get().setCurrentlyPlayingSlug(featuredStation.getSlug());
                App.get().setCurrentStation(featuredStation);
                playStream(featuredStation.getStreams().get(0).getUrl());
                imgPlay.setVisibility(View.GONE);
                imgPause.setVisibility(View.VISIBLE);
                txtPlay.setVisibility(View.GONE);
                txtPause.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Changes only the control visibility and leaves playback untouched.
     */
    public void pauseFeaturedStation() {

        imgPause.setVisibility(View.GONE);
        imgPlay.setVisibility(View.VISIBLE);
        txtPause.setVisibility(View.GONE);
        txtPlay.setVisibility(View.VISIBLE);
    }

    public void goDetails(Radio station) {
        App.get().setCurrentStation(station);
        startActivity(new Intent(MainActivity.this, StationDetailsActivity.class));
    }

    private void initSocket(final List<Radio> stations) {

        if(stations == null){
            return;
        }

        try {
            // A new socket is built on every call; its listeners capture the list passed in, so
            // updates are matched against that response's models.
            socket = IO.socket(App.SERVER);
            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {


                    // Runs on every connect, including reconnects, so the subscriptions are sent
                    // again after a dropped connection.
                    for (Radio station : stations) {

                        socket.emit("subscribe_station", station.getSlug());

                    }
                }
            }).on("song_update", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (args != null && args.length > 0) {
                        try {
                            JSONObject data = (JSONObject) args[0];
                            final StationUpdated stationUpdated = new StationUpdated();
                            // getString throws JSONException when any of the four keys is missing,
                            // so one incomplete event drops the whole update.
                            stationUpdated.setSlug(data.getString("slug"));
                            stationUpdated.setSong(data.getString("song"));
                            stationUpdated.setSongImage(data.getString("songImage"));
                            stationUpdated.setStation(data.getString("station"));
                            // getIndex also stores the song on the matching model before the view
                            // is touched.
                            final int position = getIndex(stationUpdated.getSlug(), stationUpdated.getSong(), stations);
                            updateViewWithSong(position, stationUpdated);

                        } catch (JSONException e) {
                            // malformed updates are ignored
                        }
                    }
                }
            }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    Log.i("Batman", "Disconnect");
                }

            }).on(Socket.EVENT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("Batman", "Error");
                }
            });

        } catch (URISyntaxException e) {
            AlertUtils.shortToast(R.string.error);
        }

        socket.connect();

    }

    /**
     * Returns the adapter position, which is the index in stations less the featured entry 0,
     * 9999 for the featured station, or -1. The matched model also gets the song stored on it.
     */
    private int getIndex(String slug, String song, List<Radio> stations) {

        if(slug == null || stations == null){
            return -1;
        }

        // Starts at 1 because entry 0 is the featured station; for stations [F, A, B, C] and slug
        // "B", i is 2 and the result is adapter position 1.
        for (int i = 1; i < stations.size(); i++) {

            if (slug.equals(stations.get(i).getSlug())) {
                stations.get(i).setCurrentSong(song);
                return i - 1;
            }
        }

        // 9999 marks the featured station, which is not part of the list
        if (slug.equals(featuredStation.getSlug())) {
            featuredStation.setCurrentSong(song);
            return 9999;
        }

        return -1;
    }

    /**
     * Called on the socket's event thread; -1 and 9999 return before anything is posted.
     */
    private void updateViewWithSong(final int index, final StationUpdated stationUpdated) {
        if (index == -1) {
            return;
        }



        // the featured station has no song view to update
        if (index == 9999) {
            return;
        }

        // The row lookup and the text change are posted to the main thread because socket events
        // arrive off it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // findViewByPosition returns null for rows that are not laid out, such as rows
                // scrolled off screen, so those rows get no text change here.
                View view = manager.findViewByPosition(index);
                if (view == null) {
                    return;
                }

                final TextView txtSong = view.findViewById(R.id.txtSong);
                txtSong.setText(stationUpdated.getSong());

            }
        });
    }
}
