/*
 * Grows a translucent white circle from the touch point or the view centre and draws it over the
 * child's drawing. Events are passed on with the result the frame would give anyway, so the ripple
 * never consumes input. Each new ripple cancels the one before it.
 */
package com.galralor.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame that draws a ripple over its child when it is touched, from the touch point, or clicked
 * with the remote's OK key, from the centre.
 */
public class RippleView extends FrameLayout {

    private static final long DURATION = 300;
    private static final int COLOR = 0x50FFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mX, mY, mRadius;
    private ValueAnimator mAnimator;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(COLOR);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startRipple(ev.getX(), ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Repeat count 0 limits a held OK key to a single ripple.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0
                && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            startRipple(getWidth() / 2f, getHeight() / 2f);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Growing to the view's diagonal lets the circle reach every corner from any start point; a
     * 300×400 view animates the radius from 0 to 500 in 300 ms. Cancelling the running animator
     * ends it, and its end listener resets the radius before the new ripple starts.
     */
    private void startRipple(float x, float y) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mX = x;
        mY = y;
        mAnimator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight())).setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            mRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRadius = 0;
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the ripple lies over them; a radius of 0 means no ripple is
        // running.
        if (mRadius > 0) {
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }
}
