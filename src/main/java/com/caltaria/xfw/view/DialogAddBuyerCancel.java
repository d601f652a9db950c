package com.caltaria.xfw.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caltaria.xfw.R;

/**
 * Two-button dialog with a title, a message in tx1 and caller-given button texts. Both buttons
 * notify the listener with the clicked view (R.id.cancel or R.id.submit) and then close it. An
 * empty title hides the title row.
 */
public class DialogAddBuyerCancel extends Dialog {
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tx1, cancel, submit, title;
    private String title_s, context1_str, cancel_s, submit_s;

    public DialogAddBuyerCancel(Context context, String title_str, String s1, String cancel_str,
                                String submit_str, OnCenterItemClickListener customDialogListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = customDialogListener;
        this.title_s = title_str;
        this.context1_str = s1;
        this.cancel_s = cancel_str;
        this.submit_s = submit_str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_add_buyer_cancel_layout);

        // 设置宽度为屏幕的4/5
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(false);
        tx1 = (TextView) findViewById(R.id.tx1);
        title = (TextView) findViewById(R.id.title);
        cancel = (TextView) findViewById(R.id.cancel);
        submit = (TextView) findViewById(R.id.submit);
        tx1.setText(context1_str);
        title.setText(title_s);
        title.setVisibility(TextUtils.isEmpty(title_s) ? View.GONE : View.VISIBLE);
        // Empty button texts keep the layout's 取消 / 确认.
        if (!TextUtils.isEmpty(cancel_s)) {
            cancel.setText(cancel_s);
        }
        if (!TextUtils.isEmpty(submit_s)) {
            submit.setText(submit_s);
        }

        View.OnClickListener notify = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callers tell the buttons apart by v.getId(). Closing first lets the callback
                // open another dialog on top without this one staying behind.
                DialogAddBuyerCancel.this.dismiss();
                if (listener != null) {
                    listener.OnCenterItemClick(DialogAddBuyerCancel.this, v);
                }
            }
        };
        cancel.setOnClickListener(notify);
        submit.setOnClickListener(notify);
    }

    /**
     * 自定义接口
     */
    public interface OnCenterItemClickListener {
        public void OnCenterItemClick(DialogAddBuyerCancel dialog, View view);
    }
}
