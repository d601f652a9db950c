/*
 * Reads a loan amount and a term in years from two text fields, lets a spinner pick one of three
 * repayment methods, and, when the calculate view is tapped, computes that method's figures and
 * opens DialogGjjLoanResult with them. The spinner listener stores the choice in hkfs, and
 * getResult reads it later, so a selection counts only if it is made before the tap. getResult
 * checks both inputs and then runs three separate blocks, one for each hkfs value. Blocks that are
 * not chosen set their outputs to 0, so the dialog always gets all eight values in the same order.
 * The inner adapter only controls how spinner rows look.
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
import com.caltaria.xfw.view.DialogGjjLoanResult;

public class ActivityGjjLoan extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these views, so they are null until then; back and
     * lp_jisuan are also wired to onViewClicked.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.spinner4)
    Spinner spinner4;
    @BindView(R.id.lp_jisuan)
    FrameLayout lpJisuan;
    /**
     * Loan amount; every calculation block multiplies it by 10000, so the entry is read in units
     * of ten thousand.
     */
    @BindView(R.id.ed_item1)
    EditText edItem1;
    /**
     * Term in whole years; it is parsed with Integer.parseInt, so decimal or non-numeric text
     * throws NumberFormatException, which getResult does not catch.
     */
    @BindView(R.id.ed_item2)
    EditText edItem2;

    /**
     * Repayment method code read by getResult: 1, 2 and 3 each pick one calculation block. It
     * starts at 1 and changes only when the spinner listener fires.
     */
    int hkfs=1;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gjj_loan);
        // Must run after setContentView, because binding looks views up in the inflated layout,
        // and before initViews, which uses spinner4.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The array order sets spinner positions, but hkfs is chosen by matching the text, so
        // positions 0, 1 and 2 map to hkfs 3, 2 and 1.
        String[] list=new String[]{"自由还款","等额本金","等额均还"};
        my_SpinnerAdapter my_spinnerAdapter=new my_SpinnerAdapter(this,android.R.layout.simple_spinner_item,list);
        spinner4.setAdapter(my_spinnerAdapter);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Compares the selected text with the same literals used in the list; text that
                // matches none of them leaves hkfs unchanged.
                String data= (String) spinner4.getItemAtPosition(i);
                if ("等额均还".equals(data)) {
                    hkfs=1;
                }
                else if ("等额本金".equals(data)) {
                    hkfs=2;
                }
                else if ("自由还款".equals(data)){
                    hkfs=3;
                }
            }

            // When nothing is selected, hkfs keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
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

    private void jisuan() {
        getResult();
    }

    private void getResult() {
        // Blank input stops here with a toast; non-numeric text passes this check but makes
        // parseDouble throw on the next line.
        if ("".equals(edItem1.getText().toString().trim())){
            Toast.makeText(this,"需要的贷款额度不能为空,请输入",Toast.LENGTH_LONG).show();
            return;
        }
        // Rounds the amount to one decimal place first, e.g. 12.34 becomes round(123.4) / 10.0 =
        // 12.3.
        double loan_total = (Math.round(Double.parseDouble(edItem1.getText().toString().trim()) * 10)) / 10.0;
        // Only negative amounts are rejected; 0 passes and gives zero results in every block.
        if (loan_total<0){
            Toast.makeText(this,"输入的贷款额度不符合要求,请输入",Toast.LENGTH_LONG).show();
            return;
        }
        if ("".equals(edItem2.getText().toString().trim())){
            Toast.makeText(this,"贷款申请年限不能为空,请输入",Toast.LENGTH_LONG).show();
            return;
        }
        // The value comes from an int, so it is whole, and the integer switch below and the month
        // count loan_year * 12 are exact.
        double loan_year = Math.round(Integer.parseInt(edItem2.getText().toString().trim()));
        // The term must be above 0 and at most 30. The rate choices below branch on loan_year.
        if (loan_year<=0){
            Toast.makeText(this,"贷款申请年限不符合要求,请输入",Toast.LENGTH_LONG).show();
            return;
        }
        if (loan_year>30){
            Toast.makeText(this,"贷款申请年限不能大于30年",Toast.LENGTH_LONG).show();
            return;
        }

        double monthlyPayment;//月均还款额
        double totalPayment;//本息合计
        // Equal-installment block: the annuity payment P*r*(1+r)^n / ((1+r)^n - 1), with P =
        // amount * 10000 and n = loan_year * 12. For an entry of 10 (100000) over 1 year, r =
        // 0.003375 and n = 12, which gives about 8517 per month.
        if (hkfs==1) {//等额均还
            // A float, so each rate below is narrowed from its double literal before use.
            float monthlyRate;
            // loan_year is a whole number of at least 1 here, so this holds exactly for terms of
            // up to 5 years.
            if (loan_year>=1 && loan_year<=5) {
                monthlyRate=(float) (0.003375);//年利率 为4.05
            }
            else {
                monthlyRate=(float) (0.00765/2);//五年以上的贷款 为4.59
            }
            double pow = Math.pow((1.0 + monthlyRate), (loan_year *12));
            // Kept in cents and unrounded, so both the monthly figure and the total round from the
            // same value.
            double paymentCents = loan_total * 10000 * monthlyRate * pow / (pow - 1) * 100;
            monthlyPayment = Math.round(paymentCents) / 100.0;
            // The total is the unrounded monthly payment times the number of months, with no
            // separate last-month adjustment.
            totalPayment = Math.round(paymentCents * loan_year * 12) / 100.0;
        } else {
            monthlyPayment = 0;
            totalPayment = 0;
        }

        double annualRate;
        double firstMonthPayment;//首月还款
        double totalRepayment;//本息合计
        // Equal-principal block: each month repays principal / months plus interest on the balance
        // still owed. annualRate is a percentage, so annualRate / 1200 is the monthly fraction.
        // For 12 (120000) over 1 year at 4.05, principal per month is 10000, the first month is
        // 10000 + 405 = 10405, and the total is 120000 + 0.003375 * 780000 = 122632.5.
        if (hkfs==2) {//等额本金
            // The boundary is the same as for hkfs 1: every term up to 5 years takes 4.05.
            if (loan_year>5) {
                annualRate=4.590000000000001;//五年以上的贷款 为4.59
            }
            else {
                annualRate=4.05;//年利率 为4.05
            }

            double principal = loan_total * 10000;//贷款金额
            double months = loan_year * 12;//还款月数
            double monthlyPrincipal = principal / months;//每月需要还的本金

            // Only the first month is rounded to cents; later months add into sum unrounded, and
            // the total is rounded once at the end.
            firstMonthPayment = Math.round((monthlyPrincipal + principal * annualRate / 1200) * 100) / 100.0;
            // Balance owed in month 2, after the first month's principal is taken off.
            double remainingPrincipal = principal - monthlyPrincipal;//剩余要还的贷款金额
            double sum = firstMonthPayment;//累积已偿还金额
            // Covers months 2 through months; ii is only a counter. Interest is charged on the
            // balance before that month's principal is removed.
            for (int ii = 2; ii <= months; ii++) {
                double payment = monthlyPrincipal + remainingPrincipal * annualRate / 1200;//本月归还金额
                remainingPrincipal -= monthlyPrincipal;
                sum += payment;
            }
            totalRepayment = Math.round(sum * 100) / 100.0;
        } else {
            firstMonthPayment = 0;
            totalRepayment = 0;
        }

        double minPayment;//最低还款
        double lastPrincipal;//剩余本金
        double lastInterest;//最后一个月利息
        double totalInterest;//利息合计
        // Free-repayment block: picks a factor by year, works out a minimum monthly payment, then
        // steps through months 1 to n-1 at monthlyRate to find the balance left for the last month
        // and the total interest.
        if (hkfs==3) {//自由还款
            int loan_year_int = (int) loan_year;
            float loan_rate = 0;
            // The factor drops by 0.0196 per year, from 0.8304 at 1 year to 0.2620 at 30.
            // Validation keeps loan_year in 1..30, so a case always matches and the starting 0 is
            // never used.
            switch (loan_year_int) {
                case 1:
                    loan_rate=(float) 0.8304;
                    break;
                case 2:
                    loan_rate=(float) 0.8108;
                    break;
                case 3:
                    loan_rate=(float) 0.7912;
                    break;
                case 4:
                    loan_rate=(float) 0.7716;
                    break;
                case 5:
                    loan_rate=(float) 0.7520;
                    break;
                case 6:
                    loan_rate=(float) 0.7324;
                    break;
                case 7:
                    loan_rate=(float) 0.7128;
                    break;
                case 8:
                    loan_rate=(float) 0.6932;
                    break;
                case 9:
                    loan_rate=(float) 0.6736;
                    break;
                case 10:
                    loan_rate=(float) 0.6540;
                    break;
                case 11:
                    loan_rate=(float) 0.6344;
                    break;
                case 12:
                    loan_rate=(float) 0.6148;
                    break;
                case 13:
                    loan_rate=(float) 0.5952;
                    break;
                case 14:
                    loan_rate=(float) 0.5756;
                    break;
                case 15:
                    loan_rate=(float) 0.5560;
                    break;
                case 16:
                    loan_rate=(float) 0.5364;
                    break;
                case 17:
                    loan_rate=(float) 0.5168;
                    break;
                case 18:
                    loan_rate=(float) 0.4972;
                    break;
                case 19:
                    loan_rate=(float) 0.4776;
                    break;
                case 20:
                    loan_rate=(float) 0.4580;
                    break;
                case 21:
                    loan_rate=(float) 0.4384;
                    break;
                case 22:
                    loan_rate=(float) 0.4188;
                    break;
                case 23:
                    loan_rate=(float) 0.3992;
                    break;
                case 24:
                    loan_rate=(float) 0.3796;
                    break;
                case 25:
                    loan_rate=(float) 0.3600;
                    break;
                case 26:
                    loan_rate=(float) 0.3404;
                    break;
                case 27:
                    loan_rate=(float) 0.3208;
                    break;
                case 28:
                    loan_rate=(float) 0.3012;
                    break;
                case 29:
                    loan_rate=(float) 0.2816;
                    break;
                case 30:
                    loan_rate=(float) 0.2620;
                    break;
            }

            lastPrincipal = loan_total * 10000;//贷款金额
            // Factor times principal, rounded to cents; only the branch for terms over 5 years
            // uses it.
            float baseInterest = Math.round(loan_rate * lastPrincipal * 100) / 100.0F;
            float monthlyRate;
            // For up to 5 years, the minimum payment is an annuity at 0.00315 per month over all n
            // months, while the interest below accrues at 0.003375; Math.ceil raises it to the
            // next whole unit.
            if (loan_year<=5) {//五年以下(包含五年)
                float pow = (float) Math.pow(1.00315F, loan_year * 12);
                minPayment = (float) Math.ceil(lastPrincipal * 0.00315F * pow / (pow - 1.0F));
                monthlyRate = (float) 0.003375;
            } else {//五年以上
                monthlyRate = (float) (0.00765/2);
                // For terms over 5 years, the payment is an annuity at 0.003525 on principal minus
                // baseInterest over n - 1 months, plus 0.003525 of baseInterest, again rounded up
                // to a whole unit.
                float pow = (float) Math.pow(1.003525F, loan_year * 12 - 1);
                minPayment = (float) Math.ceil((lastPrincipal - baseInterest) * 0.003525F * pow / (pow - 1.0F)
                        + baseInterest * 0.003525F);
            }

            // A float accumulator, so each += narrows the double sum back to float.
            float interestSum = 0; //利息合计
            // Runs n - 1 times (11 for a 1-year term); the last month is handled after the loop,
            // so lastPrincipal ends as the balance going into the final month.
            for (int i = 1; i < loan_year *12; i++) {
                double interestCents = monthlyRate * lastPrincipal * 100;
                interestSum += Math.round(interestCents) / 100.0;//累积目前月利息
                double interest = Math.round(interestCents) / 100.0;//本月归还利息
                // Principal repaid is minPayment minus this month's interest, and the new balance
                // is rounded to cents every month.
                lastPrincipal = Math.round((lastPrincipal - (minPayment - interest)) * 100) / 100.0;//本月剩余本金
            }
            // Interest for the final month on the remaining balance; it is added to the loop's sum
            // for the total.
            double lastInterestCents = monthlyRate * lastPrincipal * 100;
            lastInterest = Math.round(lastInterestCents) / 100.0;//最后月利息
            totalInterest = Math.round((interestSum + Math.round(lastInterestCents) / 100.0) * 100.0F) / 100.0;
        } else {
            minPayment = 0;
            lastPrincipal = 0;
            lastInterest = 0;
            totalInterest = 0;
        }

        // Logs every value, including those left at 0 by blocks that were not chosen.
        Log.e("XFW", "月均还款额 ："+monthlyPayment);
        Log.e("XFW", "本息合计 ："+totalPayment);
        Log.e("XFW", "首月还款 ："+firstMonthPayment);
        Log.e("XFW", "本息合计 ："+totalRepayment);

        Log.e("XFW", "最低还款 ："+minPayment);
        Log.e("XFW", "最后利息 ："+lastPrincipal);
        Log.e("XFW", "最后本金 ："+lastInterest);
        Log.e("XFW", "总偿利息 ："+totalInterest);

        // The order is fixed: the equal-installment pair, then the equal-principal pair, then the
        // four free-repayment values, all passed as strings.
        String[] data=new String[]{String.valueOf(monthlyPayment),String.valueOf(totalPayment),
                String.valueOf(firstMonthPayment),String.valueOf(totalRepayment),
                String.valueOf(minPayment),String.valueOf(lastPrincipal),String.valueOf(lastInterest),
                String.valueOf(totalInterest)};
        new DialogGjjLoanResult(ActivityGjjLoan.this,data, R.style.MyDialog).show();
    }

    //spinner自定义适配器
    class my_SpinnerAdapter extends ArrayAdapter<String> {
        /**
         * context is used to inflate rows; objects is the same array given to the superclass and
         * is read by position in both view methods.
         */
        Context context;
        String[] objects;

        public my_SpinnerAdapter(Context context, int textViewResourceId,
                                 String[] objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            this.objects = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when it is given and inflates list_item1 only for a new row; that
            // layout must contain list_item_textview, or the next lookup returns null.
            if (convertView == null) {
                LayoutInflater inflator = LayoutInflater.from(context);
                convertView = inflator.inflate(R.layout.list_item1, parent, false);
            }

            TextView testView = (TextView) convertView.findViewById(R.id.list_item_textview);
            testView.setText(objects[position]);
            testView.setTextSize(15.0f);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed-spinner view uses list_item2 and forces black text, unlike the drop-down
            // rows.
            if (convertView == null) {
                LayoutInflater inflator = LayoutInflater.from(context);
                convertView = inflator.inflate(R.layout.list_item2, parent, false);
            }

            TextView testView = (TextView) convertView.findViewById(R.id.list_item_textview);
            testView.setText(objects[position]);
            testView.setTextSize(15.0f);
            testView.setTextColor(Color.parseColor("#000000"));
            return convertView;
        }
    }

}
