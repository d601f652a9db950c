/*
 * Supplies the three dropdown panels of a filter menu built on the com.baiiu.filter library: a
 * district list, a building-type list and a single sort option. Each panel is a SingleListView of
 * plain strings. Tapping an entry writes the chosen text and the panel's index into the shared
 * FilterUrl singleton, then calls the OnFilterDoneListener passed to the constructor. That
 * callback carries fixed arguments, so the listener must read the choice back from FilterUrl. Menu
 * count and titles come from the caller's titles array, while panels are built only for positions
 * 0 to 2.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.caltaria.xfw.event.FilterUrl;

import java.util.ArrayList;
import java.util.List;

public class BZDropMenuAdapter implements MenuAdapter {
    private String[] titles;
    /**
     * Fixed entries for panels 0, 1 and 2; the tapped entry's text is what gets stored in
     * FilterUrl.
     */
    private String[] citys = {"全部", "青秀区", "兴宁区", "西乡塘区", "邕宁区", "良庆区", "江南区"};
    private String[] buildtype = {"全部", "公租房", "经济适用房", "限价房", "安置房"};
    private String[] others = {"最新发布"};

    private final Context mContext;

    /**
     * The titles array decides the menu count, and for a position above 2 getView returns whatever
     * child the container already has at that index, or null if it has none.
     */
    public BZDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    //菜单距离底部的边距
    @Override
    public int getBottomMargin(int position) {
        // Every panel leaves the same 140dp gap, converted to pixels for the current screen
        // density.
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // The container's existing child is only a fallback; positions 0–2 always build a fresh
        // panel.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createSingleListView();
                break;

            case 1:
                view = createSingleListView1();
                break;
            case 2:
                view = createSingleListView2();
                break;
            default:
                break;
        }

        return view;
    }

    private View createSingleListView() {
        // The text adapter starts with a null list, and the entries are supplied afterwards
        // through setList.
        final SingleListView<String> view = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        // Pads 15dp on the left, top and bottom, with no right padding.
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }

                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        // Stores the tapped text as both singleListPosition and positionTitle,
                        // plus the panel index, so readers of FilterUrl can tell which panel the
                        // choice came from; each tap overwrites the previous choice from any
                        // panel.
                        FilterUrl.instance().singleListPosition = item;
                        FilterUrl.instance().position=0;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone();
                    }
                });
        List<String> list = new ArrayList<>();
        for (int i = 0; i < citys.length; i++) {
            list.add("" + citys[i]);
        }
        view.setList(list, -1);
        return view;
    }

    private View createSingleListView1() {
        final SingleListView<String> view = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }

                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        FilterUrl.instance().singleListPosition = item;
                        // Same as panel 0 except for index 1 and the building-type entries.
                        FilterUrl.instance().position=1;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone();
                    }
                });
        List<String> list = new ArrayList<>();
        for (int i = 0; i < buildtype.length; i++) {
            list.add("" + buildtype[i]);
        }
        view.setList(list, -1);
        return view;
    }


    private View createSingleListView2() {
        final SingleListView<String> view = new SingleListView<String>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }

                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        FilterUrl.instance().singleListPosition = item;
                        // Panel 2 holds a single entry, so a tap here always stores that one
                        // string with index 2.
                        FilterUrl.instance().position=2;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone();
                    }
                });
        List<String> list = new ArrayList<>();
        for (int i = 0; i < others.length; i++) {
            list.add("" + others[i]);
        }
        view.setList(list, -1);
        return view;
    }

    /**
     * return your generate result,
     */
    private void onFilterDone() {
        // The fixed arguments carry no selection, which travels only through FilterUrl; the null
        // check skips the callback when no listener was supplied.
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(0, "", "");
        }
    }

    /**
     * Declared last but assigned in the constructor, so it is set before any panel exists to be
     * tapped.
     */
    private OnFilterDoneListener onFilterDoneListener;
}
