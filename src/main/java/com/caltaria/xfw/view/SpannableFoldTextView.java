package com.caltaria.xfw.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that folds a long text to its first lines, ending in "...展开"; tapping the tip shows
 * the whole text followed by "收起", which folds it again. Plain setText(CharSequence) is enough.
 */
@SuppressLint("AppCompatCustomView")
public class SpannableFoldTextView extends TextView {

    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TIP = "展开";
    private static final String FOLD_TIP = "收起";

    // No field initializers: TextView's constructor calls setText before they would run
    private CharSequence fullText;
    private boolean expanded;
    private boolean ready;
    private boolean inner;

    public SpannableFoldTextView(Context context) {
        super(context);
        init();
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fullText = getText();
        ready = true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (inner) {
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        expanded = false;
        super.setText(text, type);
        if (ready && getWidth() > 0) {
            applyFold();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Not during layout: setting the text requests another one
            post(new Runnable() {
                @Override
                public void run() {
                    applyFold();
                }
            });
        }
    }

    // StaticLayout.Builder needs API 23; minSdk is 21
    @SuppressWarnings("deprecation")
    private void applyFold() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (fullText == null || fullText.length() == 0 || width <= 0) {
            return;
        }
        Layout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= FOLD_LINES) {
            showText(fullText, false);
            return;
        }
        SpannableStringBuilder builder;
        if (expanded) {
            builder = new SpannableStringBuilder(fullText).append(' ');
            appendTip(builder, FOLD_TIP);
        } else {
            int lineStart = layout.getLineStart(FOLD_LINES - 1);
            int end = layout.getLineEnd(FOLD_LINES - 1);
            float tipWidth = getPaint().measureText(ELLIPSIS + EXPAND_TIP);
            // Drop line breaks and characters until "...展开" fits at the end of the last line
            while (end > lineStart && (fullText.charAt(end - 1) == '\n'
                    || getPaint().measureText(fullText, lineStart, end) + tipWidth > width)) {
                end--;
            }
            if (end > 0 && Character.isHighSurrogate(fullText.charAt(end - 1))) {
                end--;
            }
            builder = new SpannableStringBuilder(fullText.subSequence(0, end)).append(ELLIPSIS);
            appendTip(builder, EXPAND_TIP);
        }
        showText(builder, true);
    }

    private void appendTip(SpannableStringBuilder builder, String tip) {
        int start = builder.length();
        builder.append(tip);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                applyFold();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link color of the theme, no underline
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void showText(CharSequence text, boolean withTip) {
        inner = true;
        try {
            // setMovementMethod may call setText itself, hence inside the inner block
            if (withTip && !(getMovementMethod() instanceof LinkMovementMethod)) {
                setMovementMethod(LinkMovementMethod.getInstance());
                setHighlightColor(Color.TRANSPARENT);
                // Taps on the tip work without focus; unfocusable so a parent ScrollView does not jump here
                setFocusable(false);
            }
            setText(text);
        } finally {
            inner = false;
        }
    }
}
