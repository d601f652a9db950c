/*
 * Drives the home tab's listing screens under Robolectric against the test server that each test's
 * setup starts. It covers the new-house, resale and affordable-housing searches, the district map,
 * the detail screens, the hub's rental search, rental favourites and the scan entry. Most tests
 * click a home tile, take the intent the clicked activity queued with next(), build the target
 * screen from that intent, and then wait for replies before asserting on rows. The layout helpers
 * measure lists at a fixed 720-pixel width so a RecyclerView binds the rows that
 * findViewHolderForAdapterPosition returns. Several tests also take the server offline mid-test to
 * check how a screen ends a failed request.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.typeview.SingleListView;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityBZsearch;
import com.caltaria.xfw.activity.ActivityBzHouseDetail;
import com.caltaria.xfw.activity.ActivityHouseDetail;
import com.caltaria.xfw.activity.ActivityLpInfo;
import com.caltaria.xfw.activity.ActivityLpTable;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityMap;
import com.caltaria.xfw.activity.ActivityOldHouseDetail;
import com.caltaria.xfw.activity.ActivityPhotoList;
import com.caltaria.xfw.activity.ActivityRSsearch;
import com.caltaria.xfw.activity.ActivityXFsearch;
import com.caltaria.xfw.activity.ActivityZlHouseDetail;
import com.caltaria.xfw.activity.ActivityZLsearch;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.event.ScanEvent;
import com.caltaria.xfw.view.imagereview.ui.ImagePagerActivity;
import com.obnetor.nbblutoothunlockdemo.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's listings, each job started from the home tab as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    /**
     * Built, started and resumed again for each test by start(); it is the screen that home tiles
     * are clicked on and the Context for the detail intents.
     */
    private ActivityMain main;

    @Before
    public void start() throws Exception {
        // The server is started before the activity is built, because setup() runs the home
        // screen's creation and its first requests at once.
        TestServer.start();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /**
     * Lays a view out at 720 by 40000 pixels with both specs EXACTLY; the very tall height lets a
     * RecyclerView bind every row of a long list at once, which row() needs to reach positions
     * such as 25 or 30.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 40000);
    }

    /**
     * Lays the list out again, then returns the item view bound at position; for a position that
     * is not bound, findViewHolderForAdapterPosition gives null and the call throws a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Unlike layout(), uses a screen-sized height of 1280 so the list can scroll; the large
     * scrollBy moves it to its last row, and the small smoothScrollBy gives the scroll listeners
     * one more event while at the end.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 10);
    }

    /** Clicks a home-tab tile (a header of the home list) and opens the screen it starts. */
    private <T extends Activity> T openFromHome(int tile, Class<T> screen) throws Exception {
        // More than three home rows means the adapter has its header rows, so the tile views
        // exist; the layout before the click gives the tile a place in the view tree.
        final RecyclerView home = main.findViewById(R.id.rv_content);
        Wait.until(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 3);
        layout(home);
        main.findViewById(tile).performClick();
        return next(main, screen);
    }

    /**
     * Idles the main looper so work posted by a click can start its activity, then asserts the
     * next queued intent targets screen and builds screen from that same intent so the extras
     * reach it; each call consumes one queued intent of from.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks entry {@code item} of drop-down menu {@code menu}. */
    private static void pick(DropDownMenu menu, int index, int item) {
        // Gathers the menu's SingleListViews in depth-first view order, so index counts them in
        // that order (0 is the first found); item serves as both position and id, and idling runs
        // the selection work the menu posts.
        List<SingleListView> lists = new ArrayList<>();
        collect(menu, lists);
        lists.get(index).performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that adds the view itself before its children, visiting children in index
     * order.
     */
    private static void collect(View view, List<SingleListView> into) {
        if (view instanceof SingleListView) into.add((SingleListView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if the activity has no such view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newHouseListFiltersByDistrictAndOpensTheDetail() throws Exception {
        ActivityXFsearch search = openFromHome(R.id.index_item1, ActivityXFsearch.class);
        final RecyclerView list = search.findViewById(R.id.rv_content);
        // The first page has arrived once the adapter counts 16 items.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16);

        pick(search.findViewById(R.id.dropDownMenu), 0, 1); // 青秀区, the data's 城东区
        // The wait is on row text rather than on the count, because the filtered page may hold as
        // many items as the first page did.
        Wait.until(() -> ((TextView) row(list, 1).findViewById(R.id.lp_add)).getText().toString().startsWith("城东区"));
        // Scrolled to its end, the list asks for ten more of the district's 55 houses.
        scrollToEnd(list);
        // 26 is the 16 items before plus ten more; the loop checks positions 0 to 24, so the last
        // item, position 25, is not read as a house.
        Wait.until(() -> list.getAdapter().getItemCount() == 26);
        for (int i = 0; i < 25; i++) {
            assertTrue(((TextView) row(list, i).findViewById(R.id.lp_add)).getText().toString().startsWith("城东区"));
        }
        // The detail started from row 1 must show a 城东区 address too, so it loaded the house of the
        // filtered row.
        row(list, 1).performClick();
        ActivityHouseDetail detail = next(search, ActivityHouseDetail.class);
        Wait.until(() -> text(detail, R.id.tv_adress).startsWith("城东区"));

        // Out of reach of the server, a pull stops spinning.
        SwipeRefreshLayout swipe = search.findViewById(R.id.swipe);
        TestServer.goOffline();
        // The spinner is set by hand because pull() calls the refresh listener directly and never
        // shows it; the final assertion shows that the failed request turned it off.
        swipe.setRefreshing(true);
        RentalFilingTest.pull(swipe);
        // Waiting for the requests and then idling lets the failure callback run on the main
        // thread before the spinner is checked.
        AccountTest.waitForTheRequests();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void newHouseDetailShowsItsPhotosAlbumAndSalesTable() throws Exception {
        // House 1001 is the one the server answers with the 锦绣华庭 title and the XF0001户 number
        // checked below.
        Intent intent = new Intent(main, ActivityHouseDetail.class).putExtra("houseId", 1001);
        // Out of reach of the server, the detail has no number to call and no more to show.
        TestServer.goOffline();
        ActivityHouseDetail offline = Robolectric.buildActivity(ActivityHouseDetail.class, intent).setup().get();
        offline.findViewById(R.id.bt_zixun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        offline.findViewById(R.id.lp_more).performClick();
        // The null here covers only the 楼盘信息 click; the consult click before it is only idled.
        assertNull(shadowOf(offline).getNextStartedActivity());
        // A second detail is built from the same intent after the restart, so this one gets its
        // data.
        TestServer.start();
        final ActivityHouseDetail detail = Robolectric.buildActivity(ActivityHouseDetail.class, intent).setup().get();
        Wait.until(() -> "锦绣华庭".equals(text(detail, R.id.title)) && text(detail, R.id.lp_number).equals("XF0001户"));
        // The sales office is called only once the call permission is granted; before, it is asked for.
        for (int tries = 0; tries < 2; tries++) {
            detail.findViewById(R.id.bt_zixun).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Confirms the dialog the consult button shows; on the first pass this confirm asks
            // for CALL_PHONE instead of calling.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (tries == 0) {
                // The permission request is the only queued intent, as the following null check
                // shows, so no call was started with it.
                assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
                assertNull(shadowOf(detail).getNextStartedActivity());
                shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            }
        }
        // On the second pass, with the permission now granted, the confirm starts an ACTION_CALL
        // intent.
        assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
        MapView map = detail.findViewById(R.id.map);
        // The detail's map holds exactly one marker, the house's own.
        assertEquals(1, map.getMap().getMapScreenMarkers().size());

        // The banner's picture opens the album, and an album group the full-screen pager.
        final ViewPager pager = find(detail.findViewById(R.id.banner), ViewPager.class);
        // Six banner pages; layout gives the pager child views, and clicking the first child opens
        // the album.
        Wait.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        layout(pager);
        pager.getChildAt(0).performClick();
        ActivityPhotoList album = next(detail, ActivityPhotoList.class);
        RecyclerView groups = album.findViewById(R.id.recycler);
        // The album lists three groups, and the third group opened passes three image URLs in the
        // pager's intent extra.
        assertEquals(3, groups.getAdapter().getItemCount());
        row(groups, 2).performClick();
        ImagePagerActivity pages = next(album, ImagePagerActivity.class);
        assertEquals(3, pages.getIntent().getStringArrayListExtra(ImagePagerActivity.INTENT_IMGURLS).size());

        // 楼盘信息, then its sales table: every house of the first building, coloured by state.
        detail.findViewById(R.id.lp_more).performClick();
        ActivityLpInfo info = next(detail, ActivityLpInfo.class);
        info.findViewById(R.id.text_lp_table).performClick();
        ActivityLpTable table = next(info, ActivityLpTable.class);
        final GridView houses = table.findViewById(R.id.grid3);
        // Twelve cells, one for each house of the first building; each cell's state text is read
        // from a view made by getView with no convertView.
        Wait.until(() -> houses.getAdapter() != null && houses.getAdapter().getCount() == 12);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < houses.getAdapter().getCount(); i++) {
            states.add(((TextView) houses.getAdapter().getView(i, null, houses).findViewById(R.id.text_saleable)).getText().toString());
        }
        assertTrue(states.contains("未售") && states.contains("已售"));

        // Choosing a floor asks the server again for that floor's houses only.
        GridView floors = table.findViewById(R.id.grid2);
        // Floor grid position 2; the server then answers with two houses, and the first one's room
        // text contains 3层301.
        floors.performItemClick(null, 2, 2);
        Wait.until(() -> houses.getAdapter().getCount() == 2);
        assertTrue(((TextView) houses.getAdapter().getView(0, null, houses).findViewById(R.id.text_room)).getText().toString().contains("3层301"));
    }

    /**
     * Depth-first search that returns the first view, the given one included, that is an instance
     * of type, or null when none is; it reaches the pager inside the banner, which has no id of
     * its own.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mapShowsTheNewHousesOfEachDistrict() throws Exception {
        ActivityXFsearch search = openFromHome(R.id.index_item1, ActivityXFsearch.class);
        // The msg view of the new-house search is what opens the map screen.
        search.findViewById(R.id.msg).performClick();
        ActivityMap map = next(search, ActivityMap.class);
        final MapView view = map.findViewById(R.id.map);
        // Six district markers once the reply is drawn; the third marker, at index 2, is titled
        // 西乡塘区.
        Wait.until(() -> view.getMap().getMapScreenMarkers().size() == 6);
        assertEquals("西乡塘区", view.getMap().getMapScreenMarkers().get(2).getTitle());
    }

    @Test
    public void resaleListFiltersByAreaAndOpensTheResaleDetail() throws Exception {
        ActivityRSsearch search = openFromHome(R.id.index_item2, ActivityRSsearch.class);
        final RecyclerView list = search.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16);
        pick(search.findViewById(R.id.dropDownMenu), 2, 3); // 60-80平米
        // Row 3 showing 61㎡ means the filtered page has replaced the first one.
        Wait.until(() -> ((TextView) row(list, 3).findViewById(R.id.lp_add)).getText().toString().contains("/61㎡/"));
        // The loop stops one short of the count, so the list's last item is not parsed as a house.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            int metres = metres(row(list, i));
            assertTrue(metres + "㎡", metres >= 60 && metres <= 80);
        }
        row(list, 0).performClick();
        // Closed before its reply comes, the detail drops the reply.
        Wait.closedBeforeItsReply(() -> Robolectric.buildActivity(ActivityOldHouseDetail.class, shadowOf(search).peekNextStartedActivity()).create());
        // next() still finds the detail intent, because peekNextStartedActivity in the line above
        // left it queued.
        final ActivityOldHouseDetail detail = next(search, ActivityOldHouseDetail.class);
        Wait.until(() -> "锦绣华庭 2室1厅".equals(text(detail, R.id.title)));
        assertEquals("80万", text(detail, R.id.tv_zhprice));
        assertEquals("13333元/㎡", text(detail, R.id.tv_syprice));
        assertEquals("城东区建设路1号", text(detail, R.id.tv_adress));
        // The district label 青秀区 differs from the address's 城东区, so the two fields come from
        // different data.
        assertEquals("青秀区", text(detail, R.id.lp_quyu));
        assertEquals(1, ((MapView) detail.findViewById(R.id.map)).getMap().getMapScreenMarkers().size());

        // The same search screen is still alive after the detail; a second pick on the area list
        // filters it again.
        pick(search.findViewById(R.id.dropDownMenu), 2, 5); // 100-120平米
        Wait.until(() -> ((TextView) row(list, 0).findViewById(R.id.lp_add)).getText().toString().contains("/102㎡/"));
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            int metres = metres(row(list, i));
            assertTrue(metres + "㎡", metres >= 100 && metres <= 120);
        }
    }

    @Test
    public void resaleListFiltersByThePricePerSquareMetre() throws Exception {
        ActivityRSsearch search = openFromHome(R.id.index_item2, ActivityRSsearch.class);
        final RecyclerView list = search.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16);
        pick(search.findViewById(R.id.dropDownMenu), 1, 4); // 8000-10000元
        // Waits on the first row's price, then checks that the filter still fills a page of 16
        // items.
        Wait.until(() -> unitPrice(row(list, 0)) < 10000);
        assertEquals(16, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            // The lower bound is inclusive and the upper bound exclusive, as in the range picked.
            assertTrue(unitPrice(row(list, i)) >= 8000 && unitPrice(row(list, i)) < 10000);
        }
    }

    /** The ㎡ that a resale row shows. */
    private static int metres(View row) {
        // Takes the second field of the address text split on "/", then drops ㎡; for "x/61㎡/y" it
        // returns 61, and text without that shape throws.
        return Integer.parseInt(((TextView) row.findViewById(R.id.lp_add)).getText().toString().split("/")[1].replace("㎡", ""));
    }

    /** The 元/平 that a resale row shows. */
    private static double unitPrice(View row) {
        // Strips 元/平 and parses the rest, so "9500元/平" gives 9500.0; any other text left over
        // makes it throw NumberFormatException.
        return Double.parseDouble(((TextView) row.findViewById(R.id.lp_area)).getText().toString().replace("元/平", ""));
    }

    @Test
    public void followingAResaleHouseNeedsALogin() throws Exception {
        Intent intent = new Intent(main, ActivityOldHouseDetail.class).putExtra("houseId", 2001);
        final ActivityOldHouseDetail detail = Robolectric.buildActivity(ActivityOldHouseDetail.class, intent).setup().get();
        // With no token stored yet, the follow button only shows the not-logged-in toast.
        detail.findViewById(R.id.bt_guanzhu).performClick();
        assertEquals("您尚未登录!", ShadowToast.getTextOfLatestToast());

        // StockPlatformTest.logIn gives a token that is stored under "token", the same key that
        // RentalFilingTest's setup writes for a login.
        SPUtils.put(main, "token", StockPlatformTest.logIn("13912340041", "pw1234"));
        final ActivityOldHouseDetail again = Robolectric.buildActivity(ActivityOldHouseDetail.class, intent).setup().get();
        again.findViewById(R.id.bt_guanzhu).performClick();
        Wait.until(() -> "已关注".equals(text(again, R.id.tv_guanzhu)));
        // The account follows it: after a fresh login the next tap unfollows it.
        SPUtils.put(main, "token", StockPlatformTest.logIn("13912340041", "pw1234"));
        final ActivityOldHouseDetail later = Robolectric.buildActivity(ActivityOldHouseDetail.class, intent).setup().get();
        later.findViewById(R.id.bt_guanzhu).performClick();
        // The unfollow reply is awaited and its callback idled before the label is checked.
        AccountTest.waitForTheRequests();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关注", text(later, R.id.tv_guanzhu));
    }

    @Test
    public void affordableListPagesToItsEndAndOpensTheDetail() throws Exception {
        ActivityBZsearch search = openFromHome(R.id.index_item3, ActivityBZsearch.class);
        final RecyclerView list = search.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter().getItemCount() == 16);
        // Scrolled to the end, the second and last page comes; then the footer says there is no more.
        for (int expected : new int[] {31, 31}) {
            scrollToEnd(list);
            Wait.until(() -> list.getAdapter().getItemCount() == expected);
        }
        // Position 30 is the last of 31 items, and its end view is visible once the list has no
        // more pages.
        assertEquals(View.VISIBLE, row(list, 30).findViewById(R.id.ll_end).getVisibility());

        row(list, 1).performClick();
        // A first detail is created from the peeked intent and closed before its reply, while the
        // intent stays queued for next().
        Wait.closedBeforeItsReply(() -> Robolectric.buildActivity(ActivityBzHouseDetail.class, shadowOf(search).peekNextStartedActivity()).create());
        final ActivityBzHouseDetail detail = next(search, ActivityBzHouseDetail.class);
        Wait.until(() -> "明珠华庭保障房项目".equals(text(detail, R.id.title)));
        assertEquals("经济适用房", text(detail, R.id.lp_type));
        detail.findViewById(R.id.bt_zixun).performClick();
        // The consult button's intent carries a tel: URI for the project's number.
        assertEquals("tel:0551-60003001", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void latestAffordableHouseOfTheHomeTabOpensItsDetail() throws Exception {
        final RecyclerView home = main.findViewById(R.id.rv_content);
        Wait.until(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 3);
        ((RadioButton) main.findViewById(R.id.rb3)).setChecked(true);
        final GridView grid = main.findViewById(R.id.grid);
        Wait.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3
                && ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_tv1)).getText().toString().startsWith("锦绣华庭保障房项目"));
        // The second cell is clicked, and the detail it opens shows a different project from the
        // one the first cell names.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.gird_ly).performClick();
        final ActivityBzHouseDetail detail = next(main, ActivityBzHouseDetail.class);
        Wait.until(() -> "明珠华庭保障房项目".equals(text(detail, R.id.title)));
    }

    @Test
    public void affordableFilterThatMatchesNothingShowsNoRows() throws Exception {
        ActivityBZsearch search = openFromHome(R.id.index_item3, ActivityBZsearch.class);
        final RecyclerView list = search.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter().getItemCount() == 16);
        DropDownMenu menu = search.findViewById(R.id.dropDownMenu);
        // Six items after the district pick, then a single item after the type pick, with
        // view_nodata visible for that empty result.
        pick(menu, 0, 1); // 青秀区: only 公租房 there
        Wait.until(() -> list.getAdapter().getItemCount() == 6);
        pick(menu, 1, 2); // 经济适用房
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.view_nodata).getVisibility());
    }

    @Test
    public void rentalSearchFromThePropertyHubFiltersAndOpensTheDetail() throws Exception {
        // The hub is built directly, with no intent, rather than reached from the My tab.
        ActivityFCService hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        hub.findViewById(R.id.fc_zl_search).performClick();
        ActivityZLsearch search = next(hub, ActivityZLsearch.class);
        final com.samluys.filtertab.FilterTabView tabs = search.findViewById(R.id.ftb_filter);
        // The filter bar has built its four tabs; the fourth, at index 3, is the one used below.
        Wait.until(() -> tabs.getChildCount() == 4);
        final RecyclerView list = search.findViewById(R.id.rv_content);
        Wait.until(() -> {
            // Each check moves the main looper 500 ms forward so that work posted with a delay can
            // run; this list's first count is 15.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 15;
        });
        // 出租类型 分租: six of the listings.
        tabs.getChildAt(3).performClick();
        // The tab opens a popup window; the first child of its content is the option list, and
        // option 2 is clicked.
        android.widget.ListView options = (android.widget.ListView) ((ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(0);
        options.performItemClick(null, 2, 2);
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return list.getAdapter().getItemCount() == 6;
        });
        row(list, 0).performClick();
        final ActivityZlHouseDetail detail = next(search, ActivityZlHouseDetail.class);
        // The detail of the first filtered row has a title ending in 分租, the type that was picked.
        Wait.until(() -> text(detail, R.id.title).endsWith("分租"));
    }

    @Test
    public void rentalHouseDetailShowsTheListing() throws Exception {
        // The extra is a long, 700002L, and that listing has furniture data where 沙发 is present
        // and 宽带 is not.
        Intent intent = new Intent(main, ActivityZlHouseDetail.class).putExtra("filingApplyId", 700002L);
        final ActivityZlHouseDetail detail = Robolectric.buildActivity(ActivityZlHouseDetail.class, intent).setup().get();
        Wait.until(() -> "翠湖华庭 2室1厅整租".equals(text(detail, R.id.title)));
        assertEquals("650元/月", text(detail, R.id.tv_zhprice));
        assertEquals("2室1厅1卫", text(detail, R.id.tv_syprice));
        assertEquals("押1付3", text(detail, R.id.tv_pay_type));
        assertTrue(text(detail, R.id.tx_crateTime).endsWith("更新"));
        // Furniture the house has loses its strike line: 沙发 yes, 宽带 not.
        assertEquals(View.GONE, detail.findViewById(R.id.view_line1).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_line2).getVisibility());
    }

    @Test
    public void rentalHouseIsKeptInTheFavouritesUntilRemoved() throws Exception {
        Intent intent = new Intent(main, ActivityZlHouseDetail.class).putExtra("filingApplyId", 700003L);
        // Each openRental builds a fresh detail, so the heart drawable shows the state the
        // previous tap left: like2 after adding, like after removing.
        ActivityZlHouseDetail detail = openRental(intent);
        detail.findViewById(R.id.msg).performClick();
        assertEquals("该房源信息已添加至我的收藏列表~", ShadowToast.getTextOfLatestToast());

        detail = openRental(intent);
        assertEquals(R.mipmap.like2, shadowOf(((ImageView) detail.findViewById(R.id.msg)).getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.msg).performClick();
        assertEquals("该房源信息已从我的收藏列表移除~", ShadowToast.getTextOfLatestToast());

        detail = openRental(intent);
        assertEquals(R.mipmap.like, shadowOf(((ImageView) detail.findViewById(R.id.msg)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Waits for a title starting with 阳光华庭, the one listing 700003 shows, before the caller taps
     * anything.
     */
    private ActivityZlHouseDetail openRental(Intent intent) throws Exception {
        final ActivityZlHouseDetail detail = Robolectric.buildActivity(ActivityZlHouseDetail.class, intent).setup().get();
        Wait.until(() -> text(detail, R.id.title).startsWith("阳光华庭"));
        return detail;
    }

    @Test
    public void rentalHouseDetailOfAnUnknownListingShowsTheServerMessage() throws Exception {
        // Id 1 matches no listing, so the screen shows the server's 房源不存在 message as a toast.
        Intent intent = new Intent(main, ActivityZlHouseDetail.class).putExtra("filingApplyId", 1L);
        Robolectric.buildActivity(ActivityZlHouseDetail.class, intent).setup();
        Wait.until(() -> "房源不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Filled by onScan while the test is registered on the default bus; JUnit makes a new instance
     * for each test, so the list starts empty.
     */
    private final List<String> scans = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so the event is already
     * recorded when receiveResult returns.
     */
    @Subscribe
    public void onScan(ScanEvent event) {
        scans.add(event.getResult());
    }

    @Test
    public void scanFromTheHomeTabPostsTheScannedText() throws Exception {
        main.findViewById(R.id.location).performClick();
        CaptureActivity capture = next(main, CaptureActivity.class);
        // Once created, the capture screen asks for a result from an intent with the zxing SCAN
        // action.
        Intent scan = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        // Registered only around receiveResult and unregistered in finally, so a failure leaves no
        // subscriber on the shared bus for other tests.
        EventBus.getDefault().register(this);
        try {
            shadowOf(capture).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "HOUSE-2001"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("HOUSE-2001", scans.get(0));
        // After the result is handled and the text posted, the capture screen is finishing.
        assertTrue(capture.isFinishing());
    }
}
