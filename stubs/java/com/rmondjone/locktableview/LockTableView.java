// Stand-in for the LockTableView library (not served by any registry): only what this app calls.
package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A table built into a container from rows of strings, row 0 being the header. The first row can
 * stay above the vertical scroll and the first column outside the horizontal scroll; all rows
 * scroll sideways together. Columns take the width set for them (dp) or their widest text.
 * Item clicks report the clicked row's index in the data list (header rows are not clickable).
 */
public class LockTableView {

    public interface OnItemClickListenter {
        void onItemClick(View item, int position);
    }

    private final Context context;
    private final ViewGroup contentView;
    private ArrayList<ArrayList<String>> tableDatas;
    private final TableScrollView tableScrollView;
    private final List<SyncScrollView> rowScrollers = new ArrayList<>();
    private final Map<Integer, Integer> columnWidthsDp = new HashMap<>();
    private boolean lockFristColumn = true;
    private boolean lockFristRow = true;
    private int textViewSizeDp = 14;
    private int cellPaddingDp = 10;
    private int fristRowBackGroudColor = Color.LTGRAY;
    private int tableHeadTextColor = Color.BLACK;
    private int tableContentTextColor = Color.DKGRAY;
    private Integer itemSelectorColor;
    private String nullableString = "N/A";
    private OnItemClickListenter onItemClickListenter;
    private boolean shown;
    private boolean syncing;

    public LockTableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableDatas) {
        this.context = context;
        this.contentView = contentView;
        this.tableDatas = tableDatas;
        this.tableScrollView = new TableScrollView(context);
    }

    public LockTableView setLockFristColumn(boolean lock) {
        this.lockFristColumn = lock;
        return this;
    }

    public LockTableView setLockFristRow(boolean lock) {
        this.lockFristRow = lock;
        return this;
    }

    /** Width in dp of one column (0-based). */
    public LockTableView setColumnWidth(int column, int widthDp) {
        columnWidthsDp.put(column, widthDp);
        return this;
    }

    /** Cell text size in dp. */
    public LockTableView setTextViewSize(int sizeDp) {
        this.textViewSizeDp = sizeDp;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        this.fristRowBackGroudColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        this.tableHeadTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        this.tableContentTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Cell padding in dp. */
    public LockTableView setCellPadding(int paddingDp) {
        this.cellPaddingDp = paddingDp;
        return this;
    }

    /** Text shown for null or empty cells (and cells missing from short rows). */
    public LockTableView setNullableString(String text) {
        this.nullableString = text;
        return this;
    }

    /** Background colour of a row while it is pressed. */
    public LockTableView setOnItemSeletor(int colorRes) {
        this.itemSelectorColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setOnItemClickListenter(OnItemClickListenter listener) {
        this.onItemClickListenter = listener;
        return this;
    }

    /**
     * In the library the table body is an XRecyclerView, which really offers pull-to-refresh and
     * load-more. Here it is a plain ScrollView that only stores those settings.
     */
    public TableScrollView getTableScrollView() {
        return tableScrollView;
    }

    /** Replaces the rows and rebuilds the table if it is shown. */
    public void setTableDatas(ArrayList<ArrayList<String>> tableDatas) {
        this.tableDatas = tableDatas;
        if (shown) {
            build();
        }
    }

    /** Builds the table into the container, replacing what it held. */
    public void show() {
        shown = true;
        build();
    }

    private void build() {
        contentView.removeAllViews();
        rowScrollers.clear();
        List<ArrayList<String>> rows = tableDatas == null ? new ArrayList<ArrayList<String>>() : tableDatas;
        int columns = 0;
        for (ArrayList<String> row : rows) {
            columns = Math.max(columns, row == null ? 0 : row.size());
        }
        int[] widths = columnWidths(rows, columns);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < rows.size(); r++) {
            View row = buildRow(rows.get(r), r, columns, widths);
            if (r == 0 && lockFristRow) {
                root.addView(row);
            } else {
                body.addView(row);
            }
        }
        ViewGroup oldParent = (ViewGroup) tableScrollView.getParent();
        if (oldParent != null) {
            oldParent.removeView(tableScrollView);
        }
        tableScrollView.removeAllViews();
        tableScrollView.addView(body);
        root.addView(tableScrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.addView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int[] columnWidths(List<ArrayList<String>> rows, int columns) {
        int[] widths = new int[columns];
        TextView probe = newCell("", false);
        int padding = 2 * dp(cellPaddingDp);
        for (int c = 0; c < columns; c++) {
            Integer fixed = columnWidthsDp.get(c);
            if (fixed != null) {
                widths[c] = dp(fixed);
                continue;
            }
            float widest = 0;
            for (ArrayList<String> row : rows) {
                widest = Math.max(widest, probe.getPaint().measureText(cellText(row, c)));
            }
            widths[c] = (int) Math.ceil(widest) + padding;
        }
        return widths;
    }

    private View buildRow(ArrayList<String> data, final int index, int columns, int[] widths) {
        final boolean header = index == 0;
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (header) {
            row.setBackgroundColor(fristRowBackGroudColor);
        }
        LinearLayout strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        View lockedCell = null;
        for (int c = 0; c < columns; c++) {
            TextView cell = newCell(cellText(data, c), header);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widths[c], ViewGroup.LayoutParams.MATCH_PARENT);
            if (c == 0 && lockFristColumn) {
                lockedCell = cell;
                row.addView(cell, lp);
            } else {
                strip.addView(cell, lp);
            }
        }
        SyncScrollView scroller = new SyncScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.addView(strip, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rowScrollers.add(scroller);
        row.addView(scroller, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        if (!header) {
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListenter != null) {
                        onItemClickListenter.onItemClick(row, index);
                    }
                }
            };
            row.setOnClickListener(click);
            strip.setOnClickListener(click);
            if (lockedCell != null) {
                lockedCell.setOnClickListener(click);
            }
            if (itemSelectorColor != null) {
                row.setBackground(pressedBackground());
                strip.setBackground(pressedBackground());
            }
        }
        return row;
    }

    private StateListDrawable pressedBackground() {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(itemSelectorColor));
        d.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        return d;
    }

    private TextView newCell(String text, boolean header) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textViewSizeDp);
        cell.setTextColor(header ? tableHeadTextColor : tableContentTextColor);
        int p = dp(cellPaddingDp);
        cell.setPadding(p, p, p, p);
        return cell;
    }

    private String cellText(ArrayList<String> row, int column) {
        String value = row != null && column < row.size() ? row.get(column) : null;
        return value == null || value.isEmpty() ? nullableString : value;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A row's horizontal scroller that moves all other rows' scrollers with it. */
    private class SyncScrollView extends HorizontalScrollView {
        SyncScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (syncing) {
                return;
            }
            syncing = true;
            for (SyncScrollView other : rowScrollers) {
                if (other != this) {
                    other.scrollTo(l, 0);
                }
            }
            syncing = false;
        }
    }
}
