/*
 * Supplies the four drop-down panels of a filter menu, each a single-choice text list built from
 * one of the fixed string arrays. getView picks a builder by column index. Every builder sets up
 * the same row padding and the same kind of click handler; they differ only in the source array
 * and the column number they record. A click writes the chosen text and its column into the shared
 * FilterUrl instance and only then fires the done listener. That listener gets fixed arguments, so
 * the selection itself travels through FilterUrl rather than through the callback.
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

/**
 * Menu adapter for a four-column single-choice filter bar. Positions 0 to 3 map in order to citys,
 * rents, layouts and others.
 */
public class ZLDropMenuAdapter implements MenuAdapter {

    /**
     * Header captions supplied by the caller. Their count, not the number of option arrays,
     * decides how many columns the menu reports.
     */
    private String[] titles;
    private final Context mContext;
    /**
     * Option arrays for columns 0 to 3, in that order. Each begins with the same 全部 entry as its
     * first item.
     */
    private String[] citys = {"全部", "青秀区", "兴宁区", "西乡塘区", "邕宁区", "良庆区", "江南区"};
    private String[] rents = {"全部", "4000元以下", "4000-6000元", "6000-8000元", "8000-10000元", "10000元以上"};
    private String[] layouts = {"全部", "一居", "两居", "三居", "四居", "五居", "五居以上"};
    private String[] others = {"全部", "整租", "合租"};

    /**
     * May be null; onFilterDone checks it before calling.
     */
    private OnFilterDoneListener onFilterDoneListener;


    public ZLDropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = mContext;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        // If titles holds more than four entries, the extra positions reach the default branch of
        // getView.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every panel gets the same 140 dp bottom margin, converted to pixels for the current
        // screen density.
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // This existing child is kept only for positions outside 0 to 3, because positions 0 to 3
        // always replace it with a newly built panel. For an index past the container's last
        // child, getChildAt returns null, which is then passed back to the caller.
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

            case 3:
                view = createSingleListView3();
                break;

            default:
                break;
        }

        return view;
    }

    //列表
    private View createSingleListView() {
        // Builds the column 0 panel: an adapter that shows each string unchanged, plus a click
        // handler that records the choice under column 0.
        SingleListView<String> view = new SingleListView<String>(mContext)
                .adapter(
                        new SimpleTextAdapter<String>(null, mContext) {
                            @Override
                            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                                // Each row's checked text view gets 15 dp on the left, top and
                                // bottom, and none on the right.
                                int padding = UIUtil.dp(mContext, 15);
                                checkedTextView.setPadding(padding, padding, 0, padding);
                            }

                            @Override
                            public String provideText(String string) {
                                return string;
                            }
                        }
                )
                .onItemClick(
                        new OnFilterItemClickListener<String>() {
                            @Override
                            public void onItemClick(String item) {
                                // The same item text goes into both singleListPosition and
                                // positionTitle, while position tells a reader which of the four
                                // columns it came from.
                                FilterUrl.instance().singleListPosition = item;
                                FilterUrl.instance().position = 0;
                                FilterUrl.instance().positionTitle = item;
                                // Called after the three fields are set, so anything reading
                                // FilterUrl during the done callback sees this click's column and
                                // text.
                                onFilterDone();
                            }
                        }
                );
        // A new list is filled from the array on every build, so the panel gets its own list
        // rather than the citys array. With the seven entries above, the panel has seven rows.
        List<String> citylist = new ArrayList<String>();
        for (int i = 0; i < citys.length; i++){
            citylist.add("" + citys[i]);
        }
        view.setList(citylist, -1);
        return view;
    }

    /**
     * Same construction as createSingleListView, but fed from rents and recording column 1; its
     * six entries give six rows.
     */
    private View createSingleListView1() {
        SingleListView<String> view = new SingleListView<String>(mContext)
                .adapter(
                        new SimpleTextAdapter<String>(null, mContext) {
                            @Override
                            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                                int padding = UIUtil.dp(mContext, 15);
                                checkedTextView.setPadding(padding, padding, 0, padding);
                            }

                            @Override
                            public String provideText(String string) {
                                return string;
                            }
                        }
                )
                .onItemClick(
                        new OnFilterItemClickListener<String>() {
                            @Override
                            public void onItemClick(String item) {
                                FilterUrl.instance().singleListPosition = item;
                                FilterUrl.instance().position = 1;
                                FilterUrl.instance().positionTitle = item;
                                onFilterDone();
                            }
                        }
                );
        List<String> rentlist = new ArrayList<String>();
        for (int i = 0; i < rents.length; i++){
            rentlist.add("" + rents[i]);
        }
        view.setList(rentlist, -1);
        return view;
    }

    /**
     * Same construction again, fed from layouts and recording column 2.
     */
    private View createSingleListView2() {
        SingleListView<String> view = new SingleListView<String>(mContext)
                .adapter(
                        new SimpleTextAdapter<String>(null, mContext) {
                            @Override
                            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                                int padding = UIUtil.dp(mContext, 15);
                                checkedTextView.setPadding(padding, padding, 0, padding);
                            }

                            @Override
                            public String provideText(String string) {
                                return string;
                            }
                        }
                )
                .onItemClick(
                        new OnFilterItemClickListener<String>() {
                            @Override
                            public void onItemClick(String item) {
                                FilterUrl.instance().singleListPosition = item;
                                FilterUrl.instance().position = 2;
                                FilterUrl.instance().positionTitle = item;
                                onFilterDone();
                            }
                        }
                );
        List<String> layoutlist = new ArrayList<String>();
        for (int i = 0; i < layouts.length; i++){
            layoutlist.add("" + layouts[i]);
        }
        view.setList(layoutlist, -1);

        return view;
    }

    /**
     * Last copy, fed from others and recording column 3; its three entries give a three-row panel.
     */
    private View createSingleListView3() {
        SingleListView<String> view = new SingleListView<String>(mContext)
                .adapter(
                        new SimpleTextAdapter<String>(null, mContext) {
                            @Override
                            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                                int padding = UIUtil.dp(mContext, 15);
                                checkedTextView.setPadding(padding, padding, 0, padding);
                            }

                            @Override
                            public String provideText(String string) {
                                return string;
                            }
                        }
                )
                .onItemClick(
                        new OnFilterItemClickListener<String>() {
                            @Override
                            public void onItemClick(String item) {
                                FilterUrl.instance().singleListPosition = item;
                                FilterUrl.instance().position = 3;
                                FilterUrl.instance().positionTitle = item;
                                onFilterDone();
                            }
                        }
                );
        List<String> otherlist = new ArrayList<String>();
        for (int i = 0; i < others.length; i++){
            otherlist.add("" + others[i]);
        }
        view.setList(otherlist, -1);
        return view;
    }


    /**
     * Shared by all four click handlers. It passes constant arguments, so the chosen column and
     * item must be read from FilterUrl instead.
     */
    private void onFilterDone() {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(0, "", "");
        }
    }


}
