/*
 * Connects a PageIndicator to its layout: the constructor finds the number-button container and
 * the previous and next page views inside the source view, assigns the container to the target and
 * routes clicks on the two page views to the target's page methods; unbind undoes all of this
 * once.
 */
package com.galralor.lancy.assistant.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class PageIndicator_ViewBinding implements Unbinder {
  private PageIndicator target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View prevPageView;
  private View nextPageView;

  public PageIndicator_ViewBinding(PageIndicator target) {
    // Uses the indicator itself as the view tree to search, so it must already contain the three
    // ids.
    this(target, target);
  }

  public PageIndicator_ViewBinding(final PageIndicator target, View source) {
    this.target = target;

    View view;
    target.mNumberButtonContainer = Utils.findRequiredViewAsType(source, R.id.number_container, "field 'mNumberButtonContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.prev_page, "method 'showPrevPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrevPage();
      }
    });
    prevPageView = view;
    view = Utils.findRequiredView(source, R.id.next_page, "method 'showNextPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNextPage();
      }
    });
    nextPageView = view;
  }

  @Override
  public void unbind() {
    PageIndicator target = this.target;
    // A second unbind call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberButtonContainer = null;

    prevPageView.setOnClickListener(null);
    prevPageView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
  }
}
