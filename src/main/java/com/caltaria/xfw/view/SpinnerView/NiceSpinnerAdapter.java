/*
 * Adapts a list to a spinner popup that hides the currently selected entry. The count is one less
 * than the list size. Positions at or past selectedIndex map one slot further into the list.
 * getItemInDataset bypasses that shift.
 */
package com.caltaria.xfw.view.SpinnerView;

import android.content.Context;

import java.util.List;

public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {

    private final List<T> items;

    public NiceSpinnerAdapter(Context context, List<T> items, int textColor, int backgroundSelector,
                              SpinnerTextFormatter spinnerTextFormatter, PopUpTextAlignment horizontalAlignment) {
        super(context, textColor, backgroundSelector, spinnerTextFormatter, horizontalAlignment);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size() - 1;
    }

    @Override
    public T getItem(int position) {
        // With items [A,B,C] and selectedIndex 1, position 0 gives A and position 1 skips B to
        // give C.
        return position >= selectedIndex ? items.get(position + 1) : items.get(position);
    }

    @Override
    public T getItemInDataset(int position) {

        return  items.get(position);
    }
}
