/*
 * Finds the required recyclerView view in source, casts it onto BackgroundMusicDialog's field, and
 * clears that field again in unbind.
 */
package com.zalrator.chalisaplayer.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalrator.chalisaplayer.R;

public class BackgroundMusicDialog$$ViewBinder<T extends BackgroundMusicDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
