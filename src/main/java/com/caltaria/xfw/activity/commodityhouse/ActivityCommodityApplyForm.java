/*
 * Shows a read-only confirmation page for a contract filing application and reports the user's
 * decision back to the screen that opened it. onCreate reads a serialized PreApply from the
 * launching Intent, and setData copies the filing fields into the bound text views. onClick then
 * either closes the page without a result or returns result code 10003. When the filing status
 * equals "审核通过", it first asks in a dialog whether to also apply for cancellation.
 * ButterKnife.bind must run before setData, because setData writes into the @BindView fields.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.commodity.CancelInfo;
import com.caltaria.xfw.model.commodity.PreApply;
import com.caltaria.xfw.view.DialogContratCancel;

import java.util.List;

/**
 * 申请备案确认页
 */
public class ActivityCommodityApplyForm extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tx_fwzl)
    TextView txFwzl;
    @BindView(R.id.tx_kfqy)
    TextView txKfqy;
    @BindView(R.id.tx_buyer)
    TextView txBuyer;
    @BindView(R.id.tx_sfzh)
    TextView txSfzh;
    @BindView(R.id.tx_sjyt)
    TextView txSjyt;
    @BindView(R.id.tx_fwjg)
    TextView txFwjg;
    @BindView(R.id.tx_jzmj)
    TextView txJzmj;
    @BindView(R.id.tx_price)
    TextView txPrice;
    @BindView(R.id.tx_total_price)
    TextView txTotalPrice;
    @BindView(R.id.tx_htbh)
    TextView txHtbh;
    @BindView(R.id.tx_wq_time)
    TextView txWqTime;
    @BindView(R.id.tx_ht_time)
    TextView txHtTime;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.bt_cancel)
    FrameLayout btCancel;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.bt_submit)
    FrameLayout btSubmit;

    private String htbh = "";
    private String token = "";
    private CancelInfo item;
    private SVProgressHUD mSVProgressHUD;
    private PreApply preApply;
    private String datastring;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up every @BindView
        // id in the inflated view tree.
        setContentView(R.layout.activity_commodity_form);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        htbh = getIntent().getStringExtra("htbh");
        token = SPUtils.get(this, "token", "").toString();
        // The launching Intent must carry a "preApply" extra; setData and the submit branch of
        // onClick both read from this object.
        preApply = (PreApply) getIntent().getSerializableExtra("preApply");
        setData(preApply.getData().getContractFilingInfo());
    }

    /**
     * Copies the filing info into the text views, adding unit suffixes to the area, unit price and
     * total price, for example a value of 89.5 becomes "89.5㎡".
     */
    private void setData(PreApply.DataBean.ContractFilingInfoBean bean) {
        txFwzl.setText(bean.getFwzl());
        // Only the name of the first entry in the cmr list is shown.
        txKfqy.setText(bean.getCmrs().getCmr().get(0).getCmrxm());

        String msrxm = "";
        String msrzjhm = "";
        // Joins all buyer names and all ID numbers with commas, in list order, so entries A and B
        // give "A,B". With an empty list both views keep their layout text.
        if (bean.getMsrs().getMsr().size() > 0) {
            for (int i = 0; i < bean.getMsrs().getMsr().size(); i++) {
                if (i == 0) {
                    msrxm = bean.getMsrs().getMsr().get(i).getMsrxm();
                    msrzjhm = bean.getMsrs().getMsr().get(i).getMsrzjhm();
                } else {
                    msrxm = msrxm + "," + bean.getMsrs().getMsr().get(i).getMsrxm();
                    msrzjhm = msrzjhm + "," + bean.getMsrs().getMsr().get(i).getMsrzjhm();
                }
            }
            txBuyer.setText(msrxm);
            txSfzh.setText(msrzjhm);
        }
        txSjyt.setText(bean.getSjyt());
        txFwjg.setText(bean.getFwjg());
        txJzmj.setText(bean.getFwmj() + "㎡");
        txPrice.setText(bean.getFwdj() + "元/㎡");
        txTotalPrice.setText(bean.getFwzj() + "元");
        txWqTime.setText(bean.getWqsj());
        txHtbh.setText(bean.getHtbh());
        txHtTime.setText(bean.getHtqdsj());
    }


    /**
     * The back and cancel buttons just finish, so the caller gets the default cancelled result.
     * Submit is the only path that sets result 10003.
     */
    @OnClick({R.id.back, R.id.bt_cancel, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_submit:

                // The status string is compared as a literal, so any other value, including null,
                // takes the else branch and submits at once without a dialog.
                if ("审核通过".equals(preApply.getData().getContractFilingInfo().getBaywzt())) {//情况1 --审核通过
                    new DialogContratCancel(ActivityCommodityApplyForm.this, "", "该房屋（" + preApply.getData().getContractFilingInfo().getFwzl() + "）已办理合同登记备案，是否同时申请注销？", new DialogContratCancel.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                            // The ids are resolved against views inside the dialog. Its cancel
                            // only dismisses the dialog and keeps this page open, while its submit
                            // returns 10003 exactly as the non-approved branch does.
                            switch (view.getId()) {
                                case R.id.cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.submit:
                                    Intent intent = new Intent();
                                    // The result Intent carries no extras, so the caller can react
                                    // only to the code itself.
                                    setResult(10003, intent);
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();

                } else {//非审核通过
                    Intent intent = new Intent();
                    setResult(10003, intent);
                    finish();
                }


                break;
            default:
                break;
        }
    }


}
