/*
 * Binds TextSizeDialog for ButterKnife. bind stores the seek bar and the size label in their
 * fields and sends clicks on the OK and reset buttons to okButtonClicked and resetButtonClicked.
 * unbind clears the two fields. Binding runs after setContentView in onCreate.
 */
package com.zalrator.chalisaplayer.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class TextSizeDialog$$ViewBinder<T extends TextSizeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    // castView fails with an error if the view is not a SeekBar; the next lookup does the same for
    // the TextView.
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.textSizeTv, "field 'textSizeTv'");
    target.textSizeTv = finder.castView(view, R.id.textSizeTv, "field 'textSizeTv'");
    view = finder.findRequiredView(source, R.id.okButton, "method 'okButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // The OK and reset buttons only receive listeners; no field is assigned for either one.
        target.okButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.resetButton, "method 'resetButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.resetButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.seekBar = null;
    // Only the two view fields are released; the button listeners remain on the views.
    target.textSizeTv = null;
  }
}
