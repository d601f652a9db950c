/*
 * Drives the app's statistics, calculator and daily-life screens end to end under Robolectric,
 * starting each from a main activity built fresh before every test. Navigation goes through open:
 * it clicks a view, checks the class of the activity that the click starts, and builds that
 * activity from the captured intent, so the new screen gets the intent's extras as it would on a
 * device. Screens filled from loaded data are polled with Wait.until. Calculator results are read
 * back as text from the rows of the latest dialog. The main looper is idled after each click and
 * spinner change, so posted work has run before the next check.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltaria.xfw.activity.ActivityBuyingCapacity;
import com.caltaria.xfw.activity.ActivityContentsDetail;
import com.caltaria.xfw.activity.ActivityGjjLoan;
import com.caltaria.xfw.activity.ActivityJisuan;
import com.caltaria.xfw.activity.ActivityLife;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityMoreData;
import com.caltaria.xfw.activity.ActivityPayBackMoney;
import com.caltaria.xfw.activity.moredealdata.ActivityHouseTranData;
import com.caltaria.xfw.activity.moredealdata.ActivityHouseTranMonthData;
import com.caltaria.xfw.activity.moredealdata.ActivityMortgageInfo;
import com.caltaria.xfw.fragment.FragmentDatas;
import com.caltaria.xfw.view.DialogBuyingCapacityResult;
import com.caltaria.xfw.view.DialogGjjLoanResult;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The more-data hub and its statistics, the buying-tools hub and its calculators, and the
 * daily-life channels, each started from the main screen as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Rebuilt through setup for every test, so no screen state carries over from one test to the
     * next.
     */
    private ActivityMain main;

    @Before
    public void start() throws Exception {
        // Runs before the main activity is built, so whatever TestServer.start prepares is in
        // place when the activity's setup runs.
        TestServer.start();
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views can be found by id.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /** A click, then what it posts: ButterKnife's listeners take the next click only after that. */
    private static void click(View view) {
        view.performClick();
        // idle runs every task that is due now on the paused main looper, including the ones the
        // click posted; select uses idleFor instead so that the clock also moves on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id in the activity and builds the activity that it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity is seen once; if the click started nothing it returns null, and the next line
        // then throws a NullPointerException rather than failing an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes its extras to the new activity, as the system
        // would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reaches the hub through the home list's shortcut, so the hub gets the intent that the main
     * screen builds.
     */
    private ActivityMoreData moreData() throws Exception {
        // The shortcut row is a header of the home list, there once the list is laid out.
        Wait.until(() -> main.findViewById(R.id.index_item5) != null);
        return open(main, R.id.index_item5, ActivityMoreData.class);
    }

    /**
     * Switches the bottom navigation to the service page first, because the tiles clicked here are
     * found by id only once that page is shown.
     */
    private Activity serviceTile(int id, Class<? extends Activity> type) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_service);
        // Lets the work posted by the selection run before the tile is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return open(main, id, type);
    }

    private static void layout(View view) {
        // Forces a 720 by 4000 pixel exact measure and layout, so a RecyclerView binds holders for
        // its first rows; findViewHolderForAdapterPosition returns null for any position without a
        // holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Runs the looper on for 100 ms of clock time, so a selection callback that the Spinner
        // posts has run before the test reads what the selection changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String dialogText() {
        // The dialog shown most recently in this test; if none has been shown, this is null and
        // the lookup below throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        // Every child of the result rows must be a TextView, or the cast fails; the rows are
        // joined one per line, so contains can match the text of any single row.
        LinearLayout rows = dialog.findViewById(R.id.result_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void todaysTransactionsChartEachDistrict() throws Exception {
        // The chart fills once its data arrives, so the test waits for all six columns before
        // reading any values.
        final ActivityHouseTranData tran = open(moreData(), R.id.more_house_tran_data, ActivityHouseTranData.class);
        final ColumnChartView chart = tran.findViewById(R.id.chart);
        Wait.until(() -> chart.getColumnChartData().getColumns().size() == 6);
        // Compared exactly, with a delta of 0, because the value is a whole count.
        assertEquals(42f, chart.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0f);
        assertEquals("青秀区", new String(chart.getColumnChartData().getAxisXBottom().getValues().get(0).getLabelAsChars()));
        ColumnChartView area = tran.findViewById(R.id.chart2);
        // The second chart holds figures with decimals, so its second column is compared with a
        // 0.01 tolerance.
        assertEquals(1902.3f, area.getColumnChartData().getColumns().get(1).getValues().get(0).getValue(), 0.01f);
        // The expected date is formatted from the clock in the default time zone, so the test
        // passes on any day only if the screen shows the current date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) tran.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void monthlyTransactionsHaveATabPerKindWithTheTotalFirst() throws Exception {
        final ActivityHouseTranMonthData month = open(moreData(), R.id.more_house_tran_month_data, ActivityHouseTranMonthData.class);
        final TabLayout tabs = month.findViewById(R.id.tabLayout);
        // Six tabs, and the first must be the total.
        Wait.until(() -> tabs.getTabCount() == 6);
        assertEquals("总计", tabs.getTabAt(0).getText().toString());
        // Lays out the whole window and then idles, so the tab pages' fragments have their views
        // and charts before they are looked up.
        layout(month.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        FragmentDatas total = null;
        for (Fragment fragment : month.getSupportFragmentManager().getFragments()) {
            // Keeps only the first FragmentDatas returned and takes it as the total tab's page; if
            // none is found, total stays null and the lookup below throws.
            if (fragment instanceof FragmentDatas && total == null) total = (FragmentDatas) fragment;
        }
        ColumnChartView chart = total.getView().findViewById(R.id.chart);
        // 青秀区: 56 commodity houses, 8 affordable, 4 offices, 6 business and 2 others.
        assertEquals(76f, chart.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0f);
    }

    @Test
    public void mortgageInfoListsTheRegistrations() throws Exception {
        ActivityMortgageInfo mortgage = open(moreData(), R.id.more_mortgage_info, ActivityMortgageInfo.class);
        final RecyclerView list = mortgage.findViewById(R.id.rv_content);
        // The adapter stays null until the list is set up, so both conditions are polled together
        // until there are six registrations.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // When there are rows, the no-data placeholder must be hidden.
        assertEquals(View.GONE, mortgage.findViewById(R.id.view_nodata).getVisibility());
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("江南华府一期", ((TextView) row.findViewById(R.id.tv_pd_name)).getText().toString());
        assertEquals("36套", ((TextView) row.findViewById(R.id.tv_pd_sum)).getText().toString());
    }

    @Test
    public void housingFundLoanByEqualPrincipal() {
        // The cast is needed because serviceTile returns a plain Activity.
        ActivityJisuan tools = (ActivityJisuan) serviceTile(R.id.bt_goufanggongju, ActivityJisuan.class);
        ActivityGjjLoan loan = open(tools, R.id.jisuan_gjj_loan, ActivityGjjLoan.class);
        ((EditText) loan.findViewById(R.id.ed_item1)).setText("12");
        ((EditText) loan.findViewById(R.id.ed_item2)).setText("10");
        // Position 1 of spinner4 is the choice under test; the figures expected below are those of
        // equal-principal repayment.
        select(loan.findViewById(R.id.spinner4), 1);
        click(loan.findViewById(R.id.lp_jisuan));
        // 120000 over 120 months at 4.59%: 1000 principal a month; the first month adds
        // 120000 * 4.59% / 12 = 459 interest; the interest in all is 459 * (120 + 1) / 2 = 27769.5.
        String result = dialogText();
        assertTrue(result, result.contains("首月还款：1459.0元"));
        // The total is the principal plus all the interest: 120000 + 27769.5 = 147769.5.
        assertTrue(result, result.contains("本息合计：147769.5元"));
        // This result must not contain the 自由还款 row.
        assertTrue(result, !result.contains("自由还款"));
        // The amounts keep their cents: 350000 over 180 months starts at 1944.44 + 1338.75.
        ((EditText) loan.findViewById(R.id.ed_item1)).setText("35");
        ((EditText) loan.findViewById(R.id.ed_item2)).setText("15");
        // Each click shows a new dialog, and dialogText reads the latest one, so only the new
        // result is checked.
        click(loan.findViewById(R.id.lp_jisuan));
        assertTrue(dialogText().contains("首月还款：3283.19元"));
        // A fraction of ten thousand counts: 125000 over 120 months starts at 1041.667 + 478.125.
        ((EditText) loan.findViewById(R.id.ed_item1)).setText("12.5");
        ((EditText) loan.findViewById(R.id.ed_item2)).setText("10");
        click(loan.findViewById(R.id.lp_jisuan));
        assertTrue(dialogText().contains("首月还款：1519.79元"));
    }

    @Test
    public void housingFundLoanByEqualInstalmentsKeepsTheCents() {
        ActivityJisuan tools = (ActivityJisuan) serviceTile(R.id.bt_goufanggongju, ActivityJisuan.class);
        ActivityGjjLoan loan = open(tools, R.id.jisuan_gjj_loan, ActivityGjjLoan.class);
        ((EditText) loan.findViewById(R.id.ed_item1)).setText("50");
        ((EditText) loan.findViewById(R.id.ed_item2)).setText("20");
        // Position 2 of spinner4 gives the equal-instalment result checked below.
        select(loan.findViewById(R.id.spinner4), 2);
        click(loan.findViewById(R.id.lp_jisuan));
        // 500000 over 240 months at 0.3825% a month: P·r·(1+r)^n / ((1+r)^n − 1) = 3187.589…
        String result = dialogText();
        assertTrue(result, result.contains("月均还款额：3187.59元"));
        // 765021.39 is 240 × 3187.589125, so the total comes from the unrounded instalment and not
        // from 3187.59 × 240 = 765021.60.
        assertTrue(result, result.contains("本息合计：765021.39元"));
    }

    @Test
    public void buyingCapacityPricesWhatTheHouseholdCanAfford() {
        ActivityJisuan tools = (ActivityJisuan) serviceTile(R.id.bt_goufanggongju, ActivityJisuan.class);
        ActivityBuyingCapacity capacity = open(tools, R.id.jisuan_buying_capacity, ActivityBuyingCapacity.class);
        ((EditText) capacity.findViewById(R.id.ed_item1)).setText("20");
        ((EditText) capacity.findViewById(R.id.ed_item2)).setText("10000");
        ((EditText) capacity.findViewById(R.id.ed_item3)).setText("3000");
        ((EditText) capacity.findViewById(R.id.ed_item4)).setText("90");
        click(capacity.findViewById(R.id.lp_jisuan));
        // Over 2 years 3000 a month repays 3000 / 440.104 = 6.8, so 70000 can be borrowed; with
        // 80% of the 200000 saved the total is 230000, 2555 a square metre, 2% deed tax 4600.
        String result = dialogText();
        // The down payment of 46000 is 20% of the 230000 total, and the deed tax of 4600 is 2% of
        // it.
        assertTrue(result, result.contains("您可购买的房屋总价：230000元"));
        assertTrue(result, result.contains("您可购买的房屋单价：2555.0元/㎡"));
        assertTrue(result, result.contains("契税：4600.0元"));
        assertTrue(result, result.contains("首付款：46000元"));
    }

    @Test
    public void earlyRepaymentAsksTheAmountOnlyForAPartialRepayment() {
        ActivityJisuan tools = (ActivityJisuan) serviceTile(R.id.bt_goufanggongju, ActivityJisuan.class);
        ActivityPayBackMoney payBack = open(tools, R.id.jisuan_pay_back_money, ActivityPayBackMoney.class);
        View amount = payBack.findViewById(R.id.ed_item2);
        // Checked in both directions, so the field follows each change of the spinner and not only
        // the first one.
        select(payBack.findViewById(R.id.spinner6), 1);
        assertEquals(View.VISIBLE, amount.getVisibility());
        select(payBack.findViewById(R.id.spinner6), 0);
        assertEquals(View.GONE, amount.getVisibility());
    }

    @Test
    public void calculatorsAskForWhatIsMissing() {
        ActivityJisuan tools = (ActivityJisuan) serviceTile(R.id.bt_goufanggongju, ActivityJisuan.class);
        ActivityGjjLoan loan = open(tools, R.id.jisuan_gjj_loan, ActivityGjjLoan.class);
        // Each click with one more field filled moves the message on to the next check, which
        // fixes their order: amount present, years present, years at most 30, years above 0.
        click(loan.findViewById(R.id.lp_jisuan));
        assertEquals("需要的贷款额度不能为空,请输入", ShadowToast.getTextOfLatestToast());
        ((EditText) loan.findViewById(R.id.ed_item1)).setText("30");
        click(loan.findViewById(R.id.lp_jisuan));
        assertEquals("贷款申请年限不能为空,请输入", ShadowToast.getTextOfLatestToast());
        ((EditText) loan.findViewById(R.id.ed_item2)).setText("31");
        click(loan.findViewById(R.id.lp_jisuan));
        assertEquals("贷款申请年限不能大于30年", ShadowToast.getTextOfLatestToast());
        ((EditText) loan.findViewById(R.id.ed_item2)).setText("0");
        click(loan.findViewById(R.id.lp_jisuan));
        assertEquals("贷款申请年限不符合要求,请输入", ShadowToast.getTextOfLatestToast());
        // instanceof is false for null, so this also passes when no dialog has been shown at all.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof DialogGjjLoanResult));

        // The same hub starts the second calculator; open has already taken the intent of the
        // first one off the queue.
        ActivityBuyingCapacity capacity = open(tools, R.id.jisuan_buying_capacity, ActivityBuyingCapacity.class);
        ((EditText) capacity.findViewById(R.id.ed_item1)).setText("20");
        ((EditText) capacity.findViewById(R.id.ed_item2)).setText("10000");
        ((EditText) capacity.findViewById(R.id.ed_item3)).setText("3000");
        click(capacity.findViewById(R.id.lp_jisuan));
        assertEquals("请填写您计划购买房屋的面积", ShadowToast.getTextOfLatestToast());
        ((EditText) capacity.findViewById(R.id.ed_item4)).setText(".");
        click(capacity.findViewById(R.id.lp_jisuan));
        assertEquals("请填写有效的数字", ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof DialogBuyingCapacityResult));
    }

    @Test
    public void dailyLifeChannelOpensItsContent() throws Exception {
        ActivityLife life = (ActivityLife) serviceTile(R.id.bt_fangwurichang, ActivityLife.class);
        final RecyclerView list = life.findViewById(R.id.rv_content);
        // Ten content items once the list has loaded.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        layout(list);
        // The second row's item view is clicked, and the intent it starts is read straight from
        // the shadow.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(life).getNextStartedActivity();
        assertEquals(ActivityContentsDetail.class.getName(), intent.getComponent().getClassName());
        ActivityContentsDetail detail = Robolectric.buildActivity(ActivityContentsDetail.class, intent).setup().get();
        assertEquals("办理水电气过户需要哪些材料", ((TextView) detail.findViewById(R.id.news_title)).getText().toString());
        // The date is a fixed string, so it must come from the loaded item and not from the clock.
        assertEquals("2026-12-15", ((TextView) detail.findViewById(R.id.news_time)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("营业厅"));
    }
}
