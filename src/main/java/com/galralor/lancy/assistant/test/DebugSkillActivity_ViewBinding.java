/*
 * Connects DebugSkillActivity's three log TextViews and its two buttons to the layout, routing the
 * buttons to doCompareSong and endCompareSong. unbind releases these references.
 */
package com.galralor.lancy.assistant.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class DebugSkillActivity_ViewBinding implements Unbinder {
  private DebugSkillActivity target;

  private View viewBtnCompareSong;

  private View viewBtnEndCompareSong;

  public DebugSkillActivity_ViewBinding(DebugSkillActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DebugSkillActivity_ViewBinding(final DebugSkillActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or isn't a TextView.
    target.mMissingText = Utils.findRequiredViewAsType(source, R.id.tv_missing_log, "field 'mMissingText'", TextView.class);
    target.mMatchText = Utils.findRequiredViewAsType(source, R.id.tv_match_log, "field 'mMatchText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_compare_song, "method 'doCompareSong'");
    viewBtnCompareSong = view;
    // The debounced listener forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCompareSong();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_compare_song, "method 'endCompareSong'");
    viewBtnEndCompareSong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endCompareSong();
      }
    });
  }

  @Override
  public void unbind() {
    DebugSkillActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMissingText = null;
    target.mMatchText = null;
    target.mTimeText = null;

    // Listeners are removed so the buttons stop pointing at the activity.
    viewBtnCompareSong.setOnClickListener(null);
    viewBtnCompareSong = null;
    viewBtnEndCompareSong.setOnClickListener(null);
    viewBtnEndCompareSong = null;
  }
}
