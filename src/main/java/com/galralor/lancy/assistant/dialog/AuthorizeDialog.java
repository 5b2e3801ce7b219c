/*
 * Shows a remote client's avatar and nickname in a confirmation message with OK and cancel
 * buttons, in a fixed-size window raised as a system alert. onCreate sets the layout, binds the
 * views, then runs config for window size, animation and type, and initView for content and click
 * handling. The remote client and both listeners are fixed at construction and read only in
 * initView. A button with no listener just dismisses the dialog.
 */
package com.galralor.lancy.assistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.common.helper.GlideApp;
import com.galralor.common.helper.StyleManager;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.entity.RemoteClient;

public class AuthorizeDialog extends Dialog {
    @BindView(R.id.iv_avatar)
    ImageView mAvatarImage;
    @BindView(R.id.tv_confirm)
    TextView mConfirmText;
    @BindView(R.id.btn_ok)
    Button mOkBtn;
    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    private final Context mContext;
    private final RemoteClient mRemoteClient;
    private final View.OnClickListener mPositiveButtonListener, mNegativeButtonListener;

    /**
     * Passes null for both listeners, so each button only dismisses the dialog.
     */
    public AuthorizeDialog(Context context, int themeResId, RemoteClient remoteClient) {
        this(context, themeResId, remoteClient, null, null);
    }

    public AuthorizeDialog(Context context, int themeResId,
                           RemoteClient remoteClient,
                           View.OnClickListener positiveButtonListener, View.OnClickListener negativeButtonListener) {
        super(context, themeResId);
        mContext = context;
        mRemoteClient = remoteClient;
        mPositiveButtonListener = positiveButtonListener;
        mNegativeButtonListener = negativeButtonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authorize);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        config();
        initView();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.AuthorizeDialogAnimationStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Width and height come from dimension resources and are applied through setAttributes, so
        // the dialog does not wrap its content.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.hand_shake_dialog_width);
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.hand_shake_dialog_height);
        window.setAttributes(layoutParams);
        // TYPE_SYSTEM_ALERT lets the dialog sit above other apps' windows, which on Android needs
        // the overlay permission to be granted.
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    private void initView() {
        // With no avatar URL, the image view keeps whatever the layout gives it; otherwise Glide
        // loads the image cropped to a circle.
        if (!TextUtils.isEmpty(mRemoteClient.getAvatarUrl())) {
            GlideApp.with(mContext).load(mRemoteClient.getAvatarUrl()).circleCrop().into(mAvatarImage);
        }
        mConfirmText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mConfirmText.setText(mContext.getString(R.string.msg_authorize_confirm, mRemoteClient.getNickName()));
        mOkBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // A supplied listener replaces the default dismissal, so that listener has to call dismiss
        // itself if the dialog should close.
        mOkBtn.setOnClickListener(mPositiveButtonListener == null ? (v) -> dismiss() : mPositiveButtonListener);
        mCancelBtn.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mCancelBtn.setOnClickListener(mNegativeButtonListener == null ? (v) -> dismiss() : mNegativeButtonListener);
    }
}
