/*
 * Shows a single line of text in a centered dialog whose width grows with that text. onCreate sets
 * the layout and binds the text view, then initView sets typeface and text before config measures
 * the text to size the window. The text is fixed at construction.
 */
package com.galralor.lancy.assistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.common.helper.StyleManager;
import com.galralor.lancy.assistant.R;

public class ProgressDialog extends Dialog {
    private static final String TAG = "ProgressDialog";

    @BindView(R.id.tv_text)
    TextView mTextView;

    private final Context mContext;
    private final String mText;

    public ProgressDialog(Context context, int themeResId, String text) {
        super(context, themeResId);
        mContext = context;
        mText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        ButterKnife.bind(this);
        initView();
        // config runs after initView because it measures the text that initView sets.
        config();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int widthWrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightWrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTextView.measure(widthWrap, heightWrap);
        int textWidth = mTextView.getMeasuredWidth();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int suggestedWidth = mContext.getResources().getDimensionPixelSize(R.dimen.progress_dialog_width);
        // Keeps the resource width when it leaves at least 40 px beyond the text, otherwise uses
        // text plus 40. With width 300: text 200 gives 300, and text 280 gives 320.
        layoutParams.width = suggestedWidth - textWidth >= 40 ? suggestedWidth : textWidth + 40;
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.progress_dialog_height);
        window.setGravity(Gravity.CENTER);
    }

    private void initView() {
        mTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // A null text shows as empty rather than reaching setText as null.
        mTextView.setText(mText == null ? "" : mText);
    }
}
