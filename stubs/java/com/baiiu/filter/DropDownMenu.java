// Stand-in for the DropDownMenu filter library by baiiu (not served by any registry): only what this app calls.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

/**
 * A row of tabs over a content area. Tapping a tab opens the view the MenuAdapter made for it
 * over the content, with a dimmed mask below it; tapping the same tab or the mask closes it.
 * Whatever children the layout XML gives this view become the content area (no fixed id needed).
 */
public class DropDownMenu extends RelativeLayout {
    private static final int TAB_TEXT = Color.parseColor("#333333");
    private static final int TAB_OPEN = Color.parseColor("#E8383D");

    private final LinearLayout tabRow;
    private final FrameLayout contentFrame;
    private final View mask;
    private final FrameLayout menuContainer;
    private MenuAdapter menuAdapter;
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabRow = new LinearLayout(context);
        tabRow.setId(View.generateViewId());
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        LayoutParams tabLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLp.addRule(ALIGN_PARENT_TOP);

        contentFrame = new FrameLayout(context);
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        menuContainer = new FrameLayout(context);
        menuContainer.setVisibility(GONE);

        addView(contentFrame, belowTabs());
        addView(tabRow, tabLp);
        addView(mask, belowTabs());
        addView(menuContainer, belowTabs());
    }

    /** Moves the children inflated from XML into the content area, under the menu overlay. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == tabRow || child == contentFrame || child == mask || child == menuContainer) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            removeViewAt(i);
            contentFrame.addView(child, 0, new FrameLayout.LayoutParams(lp));
        }
    }

    /** Builds one tab per menu and asks the adapter for each menu's view, in order. */
    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        this.menuAdapter = adapter;
        tabRow.removeAllViews();
        menuContainer.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TAB_TEXT);
            tab.setPadding(0, pad, 0, pad);
            tab.setText(adapter.getMenuTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) close();
                    else open(position);
                }
            });
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            View view = adapter.getView(i, menuContainer);
            if (view == null) view = new View(getContext()); // keeps child index == tab position
            if (view.getParent() != menuContainer) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = adapter.getBottomMargin(i);
                menuContainer.addView(view, lp);
            }
            view.setVisibility(GONE);
        }
    }

    /** Replaces the text of tab {@code position}, e.g. with the item just picked in its menu. */
    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabRow.getChildCount()) {
            ((TextView) tabRow.getChildAt(position)).setText(text);
        }
    }

    /** Hides the open menu, if any. */
    public void close() {
        if (openPosition >= 0 && openPosition < tabRow.getChildCount()) {
            ((TextView) tabRow.getChildAt(openPosition)).setTextColor(TAB_TEXT);
        }
        openPosition = -1;
        for (int i = 0; i < menuContainer.getChildCount(); i++) {
            menuContainer.getChildAt(i).setVisibility(GONE);
        }
        menuContainer.setVisibility(GONE);
        mask.setVisibility(GONE);
    }

    private void open(int position) {
        close();
        if (menuAdapter == null || position >= menuContainer.getChildCount()) return;
        openPosition = position;
        ((TextView) tabRow.getChildAt(position)).setTextColor(TAB_OPEN);
        menuContainer.getChildAt(position).setVisibility(VISIBLE);
        menuContainer.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
    }

    private LayoutParams belowTabs() {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(BELOW, tabRow.getId());
        return lp;
    }
}
