/*
 * Wires FavoritesDialogFragment to its inflated layout. bind looks up the text view, the list and
 * the two buttons by id in source and casts each into the matching field of target. Both buttons
 * get a debounced click listener that forwards to bottomBarClick. unbind clears the four fields
 * again.
 */
package mk.radiobubamara.favorites;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mk.radiobubamara.R;

public class FavoritesDialogFragment$$ViewBinder<T extends FavoritesDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed required lookup reports which view is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.txtFavorites, "field 'txtFavorites'");
    target.txtFavorites = finder.castView(view, R.id.txtFavorites, "field 'txtFavorites'");
    view = finder.findRequiredView(source, R.id.rvFavorites, "field 'rvFavorites'");
    target.rvFavorites = finder.castView(view, R.id.rvFavorites, "field 'rvFavorites'");
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'bottomBarClick'");
    target.btnEdit = finder.castView(view, R.id.btnEdit, "field 'btnEdit'");
    // Edit and Close share one handler, and bottomBarClick tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.bottomBarClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'bottomBarClick'");
    target.btnClose = finder.castView(view, R.id.btnClose, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.bottomBarClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtFavorites = null;
    target.rvFavorites = null;
    target.btnEdit = null;
    target.btnClose = null;
  }
}
