/*
 * Estimates how expensive a home the user can afford. Four text inputs and a term spinner feed
 * shared string fields and the months field. The inputs are funds in units of ten thousand,
 * monthly income, planned monthly spending and floor area. Focus listeners warn about implausible
 * values when the user leaves a field. The calculate button runs jisuan, which validates every
 * input before getResult turns them into a total price and fees shown in a dialog.
 * ButterKnife.bind must run before initViews, because initViews uses the bound views.
 */
package com.caltaria.xfw.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.DialogBuyingCapacityResult;

public class ActivityBuyingCapacity extends AppCompatActivity {

    /**
     * Loan term in months, always a whole number of years from 24 to 360. It starts at 24 to match
     * the spinner's first entry. It is used as months / 12 - 2 to index both coefficient tables,
     * so 24 picks index 0 and 360 picks index 28.
     */
    int months = 24; //选择期限
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.spinner4)
    Spinner spinner4;
    @BindView(R.id.lp_jisuan)
    FrameLayout lpJisuan;
    @BindView(R.id.ed_item1)
    EditText edItem1;
    @BindView(R.id.ed_item2)
    EditText edItem2;
    @BindView(R.id.ed_item3)
    EditText edItem3;
    @BindView(R.id.ed_item4)
    EditText edItem4;

    /**
     * These hold the last trimmed text read from the inputs. The focus listeners and jisuan
     * overwrite them, and getResult parses them, so they must be numeric by the time it runs.
     */
    private String goufangzijin = "0.0"; //用于购房的资金总额
    private String jiatingyueshouru = "0.0"; //家庭月收入
    private String meiyuezhichu = "0.0"; //每月支出
    private String goufangmianji = "0.0"; //购房面积;

    //等额本息还款系数 记录2~30年期限系数
    Double[] rhb = {440.104, 301.103, 231.70, 190.136, 163.75300, 144.08000, 129.37900, 117.99100, 108.92300, 101.54200, 95.42500, 90.28200, 85.90200, 82.13300, 78.86100, 75.99700, 73.47300, 71.23600, 69.24100, 67.45500, 65.84800, 64.39700, 63.08200, 61.88700, 60.79800, 59.80200, 58.89000, 58.05200, 57.28200};

    //记录2~30年期限的系数，用于计算保险费
    Double[] yhz = {1.978, 2.9344, 3.8699, 4.7847, 5.6794, 6.5544, 7.4102, 8.2472, 9.0657, 9.8662, 10.6491, 11.4148, 12.1636, 12.8959, 13.6121, 14.3126, 14.9977, 15.6677, 16.3229, 16.9637, 17.5904, 18.2034, 18.8028, 19.3890, 19.9624, 20.5231, 21.0715, 21.6078, 22.1323};


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_capacity);

        // Binding fills the view fields; initViews would meet null views if it ran first.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.back, R.id.lp_jisuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lp_jisuan:
                jisuan();
                break;
        }
    }


    /**
     * Fills the term spinner and attaches the warning listeners; the warnings are only Toasts and
     * never block the calculation.
     */
    private void initViews() {

        //生成贷款年期
        String[] objects = new String[29];
        // Builds 29 labels for 2 to 30 years, so index 0 is "2年24期" and index 28 is "30年360期".
        // This count matches the 29 entries of each coefficient table.
        for (int i = 0; i < objects.length; i++) {
            int i1 = i + 2;
            objects[i] = i1 + "年" + i1 * 12 + "期";
        }

        my_SpinnerAdapter adapter4 = new my_SpinnerAdapter(this, android.R.layout.simple_spinner_item, objects);

        spinner4.setAdapter(adapter4);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = (String) spinner4.getItemAtPosition(position);
                String s1 = s.split("年")[0];
                // The years are the text before 年, so "15年180期" yields 15 and months becomes 180.
                // The label format built in initViews is what makes this parse succeed.
                months = Integer.valueOf(s1) * 12;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        //现可用于购房的资金
        edItem1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The field is read on every focus change, but only losing focus with a non-empty
                // numeric value can show a warning.
                goufangzijin = edItem1.getText().toString().trim();

                // Values are in units of ten thousand, so below 5 means under fifty thousand and
                // above 10000 means over one hundred million.
                if (!hasFocus && !"".equals(goufangzijin) && isNumber(goufangzijin)) {
                    if (Double.parseDouble(goufangzijin) < 5) {
                        Toast.makeText(ActivityBuyingCapacity.this, "您确定用于购房的资金为" + goufangzijin +
                                "万元?\n\n那么您目前尚不具备购房能力，" +
                                "\n\n建议积攒积蓄或能筹集更多的资金。", Toast.LENGTH_LONG).show();
                    } else if (Double.parseDouble(goufangzijin) > 10000) {
                        Toast.makeText(ActivityBuyingCapacity.this, "您确定拥有超过一亿元的购房资金？", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        //家庭月收入
        edItem2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Both income and spending are reread here because the check compares them.
                // Leaving either field can therefore raise the same warning, and nothing shows
                // until both hold numbers.
                meiyuezhichu = edItem3.getText().toString().trim();
                jiatingyueshouru = edItem2.getText().toString().trim();
                if (!hasFocus && !"".equals(meiyuezhichu) && !"".equals(jiatingyueshouru)
                        && isNumber(meiyuezhichu) && isNumber(jiatingyueshouru)) {
                    // For an income of 10000 the warning starts above 7000, and the suggested
                    // amount shown is 4000.0.
                    if (Double.parseDouble(meiyuezhichu) > Double.parseDouble(jiatingyueshouru) * 0.7) {

                        Toast.makeText(ActivityBuyingCapacity.this, "您预计家庭每月可用于购房支出已超过家庭月收入的70%" +
                                "\n\n是否确定不会影响您的正常生活消费？" +
                                "\n\n建议在40%(" + Double.parseDouble(jiatingyueshouru) * 0.4 + "元)左右", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        //预计家庭每月可用于购房支出
        edItem3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                meiyuezhichu = edItem3.getText().toString().trim();
                jiatingyueshouru = edItem2.getText().toString().trim();
                if (!hasFocus && !"".equals(meiyuezhichu) && !"".equals(jiatingyueshouru)
                        && isNumber(meiyuezhichu) && isNumber(jiatingyueshouru)) {
                    if (Double.parseDouble(meiyuezhichu) > Double.parseDouble(jiatingyueshouru) * 0.7) {

                        Toast.makeText(ActivityBuyingCapacity.this, "您预计家庭每月可用于购房支出已超过家庭月收入的70%" +
                                "\n\n是否确定不会影响您的正常生活消费？" +
                                "\n\n建议在40%(" + Double.parseDouble(jiatingyueshouru) * 0.4 + "元)左右", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    /**
     * Rereads all four inputs instead of using the values left by the focus listeners, because the
     * area field has no listener and the others may have changed since their last focus change.
     */
    private void jisuan() {

        goufangzijin = edItem1.getText().toString().trim();
        jiatingyueshouru = edItem2.getText().toString().trim();
        meiyuezhichu = edItem3.getText().toString().trim();
        goufangmianji = edItem4.getText().toString().trim();

        // Only the first empty field is reported, and getResult runs only when all four are
        // filled and numeric. Non-numeric text is reported instead of reaching getResult.
        if ("".equals(goufangzijin)) {
            Toast.makeText(ActivityBuyingCapacity.this, "请填写现可用于购房的资金", Toast.LENGTH_LONG).show();
        } else if ("".equals(jiatingyueshouru)) {
            Toast.makeText(ActivityBuyingCapacity.this, "请填写现家庭月收入", Toast.LENGTH_LONG).show();
        } else if ("".equals(meiyuezhichu)) {
            Toast.makeText(ActivityBuyingCapacity.this, "请填写预计家庭每月可用于购房支出", Toast.LENGTH_LONG).show();
        } else if ("".equals(goufangmianji)) {
            Toast.makeText(ActivityBuyingCapacity.this, "请填写您计划购买房屋的面积", Toast.LENGTH_LONG).show();
        } else if (!isNumber(goufangzijin) || !isNumber(jiatingyueshouru)
                || !isNumber(meiyuezhichu) || !isNumber(goufangmianji)) {
            Toast.makeText(ActivityBuyingCapacity.this, "请填写有效的数字", Toast.LENGTH_LONG).show();
        } else {


            getResult();
        }
    }

    /**
     * Worked example with funds 30, spending 4401.04 and a 24-month term. zf is 300000, and
     * 4401.04 / rhb[0] = 4401.04 / 440.104 = 10, giving a loan of 100000. That is under the cap of
     * 3.2 × 300000 = 960000, so zongJia = 100000 + 0.8 × 300000 = 340000.
     */
    private void getResult(){

        //购房资金 = 万元单位 * 10000
        Double zf = Double.parseDouble(goufangzijin) * 10000;

        //可贷款的资金 = 每月支出 / 还款系数 取整后 * 10000
        Double keDaiKuanYuan = (double) (Math.round(Double.parseDouble(meiyuezhichu) / rhb[months / 12 - 2]) * 10000L);

        Double mianJi = Double.parseDouble(goufangmianji);

        //贷款额度不得超出购房资金的3.2倍；房屋总价 = 贷款额度 + 购房资金 * 0.8
        int zongJia = (int) (Math.round(((keDaiKuanYuan > zf * 3.2 ? zf * 3.2 : keDaiKuanYuan) + zf * 0.8) * 100) / 100L);

        //房屋单价 = 房屋总价 / 购房面积
        float danJia = Float.valueOf(Math.round(zongJia / mianJi * 100) / 100L);

        float qiShuiF;
        // Deed tax: for areas under 120 it is 2% of the total, so zongJia 340000 gives 680000 /
        // 100 = 6800. For larger areas, the first 120 units priced at danJia are taxed at 2% and
        // the rest of the total at 4%.
        if (mianJi < 120) {
            qiShuiF = Float.valueOf(Math.round(zongJia * 2) / 100); //不足120的购房面积，契税为购房总价*2%
        } else {
            float f = 120 * danJia;
            qiShuiF = Float.valueOf(Math.round((zongJia - f) * 4f + f * 2f) / 100); //超过120的部分按4%计算
        }

        int sanJingFu = Math.round(zongJia * 2) / 100;

        // Down payment at 20%: 340000 gives 68000.
        int shouFuKuan = Math.round(zongJia * 20) / 100;
        // Insured amount is 0.05% of the total, and the long division drops any fraction: 340000
        // gives 17000 / 100 = 170.0.
        double baoXianJinE = Math.round(zongJia * 0.05) / 100L;
        // Scales the insured amount by the term's yhz coefficient. For 24 months yhz[0] is 1.978,
        // so 170 × 1.978 = 336.26, which becomes 33626, and the long division by 100 leaves 336.0.
        float baoFei = Float.valueOf(Math.round(baoXianJinE * yhz[months / 12 - 2] * 100) / 100L); //保险费

        // 340000 × 0.3 = 102000, divided by 100 gives 1020.
        int lvShi = (int) (Math.round(zongJia * 0.3) / 100L); //律师费,总房价*0.3%

        // A fixed range shown as text, not computed.
        String diYaBaoGao = "200~500";

        Log.e("XFW", "您可购买的房屋总价为 ：" + zongJia);
        Log.e("XFW", "您可购买的房屋单价为 ：" + danJia);
        Log.e("XFW", "契税 ：" + qiShuiF);
        Log.e("XFW", "公共维修基金 ：" + sanJingFu);
        Log.e("XFW", "首付款 ：" + shouFuKuan);
        Log.e("XFW", "保险费 ：" + baoFei);
        Log.e("XFW", "律师费 ：" + lvShi);
        Log.e("XFW", "抵押登记费 ：" + diYaBaoGao);


        // The dialog receives eight strings in this order: total, unit price, deed tax,
        // maintenance fund, down payment, insurance, lawyer fee and registration fee. Reordering
        // this array changes what each slot holds.
        String[] strings = {String.valueOf(zongJia),
                String.valueOf(danJia),
                String.valueOf(qiShuiF),
                String.valueOf(sanJingFu),
                String.valueOf(shouFuKuan),
                String.valueOf(baoFei),
                String.valueOf(lvShi),
                String.valueOf(diYaBaoGao)};

        DialogBuyingCapacityResult dialog = new DialogBuyingCapacityResult(this, strings, R.style.MyDialog);
        dialog.show();

    }

    /**
     * Accepts exactly what Double.parseDouble accepts, including forms such as "NaN", "1e3" or
     * surrounding spaces. It keeps parse failures out of the warnings and out of getResult.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Draws open-list rows from list_item1 at 18sp, and the closed spinner from list_item2 at 15sp
     * in black. Both take their labels from the array passed in.
     */
    class my_SpinnerAdapter extends ArrayAdapter<String> {
        Context context;
        String[] objects;

        public my_SpinnerAdapter(Context context, int resId, String[] objects) {
            super(context, resId, objects);
            this.context = context;
            this.objects = objects;
        }

        //下拉列表的显示的层次表
        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {

            // Inflates a row only when no recycled view is offered; a recycled row is reused and
            // only its text and size are reset.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.list_item1, parent, false);
            }
            TextView text = (TextView) convertView
                    .findViewById(R.id.list_item_textview);
            text.setText(objects[position]);
            text.setTextSize(18f);

            return convertView;

        }

        //下拉列表中选中显示的层次表
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.list_item2, parent, false);
            }
            TextView text = (TextView) convertView
                    .findViewById(R.id.list_item_textview);
            text.setText(objects[position]);
            text.setTextSize(15f);
            text.setTextColor(Color.parseColor("#000000"));
            return convertView;

        }
    }
}
