/*
 * Shows a privacy consent prompt in two stages within one layout. In the first stage cancel does
 * not close the dialog. Instead it rewrites tx1 and tx2, hides tx3, tx4, cancel and submit, and
 * reveals cancel2 and submit2. Every button that closes the dialog forwards the clicked view to
 * the listener before dismissing, so the caller tells the buttons apart by view id. tx_yszc opens
 * the bundled policy page in ActivityWeb and leaves the dialog open.
 */
package com.caltaria.xfw.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.ActivityWeb;

public class Dialog_Start_APP extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView tx1, tx2, tx3, tx4, cancel, cancel2, submit, submit2, tx_yszc;

    public Dialog_Start_APP(Context context, OnCenterItemClickListener customDialogListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = customDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_common_layout);

        // 设置宽高
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = d.getWidth() * 4 / 5;// 设置dialog宽度为屏幕的4/5
        this.getWindow().setAttributes(params);
        // Outside touches are ignored, so the dialog closes only through its buttons or the back
        // key.
        this.setCanceledOnTouchOutside(false);
        tx1 = (TextView) findViewById(R.id.tx1);
        tx2 = (TextView) findViewById(R.id.tx2);
        tx3 = (TextView) findViewById(R.id.tx3);
        tx4 = (TextView) findViewById(R.id.tx4);
        tx_yszc = (TextView) findViewById(R.id.tx_yszc);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel2 = (TextView) findViewById(R.id.cancel2);
        submit = (TextView) findViewById(R.id.submit);
        submit2 = (TextView) findViewById(R.id.submit2);

        // Cancel switches to the second stage instead of dismissing, and this handler does not
        // call the listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tx1.setText("您的信息仅用于为您提供服务，选房网会坚决保障您的隐私信息安全。");
                tx2.setText("如果您仍不同意本隐私协议，很遗憾我们将无法继续为您提供服务。");


                tx3.setVisibility(View.GONE);
                tx4.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                cancel2.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                submit2.setVisibility(View.VISIBLE);
            }
        });

        // cancel2 becomes visible only after the switch above, so this handler runs only after
        // cancel and then cancel2 are pressed.
        cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCenterItemClick(Dialog_Start_APP.this, v);
                Dialog_Start_APP.this.dismiss();

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit and submit2 run the same code. The listener receives different views and
                // must compare their ids to know which stage the user confirmed in.
                listener.OnCenterItemClick(Dialog_Start_APP.this, v);
                Dialog_Start_APP.this.dismiss();
            }
        });

        submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCenterItemClick(Dialog_Start_APP.this, v);
                Dialog_Start_APP.this.dismiss();
            }
        });

        tx_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens with TITLE and URL extras through the stored context, and the
                // dialog stays showing underneath.
                context.startActivity(new Intent(context, ActivityWeb.class).putExtra("TITLE", "隐私政策").putExtra("URL", "file:///android_asset/www/隐私政策.html"));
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
        public void OnCenterItemClick(Dialog_Start_APP dialog, View view);
    }
}
