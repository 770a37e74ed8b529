/*
 * Binds one row of the stations list: station name, current song, cover and a play/pause label
 * pair, with taps forwarded to the hosting MainActivity. Which label is shown comes from comparing
 * App's currently playing slug with the station's slug. bindUI must run before any tap, because
 * the click handlers use the station it stores. Every play action pauses the featured station
 * first, then plays the row's first stream.
 */
package mk.radiobubamara.stations;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import mk.radiobubamara.App;
import mk.radiobubamara.R;
import mk.radiobubamara.models.Radio;
import mk.radiobubamara.utils.FontManager;

public class StationsViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.txtPlay)
    TextView txtPlay;
    @Bind(R.id.txtPause)
    TextView txtPause;
    @Bind(R.id.txtRadio)
    TextView txtRadio;
    @Bind(R.id.txtSong)
    TextView txtSong;
    @Bind(R.id.imgCover)
    ImageView imgCover;

    /**
     * This is set by bindUI and read by playPause, so a tap uses whichever station was bound last.
     */
    private Radio station;

    public StationsViewHolder(@NonNull View itemView) {
        super(itemView);
        // bind views
        ButterKnife.bind(this, itemView);
    }

    public void bindUI(Radio station) {
        this.station = station;

        // With a null station the views keep whatever they last showed, including a previous row's
        // content after recycling.
        if (station == null) {
            return;
        }

        // The slug is null until something has played. For example, if "a" is playing, only the
        // row whose slug is "a" shows pause, and every other row shows play.
        if (App.get().getCurrentlyPlayingSlug() != null && App.get().getCurrentlyPlayingSlug().equals(station.getSlug())) {
            // show "pause"
            txtPause.setVisibility(View.VISIBLE);
            txtPlay.setVisibility(View.GONE);
        } else {
            // show "play"
            txtPause.setVisibility(View.GONE);
            txtPlay.setVisibility(View.VISIBLE);
        }

        // Radio name
        txtRadio.setText(station.getName());

        // Song
        if (station.getCurrentSong() != null) {
            txtSong.setText(station.getCurrentSong());
        } else {
            // The song text is reset to empty so a recycled row doesn't keep the previous
            // station's song.
            txtSong.setText("");
        }

        // Image
        if (station.getImg() != null && station.getImg().getCover() != null) {
            // A placeholder of -1 means no placeholder, as in the details screen.
            int placeholder = station.getCoverPlaceholder();
            if (placeholder != -1) {
                Picasso.with(imgCover.getContext())
                        .load(station.getImg().getCover())
                        .placeholder(placeholder)
                        .into(imgCover);
            } else {
                Picasso.with(imgCover.getContext())
                        .load(station.getImg().getCover())
                        .into(imgCover);
            }
        } else {
            // Cleared, with any load still running for the previous row cancelled, because a
            // recycled holder would otherwise keep the previous row's cover.
            Picasso.with(imgCover.getContext()).cancelRequest(imgCover);
            imgCover.setImageDrawable(null);
        }

        // The listener is replaced on each bind and captures the bindUI parameter, so it always
        // refers to this row's station. Its casts require the holder's context to be MainActivity.
        itemView.setOnClickListener(new View.OnClickListener() {
            // A tap on the row already playing skips playStream and only opens details, so the
            // stream isn't restarted. The slug and the pause label are updated either way.
            @Override
            public void onClick(View v) {
                // pause featured station
                ((MainActivity) itemView.getContext()).pauseFeaturedStation();

                // if this station is not already playing
                if (App.get().getCurrentlyPlayingSlug() == null || !App.get().getCurrentlyPlayingSlug().equals(station.getSlug())) {
                    // play
                    ((MainActivity) itemView.getContext()).playStream(station.getStreams().get(0).getUrl());
                }

                // save currently played station
                App.get().setCurrentlyPlayingSlug(station.getSlug());

                // show "pause"
                txtPlay.setVisibility(View.GONE);
                txtPause.setVisibility(View.VISIBLE);

                // go details
                ((MainActivity) itemView.getContext()).goDetails(station);
            }
        });

        // set custom fonts
        txtPlay.setTypeface(FontManager.get().osSemiBold);
        // Fonts are reapplied on every bind, even though they never change between rows.
        txtPause.setTypeface(FontManager.get().osSemiBold);
        txtSong.setTypeface(FontManager.get().osRegular);
        txtRadio.setTypeface(FontManager.get().osBold);
    }

    @OnClick({
            R.id.txtPlay,
            R.id.txtPause
    })
    public void playPause(View view) {
        switch (view.getId()) {
            // The slug is saved before playStream. Other rows still showing pause only switch back
            // once they are rebound.
            case R.id.txtPlay:
                // pause featured station
                ((MainActivity) itemView.getContext()).pauseFeaturedStation();
                // save currently played station
                App.get().setCurrentlyPlayingSlug(station.getSlug());
                // play this
                ((MainActivity) itemView.getContext()).playStream(station.getStreams().get(0).getUrl());
                // toggle
                txtPlay.setVisibility(View.GONE);
                txtPause.setVisibility(View.VISIBLE);
                break;

            // Pausing leaves App's slug unchanged, so after a rebind this row still shows pause,
            // because bindUI compares only slugs.
            case R.id.txtPause:
                // pause this
                ((MainActivity) itemView.getContext()).pauseStream(station.getStreams().get(0).getUrl());
                // toggle
                txtPlay.setVisibility(View.VISIBLE);
                txtPause.setVisibility(View.GONE);
                break;
        }
    }
}
