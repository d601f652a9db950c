/*
 * Shows a form split into four tabs, each chosen by tapping one of four tab buttons. onCreate
 * inflates the layout, binds every annotated field through ButterKnife, sets the header from the
 * intent's "title" extra and opens on the first panel. onViewClicked routes each bound click
 * either to finish() or to one of the showView methods. Those methods all rewrite the same shared
 * state: the visibility of view1, view2 and view3, which of icon1 to icon4 is shown, and which tab
 * label gets "#71c512" while the rest get "#cdcdcd".
 */
package com.caltaria.xfw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyListView;

public class ActivityPublicRentalHouse extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    /**
     * imgDian1, icon1, tx1 and btJbxx form the first tab, and the next three groups repeat that
     * pattern for tabs two to four; the showView methods touch only the icon and label of each
     * group.
     */
    @BindView(R.id.img_dian1)
    ImageView imgDian1;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.tx_1)
    TextView tx1;
    @BindView(R.id.bt_jbxx)
    FrameLayout btJbxx;
    @BindView(R.id.img_dian2)
    ImageView imgDian2;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.tx_2)
    TextView tx2;
    @BindView(R.id.bt_sqrxx)
    FrameLayout btSqrxx;
    @BindView(R.id.img_dian3)
    ImageView imgDian3;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.tx_3)
    TextView tx3;
    @BindView(R.id.bt_xzfxx)
    FrameLayout btXzfxx;
    @BindView(R.id.img_dian4)
    ImageView imgDian4;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.tx_4)
    TextView tx4;
    @BindView(R.id.bt_zlsc)
    FrameLayout btZlsc;
    @BindView(R.id.ed_number)
    TextView edNumber;
    @BindView(R.id.ed_unit_name)
    TextView edUnitName;
    @BindView(R.id.tx_sllb)
    TextView txSllb;
    @BindView(R.id.ed_wssddz)
    EditText edWssddz;
    @BindView(R.id.tx_lqwsfs)
    TextView txLqwsfs;
    @BindView(R.id.tx_xjzdz)
    TextView txXjzdz;
    @BindView(R.id.tx_ysfyszqy)
    TextView txYsfyszqy;
    @BindView(R.id.tx_lxdh)
    TextView txLxdh;
    @BindView(R.id.tx_sqbzfs)
    TextView txSqbzfs;
    @BindView(R.id.tx_gzfswpz)
    TextView txGzfswpz;
    @BindView(R.id.tx_jtlb)
    TextView txJtlb;
    @BindView(R.id.tx_bysj)
    TextView txBysj;
    @BindView(R.id.tx_xw)
    TextView txXw;
    @BindView(R.id.tx_xl)
    TextView txXl;
    @BindView(R.id.tx_byxx)
    TextView txByxx;
    @BindView(R.id.tx_byzbh)
    TextView txByzbh;
    @BindView(R.id.view1_xuesheng)
    LinearLayout view1Xuesheng;
    /**
     * view1, view2 and view3 are the panel containers switched by the showView methods; view1 is
     * also made visible directly in onCreate.
     */
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.tx_jtzrs)
    TextView txJtzrs;
    @BindView(R.id.tx_jtnzsr)
    TextView txJtnzsr;
    @BindView(R.id.view_jtnzsr)
    LinearLayout viewJtnzsr;
    @BindView(R.id.tx_jtrjnsr)
    TextView txJtrjnsr;
    @BindView(R.id.view_jtrjnsr)
    LinearLayout viewJtrjnsr;
    @BindView(R.id.tx_ysqrgx)
    TextView txYsqrgx;
    @BindView(R.id.ed_xm)
    EditText edXm;
    @BindView(R.id.ed_sfzh)
    EditText edSfzh;
    @BindView(R.id.ed_sex)
    EditText edSex;
    @BindView(R.id.ed_age)
    EditText edAge;
    @BindView(R.id.ed_gzdwhjw)
    EditText edGzdwhjw;
    @BindView(R.id.ed_hyzt)
    EditText edHyzt;
    @BindView(R.id.ed_sfjznns)
    EditText edSfjznns;
    @BindView(R.id.ed_hkszd)
    EditText edHkszd;
    @BindView(R.id.ed_nsr)
    EditText edNsr;
    @BindView(R.id.listview_gtsqr)
    MyListView listviewGtsqr;
    @BindView(R.id.listview_ygpo)
    MyListView listviewYgpo;
    @BindView(R.id.bt_add_gtsqr)
    FrameLayout btAddGtsqr;
    @BindView(R.id.bt_add_ygpo)
    FrameLayout btAddYgpo;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.ed_fwzl)
    EditText edFwzl;
    @BindView(R.id.ed_cqr)
    EditText edCqr;
    @BindView(R.id.ed_czr)
    EditText edCzr;
    @BindView(R.id.ed_fwxz)
    EditText edFwxz;
    @BindView(R.id.ed_jzmj)
    EditText edJzmj;
    @BindView(R.id.ed_sqrycqrgx)
    EditText edSqrycqrgx;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.ed_sfyyzjf)
    EditText edSfyyzjf;
    @BindView(R.id.ed_szyzfjjmj)
    EditText edSzyzfjjmj;
    @BindView(R.id.ed_jtrjxyzfjjmj)
    EditText edJtrjxyzfjjmj;
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.bt_next)
    FrameLayout btNext;

    /**
     * Order matters: setContentView must come before ButterKnife.bind, which searches the
     * installed content for the ids, and bind must come before any field is used, since until then
     * every field is null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_rental_house);
        ButterKnife.bind(this);
        // A launch without a "title" extra gives null here, which TextView shows as empty text.
        title.setText(getIntent().getStringExtra("title"));
        // Only view1 is forced visible here; view2, view3, the icons and the tab colors keep their
        // layout-defined state until a tab is first tapped.
        view1.setVisibility(View.VISIBLE);
        initview();
    }

    private void initview() {

    }

    /**
     * One handler serves all six ids registered by the binding class and switches on the clicked
     * view's id, so a new clickable view needs both its id in this list and a case below.
     */
    @OnClick({R.id.back, R.id.bt_next, R.id.bt_jbxx, R.id.bt_sqrxx, R.id.bt_xzfxx, R.id.bt_zlsc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Ends this activity and returns to whatever is below it in the back stack.
                finish();
                break;
            case R.id.bt_jbxx:
                showView1();
                break;
            case R.id.bt_sqrxx:
                showView2();
                break;
            case R.id.bt_xzfxx:
                showView3();
                break;
            case R.id.bt_zlsc:
                showView4();
                break;
            default:
                break;
        }
    }

    /**
     * Each showView method sets all three panels, all four icons and all four colors, not just the
     * ones that change, so the result is the same whichever tab was active before; for example,
     * going from tab 3 to tab 1 hides view3 and icon3 and turns tx3 back to "#cdcdcd".
     */
    private void showView1() {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.GONE);
        icon3.setVisibility(View.GONE);
        icon4.setVisibility(View.GONE);
        // Color.parseColor parses the hex string on every call and would throw
        // IllegalArgumentException for a malformed string.
        tx1.setTextColor(Color.parseColor("#71c512"));
        tx2.setTextColor(Color.parseColor("#cdcdcd"));
        tx3.setTextColor(Color.parseColor("#cdcdcd"));
        tx4.setTextColor(Color.parseColor("#cdcdcd"));
    }

    private void showView2() {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.GONE);
        icon1.setVisibility(View.GONE);
        icon2.setVisibility(View.VISIBLE);
        icon3.setVisibility(View.GONE);
        icon4.setVisibility(View.GONE);
        tx1.setTextColor(Color.parseColor("#cdcdcd"));
        tx2.setTextColor(Color.parseColor("#71c512"));
        tx3.setTextColor(Color.parseColor("#cdcdcd"));
        tx4.setTextColor(Color.parseColor("#cdcdcd"));
    }

    private void showView3() {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.VISIBLE);
        icon1.setVisibility(View.GONE);
        icon2.setVisibility(View.GONE);
        icon3.setVisibility(View.VISIBLE);
        icon4.setVisibility(View.GONE);
        tx1.setTextColor(Color.parseColor("#cdcdcd"));
        tx2.setTextColor(Color.parseColor("#cdcdcd"));
        tx3.setTextColor(Color.parseColor("#71c512"));
        tx4.setTextColor(Color.parseColor("#cdcdcd"));
    }

    /**
     * Hides all three panel containers and shows only icon4, so on this tab none of view1, view2
     * or view3 is visible.
     */
    private void showView4() {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        icon1.setVisibility(View.GONE);
        icon2.setVisibility(View.GONE);
        icon3.setVisibility(View.GONE);
        icon4.setVisibility(View.VISIBLE);
        tx1.setTextColor(Color.parseColor("#cdcdcd"));
        tx2.setTextColor(Color.parseColor("#cdcdcd"));
        tx3.setTextColor(Color.parseColor("#cdcdcd"));
        tx4.setTextColor(Color.parseColor("#71c512"));
    }
}
