/*
 * Connects ConfirmDialog's five package-private view fields to views in the dialog's layout by
 * resource ID, and clears those fields on unbind. Every lookup is required, so a missing or
 * mistyped view throws at bind time.
 */
package com.galralor.lancy.assistant.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Searches from the window's decor view, so ButterKnife.bind must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if this lookup fails.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMsgTV'", TextView.class);
    target.mOKBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOKBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitleTV = null;
    target.mMsgTV = null;
    target.mOKBtn = null;
    target.mCancelBtn = null;
  }
}
