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
 * Confirm dialog with a title and a single message in tx1. Submit notifies the listener; cancel
 * only closes. An empty title hides the title row.
 */
public class DialogContratCancel extends Dialog {
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tx1, cancel, submit, title;
    private String context1_str, title_s;

    public DialogContratCancel(Context context, String title_str, String s1, OnCenterItemClickListener customDialogListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = customDialogListener;
        this.context1_str = s1;
        this.title_s = title_str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_contratcancel_layout);

        // 设置宽度为屏幕的4/5; read from the resources, so any Context works (adapters pass theirs)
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

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogContratCancel.this.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before dismiss, so the callback still gets an open dialog; v is the
                // submit view (id R.id.submit).
                if (listener != null) {
                    listener.OnCenterItemClick(DialogContratCancel.this, v);
                }
                DialogContratCancel.this.dismiss();
            }
        });
    }

    /**
     * 自定义接口
     */
    public interface OnCenterItemClickListener {
        public void OnCenterItemClick(DialogContratCancel dialog, View view);
    }
}
