/*
 * Shows a title-less dialog listing every stored Song. onCreate keeps the activity, which
 * onCreateView then uses as context. onCreateView inflates the layout and binds the views through
 * ButterKnife. It then builds a vertical list with dividers and fills a FavoritesAdapter from
 * Song.listAll. The Edit button puts the adapter into delete mode, and Close dismisses the dialog.
 */
package mk.radiobubamara.favorites;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mk.radiobubamara.R;
import mk.radiobubamara.models.Song;
import mk.radiobubamara.utils.DividerDecoration;
import mk.radiobubamara.utils.FontManager;

public class FavoritesDialogFragment extends DialogFragment {


    // member variables
    private Activity activity;
    private FavoritesAdapter adapter;

    // views
    @Bind(R.id.txtFavorites) TextView txtFavorites;
    @Bind(R.id.rvFavorites) RecyclerView rvFavorites;
    @Bind(R.id.btnEdit) Button btnEdit;
    @Bind(R.id.btnClose) Button btnClose;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept because onCreateView needs a context for the layout manager, the
        // divider and the adapter, and onCreate runs before it.
        activity = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_favorites, container, false);
        // Must run right after inflating; until then rvFavorites and the buttons are null and the
        // setup below would fail.
        ButterKnife.bind(this, view);

        // layout manager
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvFavorites.setLayoutManager(llm);
        rvFavorites.addItemDecoration(new DividerDecoration(activity, R.drawable.recycler_divider));

        adapter = new FavoritesAdapter(activity);
        // Songs are loaded once, when the view is created. While the dialog is open the list
        // changes only through the adapter's own deletes.
        adapter.setData(Song.<Song>listAll(Song.class));
        rvFavorites.setAdapter(adapter);

        btnEdit.setTypeface(FontManager.get().osSemiBold);
        btnClose.setTypeface(FontManager.get().osSemiBold);

        return view;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is set on the dialog, so it is done
        // here on the fresh dialog before its view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }







    // click events
    @OnClick({R.id.btnEdit,R.id.btnClose})
    public void bottomBarClick(View v){
        // Ids other than the two buttons fall through and do nothing.
        switch (v.getId()){
            case R.id.btnEdit:
                // Edit only switches delete mode on; this code has no path that switches it off
                // while the adapter lives.
                adapter.showDelete(true);
                // Needed because showDelete stores the flag without refreshing rows already on
                // screen.
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }
}
