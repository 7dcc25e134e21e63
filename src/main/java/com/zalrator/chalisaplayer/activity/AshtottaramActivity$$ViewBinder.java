/*
 * For each of the three view fields of AshtottaramActivity, bind finds the view with that id in
 * source, casts it to the field's type and assigns it. The description string names the field in
 * the error raised when the view is absent. unbind sets the same fields back to null.
 */
package com.zalrator.chalisaplayer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrator.chalisaplayer.R;

public class AshtottaramActivity$$ViewBinder<T extends AshtottaramActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.selectedMantra, "field 'selectedMantra'");
    target.selectedMantra = finder.castView(view, R.id.selectedMantra, "field 'selectedMantra'");
    view = finder.findRequiredView(source, R.id.closeButton, "field 'closeButton'");
    target.closeButton = finder.castView(view, R.id.closeButton, "field 'closeButton'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.selectedMantra = null;
    target.closeButton = null;
  }
}
