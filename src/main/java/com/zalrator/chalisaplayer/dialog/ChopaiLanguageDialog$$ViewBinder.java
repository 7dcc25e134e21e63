/*
 * Connects ChopaiLanguageDialog's annotated members to its views for ButterKnife. bind looks up
 * each of the six language radio buttons by id, sends every click to selectLanguage, and collects
 * the same buttons into the dialog's radioButtons list. unbind clears that list. The dialog calls
 * ButterKnife.bind in onCreate after setContentView, so all six ids must already be in the content
 * view when bind runs.
 */
package com.zalrator.chalisaplayer.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrator.chalisaplayer.R;

public class ChopaiLanguageDialog$$ViewBinder<T extends ChopaiLanguageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming selectLanguage if the content view has no view
    // with this id, so each of the six ids must be present in dialog_chopai_language.
    view = finder.findRequiredView(source, R.id.hindi, "method 'selectLanguage'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap saves the language and dismisses the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.selectLanguage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gujarati, "method 'selectLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.selectLanguage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.malayalam, "method 'selectLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.selectLanguage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bangla, "method 'selectLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.selectLanguage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.telugu, "method 'selectLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.selectLanguage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.english, "method 'selectLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.selectLanguage(p0);
      }
    });
    // The list starts with English, which is not the order used for the listeners above. Order
    // does not matter, because onCreate matches buttons by their tag and not by their position.
    target.radioButtons = finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.english, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.hindi, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.gujarati, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.malayalam, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.bangla, "field 'radioButtons'"), 
        finder.<RadioButton>findRequiredView(source, R.id.telugu, "field 'radioButtons'"));
  }

  @Override public void unbind(T target) {
    // Only the list is released here; the click listeners set in bind stay on the views.
    target.radioButtons = null;
  }
}
