/*
 * Fills one favorite row with a song's name and author in their fonts, hands the adapter's delete
 * listener to the delete icon, and makes a tap on the row open a YouTube search for the song. The
 * views are found once in the constructor, so bind can run again each time the row is reused for
 * another song.
 */
package mk.radiobubamara.favorites;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import mk.radiobubamara.R;
import mk.radiobubamara.models.Song;
import mk.radiobubamara.utils.FontManager;

public class FavoritesViewHolder extends RecyclerView.ViewHolder {

    // views
    @Bind(R.id.txtSong) TextView txtSong;
    @Bind(R.id.txtAuthor) TextView txtAuthor;
    @Bind(R.id.imgDelete) ImageView imgDelete;


    public FavoritesViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills the annotated view fields; until this runs they are null and bind would fail.
        ButterKnife.bind(this,itemView);
    }

    public void bind(final Song song, boolean showDelete, View.OnClickListener deleteListener){
        txtSong.setText(song.getName());
        txtAuthor.setText(song.getAuthor());
        txtAuthor.setTypeface(FontManager.get().osRegular);
        txtSong.setTypeface(FontManager.get().osSemiBold);
        imgDelete.setOnClickListener(deleteListener);
        if(showDelete) imgDelete.setVisibility(View.VISIBLE);

        // click events
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goYoutube(song);
            }
        });
    }


    /**
     * Name and author are joined with a space and percent-encoded as one query value, so "Song" by
     * "Band" gives search_query=Song%20Band.
     */
    private void goYoutube(Song song){
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode(song.getName() + " " + song.getAuthor())));
        // Uses the row's own context, and the view intent opens whichever app handles the link.
        itemView.getContext().startActivity(webIntent);
    }
}
