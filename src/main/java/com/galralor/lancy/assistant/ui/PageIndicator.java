/*
 * Row of numbered page buttons with prev and next controls, tracking a zero-based current page.
 * initPageData computes the page count and builds at most five number buttons tagged by slot
 * position; updateView fills their labels from a window of pages around the current one and
 * highlights the current page. Number, prev and next clicks change mPage and go through
 * turnToPage, which redraws and calls the listener only when the page differs from the last one
 * reported. refreshView sets the page from outside without calling the listener. initPageData must
 * run first, since the other methods rely on its buttons and counts.
 */
package com.galralor.lancy.assistant.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.common.util.LogUtils;
import com.galralor.lancy.assistant.R;

public class PageIndicator extends LinearLayout {

    private static final String TAG = PageIndicator.class.getSimpleName();

    private static final int BUTTON_NUMBER = 5;

    private Context mContext;
    private LinearLayout.LayoutParams mNumberButtonParams;
    /**
     * mPage is zero-based; mPrevPage is the last page drawn or reported and is used to suppress
     * repeat callbacks.
     */
    private int mPage;
    private int mPrevPage;
    private int mTotalPage;
    /**
     * mStart and mEnd are the first and last zero-based pages on screen; the button tagged k shows
     * page mStart + k.
     */
    private int mStart;
    private int mEnd;

    private OnPageChangeListener mOnPageChangeListener;

    public interface OnPageChangeListener {
        void onChange(int page);
    }

    @BindView(R.id.number_container) LinearLayout mNumberButtonContainer;


    public PageIndicator(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout root's own layout_* attributes are not applied;
        // it is then added as a child of this view.
        View root = LayoutInflater.from(mContext).inflate(R.layout.page_indicator, null);
        this.addView(root);
        ButterKnife.bind(this, root);
        // A single LayoutParams sized from dimens is shared by all the number buttons, and its
        // left margin spaces them apart.
        mNumberButtonParams = new LinearLayout.LayoutParams(
                mContext.getResources()
                        .getDimensionPixelSize(R.dimen.page_indicator_icon_width),
                mContext.getResources()
                        .getDimensionPixelSize(R.dimen.page_indicator_icon_height));
        mNumberButtonParams.leftMargin = mContext.getResources()
                .getDimensionPixelSize(R.dimen.page_indicator_icon_spacing);
    }

    public void initPageData(int totalItems, int pageSize) {
        // A zero for either argument returns early and leaves any previous pages and buttons
        // unchanged.
        if (totalItems == 0 || pageSize == 0) {
            return;
        }
        mPage = 0;
        mPrevPage = 0;
        int number = totalItems / pageSize;
        int mod = totalItems % pageSize;
        // Ceiling division: 23 items at 10 per page give 2 full pages plus a remainder of 3, so 3
        // pages.
        mTotalPage = number + (mod > 0 ? 1 : 0);
        LogUtils.debug(TAG, "divisor = " + number + ", residue = " + mod + ", mTotalPage = " + mTotalPage);
        // With 3 pages three buttons are made; with 12 pages only five, and their labels shift as
        // the page changes.
        int buttonNumber = Math.min(mTotalPage, BUTTON_NUMBER);
        mStart = 0;
        mEnd = buttonNumber - 1;
        mNumberButtonContainer.removeAllViews();
        for (int i = 0; i < buttonNumber; i++) {
            TextView numberButton = new TextView(mContext);
            numberButton.setBackgroundResource(R.drawable.bg_item_cover_oval);
            numberButton.setGravity(Gravity.CENTER);
            // The tag is the slot index, not the page; updateView finds slots by tag and maps slot
            // k to page mStart + k.
            numberButton.setTag(i);
            numberButton.setFocusable(true);
            numberButton.setFocusableInTouchMode(false);
            numberButton.setClickable(true);
            numberButton.setOnClickListener(v -> {
                // The page is read from the button's label rather than its tag because labels move
                // with the window; label 7 gives mPage 6.
                mPage = Integer.parseInt(((TextView) v).getText().toString()) - 1;
                turnToPage();
                v.requestFocus();
            });
            // With more than five pages the labels stay empty here and are filled by updateView
            // below.
            if (mTotalPage <= BUTTON_NUMBER) {
                numberButton.setText(String.valueOf(i + 1));
            }
            mNumberButtonContainer.addView(numberButton, mNumberButtonParams);
        }
        updateView();
    }

    public void updateView() {
        // Shows a window of five pages centred on mPage and clamped at both ends; with 10 pages,
        // mPage 1 shows pages 0 to 4, mPage 5 shows 3 to 7, and mPage 8 shows 5 to 9, labelled 6
        // to 10.
        if (mTotalPage > BUTTON_NUMBER) {
            if (mPage - 2 <= 0) {
                mStart = 0;
                mEnd = BUTTON_NUMBER - 1;
            } else if (mPage + 2 >= mTotalPage - 1) {
                mStart = mTotalPage - 1 - BUTTON_NUMBER + 1;
                mEnd = mTotalPage - 1;
            } else {
                mStart = mPage - 2;
                mEnd = mPage + 2;
            }

            for (int i = mStart; i <= mEnd; i++) {
                ((TextView) mNumberButtonContainer.findViewWithTag(i - mStart))
                        .setText(String.valueOf(i + 1));
            }
        }
        //设置样式
        for (int i = mStart; i <= mEnd; i++) {
            // With five or fewer pages mStart and mEnd still hold 0 and buttonNumber - 1 from
            // initPageData, so every button is restyled and only the current page gets the
            // selected background.
            if (i == mPage) {
                mNumberButtonContainer.findViewWithTag(i - mStart)
                        .setBackgroundResource(R.drawable.bg_page_number_selected);
            } else {
                mNumberButtonContainer.findViewWithTag(i - mStart)
                        .setBackgroundResource(R.drawable.bg_item_cover_oval);
            }
        }
    }

    @OnClick(R.id.prev_page)
    public void showPrevPage() {
        // Stepping below page 0 undoes the step and returns with no redraw or callback.
        mPage -= 1;
        if (mPage < 0) {
            mPage = 0;
            return;
        }
        turnToPage();
    }

    @OnClick(R.id.next_page)
    public void showNextPage() {
        mPage += 1;
        // Stepping past the last page is undone the same way.
        if (mPage > mTotalPage - 1) {
            mPage = mTotalPage - 1;
            return;
        }
        turnToPage();
    }

    private void turnToPage() {
        LogUtils.debug(TAG, "mPage = " + mPage);
        // A page equal to the last one reported is ignored, so clicking the current number changes
        // nothing.
        if (mPrevPage == mPage) {
            return;
        }
        mPrevPage = mPage;
        updateView();
        if (mOnPageChangeListener != null) {
            // The listener receives the zero-based page.
            mOnPageChangeListener.onChange(mPage);
        }
    }

    public void refreshView(int page) {
        // Setting mPrevPage as well means a later click on this same page counts as no change and
        // fires no callback.
        mPage = page;
        mPrevPage = page;
        updateView();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

}
