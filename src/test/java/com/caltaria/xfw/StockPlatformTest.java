/*
 * Drives the app's stock-house screens end to end under Robolectric against a local HTTP test
 * server. Most tests mark an account as logged in by writing its token into SPUtils, open screens
 * from the service hub by following the intent the previous activity started, and then run the
 * main looper until the server's reply shows in the views. Setup on the server side, such as
 * verification applications and putting a house on sale, goes straight over HTTP through call,
 * which asserts the business code "10000" in every reply. The test server is started before each
 * test, and the main looper is drained after it.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.ActivityLogin;
import com.caltaria.xfw.activity.ActivityAddFloor;
import com.caltaria.xfw.activity.ActivityAddRoom;
import com.caltaria.xfw.activity.stockhouse.ActivityAcceptList;
import com.caltaria.xfw.activity.stockhouse.ActivityHouseSaleInfo;
import com.caltaria.xfw.activity.stockhouse.ActivityMyHouse;
import com.caltaria.xfw.activity.stockhouse.ActivityStockCheckInfo;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseAddTogetherBuyer;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseGuide;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHy;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHyIndex;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHyQrCode;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageOne;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseDetail;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseList;
import com.caltaria.xfw.server.Accounts;
import com.caltaria.xfw.server.HousingServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The stock-house platform of a person, from the property service hub: houses for sale with their
 * filters, detail and verification record, the owner's houses with their sale info and shelf,
 * buyers' requests to sign with co-buyers, and house verification.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPlatformTest {

    /**
     * Handle from TestServer.start in start; tests read its url() to build the scan and
     * verification addresses that the app is expected to show.
     */
    private HousingServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    /** ButterKnife's click debouncing is released by a posted task: let it run before the next test. */
    @After
    public void releaseClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the two preference values that mark a session: the server token under "token", and
     * isLogin as the string "1". myHousesNeedALogin writes "" to isLogin to get the logged-out
     * case.
     */
    private static void login(String token) {
        SPUtils.put(RuntimeEnvironment.application, "token", token);
        SPUtils.put(RuntimeEnvironment.application, "isLogin", "1");
    }

    /** A fresh login of the account (registered first when new), as the login screen makes it: its token. */
    static String logIn(String mobile, String password) throws Exception {
        // A captcha reply carrying business code 10000 is taken to mean the mobile still needs
        // registering. The account is then registered with the captcha that Accounts.codeSentTo
        // reads back from the server, and only then logged in.
        String url = TestServer.start().url() + "api/sso/";
        if (send(url + "getRegisterCaptcha?mobile=" + mobile).contains("\"10000\"")) {
            send(url + "register?mobile=" + mobile + "&password=" + password + "&captcha=" + Accounts.codeSentTo(TestServer.start(), mobile));
        }
        // AccountTest.loginReply performs the login; the token of its JSON reply is what these
        // tests store under the token key.
        return AccountTest.loginReply(mobile, password).getString("token");
    }

    /**
     * Every account here shares one password, so a repeat call with the same mobile just logs in
     * again and returns that login's token, as the signing test's owner does.
     */
    static String account(String mobile) throws Exception {
        return logIn(mobile, "pw1234");
    }

    private static String send(String url) throws Exception {
        // The \\A delimiter makes the Scanner return the whole body as one token; an empty body
        // makes next() throw NoSuchElementException.
        return new java.util.Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Runs the main looper (with its delayed tasks) until the condition holds. */
    private static void settle(final java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Each round advances the main looper's clock by 200 ms, so delayed posts can run, and
        // then asks the condition again; Wait.until decides how long to keep trying.
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                return condition.call();
            } catch (NullPointerException notYet) {
                return false;
            }
        });
    }

    /** A user's tap; ButterKnife's click debouncing is released by the main looper between taps. */
    private static void click(View view) {
        // Idling first runs any pending release from an earlier tap, so this tap is not swallowed;
        // the assertion fails when the view has no click listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the activity started last. */
    private static <T extends Activity> T open(Activity from, Class<T> expected) throws Exception {
        // getNextStartedActivity consumes the intent, so each started screen can be opened once; a
        // second call sees the next started intent, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The real intent is passed, so its extras reach the new activity; setup takes it through
        // the lifecycle up to visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out by hand, 720 px wide and 40000 px tall, so that rows
        // are bound. A row outside that height has no holder, and the line below then throws the
        // NullPointerException that settle reads as "not yet".
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        // -1 marks a list whose adapter is not set yet, so conditions like == 1 or >= 6 stay false
        // until data arrives; the off-sale check maps it back to 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        // A missing id throws NullPointerException, which settle treats as not yet; an id that is
        // not a TextView throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private ActivityStockHouseList openList() throws Exception {
        // The hub is built fresh each time, so every call also builds a new list screen that loads
        // its houses anew.
        ActivityFCService hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        click(hub.findViewById(R.id.bt_fc_stockhouse));
        return open(hub, ActivityStockHouseList.class);
    }

    /** Picks an entry of a filter tab's drop-down. */
    private static void filter(ActivityStockHouseList list, int tab, int entry) {
        // Tabs are addressed by child index in the filter bar; the test below uses index 0 for the
        // district tab and index 2 for the layout tab.
        ViewGroup tabs = list.findViewById(R.id.ftb_filter);
        tabs.getChildAt(tab).performClick();
        // The drop-down is the latest PopupWindow, and the first child of its content is taken to
        // be the ListView of entries.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView entries = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        // performItemClick with a null view calls the list's item listener with both position and
        // id set to the entry index.
        entries.performItemClick(null, entry, entry);
    }

    @Test
    public void housesForSaleFilterAndOpenTheDetailAndItsVerificationRecord() throws Exception {
        ActivityStockHouseList list = openList();
        final RecyclerView rows = list.findViewById(R.id.rv_content);
        // The list starts unfiltered, so at least six houses are awaited before the first row is
        // read.
        settle(() -> count(rows) >= 6);
        assertEquals("锦绣华庭 3室2厅 精装修", text(row(rows, 0), R.id.tx_title));
        assertEquals("268/万元", text(row(rows, 0), R.id.tx_price));

        // 区域: 西乡塘区 leaves one house.
        filter(list, 0, 3);
        settle(() -> count(rows) == 1);
        assertEquals("荔园新天地", text(row(rows, 0), R.id.tx_projectName));
        // Entry 0 of the district tab resets it. The count must climb back before the layout
        // filter, so that filter narrows the full list rather than one district.
        filter(list, 0, 0);
        settle(() -> count(rows) >= 6);
        // 户型: 复式.
        filter(list, 2, 6);
        settle(() -> count(rows) == 1);
        assertEquals("翡翠园", text(row(rows, 0), R.id.tx_projectName));

        row(rows, 0).performClick();
        // The detail is only created, not resumed, so the phone tap below happens before its data
        // has loaded.
        ActivityController<ActivityStockHouseDetail> shown = Robolectric.buildActivity(ActivityStockHouseDetail.class, shadowOf(list).getNextStartedActivity()).create();
        // A tap on the phone button before the detail has come back: there is no number to show yet.
        shown.get().findViewById(R.id.bt_cellphone).performClick();
        // The remaining lifecycle steps then run on the same instance, which still has to load and
        // show its data.
        final ActivityStockHouseDetail detail = shown.start().postCreate(null).resume().visible().get();
        settle(() -> text(detail.getWindow().getDecorView(), R.id.tx_title).length() > 0);
        assertEquals("420万", text(detail.getWindow().getDecorView(), R.id.tx_price));
        // 420万 over 156 m² gives 4,200,000 / 156 = 26923.0769, shown as 26923.08 yuan per m²; 156
        // is the area the record screen shows below.
        assertEquals("单价：26923.08元/㎡", text(detail.getWindow().getDecorView(), R.id.tx_unit_price));

        click(detail.findViewById(R.id.bt_more_houseinfo));
        final ActivityStockCheckInfo record = open(detail, ActivityStockCheckInfo.class);
        settle(() -> text(record.getWindow().getDecorView(), R.id.tx_qlr).length() > 0);
        assertEquals("陈丽", text(record.getWindow().getDecorView(), R.id.tx_qlr));
        assertEquals("156平米", text(record.getWindow().getDecorView(), R.id.tx_jzmj));
    }

    @Test
    public void myHousesNeedALogin() throws Exception {
        // An empty isLogin stands for logged out. The button then opens login, and the list
        // finishes itself instead of opening my houses.
        SPUtils.put(RuntimeEnvironment.application, "isLogin", "");
        ActivityStockHouseList list = openList();
        click(list.findViewById(R.id.bt_wymf));
        open(list, ActivityLogin.class);
        assertTrue(list.isFinishing());
    }

    /** What a verification application sends, posted as the given user. */
    static void applyVerification(String token, String qlzmh, String fwzl) throws Exception {
        // The values go into the JSON unescaped, so qlzmh and fwzl must not hold quotes or
        // backslashes. The holder fields are fixed, and call asserts that the server accepted the
        // application.
        call(token, "api/stockHouseVerify/apply", "{\"qlzmh\":\"" + qlzmh + "\",\"fwzl\":\"" + fwzl
                + "\",\"qlrxm\":\"赵敏\",\"qlrzjhm\":\"450102199001011231\",\"lxdh\":\"13800000000\"}");
    }

    /** The user's houses, from the houses for sale. */
    private ActivityMyHouse openMyHouses() throws Exception {
        // Needs a login first; without one, the same button leads to ActivityLogin instead, as
        // myHousesNeedALogin shows.
        ActivityStockHouseList list = openList();
        click(list.findViewById(R.id.bt_wymf));
        return open(list, ActivityMyHouse.class);
    }

    private static void confirmAlert() {
        // Presses the positive button of the most recent AlertDialog, which the on-sale and
        // off-sale buttons show before they act.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Clicks the button of the dialog shown last (R.id.submit or R.id.cancel). */
    private static void dialogButton(int id) {
        // Takes the latest dialog of any kind, so call it right after the intended dialog appears.
        // The looper is idled afterwards so the click's posted work runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toastSays(final String text) throws Exception {
        try {
            // Replaces the timeout failure with one naming the toast actually shown, so a
            // different server message is visible at once.
            settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("the last toast says " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A TextView under root that shows the text, or null. */
    private static TextView find(View root, String text) {
        // Searches depth first in child order and returns the first exact match, so with two equal
        // texts the earlier one in the tree wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Adds a co-buyer's ID number through the add dialog. */
    private static void addBuyer(ActivityStockHouseAddTogetherBuyer buyers, String id) {
        click(buyers.findViewById(R.id.bt_add));
        shadowOf(Looper.getMainLooper()).idle();
        // The add dialog is only reachable as the latest dialog after the looper has run the tap;
        // its ID field is filled and submitted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_buyer_id)).setText(id);
        click(dialog.findViewById(R.id.submit));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityStockHouseAddTogetherBuyer throughTheGuide(Activity from) throws Exception {
        // The guide goes on only with box1 checked. Its next button shows a confirmation dialog,
        // and that dialog's submit starts the co-buyer screen.
        ActivityStockHouseGuide guide = open(from, ActivityStockHouseGuide.class);
        ((CheckBox) guide.findViewById(R.id.box1)).setChecked(true);
        click(guide.findViewById(R.id.bt_next));
        shadowOf(Looper.getMainLooper()).idle();
        dialogButton(R.id.submit);
        return open(guide, ActivityStockHouseAddTogetherBuyer.class);
    }

    @Test
    public void ownerWritesTheSaleInfoPutsTheHouseOnSaleAndTakesItOff() throws Exception {
        // The token is stored and then read back for the application, so the verified house and
        // the app's session belong to the same account.
        login(account("13912340001"));
        applyVerification(SPUtils.get(RuntimeEnvironment.application, "token", "").toString(), "邕房权证字第0031207号", "南宁市青秀区金湖路金湖帝景3栋2单元1102");
        ActivityMyHouse mine = openMyHouses();
        final RecyclerView rows = mine.findViewById(R.id.rv_content);
        settle(() -> count(rows) == 1);
        // A freshly verified house starts off the shelf.
        assertEquals("未上架", text(row(rows, 0), R.id.tx_status));

        // A house goes on sale only with its sale info.
        click(row(rows, 0).findViewById(R.id.bt_isOnSale));
        confirmAlert();
        toastSays("请先完善出售信息（标题和总价）");

        click(row(rows, 0).findViewById(R.id.bt_isEditSaleInfo));
        final ActivityHouseSaleInfo sale = open(mine, ActivityHouseSaleInfo.class);
        // Waiting for the estate name makes sure the house has loaded before any field is typed
        // into.
        settle(() -> "金湖帝景".equals(text(sale.getWindow().getDecorView(), R.id.tx_xq_name)));
        ((EditText) sale.findViewById(R.id.ed_title)).setText("金湖帝景 三房两厅 南北通透");
        click(sale.findViewById(R.id.tx_huxing));
        // The room picker is built from the started intent. After it saves, its result is handed
        // back with receiveResult using that same intent, so the request matches.
        Intent toRooms = shadowOf(sale).getNextStartedActivity();
        ActivityAddRoom rooms = Robolectric.buildActivity(ActivityAddRoom.class, toRooms).setup().get();
        ((EditText) rooms.findViewById(R.id.ed_room)).setText("3");
        ((EditText) rooms.findViewById(R.id.ed_hall)).setText("2");
        click(rooms.findViewById(R.id.bt_save));
        assertTrue(rooms.isFinishing());
        shadowOf(sale).receiveResult(toRooms, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        // Three rooms and two halls read 3房2厅 on this form, while the list and the detail later
        // show the same counts as 3室2厅.
        assertEquals("3房2厅", text(sale.getWindow().getDecorView(), R.id.tx_huxing));
        click(sale.findViewById(R.id.tx_xq_floor));
        Intent toFloors = shadowOf(sale).getNextStartedActivity();
        ActivityAddFloor floors = Robolectric.buildActivity(ActivityAddFloor.class, toFloors).setup().get();
        ((EditText) floors.findViewById(R.id.ed_szcs)).setText("11");
        ((EditText) floors.findViewById(R.id.ed_zcs)).setText("26");
        click(floors.findViewById(R.id.bt_save));
        shadowOf(sale).receiveResult(toFloors, shadowOf(floors).getResultCode(), shadowOf(floors).getResultIntent());
        // Floor 11 of 26 shows as 11/26 here; the detail later shows only the floor, as 楼层：11.
        assertEquals("11/26", text(sale.getWindow().getDecorView(), R.id.tx_xq_floor));

        // Without a price the server refuses, and the form stays open.
        click(sale.findViewById(R.id.bt_next));
        toastSays("请填写总价");
        assertTrue(!sale.isFinishing());
        ((EditText) sale.findViewById(R.id.ed_total_price)).setText("198");
        click(sale.findViewById(R.id.bt_next));
        // With a total price of 198 the save goes through and the form finishes itself, which is
        // what is awaited.
        settle(sale::isFinishing);

        // updata reloads my houses, so the row carries the sale info just saved before it is put
        // on sale.
        mine.updata();
        click(row(rows, 0).findViewById(R.id.bt_isOnSale));
        confirmAlert();
        settle(() -> "已上架".equals(text(row(rows, 0), R.id.tx_status)));

        // On sale, the house is among the houses for sale with what the owner wrote.
        ActivityStockHouseList list = openList();
        final RecyclerView forSale = list.findViewById(R.id.rv_content);
        ((EditText) list.findViewById(R.id.ed_search)).setText("金湖帝景");
        // Setting the search text alone narrows the list to this house; no search button is
        // pressed.
        settle(() -> count(forSale) == 1);
        assertEquals("金湖帝景 三房两厅 南北通透", text(row(forSale, 0), R.id.tx_title));
        assertEquals("3室2厅", text(row(forSale, 0), R.id.tx_room));
        row(forSale, 0).performClick();
        final ActivityStockHouseDetail detail = open(list, ActivityStockHouseDetail.class);
        settle(() -> "198万".equals(text(detail.getWindow().getDecorView(), R.id.tx_price)));
        assertEquals("金湖帝景 三房两厅 南北通透", text(detail.getWindow().getDecorView(), R.id.tx_title));
        assertEquals("户型：3室2厅", text(detail.getWindow().getDecorView(), R.id.tx_roomInfo));
        assertEquals("楼层：11", text(detail.getWindow().getDecorView(), R.id.tx_topFloor));

        // Taken off, it is gone from them.
        click(row(rows, 0).findViewById(R.id.bt_isOffSale));
        // The off-sale button also asks for confirmation first, like the on-sale one.
        confirmAlert();
        settle(() -> "未上架".equals(text(row(rows, 0), R.id.tx_status)));
        ActivityStockHouseList again = openList();
        final RecyclerView after = again.findViewById(R.id.rv_content);
        ((EditText) again.findViewById(R.id.ed_search)).setText("金湖帝景");
        // An empty result shows the no-data view. The adapter may be empty or missing, so -1 is
        // counted as 0.
        settle(() -> again.findViewById(R.id.view_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(after) < 0 ? 0 : count(after));
    }

    @Test
    public void buyerAsksToSignWithCoBuyersAndTheOwnerAcceptsIntoTheContract() throws Exception {
        // The owner's side is done over HTTP with a token that is never stored, so the app's
        // session belongs only to the buyer logged in below.
        String owner = account("13912340002");
        applyVerification(owner, "邕房权证字第0052311号", "南宁市江南区白沙大道白沙苑2栋301");
        putOnSale(owner, "白沙苑 两房 近江");

        login(account("13912340003"));
        ActivityStockHouseList list = openList();
        final RecyclerView forSale = list.findViewById(R.id.rv_content);
        ((EditText) list.findViewById(R.id.ed_search)).setText("白沙苑");
        // The title check ensures the row is the house putOnSale just shelved, not an earlier
        // state of the list.
        settle(() -> count(forSale) == 1 && "白沙苑 两房 近江".equals(text(row(forSale, 0), R.id.tx_title)));
        row(forSale, 0).performClick();
        final ActivityStockHouseDetail detail = open(list, ActivityStockHouseDetail.class);
        settle(() -> text(detail.getWindow().getDecorView(), R.id.tx_title).length() > 0);
        click(detail.findViewById(R.id.bt_sign_online));
        ActivityStockHouseAddTogetherBuyer buyers = throughTheGuide(detail);

        // Two co-buyers are added, so the removal below shows that the tapped one goes and the
        // other stays.
        addBuyer(buyers, "450103198512124563");
        addBuyer(buyers, "45010519780606789X");
        // Removing the first co-buyer removes that one, not the next.
        ((View) find(buyers.findViewById(R.id.view_add_list), "450103198512124563").getParent()).performClick();
        // Submit confirms the removal that was asked for by tapping the row holding that ID's
        // TextView.
        dialogButton(R.id.submit);
        assertEquals(null, find(buyers.findViewById(R.id.view_add_list), "450103198512124563"));
        click(buyers.findViewById(R.id.bt_next));
        // The confirmation is a dialog with this message rather than a toast, so it is found by
        // searching the dialog's window.
        settle(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "已经向业主发出申请，请确保先联系业主沟通并等待业主接受签约申请。") != null);

        // The owner, logged in again, sees the request with the co-buyer that stayed, accepts it and starts the contract.
        login(account("13912340002"));
        ActivityMyHouse mine = openMyHouses();
        final RecyclerView houses = mine.findViewById(R.id.rv_content);
        settle(() -> count(houses) == 1);
        click(row(houses, 0).findViewById(R.id.bt_isSignOnline));
        ActivityAcceptList requests = open(mine, ActivityAcceptList.class);
        final RecyclerView asks = requests.findViewById(R.id.rv_content);
        settle(() -> count(asks) == 1);
        assertNotNull(find(row(asks, 0), "45010519780606789X"));
        assertEquals(null, find(row(asks, 0), "450103198512124563"));
        // Until the request is accepted, the contract button is hidden; accepting it reveals the
        // button.
        assertEquals(View.GONE, row(asks, 0).findViewById(R.id.bt_isShowToContractBtn).getVisibility());
        click(row(asks, 0).findViewById(R.id.bt_isShowAcceptBtn));
        settle(() -> row(asks, 0).findViewById(R.id.bt_isShowToContractBtn).getVisibility() == View.VISIBLE);
        click(row(asks, 0).findViewById(R.id.bt_isShowToContractBtn));
        Intent contract = shadowOf(requests).getNextStartedActivity();
        assertEquals(ActivityStockHouseNewContractPageOne.class.getName(), contract.getComponent().getClassName());
        // The contract screen is opened with a bizId beginning with SB and with isType set to
        // Personal.
        assertTrue(contract.getStringExtra("bizId").startsWith("SB"));
        assertEquals("Personal", contract.getStringExtra("isType"));
        // The contract opens on the owner as seller, the buyer who asked and his co-buyer.
        ActivityStockHouseNewContractPageOne one = Robolectric.buildActivity(ActivityStockHouseNewContractPageOne.class, contract).setup().get();
        // Waits for the single seller entry, then expects two buyers: the requesting account,
        // found by its mobile, and the co-buyer who stayed.
        settle(() -> ((ViewGroup) one.findViewById(R.id.view_saler)).getChildCount() == 1);
        assertEquals(2, ((ViewGroup) one.findViewById(R.id.view_buyer)).getChildCount());
        assertNotNull(find(one.findViewById(R.id.view_buyer), "13912340003"));
        assertNotNull(find(one.findViewById(R.id.view_buyer), "45010519780606789X"));
    }

    @Test
    public void ownerStartsSigningOnlyWithABuyer() throws Exception {
        login(account("13912340004"));
        applyVerification(SPUtils.get(RuntimeEnvironment.application, "token", "").toString(), "桂(2021)南宁市不动产权第0045678号", "南宁市西乡塘区明秀西路明秀小区5栋602");
        ActivityMyHouse mine = openMyHouses();
        final RecyclerView houses = mine.findViewById(R.id.rv_content);
        settle(() -> count(houses) == 1);
        click(row(houses, 0).findViewById(R.id.bt_isjustSign));
        ActivityStockHouseAddTogetherBuyer buyers = throughTheGuide(mine);

        click(buyers.findViewById(R.id.bt_next));
        // An empty co-buyer list is refused with a toast that is there at once, before any request
        // is made, so no settle is needed.
        assertEquals("至少添加一名买受人身份证", ShadowToast.getTextOfLatestToast());
        addBuyer(buyers, "450103198512124563");
        click(buyers.findViewById(R.id.bt_next));
        // With one co-buyer the screen finishes itself and starts the contract with an SB bizId.
        settle(buyers::isFinishing);
        Intent contract = shadowOf(buyers).getNextStartedActivity();
        assertEquals(ActivityStockHouseNewContractPageOne.class.getName(), contract.getComponent().getClassName());
        assertTrue(contract.getStringExtra("bizId").startsWith("SB"));
    }

    private ActivityStockHouseHyIndex openVerifications() throws Exception {
        ActivityFCService hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        // A plain performClick is used, and its return value is not asserted here.
        hub.findViewById(R.id.bt_fc_stockhouse_hy).performClick();
        return open(hub, ActivityStockHouseHyIndex.class);
    }

    private static View button(View row, String text) {
        // Matches a verification row's action by its label inside view_button; returns null when
        // the row's current state offers no such action.
        return find(row.findViewById(R.id.view_button), text);
    }

    @Test
    public void houseVerificationIsCheckedReappliedWithItsScansAndShowsItsCode() throws Exception {
        String owner = account("13912340005");
        login(owner);
        // These profile values fill the applicant fields of the form, as the name check below
        // shows.
        SPUtils.put(RuntimeEnvironment.application, "name", "周强");
        SPUtils.put(RuntimeEnvironment.application, "idNo", "450103198512124563");
        SPUtils.put(RuntimeEnvironment.application, "mobile", "13900000000");
        ActivityStockHouseHyIndex index = openVerifications();
        // A new account has no verifications, so the list shows its no-data view.
        settle(() -> index.findViewById(R.id.view_nodata).getVisibility() == View.VISIBLE);

        // The form asks for the number, the address and the scans, in that order.
        click(index.findViewById(R.id.bt_apply_hy));
        ActivityStockHouseHy form = open(index, ActivityStockHouseHy.class);
        assertEquals("周强", text(form.getWindow().getDecorView(), R.id.tx_name));
        click(form.findViewById(R.id.bt_next));
        // Each press reports only the first missing field, so the three checks follow the order of
        // the fields.
        assertEquals("权证号不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_number_fwsyqzh)).setText("0099999");
        click(form.findViewById(R.id.bt_next));
        assertEquals("房屋坐落不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_fwzl)).setText("南宁市兴宁区朝阳路朝阳花苑8栋1501");
        click(form.findViewById(R.id.bt_next));
        assertEquals("请上传房屋权属证明！", ShadowToast.getTextOfLatestToast());

        // An application with its uploaded scans whose number the register doesn't hold comes back.
        String scans = "{\"smj\":[{\"smjmc\":\"房屋权属证明.jpg\",\"smjsj\":\"" + server.url() + "files/rentalfiling/cert1.jpg\"},"
                + "{\"smjmc\":\"身份证正面.jpg\",\"smjsj\":\"" + server.url() + "files/rentalfiling/front.jpg\"},"
                + "{\"smjmc\":\"身份证反面.jpg\",\"smjsj\":\"" + server.url() + "files/rentalfiling/back.jpg\"}]}";
        // The empty ywbh makes this a new application. The scan URLs point at files on the test
        // server, and number 0099999 is the one the register does not hold.
        call(owner, "api/stockHouseVerify/apply", "{\"qlzmh\":\"邕房权证字第0099999号\",\"fwzl\":\"南宁市兴宁区朝阳路朝阳花苑8栋1501\","
                + "\"qlrxm\":\"周强\",\"qlrzjhm\":\"450103198512124563\",\"lxdh\":\"13900000000\",\"ywbh\":\"\",\"smjs\":" + scans + "}");
        ActivityStockHouseHyIndex returned = openVerifications();
        final RecyclerView rows = returned.findViewById(R.id.rv_content);
        settle(() -> count(rows) == 1 && button(row(rows, 0), "重新编辑") != null);
        // A returned application still reads 申请 as its result; the reason sits behind its own
        // button.
        assertEquals("核验结果：申请", text(row(rows, 0), R.id.tx_ywzt));
        click(button(row(rows, 0), "回退原因"));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "权证号与不动产登记信息不符，请核对后重新编辑"));

        // Re-edited with the right number, the scans it had go again and it is approved.
        click(button(row(rows, 0), "重新编辑"));
        final ActivityStockHouseHy again = open(returned, ActivityStockHouseHy.class);
        // The field holds only the digits, 0099999, of the stored 邕房权证字第0099999号. After the edit,
        // 0067890 comes back as 邕房权证字第0067890号.
        settle(() -> "0099999".equals(((EditText) again.findViewById(R.id.ed_number_fwsyqzh)).getText().toString()));
        ((EditText) again.findViewById(R.id.ed_number_fwsyqzh)).setText("0067890");
        click(again.findViewById(R.id.bt_next));
        settle(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "操作成功") != null);
        dialogButton(R.id.submit);
        // Submitting the success dialog finishes the form.
        assertTrue(again.isFinishing());

        ActivityStockHouseHyIndex approved = openVerifications();
        final RecyclerView after = approved.findViewById(R.id.rv_content);
        settle(() -> count(after) == 1 && button(row(after, 0), "房源二维码") != null);
        assertEquals("核验结果：审批通过", text(row(after, 0), R.id.tx_ywzt));
        assertEquals("权证号：邕房权证字第0067890号", text(row(after, 0), R.id.tx_qlzmh));
        click(button(row(after, 0), "房源二维码"));
        ActivityStockHouseHyQrCode code = open(approved, ActivityStockHouseHyQrCode.class);
        // The code screen's link lies on the test server under verify/ and starts with FY; the QR
        // image must have been drawn.
        assertTrue(text(code.getWindow().getDecorView(), R.id.tx_hy_url).startsWith(server.url() + "verify/FY"));
        assertNotNull(((ImageView) code.findViewById(R.id.img_hy_qrcode)).getDrawable());

        // The verified house is among the owner's houses.
        ActivityMyHouse mine = openMyHouses();
        final RecyclerView houses = mine.findViewById(R.id.rv_content);
        settle(() -> count(houses) == 1);
        // The owner's house list shows the same full certificate number as the approved
        // verification.
        assertEquals("权证号：邕房权证字第0067890号", text(row(houses, 0), R.id.tx_qzh));

        // Logged out and in again, the account still has its house and its verification.
        call(owner, "api/sso/logout", null);
        // After the HTTP logout, the same mobile logs in again; both lists must still show exactly
        // one entry.
        login(account("13912340005"));
        final RecyclerView housesAgain = openMyHouses().findViewById(R.id.rv_content);
        settle(() -> count(housesAgain) == 1);
        final RecyclerView checksAgain = openVerifications().findViewById(R.id.rv_content);
        settle(() -> count(checksAgain) == 1);
    }

    /** The owner's sale info and shelf, as the sale-info screen and my houses send them; the house's id. */
    static int putOnSale(String token, String title) throws Exception {
        // Takes the first houseId in the owner's list, so an owner with several houses gets the
        // first one listed; no match fails the assertion.
        int houseId = 0;
        String mine = call(token, "api/stockHousePlatform/getHouseList", null);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"houseId\":(\\d+)").matcher(mine);
        assertTrue(m.find());
        houseId = Integer.parseInt(m.group(1));
        // Sale info first and the shelf second, because a house without a title and total price is
        // refused the shelf, as the on-sale test shows; the price is fixed at 96 with two rooms
        // and two halls.
        call(token, "api/stockHousePlatform/editHouseSaleInfo", "{\"houseId\":" + houseId + ",\"title\":\"" + title
                + "\",\"price\":\"96\",\"roomCount\":2,\"hallCount\":2,\"towards\":\"南\",\"highlight\":\"近地铁\"}");
        call(token, "api/stockHousePlatform/onShelve", "{\"houseId\":" + houseId + "}");
        return houseId;
    }

    static String call(String token, String path, String json) throws Exception {
        // Without json the request is a GET carrying only the token header; with json it becomes a
        // POST with a UTF-8 JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start().url() + path).openConnection();
        c.setRequestProperty("token", token);
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an HTTP error status, and a reply without business
        // code 10000 fails with the reply as its message.
        try (java.io.InputStream in = c.getInputStream()) {
            String reply = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(reply, reply.contains("\"10000\""));
            return reply;
        }
    }
}
