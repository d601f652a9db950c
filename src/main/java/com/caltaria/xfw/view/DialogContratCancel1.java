/*
 * Shows a centered confirmation dialog with a title, a message and a second message line, plus
 * cancel and submit buttons. The constructor stores the three strings and the listener in fields,
 * and onCreate copies them into the views once the layout is inflated. Cancel only dismisses.
 * Submit notifies the listener with the dialog and the clicked view first and then dismisses, so
 * the listener can still read the dialog's state.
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

public class DialogContratCancel1 extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tx1, tx_red, cancel, submit, title;
    private String context_str, title_str, context_red;

    public DialogContratCancel1(Context context, String title, String s1, String s2, OnCenterItemClickListener customDialogListener) {
        // The context is kept because onCreate casts it to Activity to read the screen size, so
        // callers must pass an Activity.
        super(context, R.style.dialog);
        this.context = context;
        this.listener = customDialogListener;
        this.title_str = title;
        this.context_str = s1;
        this.context_red = s2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_contratcancel1_layout);

        // 设置宽高
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The width is 4/5 of the display width in integer math, multiplying first: a 1080 px
        // screen gives 1080*4/5 = 864 px.
        params.width = d.getWidth() * 4 / 5;// 设置dialog宽度为屏幕的4/5
        this.getWindow().setAttributes(params);
        // Touches outside the dialog do not close it, so it ends through a button or the back key.
        this.setCanceledOnTouchOutside(false);

        tx1 = (TextView) findViewById(R.id.tx1);
        tx_red = (TextView) findViewById(R.id.tx_red);
        title = (TextView) findViewById(R.id.title);
        cancel = (TextView) findViewById(R.id.cancel);
        submit = (TextView) findViewById(R.id.submit);

        tx1.setText(context_str);
        title.setText(title_str);
        tx_red.setText(context_red);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogContratCancel1.this.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set, here or through setOnCenterItemClickListener, before
                // submit is pressed, because it is called before the dialog is dismissed.
                listener.OnCenterItemClick(DialogContratCancel1.this, v);
                DialogContratCancel1.this.dismiss();
            }
        });
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener customDialogListener) {
        this.listener = customDialogListener;
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        listener.OnCenterItemClick(this, v);
    }

    ;

    /**
     * 自定义接口
     */
    public interface OnCenterItemClickListener {
        public void OnCenterItemClick(DialogContratCancel1 dialog, View view);
    }
}
