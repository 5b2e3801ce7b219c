/*
 * Connects AuthorizeDialog's four package-private view fields to views in its layout by resource
 * ID and clears them again on unbind. Each lookup must find a view of the expected type.
 */
package com.galralor.lancy.assistant.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class AuthorizeDialog_ViewBinding implements Unbinder {
  private AuthorizeDialog target;

  public AuthorizeDialog_ViewBinding(AuthorizeDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizeDialog_ViewBinding(AuthorizeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, and puts the
    // field description in the message.
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarImage'", ImageView.class);
    target.mConfirmText = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mConfirmText'", TextView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AuthorizeDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImage = null;
    target.mConfirmText = null;
    target.mOkBtn = null;
    target.mCancelBtn = null;
  }
}
