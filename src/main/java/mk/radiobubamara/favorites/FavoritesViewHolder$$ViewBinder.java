/*
 * Wires a FavoritesViewHolder to one inflated row. bind finds the song, author and delete views by
 * id in source and casts them into the holder's fields; unbind sets them back to null. No click
 * handlers are attached here, since FavoritesViewHolder.bind adds them on every bind.
 */
package mk.radiobubamara.favorites;

import android.view.View;

import butterknife.ButterKnife;

import mk.radiobubamara.R;

public class FavoritesViewHolder$$ViewBinder<T extends FavoritesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtSong, "field 'txtSong'");
    target.txtSong = finder.castView(view, R.id.txtSong, "field 'txtSong'");
    view = finder.findRequiredView(source, R.id.txtAuthor, "field 'txtAuthor'");
    target.txtAuthor = finder.castView(view, R.id.txtAuthor, "field 'txtAuthor'");
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
  }

  @Override public void unbind(T target) {
    target.txtSong = null;
    target.txtAuthor = null;
    target.imgDelete = null;
  }
}
