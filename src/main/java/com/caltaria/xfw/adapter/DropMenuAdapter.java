/*
 * Supplies the drop-down filter menu with one single-choice list per tab: city districts, price
 * bands, area bands and sort orders for tabs 0 to 3. The menu library asks for counts, titles,
 * margins and views through MenuAdapter, and getView builds a fresh list view for each of the four
 * tabs. A tap writes the chosen text and tab index into the shared FilterUrl instance and then
 * calls onFilterDone. The listener must therefore read the choice from FilterUrl, not from its
 * arguments.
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

public class DropMenuAdapter implements MenuAdapter {

    private final Context mContext;
    /**
     * The tab count comes from this array, but getView builds lists only for indexes 0 to 3, so
     * titles beyond the fourth get no new view.
     */
    private String[] titles;

    /**
     * Option texts per tab: tab 0 uses citys, tab 1 prices, tab 2 areas and tab 3 others. The text
     * of the chosen option is what gets stored on selection, not its index.
     */
    private String[] citys = {"全部", "青秀区","兴宁区", "西乡塘区", "邕宁区", "良庆区", "江南区"};
    private String[] prices = {"全部", "4000元以下", "4000-6000元", "6000-8000元","8000-10000元", "10000元以上"};
    private String[] areas = {"全部",  "40平米以下", "40-60平米",  "60-80平米", "80-100平米", "100-120平米", "120-150平米", "150平米以上"};
    private String[] others = {"最新发布", "价格最低", "价格最高"};


    private OnFilterDoneListener onFilterDoneListener;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener listener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = listener;

    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every tab returns the same margin: UIUtil.dp applied to 140 with this context.
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Starts from the container's existing child at that index. For tabs 0 to 3 it is replaced
        // by a freshly built list, so only other indexes return that existing child, which is null
        // when the container has no child there.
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

        }

        return view;
    }


    private View createSingleListView() {
        // Builds the district list: each row's text is the string itself, padded 15dp on top,
        // bottom and left but not on the right.
        final SingleListView<String> singleListView = new SingleListView<>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {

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
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        // The tapped text goes into both singleListPosition and positionTitle, and
                        // position records tab 0, so picking a district stores its name twice
                        // alongside 0.
                        FilterUrl.instance().singleListPosition = item;
                        FilterUrl.instance().position = 0;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone();
                    }
                });


        List<String> list = new ArrayList<>();
        // Copies the array into a list; the "" + prefix leaves each string unchanged.
        for (int i = 0; i < citys.length; i++) {
            list.add("" + citys[i]);
        }
        // -1 is passed as the checked index; it matches no row index.
        singleListView.setList(list, -1);

        return singleListView;
    }


    /**
     * Same construction as the district list, but for the price bands; taps record tab 1.
     */
    private View createSingleListView1() {
        final SingleListView<String> singleListView = new SingleListView<>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {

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
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        FilterUrl.instance().singleListPosition = item;
                        FilterUrl.instance().position = 1;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone();
                    }
                });


        List<String> list = new ArrayList<>();
        for (int i = 0; i < prices.length; i++) {
            list.add("" + prices[i]);
        }
        singleListView.setList(list, -1);

        return singleListView;
    }


    /**
     * Same construction again for the area bands; taps record tab 2.
     */
    private View createSingleListView2() {

        final SingleListView<String> singleListView = new SingleListView<>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {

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
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        FilterUrl.instance().singleListPosition = item;
                        FilterUrl.instance().position = 2;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone();
                    }
                });

        List<String> list = new ArrayList<>();
        for (int i = 0; i < areas.length; i++) {
            list.add("" + areas[i]);
        }
        singleListView.setList(list, -1);


        return singleListView;
    }


    /**
     * Same construction for the three sort options; taps record tab 3.
     */
    private View createSingleListView3() {
        final SingleListView<String> singleListView = new SingleListView<>(mContext)
                .adapter(new SimpleTextAdapter<String>(null, mContext) {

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
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        FilterUrl.instance().singleListPosition = item;
                        FilterUrl.instance().position = 3;
                        FilterUrl.instance().positionTitle = item;
                        onFilterDone();
                    }
                });

        List<String> list = new ArrayList<>();
        for (int i = 0; i < others.length; i++) {
            list.add("" + others[i]);
        }
        singleListView.setList(list, -1);

        return singleListView;
    }


    /**
     * Reports completion with the fixed arguments 0, "" and "" whatever was chosen, and does
     * nothing when no listener was given.
     */
    private void onFilterDone() {
        if (onFilterDoneListener != null)
            onFilterDoneListener.onFilterDone(0, "", "");
    }
}
