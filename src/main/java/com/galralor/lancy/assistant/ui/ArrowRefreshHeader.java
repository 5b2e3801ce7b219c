/*
 * Draws a pull-to-refresh header driven by the host through the RefreshHeader calls: onMove while
 * dragging, onRelease on lift, onRefreshing to start and refreshComplete to end. The header's own
 * layout height is its visible height. Drags change that height directly, and a single
 * ValueAnimator changes it when the header settles. setState switches the arrow, spinner and hint
 * together. A posted runnable keeps the done hint up briefly, then shrinks the header to 0.
 */
package com.galralor.lancy.assistant.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galralor.common.widget.RefreshHeader;
import com.galralor.lancy.assistant.R;

/**
 * Pull-to-refresh header: an arrow that turns when a release would refresh, a spinner while
 * refreshing, and a hint. Its height is the pulled distance; it settles at the content's height
 * while refreshing and at 0 otherwise.
 */
public class ArrowRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Milliseconds each settle animation runs, however far it has to move.
     */
    private static final long SETTLE_DURATION = 300;
    /**
     * Milliseconds the done hint stays at full height before mCollapse shrinks the header.
     */
    private static final long DONE_DELAY = 200;

    private final ImageView mArrowView;
    private final FrameLayout mProgressContainer;
    private final TextView mHintView;
    /**
     * Not final, because setProgressStyle swaps in a new ProgressBar.
     */
    private ProgressBar mProgressBar;
    /**
     * Null until setIndicatorColor is called; while it is null, spinners keep their platform tint.
     */
    private Integer mIndicatorColor;
    /**
     * Used as the release threshold in onMove and as the height that onRefreshing and onRelease
     * settle to.
     */
    private final int mContentHeight;
    private int mState = STATE_NORMAL;
    private ValueAnimator mAnimator;
    /**
     * Posted by refreshComplete and removed by onRefreshing, so a refresh that starts within
     * DONE_DELAY is not collapsed by the previous one's runnable.
     */
    private final Runnable mCollapse = () -> {
        settleTo(0);
        setState(STATE_NORMAL);
    };

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        View content = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
        addView(content);
        mArrowView = content.findViewById(R.id.iv_arrow);
        mProgressContainer = content.findViewById(R.id.fl_progress);
        mHintView = content.findViewById(R.id.tv_hint);
        // Read from the child's params as inflated against this parent, before this view's own
        // params are set below.
        mContentHeight = content.getLayoutParams().height;
        // Starts collapsed at 0. getVisibleHeight reads this value, so onMove only opens the
        // header on a positive delta.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Creates the first spinner; this must come after mProgressContainer has been found.
        setProgressStyle(0);
    }

    /**
     * The spinner's style attribute, such as android.R.attr.progressBarStyle; 0 for the small
     * platform spinner.
     */
    public void setProgressStyle(int style) {
        // Drops the old spinner so that only one ever sits in the container.
        mProgressContainer.removeView(mProgressBar);
        mProgressBar = new ProgressBar(getContext(), null, style == 0 ? android.R.attr.progressBarStyleSmall : style);
        applyIndicatorColor();
        // Matches the new spinner to the current state, so swapping styles during a refresh keeps
        // it shown.
        mProgressBar.setVisibility(mState == STATE_REFRESHING ? VISIBLE : GONE);
        mProgressContainer.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setArrowImageView(int resId) {
        mArrowView.setImageResource(resId);
    }

    public void setIndicatorColor(int colorRes) {
        // Resolves the resource to a colour once. applyIndicatorColor then tints this spinner and
        // any later one made by setProgressStyle.
        mIndicatorColor = getResources().getColor(colorRes);
        applyIndicatorColor();
    }

    private void applyIndicatorColor() {
        // Skips tinting when no colour is set yet or the spinner has no indeterminate drawable.
        if (mIndicatorColor != null && mProgressBar.getIndeterminateDrawable() != null) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(mIndicatorColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setHintColor(int colorRes) {
        mHintView.setTextColor(getResources().getColor(colorRes));
    }

    private void setState(int state) {
        mState = state;
        // The arrow shows in both pull states and turns 180 degrees only in release-to-refresh.
        mArrowView.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? VISIBLE : GONE);
        mArrowView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mHintView.setText(R.string.refresh_header_hint_release);
                break;
            case STATE_REFRESHING:
                mHintView.setText(R.string.refresh_header_hint_refreshing);
                break;
            case STATE_DONE:
                mHintView.setText(R.string.refresh_header_hint_done);
                break;
            default:
                mHintView.setText(R.string.refresh_header_hint_normal);
                break;
        }
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Clamps at 0, so dragging up past the top cannot make the height negative.
        params.height = Math.max(0, height);
        setLayoutParams(params);
    }

    private void settleTo(int height) {
        // Cancels a running settle so that two animators never write the height at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current height, so settling from 250 to 0 takes the same SETTLE_DURATION
        // as settling from 10 to 0.
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), height).setDuration(SETTLE_DURATION);
        mAnimator.addUpdateListener(animation -> setVisibleHeight((int) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        // The done hint shows at the current height for DONE_DELAY; then mCollapse settles to 0
        // and resets the state to normal.
        postDelayed(mCollapse, DONE_DELAY);
    }

    @Override
    public void onRefreshing() {
        // Also opens the header to mContentHeight when no pull came first.
        removeCallbacks(mCollapse);
        setState(STATE_REFRESHING);
        settleTo(mContentHeight);
    }

    @Override
    public void onMove(float deltaY, float rawY) {
        // While collapsed, only a positive deltaY opens the header. Once it is open, any delta
        // resizes it.
        if (getVisibleHeight() > 0 || deltaY > 0) {
            setVisibleHeight(getVisibleHeight() + (int) deltaY);
            // Only states numbered at or below STATE_RELEASE_TO_REFRESH follow the drag.
            // Refreshing and done keep their hints while the height changes.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                // With a content height of 100, pulling to 120 gives release-to-refresh and coming
                // back to 90 gives normal. Exactly 100 stays normal.
                setState(getVisibleHeight() > mContentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean onRelease() {
        // Only a release past the threshold starts a refresh, and the method returns whether it
        // did.
        boolean refresh = mState == STATE_RELEASE_TO_REFRESH;
        if (refresh) {
            setState(STATE_REFRESHING);
        }
        // A release while already refreshing also returns to mContentHeight; a release in the
        // normal or done state goes to 0.
        settleTo(mState == STATE_REFRESHING ? mContentHeight : 0);
        return refresh;
    }

    @Override
    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    @Override
    public View getHeaderView() {
        return this;
    }
}
