/*
 * Attaches click handling to the timer dialog's views so that seven preset views call
 * setTimer(View) and the manual view calls manualClicked(). bind looks each view up in the source
 * with findRequiredView and gives it its own debouncing listener that forwards the click to the
 * target dialog. unbind has nothing to undo, because bind stores no view references on the target
 * and only sets listeners on the views.
 */
package com.zalrator.chalisaplayer.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class TimerDialog$$ViewBinder<T extends TimerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the binding in that error message.
    view = finder.findRequiredView(source, R.id.noTimerTv, "method 'setTimer'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not store the
    // timer and send the refresh broadcast twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tenMinutesTv, "method 'setTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fiveMinuteTv, "method 'setTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thirtyMinutesTv, "method 'setTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oneHourTv, "method 'setTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twoHoursTv, "method 'setTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.threeHoursTv, "method 'setTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTimer(p0);
      }
    });
    // The manual option calls a method with no arguments, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.manualTv, "method 'manualClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manualClicked();
      }
    });
  }

  /**
   * Left empty because bind stores no fields on the target that would need clearing.
   */
  @Override public void unbind(T target) {
  }
}
