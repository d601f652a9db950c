package com.caltaria.xfw.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.IdCardUtil;

/**
 * Dialog to enter a co-buyer's ID card number. Confirm checks the number with IdCardUtil; a
 * valid one (a lower-case x made upper-case) goes to the listener and the dialog closes, an
 * invalid one shows the reason under the field and the dialog stays. Cancel only closes.
 */
public class DialogAddBuyerId extends Dialog {
    private Context context;
    private OnCenterItemClickListener listener;
    private EditText edId;
    private TextView txError, cancel, submit;

    public DialogAddBuyerId(Context context, OnCenterItemClickListener customDialogListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = customDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_add_buyer_id_layout);

        // 设置宽度为屏幕的4/5
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(false);
        edId = (EditText) findViewById(R.id.ed_buyer_id);
        txError = (TextView) findViewById(R.id.tx_buyer_id_error);
        cancel = (TextView) findViewById(R.id.cancel);
        submit = (TextView) findViewById(R.id.submit);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogAddBuyerId.this.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = edId.getText().toString().trim().toUpperCase();
                IdCardUtil idCardUtil = new IdCardUtil(id);
                if (idCardUtil.isCorrect() != 0) {
                    txError.setText(idCardUtil.getErrMsg());
                    txError.setVisibility(View.VISIBLE);
                    return;
                }
                txError.setVisibility(View.GONE);
                if (listener != null) {
                    listener.OnCenterItemClick(DialogAddBuyerId.this, id);
                }
                DialogAddBuyerId.this.dismiss();
            }
        });
    }

    /**
     * 自定义接口: receives the checked 18-character ID number.
     */
    public interface OnCenterItemClickListener {
        public void OnCenterItemClick(DialogAddBuyerId dialog, String id);
    }
}
