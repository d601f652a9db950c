// Stand-in for the FlowLayout library by hongyang (not served by any registry): only what this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout filled from a TagAdapter. Each tag view is wrapped in a checkable frame whose
 * checked state the tag view shares (state_checked selectors work); a click toggles the tag and
 * reports the selected positions to the OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onAdapterChanged();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void onAdapterChanged() {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.getPreselected());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.LayoutParams given = tag.getLayoutParams();
            MarginLayoutParams lp = given instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) given)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (given != null && !(given instanceof MarginLayoutParams)) {
                lp.width = given.width;
                lp.height = given.height;
            }
            final TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            frame.addView(tag, new FrameLayout.LayoutParams(
                    lp.width == LayoutParams.MATCH_PARENT ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    lp.height == LayoutParams.MATCH_PARENT ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
            frame.setChecked(selected.contains(i));
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(frame, position);
                }
            });
            addView(frame, lp);
        }
    }

    private void toggle(TagView frame, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            frame.setChecked(false);
        } else {
            selected.add(position);
            frame.setChecked(true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    /** The checkable frame around one tag view. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}
