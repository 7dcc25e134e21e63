/*
 * Binds ManualRepeatCountDialog's number field and wires its OK button to okButtonClicked;
 * ManualTimerDialog, a subclass, is bound by the same binder. The OK button is not kept in a
 * field, so unbind only clears numberEt.
 */
package com.zalrator.chalisaplayer.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class ManualRepeatCountDialog$$ViewBinder<T extends ManualRepeatCountDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.numberEt, "field 'numberEt'");
    target.numberEt = finder.castView(view, R.id.numberEt, "field 'numberEt'");
    view = finder.findRequiredView(source, R.id.okButton, "method 'okButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.okButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.numberEt = null;
  }
}
