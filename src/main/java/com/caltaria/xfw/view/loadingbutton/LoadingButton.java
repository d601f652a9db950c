package com.caltaria.xfw.view.loadingbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

/**
 * Button that shows a spinning arc while a request runs (start()), then a success or failure
 * icon for a while (complete() / fail()) before handing back to the listener. With shrinking
 * enabled it narrows to a square while loading and widens again at the end.
 * <p>
 * Order of the listener calls: start() gives onLoadingStart(); complete() or fail() gives
 * onEndDrawableAppear(isComplete, drawable) as the icon appears, then, once the icon has been
 * kept and has faded, onCompleted() or onFailed(). cancel() gives onCanceled() if it interrupts
 * anything.
 */
public class LoadingButton extends AppCompatButton {

    /** Values for setLoadingPosition: where the spinner sits relative to the text. */
    public static final int POSITION_LEFT = 0;
    public static final int POSITION_TOP = 1;
    public static final int POSITION_RIGHT = 2;
    public static final int POSITION_BOTTOM = 3;

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;

    /** Time for the end icon to grow in and to shrink out. */
    private static final long END_ANIM_DURATION = 300L;
    private static final long SPIN_DURATION = 1000L;

    private boolean enableShrink = true;
    private boolean disableClickOnLoading = true;
    private long shrinkDuration = 450L;
    private int loadingColor;
    private int loadingStrokeWidth;
    private int loadingPosition = POSITION_LEFT;
    /** Size of the spinner and of the end icon; 0 means 1.5 times the text size. */
    private int loadingEndDrawableSize;
    private long endDrawableKeepDuration = 900L;
    private Drawable completeDrawable;
    private Drawable failDrawable;
    private OnLoadingListener onLoadingListener;

    private int state = STATE_IDLE;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Rect iconRect = new Rect();
    private float spinAngle;
    private ValueAnimator spinAnimator;
    private ValueAnimator shrinkAnimator;
    private EndDrawable endDrawable;
    /** Width and layout width before shrinking; -1 while not shrunk. */
    private int widthBeforeShrink = -1;
    private int layoutWidthBeforeShrink;

    public LoadingButton(Context context) {
        super(context);
        init();
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        loadingColor = getCurrentTextColor();
        loadingStrokeWidth = Math.max(1, (int) (getTextSize() * 0.14f));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    // ---- configuration (chainable) ----

    /** Whether the button narrows to a square while loading. */
    public LoadingButton setEnableShrink(boolean enableShrink) {
        this.enableShrink = enableShrink;
        return this;
    }

    /** When true, taps are ignored from start() until the end icon has gone. */
    public LoadingButton setDisableClickOnLoading(boolean disableClickOnLoading) {
        this.disableClickOnLoading = disableClickOnLoading;
        return this;
    }

    /** Duration of the shrink and of the widening back, in ms. */
    public LoadingButton setShrinkDuration(long shrinkDuration) {
        this.shrinkDuration = shrinkDuration;
        return this;
    }

    public LoadingButton setLoadingColor(int loadingColor) {
        this.loadingColor = loadingColor;
        invalidate();
        return this;
    }

    /** Stroke width of the spinning arc, in px. */
    public LoadingButton setLoadingStrokeWidth(int loadingStrokeWidth) {
        this.loadingStrokeWidth = loadingStrokeWidth;
        invalidate();
        return this;
    }

    /** One of POSITION_LEFT (0), POSITION_TOP, POSITION_RIGHT, POSITION_BOTTOM; used when the text is not empty. */
    public LoadingButton setLoadingPosition(int loadingPosition) {
        this.loadingPosition = loadingPosition;
        invalidate();
        return this;
    }

    /** Icon shown by complete(). */
    public LoadingButton setCompleteDrawable(int drawableRes) {
        this.completeDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        return this;
    }

    /** Icon shown by fail(). */
    public LoadingButton setFailDrawable(int drawableRes) {
        this.failDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        return this;
    }

    /** How long the end icon stays fully shown, in ms. */
    public LoadingButton setEndDrawableKeepDuration(long endDrawableKeepDuration) {
        this.endDrawableKeepDuration = endDrawableKeepDuration;
        return this;
    }

    /** Size in px of the spinner and of the end icon. */
    public LoadingButton setLoadingEndDrawableSize(int loadingEndDrawableSize) {
        this.loadingEndDrawableSize = loadingEndDrawableSize;
        invalidate();
        return this;
    }

    public LoadingButton setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
        return this;
    }

    // ---- state changes ----

    /**
     * Starts the spinner. Ignored while already loading; an end icon still showing is dropped.
     */
    public void start() {
        if (state == STATE_LOADING) {
            return;
        }
        stopEndDrawable();
        state = STATE_LOADING;
        if (onLoadingListener != null) {
            onLoadingListener.onLoadingStart();
        }
        if (enableShrink) {
            shrink();
        }
        startSpin();
        invalidate();
    }

    /** Stops loading and shows the complete icon, then calls onCompleted(). */
    public void complete() {
        end(true);
    }

    /** Stops loading and shows the fail icon, then calls onFailed(). */
    public void fail() {
        end(false);
    }

    /**
     * Stops any loading or end icon at once and restores the size. onCanceled() is called only
     * when something was interrupted.
     */
    public void cancel() {
        boolean wasBusy = state != STATE_IDLE;
        stopSpin();
        stopEndDrawable();
        restoreSize(false);
        state = STATE_IDLE;
        invalidate();
        if (wasBusy && onLoadingListener != null) {
            onLoadingListener.onCanceled();
        }
    }

    private void end(final boolean isComplete) {
        stopSpin();
        stopEndDrawable();
        state = STATE_END;
        restoreSize(true);
        Drawable icon = isComplete ? completeDrawable : failDrawable;
        if (icon == null) {
            // No icon set: finish straight away.
            finishEnd(isComplete);
            return;
        }
        endDrawable = new EndDrawable(icon, isComplete);
        endDrawable.show();
    }

    private void finishEnd(boolean isComplete) {
        endDrawable = null;
        state = STATE_IDLE;
        invalidate();
        if (onLoadingListener != null) {
            if (isComplete) {
                onLoadingListener.onCompleted();
            } else {
                onLoadingListener.onFailed();
            }
        }
    }

    // ---- clicks ----

    @Override
    public boolean performClick() {
        // The tap is swallowed, so no second request starts while one is running.
        if (disableClickOnLoading && state != STATE_IDLE) {
            return true;
        }
        return super.performClick();
    }

    // ---- spinner ----

    private void startSpin() {
        stopSpin();
        spinAnimator = ValueAnimator.ofFloat(0f, 360f);
        spinAnimator.setDuration(SPIN_DURATION);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                spinAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spinAnimator.start();
    }

    private void stopSpin() {
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
    }

    // ---- shrinking ----

    private void shrink() {
        final ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null || getWidth() <= 0 || getHeight() <= 0 || widthBeforeShrink >= 0) {
            return;
        }
        if (shrinkAnimator != null) {
            // Ends a widening still running, which puts the original layout width back.
            shrinkAnimator.cancel();
        }
        widthBeforeShrink = getWidth();
        layoutWidthBeforeShrink = lp.width;
        animateWidth(widthBeforeShrink, getHeight(), null);
    }

    /**
     * Widens back to the size before shrink(). With animate false the layout width is put back
     * at once.
     */
    private void restoreSize(boolean animate) {
        if (widthBeforeShrink < 0) {
            return;
        }
        final int targetLayoutWidth = layoutWidthBeforeShrink;
        int target = widthBeforeShrink;
        widthBeforeShrink = -1;
        Runnable done = new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp != null) {
                    lp.width = targetLayoutWidth;
                    setLayoutParams(lp);
                }
            }
        };
        if (animate) {
            animateWidth(getWidth(), target, done);
        } else {
            if (shrinkAnimator != null) {
                shrinkAnimator.cancel();
            }
            done.run();
        }
    }

    private void animateWidth(int from, int to, final Runnable onEnd) {
        if (shrinkAnimator != null) {
            shrinkAnimator.cancel();
        }
        shrinkAnimator = ValueAnimator.ofInt(from, to);
        shrinkAnimator.setDuration(shrinkDuration);
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp != null) {
                    lp.width = (Integer) animation.getAnimatedValue();
                    setLayoutParams(lp);
                }
            }
        });
        if (onEnd != null) {
            shrinkAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        shrinkAnimator.start();
    }

    private void stopEndDrawable() {
        if (endDrawable != null) {
            endDrawable.stop();
            endDrawable = null;
        }
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == STATE_LOADING) {
            placeIndicator(iconRect);
            float inset = loadingStrokeWidth / 2f;
            arcRect.set(iconRect.left + inset, iconRect.top + inset,
                    iconRect.right - inset, iconRect.bottom - inset);
            arcPaint.setColor(loadingColor);
            arcPaint.setStrokeWidth(loadingStrokeWidth);
            canvas.drawArc(arcRect, spinAngle, 270f, false, arcPaint);
        } else if (endDrawable != null) {
            placeIndicator(iconRect);
            endDrawable.draw(canvas, iconRect);
        }
    }

    /**
     * Square for the spinner or end icon: centred when there is no text, otherwise beside the
     * (centred) text on the loadingPosition side.
     */
    private void placeIndicator(Rect out) {
        int size = loadingEndDrawableSize > 0 ? loadingEndDrawableSize : (int) (getTextSize() * 1.5f);
        int boxLeft = getPaddingLeft() + getScrollX();
        int boxRight = getWidth() - getPaddingRight() + getScrollX();
        int boxTop = getPaddingTop() + getScrollY();
        int boxBottom = getHeight() - getPaddingBottom() + getScrollY();
        int cx = (boxLeft + boxRight) / 2;
        int cy = (boxTop + boxBottom) / 2;
        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            int gap = size / 4;
            int textWidth = (int) Math.min(getPaint().measureText(text, 0, text.length()), boxRight - boxLeft);
            Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();
            int textHeight = fm.descent - fm.ascent;
            switch (loadingPosition) {
                case POSITION_TOP:
                    cy = cy - textHeight / 2 - gap - size / 2;
                    break;
                case POSITION_RIGHT:
                    cx = cx + textWidth / 2 + gap + size / 2;
                    break;
                case POSITION_BOTTOM:
                    cy = cy + textHeight / 2 + gap + size / 2;
                    break;
                case POSITION_LEFT:
                default:
                    cx = cx - textWidth / 2 - gap - size / 2;
                    break;
            }
        }
        out.set(cx - size / 2, cy - size / 2, cx - size / 2 + size, cy - size / 2 + size);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Running animators would keep the view (and its activity) alive.
        stopSpin();
        if (endDrawable != null) {
            endDrawable.stop();
        }
        if (shrinkAnimator != null) {
            shrinkAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == STATE_LOADING) {
            startSpin();
        } else if (endDrawable != null) {
            endDrawable.animateScale(endDrawable.scale, 1f, false);
        }
    }

    /**
     * The success or failure icon shown after loading: it grows in, stays for the keep duration,
     * shrinks out and then reports onCompleted() or onFailed().
     */
    public class EndDrawable {
        private final Drawable drawable;
        private final boolean isComplete;
        private float scale;
        private ValueAnimator animator;
        private final Runnable hideTask = new Runnable() {
            @Override
            public void run() {
                animateScale(1f, 0f, true);
            }
        };

        EndDrawable(Drawable drawable, boolean isComplete) {
            this.drawable = drawable;
            this.isComplete = isComplete;
        }

        /** The icon itself (complete or fail drawable). */
        public Drawable getDrawable() {
            return drawable;
        }

        void show() {
            if (onLoadingListener != null) {
                onLoadingListener.onEndDrawableAppear(isComplete, this);
            }
            animateScale(0f, 1f, false);
        }

        void stop() {
            removeCallbacks(hideTask);
            if (animator != null) {
                animator.removeAllListeners();
                animator.cancel();
                animator = null;
            }
        }

        private void animateScale(float from, float to, final boolean hiding) {
            animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(END_ANIM_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scale = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (endDrawable != EndDrawable.this) {
                        return;
                    }
                    if (hiding) {
                        finishEnd(isComplete);
                    } else {
                        postDelayed(hideTask, endDrawableKeepDuration);
                    }
                }
            });
            animator.start();
        }

        void draw(Canvas canvas, Rect bounds) {
            if (scale <= 0f) {
                return;
            }
            int save = canvas.save();
            canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
            drawable.setBounds(bounds);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Callbacks of the loading states.
     */
    public interface OnLoadingListener {
        /** start() was called; typically clears the text. */
        void onLoadingStart();

        /** The end icon has disappeared after complete(). */
        void onCompleted();

        /** The end icon has disappeared after fail(). */
        void onFailed();

        /** cancel() interrupted loading or the end icon. */
        void onCanceled();

        /** The end icon starts to appear; isComplete tells the complete icon from the fail one. */
        void onEndDrawableAppear(boolean isComplete, EndDrawable endDrawable);
    }

    /**
     * OnLoadingListener with empty methods, so callers override only what they need.
     */
    public static class OnLoadingListenerAdapter implements OnLoadingListener {
        @Override
        public void onLoadingStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onFailed() {
        }

        @Override
        public void onCanceled() {
        }

        @Override
        public void onEndDrawableAppear(boolean isComplete, EndDrawable endDrawable) {
        }
    }
}
