/*
 * Shows a centred dialog with a name field and cancel and confirm buttons, built in onCreate from
 * its layout. The listener given to the constructor is called from the confirm click and must not
 * be null.
 */
package com.caltaria.xfw.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.caltaria.xfw.R;

/**
 * Dialog to add one person named in a complaint (从业人员姓名). Confirm hands a non-empty name to the
 * listener and closes; an empty name keeps the dialog open. Cancel only closes.
 */
public class AddCyryNameDialog extends Dialog {
    /**
     * Kept to read the screen width when the window is sized in onCreate.
     */
    private Context context;
    private OnADDTextListening listener;
    private EditText edName;
    private TextView cancel, submit;

    public AddCyryNameDialog(Context context, OnADDTextListening listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_add_cyry_name_layout);

        // 设置宽度为屏幕的4/5
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Integer arithmetic: on a 1080 px wide screen the dialog is 1080 * 4 / 5 = 864 px wide.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        this.getWindow().setAttributes(params);
        edName = (EditText) findViewById(R.id.ed_name);
        cancel = (TextView) findViewById(R.id.cancel);
        submit = (TextView) findViewById(R.id.submit);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCyryNameDialog.this.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a field holding only spaces counts as empty and the listener never
                // receives leading or trailing blanks.
                String name = edName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    edName.setError("请输入姓名");
                    return;
                }
                // The listener runs before dismiss, while the dialog is still showing.
                listener.getInFoText(name);
                AddCyryNameDialog.this.dismiss();
            }
        });
    }

    /**
     * 自定义接口: receives the name that was entered.
     */
    public interface OnADDTextListening {
        void getInFoText(String text);
    }
}
