/*
 * Loan prepayment calculator screen. onCreate inflates the layout and binds the views through
 * ButterKnife, then initViews fills eight spinners with labels and attaches a listener to each.
 * Each listener matches or parses the selected label and stores the choice in a plain int field:
 * loan type, term in years and months, rate kind, first and second year and month, and repayment
 * type. The fields therefore hold the last selection made. Tapping lp_jisuan goes through
 * onViewClicked to getResult, which writes fixed rate values into lilv_array1 under the codes 44
 * to 47 that the rate spinner sets.
 */
package com.caltaria.xfw.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;

public class ActivityPayBackMoney extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.spinner)//贷款类型
    Spinner spinner;
    @BindView(R.id.item1)//贷款总额
    EditText item1;
    @BindView(R.id.spinner2)//贷款期限
    Spinner spinner2;
    @BindView(R.id.spinner3)//利率种类
    Spinner spinner3;
    @BindView(R.id.spinner4_year)//首次年
    Spinner spinner4Year;
    @BindView(R.id.spinner4_month)//首次月
    Spinner spinner4Month;
    @BindView(R.id.spinner5_year)//二次年
    Spinner spinner5Year;
    @BindView(R.id.spinner5_month)//二次月
    Spinner spinner5Month;
    @BindView(R.id.spinner6)//类型选择
    Spinner spinner6;
    @BindView(R.id.lp_jisuan)
    FrameLayout lpJisuan;
    @BindView(R.id.ed_item2)
    EditText edItem2;
    /**
     * Each default matches the first entry of its spinner's list (2 years = 24 months, first year
     * 2001, second year 2014, month 1, rate code 44), so the fields agree with what is shown
     * before the user picks anything.
     */
    int type_daikuan = 0;//贷款类型
    int type_huankuan = 0;//还款类型
    int year = 2;//贷款年
    int months = 24;//贷款月
    /**
     * Rate code used as the first index into lilv_array1; the rate spinner sets it to one of 44,
     * 45, 46 or 47, the same slices that getResult fills.
     */
    int lilvtype = 44;//利率种类
    int year_1 = 2001;//首次年
    int year_2 = 2014;//二次年
    int month_1 = 1;//首次月
    int month_2 = 1;//二次月


    /**
     * Rate table indexed as [rate code][1 or 2][term key]. Only the cells assigned in getResult
     * become non-null; every other cell stays null, so unboxing an unfilled cell would throw a
     * NullPointerException.
     */
    Double[][][] lilv_array1 = new Double[48][3][11];

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_back_money);
        // Binding must come before initViews, which sets adapters and listeners on the bound
        // spinners; in the reverse order those fields are still null.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.back, R.id.lp_jisuan})
    public void onViewClicked(View view) {
        // Both bound click targets share this handler and are told apart by view id; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lp_jisuan:
                // Rewrites the same constant rate values into the table on every tap.
                getResult();
                break;
        }
    }

    private void initViews() {
        String[] items = new String[]{"商业贷款", "公积金贷款"};
        String[] items6 = new String[]{"一次提前还清", "部分提前还款"};
        // Term labels for 2 to 30 years: i = 0 gives "2年24期" and i = 28 gives "30年360期". The
        // spinner2 listener relies on the number before 年 being the year count.
        String[] items2 = new String[29];
        for (int i = 0; i < items2.length; i++) {
            items2[i] = (i + 2) + "年" + ((i + 2) * 12) + "期";
        }

        String[] items3 = new String[]{"19年1月1日基准利率", "19年1月1日利率上限(1.1倍)",
                "19年1月1日利率下限(85折)", "19年1月1日利率下(7折)"};


        // First-year labels run from 2001 to 2019, second-year labels from 2014 to 2043 and month
        // labels from 1 to 12. Each is a number followed by a unit character that the listeners
        // split off.
        String[] items5 = new String[19];
        String[] items4_month = new String[12];
        String[] items5_year = new String[30];

        for (int i = 0; i < 19; i++) {
            items5[i] = (i + 2001) + "年";
        }
        for (int i = 0; i < 30; i++) {
            items5_year[i] = (i + 2014) + "年";
        }
        for (int i = 0; i < 12; i++) {
            items4_month[i] = (i + 1) + "月";
        }
        // Every spinner uses my_SpinnerAdapter so that the closed view and the dropdown rows get
        // the custom layouts. adapter4_month is shared by both month spinners because neither
        // changes its items.
        ArrayAdapter<String> adapter = new my_SpinnerAdapter(this, android.R.layout.simple_spinner_item, items);
        ArrayAdapter<String> adapter2 = new my_SpinnerAdapter(this, android.R.layout.simple_spinner_item, items2);
        ArrayAdapter<String> adapter3 = new my_SpinnerAdapter(this, android.R.layout.simple_spinner_item, items3);
        ArrayAdapter<String> adapter5 = new my_SpinnerAdapter(this, android.R.layout.simple_spinner_item, items5);
        ArrayAdapter<String> adapter5_year = new my_SpinnerAdapter(this, android.R.layout.simple_spinner_item, items5_year);
        ArrayAdapter<String> adapter4_month = new my_SpinnerAdapter(this, android.R.layout.simple_spinner_item, items4_month);
        ArrayAdapter<String> adapter6 = new my_SpinnerAdapter(this, android.R.layout.simple_spinner_item, items6);


        spinner.setAdapter(adapter);
        spinner2.setAdapter(adapter2);
        spinner3.setAdapter(adapter3);
        spinner4Year.setAdapter(adapter5);
        spinner4Month.setAdapter(adapter4_month);
        spinner5Year.setAdapter(adapter5_year);
        spinner5Month.setAdapter(adapter4_month);
        spinner6.setAdapter(adapter6);
        //选择贷款
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) spinner.getItemAtPosition(i);
                // Matches on the label text rather than on position i, so renaming an entry in
                // items without updating this check leaves type_daikuan at its previous value.
                if ("商业贷款".equals(str)) {
                    type_daikuan = 0;
                } else if ("公积金贷款".equals(str)) {
                    type_daikuan = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //一次还款还是多次对应的事件
        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) spinner6.getItemAtPosition(i);
                // The second option shows edItem2, and the first hides it with GONE so it takes no
                // layout space.
                if ("一次提前还清".equals(str)) {
                    edItem2.setVisibility(View.GONE);
                    type_huankuan = 0;
                } else if ("部分提前还款".equals(str)) {
                    edItem2.setVisibility(View.VISIBLE);
                    type_huankuan = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //选择还款年对应的事件
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) spinner2.getItemAtPosition(i);
                // Splitting "5年60期" on 年 yields "5" first, so year = 5 and months = 60. A label
                // without a leading number would make Integer.valueOf throw NumberFormatException.
                String[] str2 = str.split("年");
                months = Integer.valueOf(str2[0]) * 12;
                year = Integer.valueOf(str2[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //选择月事件
        spinner4Month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) spinner4Month.getItemAtPosition(i);
                // Splitting "7月" on 月 leaves "7", giving month_1 = 7.
                String[] str2 = str.split("月");
                month_1 = Integer.valueOf(str2[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //选择二次月事件
        spinner5Month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) spinner5Month.getItemAtPosition(i);
                String[] str2 = str.split("月");
                month_2 = Integer.valueOf(str2[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //首次年选择
        spinner4Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) spinner4Year.getItemAtPosition(i);
                String[] str2 = str.split("年");
                // Same parse as the term spinner: "2005年" gives year_1 = 2005.
                year_1 = Integer.valueOf(str2[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //二次年选择
        spinner5Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) spinner5Year.getItemAtPosition(i);
                String[] str2 = str.split("年");
                // For example, "2020年" gives year_2 = 2020.
                year_2 = Integer.valueOf(str2[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //利率种类选择
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String str = (String) spinner3.getItemAtPosition(i);
                // Maps the labels to table codes out of list order: the first label gives 44, the
                // second 47, the third 46 and the fourth 45. Position i therefore cannot serve as
                // the code directly.
                if ("19年1月1日基准利率".equals(str)) {
                    lilvtype = 44;
                } else if ("19年1月1日利率上限(1.1倍)".equals(str)) {
                    lilvtype = 47;
                } else if ("19年1月1日利率下限(85折)".equals(str)) {
                    lilvtype = 46;
                } else if ("19年1月1日利率下(7折)".equals(str)) {
                    lilvtype = 45;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 填充利率表
     */
    private void getResult() {
        // Slice 44 gets values at term keys 1, 3, 5 and 10 under second index 1, and at keys 5 and
        // 10 under index 2. Slices 45 to 47 follow the same key pattern, and their index-2 values
        // are the same in all four (0.0275 and 0.0325).
        lilv_array1[44][1][1] = 0.0435;
        lilv_array1[44][1][3] = 0.0475;
        lilv_array1[44][1][5] = 0.0475;
        lilv_array1[44][1][10] = 0.049;
        lilv_array1[44][2][5] = 0.0275;
        lilv_array1[44][2][10] = 0.0325;

        //=0.7
        lilv_array1[45][1][1] = 0.03045;
        lilv_array1[45][1][3] = 0.03325;
        lilv_array1[45][1][5] = 0.03325;
        lilv_array1[45][1][10] = 0.0343;
        lilv_array1[45][2][5] = 0.0275;
        lilv_array1[45][2][10] = 0.0325;
        //=0.85
        lilv_array1[46][1][1] = 0.0370;
        lilv_array1[46][1][3] = 0.0404;
        lilv_array1[46][1][5] = 0.0475;
        lilv_array1[46][1][10] = 0.0475;
        lilv_array1[46][2][5] = 0.0275;
        lilv_array1[46][2][10] = 0.0325;
        //=1.1
        lilv_array1[47][1][1] = 0.0479;
        lilv_array1[47][1][3] = 0.0523;
        lilv_array1[47][1][5] = 0.0523;
        lilv_array1[47][1][10] = 0.0539;
        lilv_array1[47][2][5] = 0.0275;
        lilv_array1[47][2][10] = 0.0325;
    }

    /**
     * Renders items from its own reference to the label array rather than through ArrayAdapter's
     * item lookup. The two overrides differ only in layout, text size and colour.
     */
    class my_SpinnerAdapter extends ArrayAdapter<String> {
        Context context;
        String[] objects;

        //自定义Spinner
        public my_SpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            this.objects = objects;

        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Inflates list_item1 only when no recycled view is passed in; a recycled row is
            // reused and only has its text and size reset.
            if (convertView == null) {
                LayoutInflater inflate = LayoutInflater.from(context);
                convertView = inflate.inflate(R.layout.list_item1, parent, false);
            }
            TextView t = (TextView) convertView.findViewById(R.id.list_item_textview);
            t.setText(objects[position]);
            t.setTextSize(18);

            return convertView;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner uses list_item2 with 15sp black text, while the dropdown rows
            // above use 18sp with the layout's own colour.
            if (convertView == null) {
                LayoutInflater inflate = LayoutInflater.from(context);
                convertView = inflate.inflate(R.layout.list_item2, parent, false);
            }
            TextView t = (TextView) convertView.findViewById(R.id.list_item_textview);

            t.setText(objects[position]);
            t.setTextSize(15);
            t.setTextColor(Color.parseColor("#000000"));

            return convertView;
        }
    }
}
