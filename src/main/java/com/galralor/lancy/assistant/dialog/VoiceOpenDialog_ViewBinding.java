/*
 * Sets and clears VoiceOpenDialog's animation view field, looking it up by id under either the
 * dialog's decor view or a given root view.
 */
package com.galralor.lancy.assistant.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.lancy.assistant.R;

public class VoiceOpenDialog_ViewBinding implements Unbinder {
  private VoiceOpenDialog target;

  public VoiceOpenDialog_ViewBinding(VoiceOpenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceOpenDialog_ViewBinding(VoiceOpenDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source view.
    target.mVoiceAnimationView = Utils.findRequiredViewAsType(source, R.id.voice_anim_view, "field 'mVoiceAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    VoiceOpenDialog target = this.target;
    // Nulling target below makes unbind one-shot, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoiceAnimationView = null;
  }
}
