/*
 * Shows a list of songs in a RecyclerView, each row inflated from the favorite-item layout and
 * filled by the view holder. The caller hands over the list with setData and switches delete icons
 * on with showDelete. A tap on a row's delete icon calls that song's delete, removes it from the
 * same list and redraws every row.
 */
package mk.radiobubamara.favorites;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mk.radiobubamara.R;
import mk.radiobubamara.models.Song;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesViewHolder> {


    // member variables
    private List<Song> songs;
    private LayoutInflater inflater;
    private boolean showDelete;


    public FavoritesAdapter(Context context){
        inflater = LayoutInflater.from(context);
        showDelete = false;
    }


    public void setData(List<Song> songs){
        // A null list is ignored and the previous one is kept; otherwise the caller's list object
        // is held, so removals below change it too.
        if(songs == null) return;
        this.songs = songs;
    }
    public void showDelete(boolean showDelete){
        this.showDelete = showDelete;
    }


    @NonNull
    @Override
    public FavoritesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here because RecyclerView adds it to the parent itself.
        View view = inflater.inflate(R.layout.list_item_favorite, parent, false);
        return new FavoritesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FavoritesViewHolder holder, int position) {
        holder.bind(songs.get(position), showDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is read at the tap, as an earlier delete shifts the rows; until
                // the list is laid out again it is unknown and the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The song is deleted before removal, while the position still points at it.
                songs.get(position).delete();
                songs.remove(position);
                // Rebinding every row refreshes all positions after the shift.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData there are zero rows, so the null list is never read in onBindViewHolder.
        if(songs == null) return 0;
        return songs.size();
    }
}
