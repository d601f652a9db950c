/*
 * Presents a read-only summary of one CancelInfo record and asks the user to confirm it. The
 * record given to the constructor fills every text view in setData, which onCreate calls last,
 * after all the views are looked up. On submit, a record whose getBaywzt() matches the fixed
 * status string opens a second DialogContratCancel with a question that names the getFwzl() value.
 * In that case the listener fires only when that inner dialog confirms; otherwise it fires at
 * once. The outer dialog stays open while the inner one is showing.
 */
package com.caltaria.xfw.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.commodity.CancelInfo;

public class DialogContratCancelApply extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCenterItemClickListener listener;
    private TextView cancel, submit, tx_fwzl, tx_kfqy, tx_buyer, tx_sfzh, tx_sjyt, tx_fwjg, tx_jzmj, tx_price, tx_total_price, tx_wq_time, tx_htbh, tx_ht_time;
    private CancelInfo cancelInfo;

    public DialogContratCancelApply(Context context, CancelInfo cancelInfo, OnCenterItemClickListener customDialogListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = customDialogListener;
        this.cancelInfo = cancelInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dialog_contratcancel_apply_layout);

        // No screen-size adjustment is made here, so the width comes from the dialog style and the
        // layout alone.
        this.setCanceledOnTouchOutside(false);
        cancel = (TextView) findViewById(R.id.cancel);
        submit = (TextView) findViewById(R.id.submit);
        tx_fwzl = (TextView) findViewById(R.id.tx_fwzl);//房屋坐落
        tx_kfqy = (TextView) findViewById(R.id.tx_kfqy);//开发企业
        tx_buyer = (TextView) findViewById(R.id.tx_buyer);//买受人
        tx_sfzh = (TextView) findViewById(R.id.tx_sfzh);//身份证号码
        tx_sjyt = (TextView) findViewById(R.id.tx_sjyt);//设计用途
        tx_fwjg = (TextView) findViewById(R.id.tx_fwjg);//房屋结构
        tx_jzmj = (TextView) findViewById(R.id.tx_jzmj);//建筑面积
        tx_price = (TextView) findViewById(R.id.tx_price);//房屋单价
        tx_total_price = (TextView) findViewById(R.id.tx_total_price);//房屋总价
        tx_wq_time = (TextView) findViewById(R.id.tx_wq_time);//物权时间
        tx_htbh = (TextView) findViewById(R.id.tx_htbh);//合同编号
        tx_ht_time = (TextView) findViewById(R.id.tx_ht_time);//合同时间

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogContratCancelApply.this.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling equals on the literal means a null status takes the else branch.
                if ("审核通过".equals(cancelInfo.getBaywzt())) {
                    DialogContratCancel dialog = new DialogContratCancel(context, "", "该房屋（" + cancelInfo.getFwzl() + "）已办理合同登记备案，是否同时申请注销？", new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                            // The inner dialog's clicked view is forwarded, not the outer submit
                            // view, so a listener that compares view ids sees the inner dialog's
                            // button.
                            listener.OnCenterItemClick(DialogContratCancelApply.this, view);
                            DialogContratCancelApply.this.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    listener.OnCenterItemClick(DialogContratCancelApply.this, v);
                    DialogContratCancelApply.this.dismiss();
                }
            }
        });

        // setData must run after the findViewById calls above, because it writes into those
        // fields.
        setData(cancelInfo);
    }

    private void setData(CancelInfo cancelInfo) {
        CancelInfo.Msrs msrs = cancelInfo.getMsrs();
        CancelInfo.Cmrs cmrs = cancelInfo.getCmrs();
        tx_fwzl.setText(cancelInfo.getFwzl());//房屋坐落
        // Only the first entry of each list is shown. getCmrs() and getMsrs() must be non-null,
        // and getCmr() and getMsr() must each hold at least one element.
        tx_kfqy.setText(cmrs.getCmr().get(0).getCmrxm());//开发企业
        tx_buyer.setText(msrs.getMsr().get(0).getMsrxm());//买受人
        tx_sfzh.setText(msrs.getMsr().get(0).getMsrzjhm());//身份证号码
        tx_sjyt.setText(cancelInfo.getSjyt());//设计用途
        tx_fwjg.setText(cancelInfo.getFwjg());//房屋结构
        // Units are added by string concatenation, so an area of 89.5 is shown as 89.5㎡ and a
        // total of 500000 as 500000元.
        tx_jzmj.setText(cancelInfo.getFwmj() + "㎡");//建筑面积
        tx_price.setText(cancelInfo.getFwdj()+ "元/㎡");//房屋单价
        tx_total_price.setText(cancelInfo.getFwzj() + "元");//房屋总价
        tx_wq_time.setText(cancelInfo.getWqsj());//物权时间
        tx_htbh.setText(cancelInfo.getHtbh());//合同编号
        tx_ht_time.setText(cancelInfo.getHtqdsj());//合同时间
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
        public void OnCenterItemClick(DialogContratCancelApply dialog, View view);
    }
}
