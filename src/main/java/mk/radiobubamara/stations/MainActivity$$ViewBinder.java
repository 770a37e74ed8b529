/*
 * Connects MainActivity's fields and click handlers to the views in its layout. In bind, each view
 * is looked up by id, cast into the matching field and, where needed, given a debouncing click
 * listener that forwards to an activity method. The single local view is reused for every lookup.
 * Four controls route to playPause and three top-bar icons route to topBarClick, and each handler
 * receives the clicked view so it can switch on its id. Unbind clears the six bound fields but
 * leaves the listeners set on the views.
 */
package mk.radiobubamara.stations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mk.radiobubamara.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout that lacks any of these ids fails binding with the
   * quoted description rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgFeaturedStation, "field 'imgFeaturedStation' and method 'featuredStation'");
    target.imgFeaturedStation = finder.castView(view, R.id.imgFeaturedStation, "field 'imgFeaturedStation'");
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start and then toggle
    // the stream twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.featuredStation();
      }
    });
    // The list is bound as a field only and gets no click handler here; row clicks are handled
    // through its adapter.
    view = finder.findRequiredView(source, R.id.rvStations, "field 'rvStations'");
    target.rvStations = finder.castView(view, R.id.rvStations, "field 'rvStations'");
    view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'playPause'");
    target.imgPlay = finder.castView(view, R.id.imgPlay, "field 'imgPlay'");
    // imgPlay, imgPause, txtPlay and txtPause all call the same playPause, which tells them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playPause(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgPause, "field 'imgPause' and method 'playPause'");
    target.imgPause = finder.castView(view, R.id.imgPause, "field 'imgPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playPause(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'playPause'");
    target.txtPlay = finder.castView(view, R.id.txtPlay, "field 'txtPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playPause(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtPause, "field 'txtPause' and method 'playPause'");
    target.txtPause = finder.castView(view, R.id.txtPause, "field 'txtPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playPause(p0);
      }
    });
    // These three icons have no field, only a click handler, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.imgWeb, "method 'topBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topBarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFavorites, "method 'topBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topBarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgLogoGold, "method 'topBarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topBarClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the views and their listeners still hold the target
   * until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.imgFeaturedStation = null;
    target.rvStations = null;
    target.imgPlay = null;
    target.imgPause = null;
    target.txtPlay = null;
    target.txtPause = null;
  }
}
