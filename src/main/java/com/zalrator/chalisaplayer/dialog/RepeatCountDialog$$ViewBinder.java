package com.zalrator.chalisaplayer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class RepeatCountDialog$$ViewBinder<T extends RepeatCountDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.manualTv, "field 'manualTv'");
    target.manualTv = (TextView) finder.castView((View) view, R.id.manualTv, "field 'manualTv'");
    view = (View) finder.findRequiredView(source, R.id.fiftyOneTimesTv, "method 'setRepeatCount'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.repeatInfinityTv, "method 'setRepeatCount'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.hundredEightTimesTv, "method 'setRepeatCount'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.twentyOneTimesTv, "method 'setRepeatCount'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.twentyEightTimesTv, "method 'setRepeatCount'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.elevenTimesTv, "method 'setRepeatCount'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setRepeatCount(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.manualTv = null;
  }
}
