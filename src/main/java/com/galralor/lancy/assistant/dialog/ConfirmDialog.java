/*
 * Builds a modal confirmation box whose icon follows a message type, whose title and message
 * colors follow a light or dark theme, and whose buttons can carry custom text and listeners.
 * Setters store button options in fields that initView reads once during onCreate, so they must be
 * called before the dialog is first shown. initView fills the views first; config then measures
 * the message text to choose a window width. Both buttons always dismiss the dialog after running
 * any listener, and back or outside touches do not close it.
 */
package com.galralor.lancy.assistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.common.helper.StyleManager;
import com.galralor.common.util.ViewUtils;
import com.galralor.lancy.assistant.R;

public class ConfirmDialog extends Dialog {
    private static final String TAG = "ConfirmDialog";

    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.tv_msg)
    TextView mMsgTV;
    @BindView(R.id.btn_ok)
    Button mOKBtn;
    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    /**
     * Filled by the setters and read only in initView, so changes after the first show have no
     * effect.
     */
    private boolean mShowNegativeButton;
    private String mPositiveButtonText, mNegativeButtonText;
    private View.OnClickListener mPositiveClickListener, mNegativeClickListener;

    View mRootView;

    private final Context mContext;
    private final Theme mTheme;
    private final MessageType mMessageType;
    private final String mTitle, mMessage;

    public ConfirmDialog(Context context, int themeResId, Theme theme, MessageType msgType, String title, String msg) {
        super(context, themeResId);
        mContext = context;
        mTheme = theme;
        mMessageType = msgType;
        mTitle = title;
        mMessage = msg;
        // The cancel button is shown unless setNegativeButtonShown(false) is called before
        // showing.
        mShowNegativeButton = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        setContentView(mRootView);
        ButterKnife.bind(this);
        initView();
        // config runs after initView because it measures the message view, which needs its text
        // and typeface already set.
        config();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // UNSPECIFIED specs measure the message at its natural width, with no wrapping limit.
        int widthWrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightWrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mMsgTV.measure(widthWrap, heightWrap);
        int msgWidth = mMsgTV.getMeasuredWidth();
        // The estimate is the message width, plus icon size, plus side padding on both sides, plus
        // the title's start margin.
        int suggestedWidth = msgWidth + mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_icon_size) +
                mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_padding_se) * 2 +
                mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_title_margin_start);
        int defaultWidth = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_width);
        // The estimate is kept only within defaultWidth to defaultWidth plus a fifth. With default
        // 500: 450 gives 500, 560 stays 560, 650 falls back to 500, not to the 600 limit.
        suggestedWidth = suggestedWidth < defaultWidth || suggestedWidth > defaultWidth + defaultWidth / 5 ?
                defaultWidth : suggestedWidth;

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = suggestedWidth;
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_height);
        // The back key and outside touches no longer close the dialog, so only the two buttons do.
        setCancelable(false);
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleTV.setTypeface(typeface);
        mMsgTV.setTypeface(typeface);
        mOKBtn.setTypeface(typeface);
        mCancelBtn.setTypeface(typeface);

        // INFO and a null type both fall through to the info icon.
        if (MessageType.WARN == mMessageType) {
            mIcon.setImageResource(R.drawable.ic_warn_va);
        } else if (MessageType.ERROR == mMessageType) {
            mIcon.setImageResource(R.drawable.ic_error_va);
        } else if (MessageType.SUCCESS == mMessageType) {
            mIcon.setImageResource(R.drawable.ic_success_va);
        } else {
            mIcon.setImageResource(R.drawable.ic_info_va);
        }

        // An empty title leaves the layout's own text and color. Any theme other than LIGHT, null
        // included, gets the dark colors.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTV.setText(mTitle);
            if (Theme.LIGHT == mTheme) {
                mTitleTV.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_title_text_light));
            } else {
                mTitleTV.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_title_text_dark));
            }
        }

        if (!TextUtils.isEmpty(mMessage)) {
            mMsgTV.setText(mMessage);
            if (Theme.LIGHT == mTheme) {
                mMsgTV.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_message_text_light));
            } else {
                mMsgTV.setTextColor(mContext.getResources().getColor(R.color.confirm_dialog_message_text_dark));
            }
        }

        if (!TextUtils.isEmpty(mPositiveButtonText)) {
            mOKBtn.setText(mPositiveButtonText);
        }
        // Dismissal follows the listener in both handlers, so a listener cannot keep the dialog
        // open.
        mOKBtn.setOnClickListener(v -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick(v);
            }
            dismiss();
        });

        if (!TextUtils.isEmpty(mNegativeButtonText)) {
            mCancelBtn.setText(mNegativeButtonText);
        }
        mCancelBtn.setOnClickListener(v -> {
            if (mNegativeClickListener != null) {
                mNegativeClickListener.onClick(v);
            }
            dismiss();
        });
        ViewUtils.setViewShown(mShowNegativeButton, mCancelBtn);

        // If either label is longer than two characters, both buttons switch to wrap-content width
        // with a fixed height, side padding and rectangular backgrounds. For example, "OK" keeps
        // the default look, but "Confirm" switches both. A hidden cancel button's text still
        // counts.
        if (mOKBtn.getText().length() > 2 || mCancelBtn.getText().length() > 2) {
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_padding_se);
            ViewGroup.LayoutParams layoutParams = mOKBtn.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mOKBtn.setLayoutParams(layoutParams);
            mOKBtn.setPadding(padding, 0, padding, 0);
            mOKBtn.setBackgroundResource(R.drawable.bg_rectangle_positive_button_confirm_dialog);

            layoutParams = mCancelBtn.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mCancelBtn.setLayoutParams(layoutParams);
            mCancelBtn.setPadding(padding, 0, padding, 0);
            mCancelBtn.setBackgroundResource(R.drawable.bg_rectangle_negative_button_confirm_dialog);
        }
    }

    /**
     * Like the other setters, this takes effect only if called before the dialog is first shown.
     */
    public void setPositiveClickListener(View.OnClickListener positiveClickListener) {
        mPositiveClickListener = positiveClickListener;
    }

    public void setNegativeClickListener(View.OnClickListener negativeClickListener) {
        mNegativeClickListener = negativeClickListener;
    }

    public void setNegativeButtonShown(boolean show) {
        mShowNegativeButton = show;
    }

    public void setNegativeButtonText(String text) {
        mNegativeButtonText = text;
    }

    public void setPositiveButtonText(String text) {
        mPositiveButtonText = text;
    }

    /**
     * LIGHT selects the light text colors; the other value selects the dark ones.
     */
    public enum Theme {
        LIGHT,
        DARK,
    }

    /**
     * WARN, ERROR and SUCCESS each map to their own icon; INFO uses the fallback icon.
     */
    public enum MessageType {
        INFO,
        WARN,
        ERROR,
        SUCCESS
    }
}
