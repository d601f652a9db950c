/*
 * Shows a centered dialog with a title and one message line, with cancel and submit buttons. The
 * constructor stores the strings, and onCreate sizes the window, binds the views and writes the
 * strings in. Cancel only dismisses. Submit calls the listener with this dialog and the clicked
 * view and then dismisses.
 */
package com.caltaria.xfw.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caltaria.xfw.R;

public class DialogContratCancelFault extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCenterItemClickListener listener;
    /**
     * tx2 is looked up but gets no text in this class, so it shows whatever the layout defines.
     */
    private TextView tx1, tx2, cancel, submit, title;
    private String context1_str, title_s;

    public DialogContratCancelFault(Context context, String title_str, String s1, OnCenterItemClickListener customDialogListener) {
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
        this.setContentView(R.layout.dialog_contratcancel_fault_layout);

        // 设置宽高
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
        // The context was cast to Activity just above, so the constructor must receive an
        // Activity.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The width is 4/5 of the screen, multiplied before dividing: 720 px gives 576 px.
        params.width = d.getWidth() * 4 / 5;// 设置dialog宽度为屏幕的4/5
        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(false);
        tx1 = (TextView) findViewById(R.id.tx1);
        tx2 = (TextView) findViewById(R.id.tx2);
        title = (TextView) findViewById(R.id.title);
        cancel = (TextView) findViewById(R.id.cancel);
        submit = (TextView) findViewById(R.id.submit);
        tx1.setText(context1_str);
        title.setText(title_s);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogContratCancelFault.this.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can come from the constructor or be replaced later through
                // setOnCenterItemClickListener, as long as that happens before submit is pressed.
                listener.OnCenterItemClick(DialogContratCancelFault.this, v);
                DialogContratCancelFault.this.dismiss();
            }
        });
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener customDialogListener) {
        this.listener = customDialogListener;
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        // This dismisses before notifying, the reverse of the submit handler. It runs only if this
        // dialog is registered as some view's click listener.
        listener.OnCenterItemClick(this, v);
    }

    ;

    /**
     * 自定义接口
     */
    public interface OnCenterItemClickListener {
        public void OnCenterItemClick(DialogContratCancelFault dialog, View view);
    }
}
