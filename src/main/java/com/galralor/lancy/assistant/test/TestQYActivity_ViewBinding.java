/*
 * Wires the two search buttons of TestQYActivity to its handlers through debouncing click
 * listeners; unbind removes those listeners and the stored references.
 */
package com.galralor.lancy.assistant.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class TestQYActivity_ViewBinding implements Unbinder {
  private TestQYActivity target;

  private View viewBtnGetSearchMediaList;

  private View viewBtnGetSearchSuggestion;

  public TestQYActivity_ViewBinding(TestQYActivity target) {
    // Looks the buttons up in the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TestQYActivity_ViewBinding(final TestQYActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks the id. The string names the handler that required it.
    view = Utils.findRequiredView(source, R.id.btn_getSearchSuggestion, "method 'getSearchSuggestion'");
    viewBtnGetSearchSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSearchSuggestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getSearchMediaList, "method 'getSearchMediaList'");
    viewBtnGetSearchMediaList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSearchMediaList();
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners leaves no path from the buttons back to the activity.
    viewBtnGetSearchSuggestion.setOnClickListener(null);
    viewBtnGetSearchSuggestion = null;
    viewBtnGetSearchMediaList.setOnClickListener(null);
    viewBtnGetSearchMediaList = null;
  }
}
