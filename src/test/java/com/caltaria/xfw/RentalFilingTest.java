/*
 * Walks a person's rental filing through the app's screens under Robolectric: the filing guide and
 * house verification, entering an owner, filing a lease with a contract photo and a lessee, the
 * filing lists, publishing a checked house as a listing, the sign wizard and the signature-page
 * upload. Setup stores a token made unique by System.nanoTime, so tests do not share one. Each
 * screen is reached the way a user reaches it: a click queues an intent, started() picks out the
 * intent for the expected screen, and that screen is built from it. Pictures are real PNG files
 * handed back as picker results, and the results of add screens are passed back to the caller by
 * hand. Helpers such as checkedHouse(), fileLease() and publishedListing() chain these steps, so
 * later tests build on the same flows.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityAddPayInfo;
import com.caltaria.xfw.activity.ActivityAddRoomInfo;
import com.caltaria.xfw.activity.ActivityContractWeb;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.ActivityUploadQzy;
import com.caltaria.xfw.activity.ActivitySetHouseInfo;
import com.caltaria.xfw.activity.ActivityTbsReader;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityZlbaAdd;
import com.caltaria.xfw.activity.ActivityZlbaGeRenAdd;
import com.caltaria.xfw.activity.ActivityZlbaGuide;
import com.caltaria.xfw.activity.ActivityZlbaList;
import com.caltaria.xfw.activity.ActivityZlbaOne;
import com.caltaria.xfw.activity.ActivityZlbaTwo;
import com.caltaria.xfw.activity.ActivityZlbaThree;
import com.caltaria.xfw.activity.business.ActivityBusinessAddCZR;
import com.caltaria.xfw.activity.business.ActivityBusinessWqOne;
import com.caltaria.xfw.activity.business.ActivityBusinessWqTwo;
import com.caltaria.xfw.activity.business.ActivityFilingList;
import com.caltaria.xfw.activity.business.ActivityFyhy;
import com.caltaria.xfw.activity.business.ActivityHouseList;
import com.caltaria.xfw.model.ZlbaTwo;
import com.caltaria.xfw.view.DialogContratCancel;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rental filing for a person, started from the property service hub of the My tab. */
@RunWith(RobolectricTestRunner.class)
public class RentalFilingTest {

    private ActivityMain main;

    @Before
    public void start() throws Exception {
        TestServer.start();
        // Built but not set up; this first activity serves only as the Context for SPUtils, so the
        // login values are stored before the real home screen is created below.
        main = Robolectric.buildActivity(ActivityMain.class).get();
        // Logged in the way ActivityLogin stores it.
        SPUtils.put(main, "token", "token-rental-" + System.nanoTime());
        SPUtils.put(main, "isLogin", "1");
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /** The screen just started by from, created and resumed (its controller, to resume it again). */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) throws Exception {
        // The intent comes from started(), so any permission request the click queued first is
        // passed over.
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return open(from, type).get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife enables clicks again through a post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen started next, passing over permission requests. */
    static Intent started(Activity from, Class<?> type) throws Exception {
        // A one-element array lets the lambda hand the intent out. Each check drains the whole
        // queue of started intents and keeps the last one aimed at type, so any other intents
        // queued meanwhile are thrown away.
        final Intent[] found = new Intent[1];
        Wait.until(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private ActivityFCService hub() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_my);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.fc_service);
        return next(main, ActivityFCService.class);
    }

    /** A real picture, as the system picker would hand it back for the request that is open. */
    static void pick(Activity activity, String name) throws Exception {
        // Writes a 40 by 30 ARGB PNG into the cache dir so the returned URI points to a readable
        // file; a later test checks this width on screen.
        File picture = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the activity's latest startActivityForResult; a click before must have opened a
        // picker, or the call gets null and throws.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(AbsListView list, int position) {
        // At most 4000 pixels tall; the layout gives the list child views for performItemClick,
        // and the returned view is a fresh one from getView with no convertView, not the child on
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.getAdapter().getView(position, null, list);
    }

    /** Hub → filing guide (box ticked) → house verification for a filing. */
    private ActivityFyhy verification() throws Exception {
        ActivityFCService hub = hub();
        click(hub, R.id.fc_zlba_guide);
        ActivityZlbaGuide guide = next(hub, ActivityZlbaGuide.class);
        ((CheckBox) guide.findViewById(R.id.box1)).setChecked(true);
        click(guide, R.id.bt_next);
        return next(guide, ActivityFyhy.class);
    }

    private static void lookUp(ActivityFyhy fyhy, String number) throws Exception {
        ((EditText) fyhy.findViewById(R.id.ed_number_fwsyqzh)).setText(number);
        fyhy.findViewById(R.id.loadingBtn).performClick();
        // The lookup button's end animation runs before the house shows.
        Wait.until(() -> {
            // Each check moves the looper 100 ms so the button's animation frames run until the
            // house info view is visible.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return fyhy.findViewById(R.id.view_houseinfo).getVisibility() == View.VISIBLE;
        });
    }

    private static void uploadProof(ActivityFyhy fyhy) throws Exception {
        // Clicking bt_upload_img shows the proof grid; row() lays it out so it has a first child,
        // whose item click opens the picker that pick() answers.
        click(fyhy, R.id.bt_upload_img);
        GridView grid = fyhy.findViewById(R.id.gridView);
        row(grid, 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Reset so the wait below sees this upload's "success" and not an earlier toast.
        ShadowToast.reset();
        pick(fyhy, "proof");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Verifies the registered house as in the first test; returns the filing step it starts. */
    private Intent checkedHouse() throws Exception {
        ActivityFyhy fyhy = verification();
        // 0201001 is a registered number, so the screen fills in the district, the area and the
        // owner row checked below.
        lookUp(fyhy, "0201001");
        assertEquals("青秀区", ((TextView) fyhy.findViewById(R.id.tx_szcq)).getText().toString());
        assertEquals("98.5平米", ((TextView) fyhy.findViewById(R.id.ed_jzmj)).getText().toString());
        ListView owners = fyhy.findViewById(R.id.listview);
        assertEquals("李明", ((TextView) row(owners, 0).findViewById(R.id.ed_name)).getText().toString());

        uploadProof(fyhy);
        ShadowToast.reset();
        // The owner's front and back card pictures are uploaded one at a time, with the toast
        // reset before each so one success cannot satisfy the next wait.
        row(owners, 0).findViewById(R.id.bt_addimg1).performClick();
        pick(fyhy, "front");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        row(owners, 0).findViewById(R.id.bt_addimg2).performClick();
        pick(fyhy, "back");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));

        click(fyhy, R.id.bt_sumit);
        // Submitting starts the filing step, whose intent carries the checked house list.
        return started(fyhy, ActivityZlbaThree.class);
    }

    @Test
    public void houseCheckOfARegisteredHouseLeadsToTheFiling() throws Exception {
        Intent three = checkedHouse();
        // Unchecked cast of the serializable extra; it throws ClassCastException only when an
        // element is read as ZlbaTwo, if it is not one.
        List<ZlbaTwo> checked = (List<ZlbaTwo>) three.getSerializableExtra("zlbaTwoList");
        assertEquals("审核通过", checked.get(0).getYwzt());
        assertEquals("李明", checked.get(0).getCzrBeanList().get(0).getCzrxm());
    }

    @Test
    public void unregisteredHouseIsEnteredByHandWithAnAddedOwnerAndWaitsForReview() throws Exception {
        ActivityFyhy fyhy = verification();
        // 9999999 is not registered, yet the house info view still shows, and its fields are then
        // typed in by hand.
        lookUp(fyhy, "9999999");
        ((EditText) fyhy.findViewById(R.id.ed_fwzl)).setText("西乡塘区大学路1号");
        ((EditText) fyhy.findViewById(R.id.ed_jzmj)).setText("60");
        ((EditText) fyhy.findViewById(R.id.ed_tnmj)).setText("50");
        ((TextView) fyhy.findViewById(R.id.tx_szcq)).setText("西乡塘区");
        ((TextView) fyhy.findViewById(R.id.tx_fwyt)).setText("住宅");
        uploadProof(fyhy);

        // The owner is added on ActivityZlbaAdd and comes back with result 10001.
        click(fyhy, R.id.bt_add_item);
        // The add screen is built from the intent fyhy asked a result for, and its result intent
        // is handed back with receiveResult as the system would do.
        Intent addIntent = shadowOf(fyhy).getNextStartedActivityForResult().intent;
        ActivityZlbaAdd add = Robolectric.buildActivity(ActivityZlbaAdd.class, addIntent).setup().get();
        addPerson(add, "张伟", "450103199003153010", "13800001003");
        Wait.until(() -> shadowOf(add).getResultCode() == 10001);
        shadowOf(fyhy).receiveResult(addIntent, 10001, shadowOf(add).getResultIntent());
        ListView owners = fyhy.findViewById(R.id.listview);
        // The added owner becomes row 0 and shows the ID number entered on the add screen.
        assertEquals("450103199003153010", ((TextView) row(owners, 0).findViewById(R.id.ed_sfzh)).getText().toString());

        click(fyhy, R.id.bt_sumit);
        // For an unregistered house, submitting starts the house list instead of the filing step,
        // and the house is listed there as 审核中.
        ActivityHouseList houses = Robolectric.buildActivity(ActivityHouseList.class, started(fyhy, ActivityHouseList.class)).setup().get();
        android.support.v7.widget.RecyclerView list = houses.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("审核中", ((TextView) first.findViewById(R.id.tx_status)).getText().toString());
        assertEquals("西乡塘区大学路1号", ((TextView) first.findViewById(R.id.tx_adress)).getText().toString());
    }

    /**
     * Each card picture is followed by a wait until the latest dialog is no longer showing, so the
     * next step starts only after the picture is handled.
     */
    private static void addPerson(ActivityZlbaAdd add, String name, String idNo, String phone) throws Exception {
        ShadowToast.reset();
        click(add, R.id.bt_addimg1);
        pick(add, "id_front");
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(add, R.id.bt_addimg2);
        pick(add, "id_back");
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) add.findViewById(R.id.ed_name)).setText(name);
        ((EditText) add.findViewById(R.id.ed_number)).setText(idNo);
        ((EditText) add.findViewById(R.id.ed_phone)).setText(phone);
        click(add, R.id.bt_add);
    }

    @Test
    public void personToAddNeedsPhotosAValidIdNumberAndNoPyramidSellingRecord() throws Exception {
        ActivityZlbaAdd add = Robolectric.buildActivity(ActivityZlbaAdd.class).setup().get();
        // With no photos at all, the add is refused with the front-photo message, before any check
        // of the fields.
        click(add, R.id.bt_add);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        // This ID number differs from the one accepted in the other test only in its last digit,
        // so it fails the check-digit test and no result is set (the code stays 0).
        addPerson(add, "赵强", "450103199003153011", "13800001004");
        assertEquals("身份证号码校验位错误，请检查号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(add).getResultCode());

        ((EditText) add.findViewById(R.id.ed_number)).setText("450105197511204041");
        click(add, R.id.bt_add);
        Wait.until(() -> "该人员存在传销记录，不能办理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shadowOf(add).getResultCode());
    }

    /** Files the lease of the checked house: terms, a contract photo and a lessee from ActivityZlbaGeRenAdd. */
    private ActivityZlbaThree fileLease() throws Exception {
        return fileLease(true);
    }

    /**
     * With contract false, the contract grid is laid out but never clicked, so the lease gets only
     * the lessee's two card pictures.
     */
    private ActivityZlbaThree fileLease(boolean contract) throws Exception {
        ActivityZlbaThree three = Robolectric.buildActivity(ActivityZlbaThree.class, checkedHouse()).setup().get();
        ((TextView) three.findViewById(R.id.tx_czfs)).setText("整租");
        ((EditText) three.findViewById(R.id.ed_zlmj)).setText("98.5");
        ((EditText) three.findViewById(R.id.ed_czje)).setText("2500");
        ((TextView) three.findViewById(R.id.ed_qssj)).setText("2027-1-1");
        ((TextView) three.findViewById(R.id.tx_zzsj)).setText("2028-1-1");
        GridView grid = three.findViewById(R.id.gridView);
        row(grid, 0);
        if (contract) {
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            ShadowToast.reset();
            pick(three, "contract");
            Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        }

        click(three, R.id.bt_add_item);
        Intent addIntent = shadowOf(three).getNextStartedActivityForResult().intent;
        ActivityZlbaGeRenAdd add = Robolectric.buildActivity(ActivityZlbaGeRenAdd.class, addIntent).setup().get();
        click(add, R.id.bt_addimg1);
        pick(add, "lessee_front");
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(add, R.id.bt_addimg2);
        pick(add, "lessee_back");
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) add.findViewById(R.id.ed_name)).setText("李明");
        ((EditText) add.findViewById(R.id.ed_number)).setText("450103198001011233");
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13800001001");
        click(add, R.id.bt_add);
        // 10001 is the result the add screen sets on success; it is asserted before the result is
        // handed to the filing step.
        assertEquals(10001, shadowOf(add).getResultCode());
        shadowOf(three).receiveResult(addIntent, 10001, shadowOf(add).getResultIntent());
        return three;
    }

    /**
     * Opens the filing list from the hub and waits until it shows at least one row.
     */
    private ActivityZlbaList myFilings() throws Exception {
        ActivityFCService hub = hub();
        click(hub, R.id.fc_zlba_list);
        ActivityZlbaList list = next(hub, ActivityZlbaList.class);
        ListView rows = list.findViewById(R.id.listview);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void filingStepsFileTheLeaseWhichMyFilingsThenList() throws Exception {
        // With nothing filed yet, a pull ends with no rows and stops spinning.
        ActivityFCService hub = hub();
        click(hub, R.id.fc_zlba_list);
        SwipeRefreshLayout none = next(hub, ActivityZlbaList.class).findViewById(R.id.swipe);
        // As in the listing tests, the spinner is set by hand because pull() bypasses it; the
        // check shows the empty reply turned it off.
        none.setRefreshing(true);
        pull(none);
        AccountTest.waitForTheRequests();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(none.isRefreshing());

        ActivityZlbaThree three = fileLease();
        ShadowToast.reset();
        click(three, R.id.bt_next);
        // Finishing the last step marks the lease as filed.
        Wait.until(() -> three.isFinishing());

        ActivityZlbaList list = myFilings();
        View first = row(list.findViewById(R.id.listview), 0);
        // The certificate text wraps the number looked up in checkedHouse().
        assertEquals("邕房权证字第0201001号", ((TextView) first.findViewById(R.id.tx_cerno)).getText().toString());
        assertEquals("备案通过", ((TextView) first.findViewById(R.id.tx_status)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tx_zlzx).getVisibility());

        // Pulled down, the list drops its rows until the reply fills them again.
        ListView rows = list.findViewById(R.id.listview);
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe);
        pull(swipe);
        // Laid out right after the pull and before the reply, so zero children shows the refresh
        // emptied the list at once.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, 4000);
        assertEquals(0, rows.getChildCount());
        Wait.until(() -> rows.getAdapter().getCount() == 1);
        // Out of reach of the server, a pull ends with a message, and the screen is not left blocked.
        TestServer.goOffline();
        pull(swipe);
        Wait.until(() -> ShadowToast.showedToast("网络连接失败！"));
        // No dialog is left showing after the failure, so the screen still takes input.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(swipe.isRefreshing());
    }

    /** Hands a pull to the list's refresh listener, as the layout does when a user pulls it down. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reads the support library's private listener field by reflection; if the field name
        // differs, getDeclaredField throws NoSuchFieldException. Calling onRefresh directly
        // neither animates nor sets isRefreshing.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void filingWithoutAContractPhotoIsRefused() throws Exception {
        ActivityZlbaThree three = Robolectric.buildActivity(ActivityZlbaThree.class, checkedHouse()).setup().get();
        ((TextView) three.findViewById(R.id.tx_czfs)).setText("整租");
        ((EditText) three.findViewById(R.id.ed_zlmj)).setText("98.5");
        ((EditText) three.findViewById(R.id.ed_czje)).setText("2500");
        ((TextView) three.findViewById(R.id.ed_qssj)).setText("2027-1-1");
        // The lease terms are typed, but the grid is never used, so bt_next refuses with 请上传合同.
        click(three, R.id.bt_next);
        assertEquals("请上传合同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lesseeCardScansDoNotStandInForTheContractPhoto() throws Exception {
        // fileLease(false) adds a lessee with two card pictures but no contract, and the refusal
        // shows that those pictures are not counted as one.
        ActivityZlbaThree three = fileLease(false);
        ShadowToast.reset();
        click(three, R.id.bt_next);
        assertEquals("请上传合同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myFilingsOpenTheCertificateOfAFiledLease() throws Exception {
        ActivityZlbaThree three = fileLease();
        click(three, R.id.bt_next);
        Wait.until(() -> three.isFinishing());

        ActivityZlbaList list = myFilings();
        ListView rows = list.findViewById(R.id.listview);
        // Laid out so the list has a child at position 0 for performItemClick.
        row(rows, 0);
        // Out of reach of the server, the tap ends with a message and a screen that takes another.
        TestServer.goOffline();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Wait.until(() -> ShadowToast.showedToast("网络连接失败！"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestServer.start();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent reader = started(list, ActivityTbsReader.class);
        assertEquals("租赁备案证明", reader.getStringExtra("title"));
        // The reader gets the certificate's title and a local path, and the file at that path is
        // not empty.
        assertTrue(new File(reader.getStringExtra("path")).length() > 0);
    }

    /**
     * Unlike row(), returns the RecyclerView's bound item view, so clicks on its buttons go
     * through the row that is actually shown.
     */
    private static View listRow(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The status of the list's first row, "" while the list loads. */
    private static String firstStatus(android.support.v7.widget.RecyclerView list) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return "";
        return ((TextView) listRow(list, 0).findViewById(R.id.tx_status)).getText().toString();
    }

    @Test
    public void filingListCancelsAFiling() throws Exception {
        ActivityZlbaThree three = fileLease();
        click(three, R.id.bt_next);
        Wait.until(() -> three.isFinishing());

        ActivityFCService hub = hub();
        click(hub, R.id.fc_filing_list);
        ActivityFilingList filings = next(hub, ActivityFilingList.class);
        android.support.v7.widget.RecyclerView list = filings.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View first = listRow(list, 0);
        assertEquals("备案通过", ((TextView) first.findViewById(R.id.tx_status)).getText().toString());
        assertEquals("碧水蓝湾", ((TextView) first.findViewById(R.id.tx_projectName)).getText().toString());
        Button cancel = first.findViewById(R.id.bt_cancel);
        assertEquals("注销", cancel.getText().toString());
        // 注销 first asks for confirmation, then shows a DialogContratCancel; its submit cancels the
        // filing, and the row returns to 审核通过 with a 去备案 button.
        cancel.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof DialogContratCancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Wait.until(() -> "审核通过".equals(firstStatus(list)));
        assertEquals("去备案", ((Button) listRow(list, 0).findViewById(R.id.bt_beian)).getText().toString());
    }

    @Test
    public void checkedHouseIsPublishedAsAListingThenTakenOffTheShelf() throws Exception {
        android.support.v7.widget.RecyclerView list = publishedListing().findViewById(R.id.rv_content);
        Button shelf = listRow(list, 0).findViewById(R.id.bt_fabu);
        assertEquals("下架", shelf.getText().toString());
        shelf.performClick();
        // Confirming 下架 takes the listing down, and the first row's status turns to 未发布.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> "未发布".equals(firstStatus(list)));
    }

    @Test
    public void signInfoOfAPublishedListingKeepsTheHouseOfStepTwo() throws Exception {
        ActivityHouseList houses = publishedListing();
        Button sign = listRow(houses.findViewById(R.id.rv_content), 0).findViewById(R.id.bt_bianji);
        assertEquals("填写网签合同", sign.getText().toString());
        sign.performClick();
        // 填写网签合同 on the published row opens the first step of the sign wizard, which lists the one
        // owner.
        ActivityBusinessWqOne one = next(houses, ActivityBusinessWqOne.class);
        ListView owners = one.findViewById(R.id.listview_qlr);
        Wait.until(() -> owners.getAdapter() != null && owners.getAdapter().getCount() == 1);
        click(one, R.id.tx_add);
        ActivityBusinessAddCZR renter = next(one, ActivityBusinessAddCZR.class);
        ((EditText) renter.findViewById(R.id.ed_zhengjianhaoma)).setText("450102199001011234");
        ((EditText) renter.findViewById(R.id.ed_lxfs)).setText("13900001111");
        click(renter, R.id.bt_save);
        // The renter's result code and intent are passed back by hand to the request the first
        // step made.
        shadowOf(one).receiveResult(shadowOf(one).getNextStartedActivityForResult().intent, shadowOf(renter).getResultCode(), shadowOf(renter).getResultIntent());
        click(one, R.id.bt_next);
        ActivityBusinessWqTwo two = next(one, ActivityBusinessWqTwo.class);
        ((EditText) two.findViewById(R.id.ed_totalFloor)).setText("18");
        click(two, R.id.bt_next);
        // The sign info is keyed by the filingId extra of the wizard's intent, or 0 when that
        // extra is missing.
        String saved = "api/rental/getSignInfo?filingId=" + one.getIntent().getLongExtra("filingId", 0);
        // Polls the API until the total floor of 18 typed in step two has been stored.
        Wait.until(() -> "18".equals(call(saved, null).getJSONObject("data").getJSONObject("buildingInfo").optString("totalFloor")));
        JSONObject building = call(saved, null).getJSONObject("data").getJSONObject("buildingInfo");
        // The district, street and project name joined by spaces must be those of the checked
        // house.
        assertEquals("青秀区 民族大道 碧水蓝湾", building.getString("district") + " " + building.getString("street") + " " + building.getString("projectName"));
        assertEquals("13900001111", call(saved, null).getJSONObject("data").getJSONArray("renters").getJSONObject(0).getString("mobile"));
    }

    /** A checked house whose listing is filled in and published from 我的房源, which then shows it. */
    private ActivityHouseList publishedListing() throws Exception {
        // Only the checked house it leaves with the account matters here; the intent it returns is
        // not needed.
        checkedHouse();
        ActivityFCService hub = hub();
        click(hub, R.id.fc_house_list);
        ActivityController<ActivityHouseList> housesScreen = open(hub, ActivityHouseList.class);
        ActivityHouseList houses = housesScreen.get();
        android.support.v7.widget.RecyclerView list = houses.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("审核通过", ((TextView) listRow(list, 0).findViewById(R.id.tx_status)).getText().toString());
        listRow(list, 0).findViewById(R.id.bt_edit).performClick();

        // Storage and camera are granted before the form is built, so its picture button goes
        // straight to the picker.
        shadowOf(houses.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ActivitySetHouseInfo form = Robolectric.buildActivity(ActivitySetHouseInfo.class, started(houses, ActivitySetHouseInfo.class)).setup().get();
        Wait.until(() -> "碧水蓝湾".equals(((TextView) form.findViewById(R.id.tx_xq_name)).getText().toString()));
        ShadowToast.reset();
        click(form, R.id.bt_add_img);
        pick(form, "room");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));

        click(form, R.id.tx_huxing);
        Intent roomIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityAddRoomInfo rooms = Robolectric.buildActivity(ActivityAddRoomInfo.class, roomIntent).setup().get();
        // This click sequence, with btn_add twice, then btn_add1, btn_add2, btn_add4 and save,
        // yields 2房1厅1卫.
        for (int id : new int[] {R.id.btn_add, R.id.btn_add, R.id.btn_add1, R.id.btn_add2, R.id.btn_add4, R.id.bt_save}) click(rooms, id);
        shadowOf(form).receiveResult(roomIntent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        assertEquals("2房1厅1卫", ((TextView) form.findViewById(R.id.tx_huxing)).getText().toString());

        click(form, R.id.tx_pay_type);
        Intent payIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityAddPayInfo pay = Robolectric.buildActivity(ActivityAddPayInfo.class, payIntent).setup().get();
        // btn_add once and btn_add1 three times yield 押1付3 before saving.
        for (int id : new int[] {R.id.btn_add, R.id.btn_add1, R.id.btn_add1, R.id.btn_add1, R.id.bt_save}) click(pay, id);
        shadowOf(form).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("押1付3", ((TextView) form.findViewById(R.id.tx_pay_type)).getText().toString());

        ((TextView) form.findViewById(R.id.tx_zl_type)).setText("整租");
        ((EditText) form.findViewById(R.id.ed_zl_price)).setText("1800");
        click(form, R.id.bt_next);
        Wait.until(form::isFinishing);

        // Pausing and resuming the kept controller makes the list load again, now showing 已发布.
        housesScreen.pause().resume();
        Wait.until(() -> "已发布".equals(firstStatus(list)));
        return houses;
    }

    /** What the app's server answers to a request made with the user's token. */
    private JSONObject call(String path, String json) throws Exception {
        // Sends a GET, or a JSON POST when json is given, to the test server with the stored token
        // in a "token" header, and parses the body as a JSON object; the response is closed by
        // try-with-resources.
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(TestServer.start().url() + path)
                .header("token", SPUtils.get(main, "token", "").toString());
        if (json != null) request.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    @Test
    public void signaturePageIsUploadedForAGeneratedContract() throws Exception {
        ActivityZlbaThree three = fileLease();
        click(three, R.id.bt_next);
        Wait.until(() -> three.isFinishing());
        // The filing's sign info: the wizard opens on the filing's owners; its steps save the sign
        // info (ActivityBusinessWqOne..Seven, driven step by step in BusinessRentalTest).
        ActivityFCService signHub = hub();
        click(signHub, R.id.fc_filing_list);
        ActivityFilingList signList = open(signHub, ActivityFilingList.class).get();
        android.support.v7.widget.RecyclerView rows = signList.findViewById(R.id.rv_content);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        listRow(rows, 0).findViewById(R.id.bt_bianji).performClick();
        ActivityBusinessWqOne wizard = Robolectric.buildActivity(
                ActivityBusinessWqOne.class,
                started(signList, ActivityBusinessWqOne.class)).setup().get();
        ListView owners = wizard.findViewById(R.id.listview_qlr);
        Wait.until(() -> owners.getAdapter() != null && owners.getAdapter().getCount() == 1);
        // The filing id is read from the first entry of the server's filing list.
        long id = call("api/filing/getFilingList", null).getJSONArray("data").getJSONObject(0).getLong("id");
        // Code 10000 is the success reply; the list then shows this filing as 合同编辑中.
        assertEquals("10000", call("api/rental/editSignInfo", "{\"filingApplyId\":" + id + "}").getString("code"));

        ActivityFCService hub = hub();
        click(hub, R.id.fc_filing_list);
        ActivityController<ActivityFilingList> filingsScreen = open(hub, ActivityFilingList.class);
        ActivityFilingList filings = filingsScreen.get();
        android.support.v7.widget.RecyclerView list = filings.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("合同编辑中", ((TextView) listRow(list, 0).findViewById(R.id.tx_status)).getText().toString());
        listRow(list, 0).findViewById(R.id.bt_scht).performClick();
        // bt_scht opens the contract page, whose URL ends with the filing id and .html.
        assertTrue(started(filings, ActivityContractWeb.class).getStringExtra("URL").endsWith("/" + id + ".html"));

        // After another resume the list shows 合同生成完毕, and 网签 opens the signature upload.
        filingsScreen.pause().resume();
        Wait.until(() -> "合同生成完毕".equals(firstStatus(list)));
        listRow(list, 0).findViewById(R.id.bt_wangqian).performClick();
        ActivityUploadQzy upload = Robolectric.buildActivity(ActivityUploadQzy.class, started(filings, ActivityUploadQzy.class)).setup().get();
        click(upload, R.id.bt_upload);
        // An upload with no picture is refused with 请先上传签字页！.
        assertEquals("请先上传签字页！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(upload, R.id.bt_addimg1);
        pick(upload, "signed");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        click(upload, R.id.bt_upload);
        Wait.until(upload::isFinishing);

        filingsScreen.pause().resume();
        Wait.until(() -> "待确认合同".equals(firstStatus(list)));
    }

    @Test
    public void filingRegistrationLooksTheHouseUpThenReadsTheOwnersCardsIntoTheFiling() throws Exception {
        // The registration reads ID cards with the logged-in account's reader.
        AccountTest.logIn(main, "13800138000", "abc123");
        ActivityFCService hub = hub();
        click(hub, R.id.fc_zlba_one);
        ActivityZlbaOne one = next(hub, ActivityZlbaOne.class);
        assertEquals("租赁备案登记", ((TextView) one.findViewById(R.id.title)).getText().toString());
        ((EditText) one.findViewById(R.id.ed_number_fwsyqzh)).setText("0201001");
        click(one, R.id.bt_next);
        ActivityZlbaTwo two = open(one, ActivityZlbaTwo.class).get();
        assertEquals("青秀区", ((TextView) two.findViewById(R.id.tx_szcq)).getText().toString());
        ListView owners = two.findViewById(R.id.listview);
        assertEquals("李明", ((TextView) row(owners, 0).findViewById(R.id.ed_name)).getText().toString());
        click(two, R.id.bt_upload_img);
        GridView grid = two.findViewById(R.id.gridView);
        row(grid, 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // 0 stands for the proof picture, whose picker the grid click already opened; for the
        // other two ids, the owner's front and back buttons are clicked first.
        for (int id : new int[] {0, R.id.bt_addimg1, R.id.bt_addimg2}) {
            if (id != 0) row(owners, 0).findViewById(id).performClick();
            ShadowToast.reset();
            pick(two, "card" + id);
            Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
            // The account's requests are waited on after each picture, so each one has been
            // handled before the next starts.
            AccountTest.waitForTheRequests();
        }
        shadowOf(Looper.getMainLooper()).idle();
        click(two, R.id.bt_next);
        List<ZlbaTwo> checked = (List<ZlbaTwo>) started(two, ActivityZlbaThree.class).getSerializableExtra("zlbaTwoList");
        assertEquals("审核通过", checked.get(0).getYwzt());
    }

    @Test
    public void registrationShowsTheBackOfAnOwnersCardPickedBeforeTheFront() throws Exception {
        AccountTest.logIn(main, "13800138000", "abc123");
        ActivityFCService hub = hub();
        click(hub, R.id.fc_zlba_one);
        ActivityZlbaOne one = next(hub, ActivityZlbaOne.class);
        ((EditText) one.findViewById(R.id.ed_number_fwsyqzh)).setText("0201001");
        click(one, R.id.bt_next);
        ActivityZlbaTwo two = open(one, ActivityZlbaTwo.class).get();
        ListView owners = two.findViewById(R.id.listview);
        row(owners, 0).findViewById(R.id.bt_addimg2).performClick();
        ShadowToast.reset();
        pick(two, "back");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        AccountTest.waitForTheRequests();
        // The read-only row shows the back side alone: the 40×30 picture that pick() handed back.
        ImageView back = row(owners, 0).findViewById(R.id.bt_addimg2);
        // 40 is the width of the bitmap that pick() wrote, so the row shows the picked picture
        // itself.
        assertEquals(40, ((BitmapDrawable) back.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void houseCheckWithoutAllRegisteredOwnersFailsAndStaysWithTheAccount() throws Exception {
        SPUtils.put(main, "token", StockPlatformTest.logIn("13912340021", "pw1234"));
        ActivityFyhy fyhy = verification();
        lookUp(fyhy, "0305002");
        ListView owners = fyhy.findViewById(R.id.listview);
        // 0305002 has two owners; bt_add_item on the second row removes that row and leaves one.
        assertEquals(2, owners.getAdapter().getCount());
        row(owners, 1).findViewById(R.id.bt_add_item).performClick();
        assertEquals(1, owners.getAdapter().getCount());
        uploadProof(fyhy);
        ShadowToast.reset();
        row(owners, 0).findViewById(R.id.bt_addimg1).performClick();
        pick(fyhy, "front");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        row(owners, 0).findViewById(R.id.bt_addimg2).performClick();
        pick(fyhy, "back");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        click(fyhy, R.id.bt_sumit);
        // Submitting starts the house list with a 审核不通过 toast, and the list's first row shows the
        // same status.
        ActivityHouseList houses = open(fyhy, ActivityHouseList.class).get();
        assertEquals("审核不通过", ShadowToast.getTextOfLatestToast());
        android.support.v7.widget.RecyclerView list = houses.findViewById(R.id.rv_content);
        Wait.until(() -> "审核不通过".equals(firstStatus(list)));

        // A fresh login of the same account sees the same check in 我的房源.
        SPUtils.put(main, "token", StockPlatformTest.logIn("13912340021", "pw1234"));
        // A new list screen built with no intent, under the newly stored token, shows the same
        // failed check as its first row.
        android.support.v7.widget.RecyclerView again = Robolectric.buildActivity(ActivityHouseList.class).setup().get().findViewById(R.id.rv_content);
        Wait.until(() -> "审核不通过".equals(firstStatus(again)));
    }
}
