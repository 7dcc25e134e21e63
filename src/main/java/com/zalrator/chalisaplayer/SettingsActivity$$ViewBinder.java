/*
 * Connects SettingsActivity's layout to its fields and click handlers. bind looks up each view by
 * id through the Finder, stores five of them in the activity's fields and attaches debouncing
 * click listeners that forward to the matching activity methods. unbind clears those same five
 * fields. The third argument to findRequiredView only names the binding in the error raised when
 * the id has no view; it does not affect the lookup.
 */
package com.zalrator.chalisaplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsActivity$$ViewBinder<T extends com.zalrator.chalisaplayer.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id backgroundMusicTv goes into the field named backgroundTv, so the id and the
    // field name differ here.
    view = finder.findRequiredView(source, R.id.backgroundMusicTv, "field 'backgroundTv'");
    target.backgroundTv = finder.castView(view, R.id.backgroundMusicTv, "field 'backgroundTv'");
    view = finder.findRequiredView(source, R.id.tracksTv, "field 'tracksTv'");
    target.tracksTv = finder.castView(view, R.id.tracksTv, "field 'tracksTv'");
    view = finder.findRequiredView(source, R.id.repeatCountTv, "field 'repeatCountTv'");
    target.repeatCountTv = finder.castView(view, R.id.repeatCountTv, "field 'repeatCountTv'");
    view = finder.findRequiredView(source, R.id.autoOffTimerTv, "field 'autoOffTimerTv'");
    target.autoOffTimerTv = finder.castView(view, R.id.autoOffTimerTv, "field 'autoOffTimerTv'");
    // pauseButton is both a stored field and a click target, so the same view is cast into the
    // field and then given a listener.
    view = finder.findRequiredView(source, R.id.pauseButton, "field 'pauseButton' and method 'stopBackgroundMusic'");
    target.pauseButton = finder.castView(view, R.id.pauseButton, "field 'pauseButton'");
    // Butter Knife's debouncing listener ignores further clicks until the first has been handled
    // on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.stopBackgroundMusic();
      }
    });
    // The six layouts from here on are click targets only and are never stored, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.setAsRingtoneLayout, "method 'ringtoneClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ringtoneClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.repeatCountLayout, "method 'repeatCountClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.repeatCountClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tracksLayout, "method 'tracksClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tracksClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.backgroundMusicLayout, "method 'backgroundMusicClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backgroundMusicClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.autoOffTimerLayout, "method 'timerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.timerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.setAlarmLayout, "method 'alarmClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.alarmClicked();
      }
    });
  }

  /**
   * Only the five field references are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.backgroundTv = null;
    target.tracksTv = null;
    target.repeatCountTv = null;
    target.autoOffTimerTv = null;
    target.pauseButton = null;
  }
}
