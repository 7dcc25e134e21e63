/*
 * Binds RepeatCountDialog to its views for ButterKnife. bind stores the manual text view in
 * manualTv and sends clicks on six preset views to setRepeatCount(View), which reads the count
 * from the clicked view's tag. unbind clears manualTv. The dialog calls this from onCreate after
 * setContentView, so every id must be present in dialog_repeat_count.
 */
package com.zalrator.chalisaplayer.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class RepeatCountDialog$$ViewBinder<T extends RepeatCountDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // manualTv gets no listener here; the dialog attaches its own click handler in onCreate after
    // binding.
    view = finder.findRequiredView(source, R.id.manualTv, "field 'manualTv'");
    // castView fails with an error if the view found for manualTv is not a TextView.
    target.manualTv = finder.castView(view, R.id.manualTv, "field 'manualTv'");
    view = finder.findRequiredView(source, R.id.fiftyOneTimesTv, "method 'setRepeatCount'");
    // Each preset uses the View overload of setRepeatCount. Debouncing drops a second tap that
    // arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repeatInfinityTv, "method 'setRepeatCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hundredEightTimesTv, "method 'setRepeatCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twentyOneTimesTv, "method 'setRepeatCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twentyEightTimesTv, "method 'setRepeatCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.elevenTimesTv, "method 'setRepeatCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The listeners on the six preset views are not removed; only the field is cleared.
    target.manualTv = null;
  }
}
