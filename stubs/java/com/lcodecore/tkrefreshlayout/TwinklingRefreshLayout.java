// Stand-in for the TwinklingRefreshLayout library (not served by any registry): only what this app calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A FrameLayout around one content child. Pulling down when the content is at its top (or up
 * when it is at its bottom) past a threshold calls onRefresh (or onLoadMore); a small spinner
 * shows at the top (or bottom) until finishRefreshing (or finishLoadmore). In pure scroll mode
 * the pull only moves the content and springs back.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private ProgressBar header;
    private ProgressBar footer;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean pureScrollMode;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private float pull;
    private boolean dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    /**
     * Plain ProgressBar spinners stand in for the library's own animated header and footer views.
     */
    private void addIndicators() {
        if (header != null) {
            return;
        }
        header = new ProgressBar(getContext());
        header.setVisibility(GONE);
        footer = new ProgressBar(getContext());
        footer.setVisibility(GONE);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        LayoutParams top = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        top.topMargin = size / 4;
        LayoutParams bottom = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = size / 4;
        addView(header, top);
        addView(footer, bottom);
    }

    /** The wrapped content: the first child that is not one of the spinners. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Shows the top spinner and calls onRefresh on the next main-loop pass. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                beginRefresh();
            }
        });
    }

    private void beginRefresh() {
        refreshing = true;
        addIndicators();
        header.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        loadingMore = true;
        addIndicators();
        footer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    /** Pulls only bounce the content; no refresh or load-more is started. */
    public void setPureScrollModeOn() {
        pureScrollMode = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && !content.canScrollVertically(-1))
                        || (dy < -touchSlop && !content.canScrollVertically(1))) {
                    dragging = true;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Only finger drags move the content here. The library also bounces the content when a fling
     * runs into the top or bottom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                pull = ev.getY() - downY;
                content.setTranslationY(pull / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    content.animate().translationY(0).setDuration(200).start();
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && !pureScrollMode && pull / 2 >= triggerDistance && !refreshing) {
                        beginRefresh();
                    } else if (released && !pureScrollMode && -pull / 2 >= triggerDistance && !loadingMore) {
                        beginLoadMore();
                    }
                }
                dragging = false;
                pull = 0;
                return true;
            default:
                return true;
        }
    }
}
