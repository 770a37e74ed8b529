/*
 * Shows the app-wide current station's cover, name, author and song, and lets the user play or
 * pause its first stream, save the current song as a favorite, open the favorites dialog or close
 * the screen. onCreate binds the views and fills them from App's current station. It then applies
 * fonts and picks play or pause from App's playing flag. It creates the RadioManager last, and the
 * click handlers rely on it being there. Play and pause call the same RadioManager method with the
 * same URL, so the shared App flag and the visible button are what record which one was meant.
 */
package mk.radiobubamara.stations;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import mk.radiobubamara.App;
import mk.radiobubamara.R;
import mk.radiobubamara.favorites.FavoritesDialogFragment;
import mk.radiobubamara.models.Song;
import mk.radiobubamara.player.RadioManager;
import mk.radiobubamara.utils.AlertUtils;
import mk.radiobubamara.utils.FontManager;

public class StationDetailsActivity extends FragmentActivity {

    // Views
    @Bind(R.id.lblBubamara)
    TextView lblBubamara;
    @Bind(R.id.txtStation)
    TextView txtStation;
    @Bind(R.id.txtSong)
    TextView txtSong;
    @Bind(R.id.txtAuthor)
    TextView txtAuthor;
    @Bind(R.id.imgCover)
    ImageView imgCover;
    @Bind(R.id.btnAddFavorite)
    ImageView btnAddFavorite;
    @Bind(R.id.btnPlay)
    ImageView btnPlay;
    @Bind(R.id.btnPause)
    ImageView btnPause;

    // Managers
    private RadioManager radioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_details);
        ButterKnife.bind(this);

        // setup data
        setData();

        // init fonts
        initFonts();

        // The playing state is read from App rather than kept here, so a recreated activity shows
        // the button matching the state last set.
        if (App.get().isPlaying()) {
            btnPause.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.GONE);
        } else {
            btnPause.setVisibility(View.GONE);
            btnPlay.setVisibility(View.VISIBLE);
        }

        // loadStationStream and pauseStream use this field, so it must be assigned before any
        // click can arrive.
        radioManager = RadioManager.with(this);
    }

    private void loadStationStream(String url) {
        // The flag is set before the player call, so a later onCreate shows pause even if this
        // activity is gone.
        App.get().setPlaying(true);
        radioManager.playOrPause(url);
    }

    private void pauseStream(String url) {
        // Apart from the flag value, this is identical to loadStationStream; the same call both
        // starts and stops.
        App.get().setPlaying(false);
        radioManager.playOrPause(url);
    }

    /**
     * With no current station, as after the app's process was restarted, the cover and text fields
     * stay empty. The cover loads only when the station has images.
     */
    private void setData() {
        if (App.get().getCurrentStation() == null) {
            return;
        }

        // cover
        if (App.get().getCurrentStation().getImg() != null) {
            // A placeholder of -1 means the station has none, and Picasso is then called without
            // one.
            int placeholder = App.get().getCurrentStation().getBgPlaceholder();
            if (placeholder != -1) {
                Picasso.with(this)
                        .load(App.get().getCurrentStation().getImg().getBg())
                        .placeholder(placeholder)
                        .into(imgCover);
            } else {
                Picasso.with(this)
                        .load(App.get().getCurrentStation().getImg().getBg())
                        .into(imgCover);
            }
        }

        // set station name
        txtStation.setText(App.get().getCurrentStation().getName());

        // set author name
        txtAuthor.setText(App.get().getCurrentStation().getAuthor());

        // set song
        txtSong.setText(App.get().getCurrentStation().getSong());
    }

    private void initFonts() {
        // All four typefaces are shared fields of the FontManager singleton, so it must be
        // initialised before this screen opens.
        lblBubamara.setTypeface(FontManager.get().osRegular);
        txtStation.setTypeface(FontManager.get().osBold);
        txtSong.setTypeface(FontManager.get().osSemiBold);
        txtAuthor.setTypeface(FontManager.get().osRegular);
    }

    @OnClick(
            {
                    R.id.btnAddFavorite,
                    R.id.btnPlay,
                    R.id.btnPause,
                    R.id.btnFavorites,
                    R.id.btnBack
            }
    )
    public void click(View view) {
        // With no current station only the favorites list and back have something to do.
        if (App.get().getCurrentStation() == null && view.getId() != R.id.btnFavorites && view.getId() != R.id.btnBack) {
            // Without this return the cases below would dereference a null current station.
            return;
        }
        switch (view.getId()) {
            case R.id.btnAddFavorite:
                // The favorite stores the station's author and song text trimmed, so surrounding
                // whitespace never reaches the saved record.
                Song song = new Song();
                song.setAuthor(App.get().getCurrentStation().getAuthor().trim());
                song.setName(App.get().getCurrentStation().getSong().trim());
                song.save();

                // inform user
                AlertUtils.shortToast(R.string.added_favorite);

                // change icon
                btnAddFavorite.setImageResource(R.mipmap.icn_full_heart);
                break;

            case R.id.btnPlay:
                // The first entry of the station's stream list is always the one played, and the
                // pause case passes the same URL.
                loadStationStream(App.get().getCurrentStation().getStreams().get(0).getUrl());
                btnPause.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.GONE);
                break;

            case R.id.btnPause:
                pauseStream(App.get().getCurrentStation().getStreams().get(0).getUrl());
                btnPause.setVisibility(View.GONE);
                btnPlay.setVisibility(View.VISIBLE);
                break;

            case R.id.btnFavorites:
                FavoritesDialogFragment fragment = new FavoritesDialogFragment();
                // The tag names the dialog inside the support fragment manager.
                fragment.show(getSupportFragmentManager(), "favorites_dialog");
                break;


            case R.id.btnBack:
                finish();
                break;
        }
    }
}
