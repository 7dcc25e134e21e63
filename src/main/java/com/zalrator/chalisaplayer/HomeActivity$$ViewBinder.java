/*
 * Binds HomeActivity's views from the layout: it finds the title text and the play button, stores
 * them in the activity's fields, and sends play button clicks to togglePlay. unbind clears both
 * fields again.
 */
package com.zalrator.chalisaplayer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeActivity$$ViewBinder<T extends com.zalrator.chalisaplayer.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    // The play button is looked up once and used twice: it is stored as the field and it gets the
    // click listener.
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'togglePlay'");
    target.playButton = finder.castView(view, R.id.playButton, "field 'playButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.togglePlay();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.playButton = null;
  }
}
