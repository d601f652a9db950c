// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout: a grid of photos with delete marks and
// an add tile, reporting clicks to its Delegate. Holds only what this app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Keeps a list of photo paths and rebuilds every child view from it on each change: one cell per
 * photo, loaded by Glide, with a delete mark while editable. An add tile follows while the layout
 * is editable, plus-enabled and below maxItemCount. Cells sit in a three-column grid of equal
 * squares with a 4dp gap. Clicks go to the Delegate with a copy of the list, so deleting is left
 * to the caller through removeItem. Sorting moves the list itself: a long press picks a photo up
 * and a tap on another cell moves it there.
 */
public class BGASortableNinePhotoLayout extends ViewGroup {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static final int COLUMNS = 3;

    private final ArrayList<String> photos = new ArrayList<>();
    private final int gap;
    private Delegate delegate;
    private boolean editable = true;
    private boolean plusEnable = true;
    private boolean sortable;
    private int maxItemCount = 9;
    /** When sortable: the photo picked up by a long press, waiting for a tap on its new place. */
    private int movingPosition = -1;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = dp(4);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        refresh();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        refresh();
    }

    /** When true, a long press picks a photo up and a tap on another one moves it there. */
    public void setSortable(boolean sortable) {
        this.sortable = sortable;
        movingPosition = -1;
        refresh();
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        refresh();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public int getItemCount() {
        return photos.size();
    }

    public void setData(ArrayList<String> data) {
        photos.clear();
        if (data != null) {
            photos.addAll(data);
        }
        refresh();
    }

    public void addMoreData(ArrayList<String> data) {
        if (data != null) {
            photos.addAll(data);
        }
        refresh();
    }

    public void addLastItem(String photo) {
        photos.add(photo);
        refresh();
    }

    public ArrayList<String> getData() {
        return photos;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < photos.size()) {
            photos.remove(position);
            refresh();
        }
    }

    private void refresh() {
        movingPosition = -1;
        removeAllViews();
        for (int i = 0; i < photos.size(); i++) {
            addView(photoCell(i));
        }
        if (editable && plusEnable && photos.size() < maxItemCount) {
            TextView plus = new TextView(getContext());
            plus.setText("+");
            plus.setTextSize(32);
            plus.setTextColor(Color.GRAY);
            plus.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.LTGRAY);
            plus.setBackground(border);
            plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, photos.size(), new ArrayList<>(photos));
                    }
                }
            });
            addView(plus);
        }
    }

    private View photoCell(final int position) {
        final String photo = photos.get(position);
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.rgb(238, 238, 238));
        cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        try {
            Glide.with(getContext()).load(photo).into(image);
        } catch (RuntimeException e) {
            // A context already destroyed: the cell stays grey.
        }
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movingPosition >= 0) {
                    int from = movingPosition;
                    photos.add(position, photos.remove(from));
                    refresh();
                    if (delegate != null && from != position) {
                        delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, from, position, new ArrayList<>(photos));
                    }
                } else if (delegate != null) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, photo, new ArrayList<>(photos));
                }
            }
        });
        if (editable && sortable) {
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    movingPosition = position;
                    v.setAlpha(0.5f);
                    return true;
                }
            });
        }
        if (editable) {
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            delete.setBackgroundColor(Color.argb(150, 0, 0, 0));
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, photo, new ArrayList<>(photos));
                    }
                }
            });
            cell.addView(delete, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
        }
        return cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? dp(300) : MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
