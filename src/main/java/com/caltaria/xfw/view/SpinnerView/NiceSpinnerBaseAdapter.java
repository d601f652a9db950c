package com.caltaria.xfw.view.SpinnerView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Common part of the spinner's pop-up adapters: one text row per item, formatted by the
 * SpinnerTextFormatter. Subclasses hide the entry at selectedIndex, so getItem(position) is a
 * pop-up position and getItemInDataset(index) a raw index into the data.
 */
public abstract class NiceSpinnerBaseAdapter extends BaseAdapter {

    private final Context context;
    private final int textColor;
    /** Drawable resource for each row's background; 0 leaves the rows plain. */
    private final int backgroundSelector;
    private final SpinnerTextFormatter spinnerTextFormatter;
    private final PopUpTextAlignment horizontalAlignment;

    /** Dataset index of the entry shown in the spinner itself, left out of the list. */
    int selectedIndex;

    NiceSpinnerBaseAdapter(Context context, int textColor, int backgroundSelector,
                           SpinnerTextFormatter spinnerTextFormatter, PopUpTextAlignment horizontalAlignment) {
        this.context = context;
        this.textColor = textColor;
        this.backgroundSelector = backgroundSelector;
        this.spinnerTextFormatter = spinnerTextFormatter;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = createRow();
        }
        // getItem returns Object, so format(Object) is the overload used here.
        textView.setText(spinnerTextFormatter.format(getItem(position)));
        return textView;
    }

    private TextView createRow() {
        TextView textView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density + 0.5f);
        int padV = (int) (12 * density + 0.5f);
        textView.setPadding(padH, padV, padH, padV);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(textColor);
        textView.setSingleLine(true);
        textView.setGravity(horizontalAlignment.getGravity() | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (backgroundSelector != 0) {
            textView.setBackgroundResource(backgroundSelector);
        }
        return textView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * The item at a raw dataset index, ignoring the hidden entry.
     */
    public abstract Object getItemInDataset(int position);

    @Override
    public abstract Object getItem(int position);

    @Override
    public abstract int getCount();
}
