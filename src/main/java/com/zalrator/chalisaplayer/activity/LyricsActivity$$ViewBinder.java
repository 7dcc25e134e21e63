/*
 * bind finds the text view and relative layout of LyricsActivity by id in source, casts each to
 * its field's type and assigns it, naming the field in the error if a view is absent. unbind
 * clears both fields to null.
 */
package com.zalrator.chalisaplayer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrator.chalisaplayer.R;

public class LyricsActivity$$ViewBinder<T extends LyricsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.relativeLayout = null;
  }
}
