package com.caltaria.xfw.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading / failed / empty / content state view. Either place it over the content, or put the
 * content inside it (as children in XML). A state panel covers the content while loading, after a
 * failure (tap to retry) or when there is no data; showContentView() hides the panel. It starts in
 * the content state, so content is never hidden unless a caller asks for another state.
 */
public class LoadingView extends FrameLayout {

    public interface LoadingViewListener {
        void onFailedClickListener();
    }

    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_FAILED = "加载失败，点击重试";
    private static final String TEXT_EMPTY = "暂无数据";

    private LinearLayout panel;
    private ProgressBar progressBar;
    private TextView textView;
    private LoadingViewListener listener;
    private boolean failed;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.WHITE);
        // Swallows touches so the covered content cannot be used
        panel.setClickable(true);
        panel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failed && listener != null) {
                    showLoadingView();
                    listener.onFailedClickListener();
                }
            }
        });

        progressBar = new ProgressBar(context);
        panel.addView(progressBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        panel.addView(textView, textParams);

        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContentView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children are added after the panel; keep the panel on top of them
        panel.bringToFront();
        if (panel.getVisibility() != VISIBLE) {
            showContentView();
        }
    }

    public void setLoadingViewListener(LoadingViewListener listener) {
        this.listener = listener;
    }

    public void showLoadingView() {
        showPanel(true, TEXT_LOADING, false);
    }

    // Tapping the panel then calls LoadingViewListener.onFailedClickListener()
    public void showFailedView() {
        showPanel(false, TEXT_FAILED, true);
    }

    public void showEmptyView() {
        showPanel(false, TEXT_EMPTY, false);
    }

    public void showContentView() {
        failed = false;
        panel.setVisibility(GONE);
        // Used as an overlay (no content inside), the whole view steps aside
        setVisibility(getChildCount() > 1 ? VISIBLE : GONE);
    }

    private void showPanel(boolean loading, String msg, boolean isFailed) {
        failed = isFailed;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        textView.setText(msg);
        panel.setVisibility(VISIBLE);
        panel.bringToFront();
        setVisibility(VISIBLE);
    }
}
