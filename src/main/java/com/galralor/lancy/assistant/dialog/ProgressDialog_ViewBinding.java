/*
 * Connects ProgressDialog's single text field to its layout view by ID and nulls it on unbind. The
 * lookup is required and must find a TextView.
 */
package com.galralor.lancy.assistant.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  public ProgressDialog_ViewBinding(ProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
