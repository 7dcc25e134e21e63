package com.zalrator.chalisaplayer.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class StartCountFromBeginningDialog$$ViewBinder<T extends StartCountFromBeginningDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rememberMeCb, "field 'rememberMeCb'");
    target.rememberMeCb = (CheckBox) finder.castView((View) view, R.id.rememberMeCb, "field 'rememberMeCb'");
    view = (View) finder.findRequiredView(source, R.id.noButton, "method 'noButtonClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.noButtonClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.yesButton, "method 'yesButtonClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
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
