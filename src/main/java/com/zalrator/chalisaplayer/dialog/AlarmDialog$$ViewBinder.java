/*
 * Connects AlarmDialog's annotated fields and click handlers to the views found in a given source.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. The save button and the seven weekday views also get debouncing click listeners that
 * forward to saveButtonClicked and toggleDayStatus. unbind nulls the fields so the dialog stops
 * holding the views.
 */
package com.zalrator.chalisaplayer.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class AlarmDialog$$ViewBinder<T extends AlarmDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are located in source. findRequiredView fails with the given
   * description, which names the field or method, when the id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alarmTimeTv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.alarmTimeTv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.alarmSwitch, "field 'alarmSwitch'");
    target.alarmSwitch = finder.castView(view, R.id.alarmSwitch, "field 'alarmSwitch'");
    view = finder.findRequiredView(source, R.id.repeatCb, "field 'repeatCb'");
    target.repeatCb = finder.castView(view, R.id.repeatCb, "field 'repeatCb'");
    // The description names both the field and the method because the same save view fills the
    // field and carries the click handler.
    view = finder.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'saveButtonClicked'");
    target.saveButton = finder.castView(view, R.id.saveButton, "field 'saveButton'");
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before doClick
    // runs, so a double tap on save does not trigger two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.daysLayout, "field 'daysLayout'");
    target.daysLayout = finder.castView(view, R.id.daysLayout, "field 'daysLayout'");
    view = finder.findRequiredView(source, R.id.sunday, "method 'toggleDayStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam casts the clicked view to TextView, the parameter type of toggleDayStatus, so
        // the handler receives the exact day view that was tapped.
        target.toggleDayStatus(
          finder.<TextView>castParam(p0, "doClick", 0, "toggleDayStatus", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.monday, "method 'toggleDayStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toggleDayStatus(
          finder.<TextView>castParam(p0, "doClick", 0, "toggleDayStatus", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tuesday, "method 'toggleDayStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toggleDayStatus(
          finder.<TextView>castParam(p0, "doClick", 0, "toggleDayStatus", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.wednesday, "method 'toggleDayStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toggleDayStatus(
          finder.<TextView>castParam(p0, "doClick", 0, "toggleDayStatus", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.thursday, "method 'toggleDayStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toggleDayStatus(
          finder.<TextView>castParam(p0, "doClick", 0, "toggleDayStatus", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.friday, "method 'toggleDayStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toggleDayStatus(
          finder.<TextView>castParam(p0, "doClick", 0, "toggleDayStatus", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.saturday, "method 'toggleDayStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toggleDayStatus(
          finder.<TextView>castParam(p0, "doClick", 0, "toggleDayStatus", 0)
        );
      }
    });
    // The Sunday-to-Saturday order here fixes each day view's index in dayViews. AlarmDialog uses
    // that index both as the view's tag and as its slot in dayStatus, so reordering these lines
    // would shift the days.
    target.dayViews = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.sunday, "field 'dayViews'"), 
        finder.<TextView>findRequiredView(source, R.id.monday, "field 'dayViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tuesday, "field 'dayViews'"), 
        finder.<TextView>findRequiredView(source, R.id.wednesday, "field 'dayViews'"), 
        finder.<TextView>findRequiredView(source, R.id.thursday, "field 'dayViews'"), 
        finder.<TextView>findRequiredView(source, R.id.friday, "field 'dayViews'"), 
        finder.<TextView>findRequiredView(source, R.id.saturday, "field 'dayViews'"));
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.timeTv = null;
    target.alarmSwitch = null;
    target.repeatCb = null;
    target.saveButton = null;
    target.daysLayout = null;
    target.dayViews = null;
  }
}
