/*
 * Binds StartCountFromBeginningDialog for ButterKnife. bind stores the remember-me checkbox in
 * rememberMeCb and routes the no and yes buttons to their handlers. unbind clears the checkbox
 * field. The ids must already be in the dialog's content view.
 */
package com.zalrator.chalisaplayer.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class StartCountFromBeginningDialog$$ViewBinder<T extends StartCountFromBeginningDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rememberMeCb, "field 'rememberMeCb'");
    // castView fails with an error if the view with this id is not a CheckBox.
    target.rememberMeCb = finder.castView(view, R.id.rememberMeCb, "field 'rememberMeCb'");
    view = finder.findRequiredView(source, R.id.noButton, "method 'noButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // Both handlers take no arguments, so the clicked view p0 is not passed on.
        target.noButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.yesButton, "method 'yesButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.yesButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rememberMeCb = null;
  }
}
