/*
 * Robolectric tests that drive the main screen's tabs against the local test server, doing each
 * step as a user would and checking the rows, screens and toasts that result. Each test starts the
 * server and builds a fresh main activity. It switches tabs through the bottom navigation, idles
 * the main looper, then polls with Wait.until until a list's adapter reaches an expected item
 * count. The helpers row and scrollToTheEnd lay the list out at fixed sizes so that view holders
 * exist for the positions the test reads. Network outcomes are shaped by TestServer.goOffline and
 * start and by Wait.whileRefused and closedBeforeItsReply; goOffline's address stays in effect
 * until start is called again.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityHouseDetail;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityNewsDetail;
import com.caltaria.xfw.activity.ActivityWeb;
import com.caltaria.xfw.adapter.MyBZAdapter;
import com.caltaria.xfw.adapter.MyEsAdapter;
import com.caltaria.xfw.event.LoginEvent;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The four tabs with the server replacement's data, each job started as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Rebuilt before each test, so no tab or list state carries over between tests.
     */
    private ActivityMain activity;

    @Before
    public void start() throws Exception {
        // Runs before the activity is built, so requests made during setup go to the address this
        // call sets, with clicks enabled and a fresh EventBus.
        TestServer.start();
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(id);
        // Idling runs the fragment switch and its posted work, so callers can look the tab's
        // fragment up by the tag "tab" plus the item id right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // The exact 40000-pixel height binds holders for rows far down the list; a position the
        // layout does not reach has no holder, and the lookup below then fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list up to its end, as a user does, until it holds the given number of rows. */
    private static void scrollToTheEnd(final RecyclerView list, int rows) throws Exception {
        // A screen-sized 1280-pixel height keeps the list scrollable, unlike the tall layout in
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The large jump lands on the last row; the short smooth scroll then gives one more scroll
        // event with the list already at its end.
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 10);
        Wait.until(() -> {
            // Each pass advances 50 ms of looper time so smooth-scroll frames and replies run;
            // Wait.until gives up after 15 s with an AssertionError.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getAdapter().getItemCount() == rows;
        });
    }

    @Test
    public void homeListsLoadPageAndOpenTheDetail() throws Exception {
        // After a first page, the count is 3 headers + 15 rows + 1 footer = 19, and the next page
        // adds 15 more, giving 34.
        final RecyclerView list = activity.findViewById(R.id.rv_content);
        // Three headers and the footer around one page of 15 rows.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 19);
        TextView title = row(list, 3).findViewById(R.id.lp_title);
        assertTrue(title.getText().length() > 0);

        // The next page is added below the first when the list is scrolled up to its end.
        scrollToTheEnd(list, 34);

        // Position 3 is the first house row, right after the three headers.
        row(list, 3).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityHouseDetail.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getIntExtra("houseId", 0) > 1000);

        // A search shows the matching houses from page 1 in place of the list.
        ((EditText) activity.findViewById(R.id.ed_search)).setText("锦绣华庭");
        // Two matching rows between the three headers and the footer: 3 + 2 + 1 = 6.
        Wait.until(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("锦绣华庭", ((TextView) row(list, 3).findViewById(R.id.lp_title)).getText().toString());
        assertEquals("锦绣华庭", ((TextView) row(list, 4).findViewById(R.id.lp_title)).getText().toString());
        // A name of no house shows no house rows.
        ((EditText) activity.findViewById(R.id.ed_search)).setText("无此楼盘");
        // The search's requests are let finish first, so the count of 4 below is read after their
        // replies.
        AccountTest.waitForTheRequests();
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        // Called only for its layout, so every child is bound before the loop checks that none is
        // a house row.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) assertNull(list.getChildAt(i).findViewById(R.id.lp_title));
        ((EditText) activity.findViewById(R.id.ed_search)).setText("");
        // Clearing the search brings back the full first page of 19.
        Wait.until(() -> list.getAdapter().getItemCount() == 19);

        ((RadioButton) activity.findViewById(R.id.rb2)).setChecked(true);
        // A count above 4 means at least one row beyond the three headers and the footer.
        Wait.until(() -> list.getAdapter() instanceof MyEsAdapter && list.getAdapter().getItemCount() > 4);
        ((RadioButton) activity.findViewById(R.id.rb3)).setChecked(true);
        // The third choice swaps in MyBZAdapter with a full page of 15 rows.
        Wait.until(() -> list.getAdapter() instanceof MyBZAdapter && list.getAdapter().getItemCount() == 19);
        assertTrue(((TextView) row(list, 3).findViewById(R.id.lp_title)).getText().toString().endsWith("保障房项目"));
    }

    @Test
    public void newsRowOpensItsDetail() throws Exception {
        tab(R.id.navigation_news);
        // The news fragment is found by the same "tab" plus item id tag the tab helper relies on.
        final RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("tab" + R.id.navigation_news)
                .getView().findViewById(R.id.rv_content);
        // The news list has no headers: 15 rows + 1 footer = 16.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16);
        // A next page that the server turns down adds no rows; one out of its reach stops the footer's spinner.
        Wait.whileRefused("api/news/newsList", () -> {
            scrollToTheEnd(list, 16);
            return null;
        });
        assertEquals(16, list.getAdapter().getItemCount());
        // Requests now fail to connect, and the footer at position 15 must hide its spinner.
        TestServer.goOffline();
        // Moving off the end first makes the next scroll a new arrival at the end.
        list.scrollBy(0, -10);
        scrollToTheEnd(list, 16);
        AccountTest.waitForTheRequests();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, row(list, 15).findViewById(R.id.ll_loading).getVisibility());
        // Points the app back at the server before the next page is loaded.
        TestServer.start();
        // Scrolled to its end, the list adds the second page below the first.
        list.scrollBy(0, -10);
        // Two pages make 30 rows + footer = 31; position 15 is the first row of the second page.
        scrollToTheEnd(list, 31);
        assertEquals("存量房网签服务指南（第16期）", ((TextView) row(list, 15).findViewById(R.id.news_title)).getText().toString());
        // A third page comes back empty, and the next scroll to the end shows the end of the list.
        scrollToTheEnd(list, 31);
        // The extra second of looper time lets the empty page's reply and its posts settle before
        // the next scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountTest.waitForTheRequests();
        list.scrollBy(0, -10);
        scrollToTheEnd(list, 31);
        // Position 30 is the footer after 30 rows.
        assertEquals(View.VISIBLE, row(list, 30).findViewById(R.id.ll_end).getVisibility());
        row(list, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityNewsDetail.class.getName(), intent.getComponent().getClassName());
        // The first row of page one carries item id 4001.
        assertEquals(4001, intent.getIntExtra("Itemid", 0));

        final ActivityNewsDetail detail = Robolectric.buildActivity(ActivityNewsDetail.class, intent).setup().get();
        final TextView title = detail.findViewById(R.id.news_title);
        Wait.until(() -> title.getText().length() > 0);
        assertEquals("房地产市场运行情况通报（第1期）", title.getText().toString());
    }

    @Test
    public void newsClosedBeforeItsReplyDropsTheReply() throws Exception {
        // A one-slot array lets the lambda hand the list out of its scope.
        final RecyclerView[] list = new RecyclerView[1];
        Wait.closedBeforeItsReply(() -> {
            ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
            ((BottomNavigationView) main.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_news);
            shadowOf(Looper.getMainLooper()).idle();
            list[0] = main.get().getSupportFragmentManager().findFragmentByTag("tab" + R.id.navigation_news).getView().findViewById(R.id.rv_content);
            return main;
        });
        // The reply reached a destroyed screen, and the adapter stays unset.
        assertNull(list[0].getAdapter());
    }

    @Test
    public void newsDetailOfAnUnknownItemShowsTheServerMessage() throws Exception {
        // Item id 1 is one the server does not know, and it answers with a message that the screen
        // shows as a toast.
        Intent intent = new Intent(activity, ActivityNewsDetail.class).putExtra("Itemid", 1);
        Robolectric.buildActivity(ActivityNewsDetail.class, intent).setup();
        Wait.until(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void webTileOpensItsPage() throws Exception {
        tab(R.id.navigation_service);
        activity.findViewById(R.id.bt_cunliangfang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), intent.getComponent().getClassName());
        ActivityWeb web = Robolectric.buildActivity(ActivityWeb.class, intent).setup().get();
        assertEquals("存量房买卖合同查询", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The loaded page is exactly the URL extra the tile put in its intent.
        assertEquals(intent.getStringExtra("URL"), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void myTabShowsTheUserAfterALoginEvent() {
        tab(R.id.navigation_my);
        TextView login = activity.findViewById(R.id.my_login);
        assertEquals("登录/注册", login.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.view_isvalid).getVisibility());

        // The values are stored first because the login event leads the tab to read them back.
        SPUtils.put(activity, "name", "张三");
        SPUtils.put(activity, "isLogin", "1");
        SPUtils.put(activity, "isValid", true);
        EventBus.getDefault().post(new LoginEvent("from login"));
        // Idling delivers the event to the tab's subscriber.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", login.getText().toString());
        assertEquals("身份证已上传", ((TextView) activity.findViewById(R.id.tx_isvalid)).getText().toString());
        assertTrue(activity.findViewById(R.id.l1).isClickable());

        EventBus.getDefault().post(new LoginEvent("from logout"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录/注册", login.getText().toString());
        // After the logout event, the stored login flag reads back as an empty string.
        assertEquals("", SPUtils.get(activity, "isLogin", ""));
    }
}
