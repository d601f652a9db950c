package com.caltaria.xfw.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;

/**
 * The result of the housing-fund loan calculator (ActivityGjjLoan). It is given eight values: the
 * pair of 等额均还, the pair of 等额本金 and the four of 自由还款; the screen computes only the
 * chosen method's values and leaves the others 0, so the groups that hold a value are shown.
 */
public class DialogGjjLoanResult extends Dialog {

    private static final String[][] GROUPS = {
            {"等额均还", "月均还款额", "本息合计"},
            {"等额本金", "首月还款", "本息合计"},
            {"自由还款", "最低还款", "剩余本金", "最后一个月利息", "利息合计"}};

    private final Context context;
    private final String[] data;

    public DialogGjjLoanResult(Context context, String[] data, int theme) {
        super(context, theme);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuyingCapacityResult.setUp(this, context, "计算结果");
        LinearLayout rows = findViewById(R.id.result_rows);
        boolean anyValue = false;
        for (String value : data) {
            anyValue |= Double.parseDouble(value) != 0;
        }
        int first = 0;
        for (String[] group : GROUPS) {
            boolean hasValue = false;
            for (int i = 1; i < group.length; i++) {
                hasValue |= Double.parseDouble(data[first + i - 1]) != 0;
            }
            // When every value is 0 (nothing to owe), all groups are shown.
            if (hasValue || !anyValue) {
                TextView heading = DialogBuyingCapacityResult.addRow(rows, group[0], "", "");
                heading.setText(group[0]);
                heading.setTextColor(0xFF333333);
                for (int i = 1; i < group.length; i++) {
                    DialogBuyingCapacityResult.addRow(rows, "  " + group[i], data[first + i - 1], "元");
                }
            }
            first += group.length - 1;
        }
    }
}
