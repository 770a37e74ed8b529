/*
 * Wires StationDetailsActivity's views and clicks to the screen. bind looks up each view by id in
 * source and casts it into the matching field of target. It also attaches a listener to each of
 * the five buttons that forwards the click to target.click, and unbind clears the fields again.
 * bind must run after the activity's layout is set, since every lookup is required.
 */
package mk.radiobubamara.stations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mk.radiobubamara.R;

public class StationDetailsActivity$$ViewBinder<T extends StationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // source, so each of these ids must exist in the layout; castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.lblBubamara, "field 'lblBubamara'");
    target.lblBubamara = finder.castView(view, R.id.lblBubamara, "field 'lblBubamara'");
    view = finder.findRequiredView(source, R.id.txtStation, "field 'txtStation'");
    target.txtStation = finder.castView(view, R.id.txtStation, "field 'txtStation'");
    view = finder.findRequiredView(source, R.id.txtSong, "field 'txtSong'");
    target.txtSong = finder.castView(view, R.id.txtSong, "field 'txtSong'");
    view = finder.findRequiredView(source, R.id.txtAuthor, "field 'txtAuthor'");
    target.txtAuthor = finder.castView(view, R.id.txtAuthor, "field 'txtAuthor'");
    view = finder.findRequiredView(source, R.id.imgCover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.imgCover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.btnAddFavorite, "field 'btnAddFavorite' and method 'click'");
    target.btnAddFavorite = finder.castView(view, R.id.btnAddFavorite, "field 'btnAddFavorite'");
    // DebouncingOnClickListener drops clicks arriving on any debounced view until the main thread
    // has handled the current one, so a quick double tap calls click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'click'");
    target.btnPlay = finder.castView(view, R.id.btnPlay, "field 'btnPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'click'");
    target.btnPause = finder.castView(view, R.id.btnPause, "field 'btnPause'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // btnBack and btnFavorites have no field, only a listener; click tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnFavorites, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Clears only the eight fields; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.lblBubamara = null;
    target.txtStation = null;
    target.txtSong = null;
    target.txtAuthor = null;
    target.imgCover = null;
    target.btnAddFavorite = null;
    target.btnPlay = null;
    target.btnPause = null;
  }
}
