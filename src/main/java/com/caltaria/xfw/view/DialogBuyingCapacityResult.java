package com.caltaria.xfw.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;

/**
 * The result of the buying-capacity check (ActivityBuyingCapacity): the total and unit price that
 * the household can afford and the costs that come with it, in the order the screen passes them.
 */
public class DialogBuyingCapacityResult extends Dialog {

    private static final String[] LABELS = {"您可购买的房屋总价", "您可购买的房屋单价", "契税", "公共维修基金",
            "首付款", "保险费", "律师费", "抵押登记费"};
    private static final String[] UNITS = {"元", "元/㎡", "元", "元", "元", "元", "元", "元"};

    private final Context context;
    private final String[] values;

    public DialogBuyingCapacityResult(Context context, String[] values, int theme) {
        super(context, theme);
        this.context = context;
        this.values = values;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(this, context, "评估结果");
        LinearLayout rows = findViewById(R.id.result_rows);
        for (int i = 0; i < LABELS.length; i++) {
            addRow(rows, LABELS[i], values[i], UNITS[i]);
        }
    }

    /** Sets the dialog's layout, width and title; the close button dismisses it. */
    static void setUp(final Dialog dialog, Context context, String title) {
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_calculator_result);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        dialog.getWindow().setAttributes(params);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Adds one "label: value unit" line and returns it. */
    static TextView addRow(LinearLayout rows, String label, String value, String unit) {
        TextView row = new TextView(rows.getContext());
        row.setText(label + "：" + value + unit);
        row.setTextColor(0xFF555555);
        row.setTextSize(15);
        row.setPadding(0, 8, 0, 8);
        rows.addView(row);
        return row;
    }
}
