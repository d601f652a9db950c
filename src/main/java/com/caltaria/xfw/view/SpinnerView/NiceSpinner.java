package com.caltaria.xfw.view.SpinnerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Spinner built on a TextView: it shows the selected entry and, on a tap, a pop-up list of the
 * other entries. Positions passed to the OnItemSelectedListener are indices into the attached
 * list, not pop-up positions.
 */
public class NiceSpinner extends AppCompatTextView {

    private static final String TAG = "NiceSpinner";

    private final SpinnerTextFormatter spinnerTextFormatter = new SimpleSpinnerTextFormatter();
    private final PopUpTextAlignment popUpTextAlignment = PopUpTextAlignment.START;

    private NiceSpinnerBaseAdapter adapter;
    private ListPopupWindow popupWindow;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ArrowDrawable arrowDrawable;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        super(context);
        init(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        setSingleLine(true);

        arrowDrawable = new ArrowDrawable((int) (10 * density + 0.5f), getCurrentTextColor());
        setCompoundDrawablePadding((int) (8 * density + 0.5f));
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);

        popupWindow = new ListPopupWindow(context);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pop-up leaves out the selected entry, so later positions shift up by one;
                // the listener gets the dataset index as both position and id.
                int index = position >= selectedIndex ? position + 1 : position;
                selectedIndex = index;
                adapter.setSelectedIndex(index);
                setTextInternal(adapter.getItemInDataset(index));
                adapter.notifyDataSetChanged();
                dismissDropDown();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, index, index);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowDrawable.setOpen(false);
            }
        });
    }

    /**
     * Shows items, selecting the first; the list's own order gives the listener's indices.
     * Items are shown through toString().
     */
    public <T> void attachDataSource(List<T> list) {
        adapter = new NiceSpinnerAdapter<>(getContext(), list, getCurrentTextColor(), 0,
                spinnerTextFormatter, popUpTextAlignment);
        selectedIndex = 0;
        adapter.setSelectedIndex(0);
        popupWindow.setAdapter(adapter);
        if (list.isEmpty()) {
            setText("");
        } else {
            setTextInternal(list.get(0));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Index in the attached list of the entry shown, 0 when nothing is attached.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Selects an entry by its index in the attached list without calling the listener. An index
     * outside the list, or a call before attachDataSource, changes nothing.
     */
    public void setSelectedIndex(int position) {
        if (adapter == null || position < 0 || position > adapter.getCount()) {
            Log.w(TAG, "setSelectedIndex(" + position + ") ignored: no such entry");
            return;
        }
        selectedIndex = position;
        adapter.setSelectedIndex(position);
        setTextInternal(adapter.getItemInDataset(position));
        adapter.notifyDataSetChanged();
    }

    public void showArrow() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }

    public void hideArrow() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * A tap opens or closes the list; an empty list (or one entry only) opens nothing.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled() && adapter != null && adapter.getCount() > 0) {
            if (popupWindow.isShowing()) {
                dismissDropDown();
            } else {
                showDropDown();
            }
            return true;
        }
        return handled;
    }

    private void setTextInternal(Object item) {
        setText(spinnerTextFormatter.format(item));
    }

    private void showDropDown() {
        popupWindow.setAnchorView(this);
        popupWindow.setWidth(getWidth());
        popupWindow.show();
        arrowDrawable.setOpen(true);
    }

    private void dismissDropDown() {
        popupWindow.dismiss();
        arrowDrawable.setOpen(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pop-up left open would leak the window.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Small filled triangle: pointing down while the list is closed, up while it is open.
     */
    private static class ArrowDrawable extends Drawable {
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean open;

        ArrowDrawable(int size, int color) {
            this.size = size;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        void setOpen(boolean open) {
            if (this.open != open) {
                this.open = open;
                invalidateSelf();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect b = getBounds();
            float left = b.left;
            float right = b.right;
            float cx = b.exactCenterX();
            // The triangle is half as tall as it is wide, centred vertically.
            float half = b.width() / 4f;
            float cy = b.exactCenterY();
            path.reset();
            if (open) {
                path.moveTo(left, cy + half);
                path.lineTo(right, cy + half);
                path.lineTo(cx, cy - half);
            } else {
                path.moveTo(left, cy - half);
                path.lineTo(right, cy - half);
                path.lineTo(cx, cy + half);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
