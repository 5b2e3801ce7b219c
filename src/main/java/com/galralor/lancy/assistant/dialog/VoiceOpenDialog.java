/*
 * Shows a dialog playing a Lottie voice animation, laid out according to the AnimType given to the
 * constructor. onCreate inflates the layout and binds the view first. Then config sizes the window
 * and initView loads the asset, and both branch on the stored type.
 */
package com.galralor.lancy.assistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.lancy.assistant.R;

public class VoiceOpenDialog extends Dialog {

    /**
     * config and initView both branch on these constants, so a new constant needs a case in each.
     */
    public static enum AnimType {

        VUI,

        LINE_WAVE,
    }

    private final Context mContext;

    private AnimType mAnimType = AnimType.LINE_WAVE;

    @BindView(R.id.voice_anim_view)
    LottieAnimationView mVoiceAnimationView;

    public VoiceOpenDialog(Context context, int themeResId, AnimType animType) {
        super(context, themeResId);
        mContext = context;
        // A null type matches no branch, leaving the theme's window size and no animation loaded.
        mAnimType = animType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_open);
        // Binding must follow setContentView so that voice_anim_view exists when initView uses it.
        ButterKnife.bind(this);

        config();
        initView();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Decor padding is cleared above so MATCH_PARENT spans the screen. VUI uses one dimension
        // for both width and height, which gives a centered square.
        if (mAnimType == AnimType.LINE_WAVE) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.voice_open_dialog_height_gravity_bottom);
            window.setGravity(Gravity.BOTTOM);
        } else if (mAnimType == AnimType.VUI) {
            lp.width = lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.voice_open_dialog_height_gravity_center);
            window.setGravity(Gravity.CENTER);
        }
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    private void initView() {
        if (mAnimType == AnimType.LINE_WAVE) {
            mVoiceAnimationView.setAnimation("lottie/voice/voice_line_wave.json");
        } else if (mAnimType == AnimType.VUI) {
            mVoiceAnimationView.setAnimation("lottie/voice/voice_vui.json");
            mVoiceAnimationView.setSpeed(2F);
        }
    }
}
