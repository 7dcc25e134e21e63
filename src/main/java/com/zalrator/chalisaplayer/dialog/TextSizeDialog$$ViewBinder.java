package com.zalrator.chalisaplayer.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class TextSizeDialog$$ViewBinder<T extends TextSizeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = (SeekBar) finder.castView((View) view, R.id.seekBar, "field 'seekBar'");
    view = (View) finder.findRequiredView(source, R.id.textSizeTv, "field 'textSizeTv'");
    target.textSizeTv = (TextView) finder.castView((View) view, R.id.textSizeTv, "field 'textSizeTv'");
    view = (View) finder.findRequiredView(source, R.id.okButton, "method 'okButtonClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.okButtonClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.resetButton, "method 'resetButtonClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.resetButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.seekBar = null;
    target.textSizeTv = null;
  }
}
