/*
 * Feeds a RecyclerView with Radio stations. addData appends batches to a lazily created list. Each
 * row is inflated from list_item_station and handed its station through StationsViewHolder.bindUI.
 */
package mk.radiobubamara.stations;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mk.radiobubamara.R;
import mk.radiobubamara.models.Radio;

public class StationsAdapter extends RecyclerView.Adapter<StationsViewHolder> {

    private LayoutInflater inflater;
    private List<Radio> stations;

    public StationsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each station twice; null
     * is ignored and every row is rebound.
     */
    public void addData(List<Radio> data) {
        if (data == null) {
            return;
        }

        if (stations == null) {
            stations = new ArrayList<>();
        }

        stations.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public StationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_station, parent, false);
        return new StationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StationsViewHolder holder, int position) {
        holder.bindUI(stations.get(position));
    }

    @Override
    public int getItemCount() {
        // Before the first non-null addData the list is null, and the adapter reports no rows.
        if (stations == null) {
            return 0;
        }

        return stations.size();
    }

}
