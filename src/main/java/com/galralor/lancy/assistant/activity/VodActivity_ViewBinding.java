/*
 * ButterKnife binding that finds the required R.id.root view as a RelativeLayout, stores it in
 * VodActivity.mRoot, and clears that field again on unbind.
 */
package com.galralor.lancy.assistant.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class VodActivity_ViewBinding implements Unbinder {
  private VodActivity target;

  public VodActivity_ViewBinding(VodActivity target) {
    // Searches the window's decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public VodActivity_ViewBinding(VodActivity target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VodActivity target = this.target;
    // A second unbind throws, because the target reference is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
  }
}
