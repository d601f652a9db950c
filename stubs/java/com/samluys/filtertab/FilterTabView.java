// Stand-in for the FilterTab library by samluys (not served by any registry): only what this app calls.
package com.samluys.filtertab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.samluys.filtertab.base.BaseFilterBean;
import com.samluys.filtertab.listener.OnSelectFilterNameListener;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of filter tabs. Tapping a tab opens a drop-down under the bar: one list, or for popup
 * type 0 a list whose entries with sub-entries open a second list beside it. Choosing an entry
 * marks it selected, shows its name on the tab and reports it; the first entry of a list means
 * "no limit", so the tab shows and reports its own name.
 */
public class FilterTabView extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private OnSelectResultListener onSelectResultListener;
    private OnSelectFilterNameListener onSelectFilterNameListener;
    private PopupWindow popup;
    private Tab openTab;

    private static class Tab {
        String name;
        List data;
        int popupType;
        int position;
        TextView label;
    }

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addFilterItem(String tabName, List filterData, int popupType, int position) {
        final Tab tab = new Tab();
        tab.name = tabName;
        tab.data = filterData == null ? Collections.emptyList() : filterData;
        tab.popupType = popupType;
        tab.position = position;
        tab.label = new TextView(getContext());
        tab.label.setText(tabName);
        tab.label.setGravity(Gravity.CENTER);
        tab.label.setSingleLine(true);
        int pad = dp(10);
        tab.label.setPadding(pad, pad, pad, pad);
        tab.label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(tab);
            }
        });
        tabs.add(tab);
        addView(tab.label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        this.onSelectResultListener = listener;
    }

    public void setOnSelectFilterNameListener(OnSelectFilterNameListener listener) {
        this.onSelectFilterNameListener = listener;
    }

    private void togglePopup(final Tab tab) {
        boolean sameTab = openTab == tab && popup != null && popup.isShowing();
        if (popup != null) {
            popup.dismiss();
        }
        if (sameTab) {
            return;
        }
        openTab = tab;
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        final ListView parents = newList(tab.data);
        content.addView(parents, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Only type 0 gets a second list. In this stub every other popup type is one single-choice
        // list, while the library has other popup layouts for its other types, such as multiple
        // selection.
        final ListView children = tab.popupType == 0 ? new ListView(getContext()) : null;
        if (children != null) {
            children.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            children.setVisibility(GONE);
            content.addView(children, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        parents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> list, View view, final int parentIndex, long id) {
                final List subs = children == null ? null : childList(tab.data.get(parentIndex));
                if (subs == null || subs.isEmpty()) {
                    choose(tab, parentIndex, -1);
                    return;
                }
                fill(children, subs);
                children.setVisibility(VISIBLE);
                children.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> l, View v, int childIndex, long i) {
                        choose(tab, parentIndex, childIndex);
                    }
                });
            }
        });
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(this);
    }

    private void choose(Tab tab, int parentIndex, int childIndex) {
        Object parent = tab.data.get(parentIndex);
        markSelected(tab.data, parentIndex);
        for (int i = 0; i < tab.data.size(); i++) {
            List others = i == parentIndex ? null : childList(tab.data.get(i));
            if (others != null) {
                markSelected(others, -1);
            }
        }
        List subs = childList(parent);
        Object chosen = parent;
        if (subs != null) {
            markSelected(subs, childIndex);
            if (childIndex >= 0) {
                chosen = subs.get(childIndex);
            }
        }
        String name = parentIndex == 0 && childIndex < 0 ? tab.name : nameOf(chosen);
        tab.label.setText(name);
        if (popup != null) {
            popup.dismiss();
        }
        FilterResultBean result = new FilterResultBean(tab.position, tab.popupType, idOf(parent),
                childIndex >= 0 ? idOf(chosen) : -1, name);
        if (onSelectResultListener != null) {
            onSelectResultListener.onSelectResult(result);
        }
        if (onSelectFilterNameListener != null) {
            onSelectFilterNameListener.onSelectFilterName(name, tab.position);
        }
    }

    private ListView newList(List items) {
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        fill(list, items);
        return list;
    }

    private void fill(ListView list, List items) {
        List<String> names = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            names.add(nameOf(item));
            if (item instanceof BaseFilterBean && ((BaseFilterBean) item).getSelecteStatus() == 1) {
                checked = i;
            }
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
    }

    private static void markSelected(List items, int index) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof BaseFilterBean) {
                ((BaseFilterBean) item).setSelecteStatus(i == index ? 1 : 0);
            }
        }
    }

    private static List childList(Object item) {
        return item instanceof BaseFilterBean ? ((BaseFilterBean) item).getChildList() : null;
    }

    private static String nameOf(Object item) {
        return item instanceof BaseFilterBean ? ((BaseFilterBean) item).getItemName() : String.valueOf(item);
    }

    private static int idOf(Object item) {
        return item instanceof BaseFilterBean ? ((BaseFilterBean) item).getId() : -1;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
