/*
 * Draws a progress value from 0 to 100 as one line split into a reached part, the percentage text
 * and an unreached part. setProgress clamps the value and redraws only when it changes. onMeasure
 * makes the view as tall as the larger of the bar and the text line. onDraw lays the three pieces
 * out left to right inside the padding, using sizes converted from dp and sp in the constructor.
 */
package com.caltaria.xfw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin horizontal progress bar with the percentage drawn at the end of the reached part, e.g.
 * a page's loading progress: reached bar | "45%" | unreached bar.
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = 0xFF1E88E5;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    /** Progress runs from 0 to 100, e.g. WebChromeClient.onProgressChanged's value. */
    private static final int MAX = 100;
    private int progress;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        // Bar thickness and text gap are in dp and text size in sp, turned into pixels once here.
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(REACHED_COLOR);
        unreachedPaint.setColor(UNREACHED_COLOR);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(10 * scaled);
    }

    /**
     * Sets the progress, clamped to 0..100.
     */
    public void setProgress(int progress) {
        int clamped = Math.max(0, Math.min(progress, MAX));
        // Equal values skip the redraw; progress starts at 0, so setProgress(0) first draws
        // nothing new.
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The taller of the bar and the text's ascent-to-descent span, plus vertical padding;
        // resolveSize then applies the parent's limit.
        int wanted = (int) Math.ceil(Math.max(barHeight, fm.descent - fm.ascent))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // With MAX at 100 this is the progress itself, e.g. 45 gives "45%".
        String text = progress * 100 / MAX + "%";
        float textWidth = textPaint.measureText(text);
        // The text takes its width plus a gap on each side out of the bar length.
        float barLength = right - left - textWidth - 2 * textOffset;
        // On a view narrower than the text and its gaps the bars shrink to nothing instead of
        // going negative.
        if (barLength < 0) {
            barLength = 0;
        }
        // Example: left 0, barLength 200 and progress 45 put the reached end at 90, and the text
        // starts one gap later.
        float reachedEnd = left + barLength * progress / MAX;
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textOffset;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Lowering the baseline by half of ascent plus descent centres the text's glyphs on
        // centerY.
        canvas.drawText(text, textStart, centerY - (fm.ascent + fm.descent) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100% unreachedStart works out to exactly right, so no grey part is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
