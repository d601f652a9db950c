// Stand-in for the FlowLayout library by hongyang (not served by any registry): only what this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies the tag views of a TagFlowLayout and the positions to show as selected. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> preselected = new HashSet<>();
    private TagFlowLayout host;

    public TagAdapter(T[] datas) {
        this.datas = Arrays.asList(datas);
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions selected (out-of-range ones are ignored) and redraws the layout; no OnSelectListener call. */
    public void setSelectedList(int... poss) {
        preselected.clear();
        for (int p : poss) {
            if (p >= 0 && p < getCount()) {
                preselected.add(p);
            }
        }
        if (host != null) {
            host.onAdapterChanged();
        }
    }

    Set<Integer> getPreselected() {
        return preselected;
    }

    void attach(TagFlowLayout layout) {
        this.host = layout;
    }
}
