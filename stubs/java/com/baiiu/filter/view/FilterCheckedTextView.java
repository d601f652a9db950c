// Stand-in for the DropDownMenu filter library by baiiu (not served by any registry): only what this app calls.
package com.baiiu.filter.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/** A list row text that turns red while checked. */
public class FilterCheckedTextView extends CheckedTextView {
    private static final int NORMAL = Color.parseColor("#333333");
    private static final int CHECKED = Color.parseColor("#E8383D");

    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(NORMAL);
        setTextSize(14);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTextColor(checked ? CHECKED : NORMAL);
    }
}
