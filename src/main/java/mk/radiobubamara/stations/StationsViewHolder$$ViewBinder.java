/*
 * Wires StationsViewHolder's row views from source: the play and pause labels are stored and both
 * forward clicks to target.playPause, while the station name, song and cover are only stored;
 * unbind clears all five fields.
 */
package mk.radiobubamara.stations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mk.radiobubamara.R;

public class StationsViewHolder$$ViewBinder<T extends StationsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both field and method, so a missing id reports both uses in its error.
    view = finder.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'playPause'");
    target.txtPlay = finder.castView(view, R.id.txtPlay, "field 'txtPlay'");
    // The debouncing listener drops repeated taps until the current one has been handled, so one
    // tap plays or pauses once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.playPause(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtPause, "field 'txtPause' and method 'playPause'");
    target.txtPause = finder.castView(view, R.id.txtPause, "field 'txtPause'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.playPause(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtRadio, "field 'txtRadio'");
    target.txtRadio = finder.castView(view, R.id.txtRadio, "field 'txtRadio'");
    view = finder.findRequiredView(source, R.id.txtSong, "field 'txtSong'");
    target.txtSong = finder.castView(view, R.id.txtSong, "field 'txtSong'");
    view = finder.findRequiredView(source, R.id.imgCover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.imgCover, "field 'imgCover'");
  }

  /**
   * Listeners from bind stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.txtPlay = null;
    target.txtPause = null;
    target.txtRadio = null;
    target.txtSong = null;
    target.imgCover = null;
  }
}
