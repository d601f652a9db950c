// Stand-in for the DropDownMenu filter library by baiiu (not served by any registry): only what this app calls.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

/** A single-choice list: tapping a row checks it and hands its item to the click listener. */
public class SingleListView<DATA> extends ListView {
    private SimpleTextAdapter<DATA> adapter;
    private OnFilterItemClickListener<DATA> itemClickListener;

    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null && adapter != null) {
                    itemClickListener.onItemClick(adapter.getItem(position));
                }
            }
        });
    }

    /**
     * Generic in its own type so that {@code new SingleListView<>(context).adapter(...)} takes its
     * item type from the adapter.
     */
    @SuppressWarnings("unchecked")
    public <T> SingleListView<T> adapter(SimpleTextAdapter<T> adapter) {
        SingleListView<T> self = (SingleListView<T>) this;
        self.adapter = adapter;
        setAdapter(adapter);
        return self;
    }

    public SingleListView<DATA> onItemClick(OnFilterItemClickListener<DATA> listener) {
        this.itemClickListener = listener;
        return this;
    }

    /** Shows {@code list}; {@code checkedPosition} is the row to check, or -1 for none. */
    public void setList(List<DATA> list, int checkedPosition) {
        if (adapter != null) adapter.setList(list);
        clearChoices();
        if (checkedPosition >= 0) setItemChecked(checkedPosition, true);
    }
}
