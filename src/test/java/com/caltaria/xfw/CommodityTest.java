/*
 * Robolectric tests that reach the commodity-house screens as a user would, mostly from
 * ActivityMain's My tab through ActivityFCService, against the test server. start() starts the
 * server, logs in a buyer, re-enables ButterKnife's static debounce flag, mounts external storage
 * and grants camera and storage permissions. Navigation uses started(), which skips recorded
 * Intents of other classes. listOf lays lists out by hand so that rowWith and shows can find rows
 * by their text. The cancellation tests chain openCancel, uploadAgreement, verify and submit,
 * passing child results back with receiveResult. PDF downloads are checked by pdfOpenedBy against
 * the pdf.js viewer URL.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.ActivityJsWebView;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityWeb;
import com.caltaria.xfw.activity.ActivityMoreData;
import com.caltaria.xfw.activity.ActivityYszDetail;
import com.caltaria.xfw.activity.ActivityYszTable;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityApplyForm;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityCancelList;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityContractVerify;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityContratCancel;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityFileRecord;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityFileRecordList;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityHousing;
import com.caltaria.xfw.activity.commodityhouse.ActivityCommodityVerify;
import com.caltaria.xfw.activity.commodityhouse.ActivitycommodityHousingContractDataSearch;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The commodity-house screens, started from the My tab's property service hub as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTest {

    /**
     * Set again in every start(); logIn and the permission grants use it.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // 张三, the buyer of the data file's contracts, logged in.
        logIn("13800138000", "abc123");
        // ButterKnife's one-tap-per-frame flag is static; a tap at the end of another test may have
        // left it waiting for a frame of that test's looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // A device with its storage card, where the screens save the PDFs they download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granted on the application shadow, so permission checks made by any screen in the test
        // see them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A tap: the screens' buttons are bound with ButterKnife, whose listener takes one tap per
     * frame (it re-enables itself through a post to the main looper, which runs here first).
     */
    private static void click(View view) {
        // The idle before the tap runs the post that re-enables the debounced listener; the idle
        // after it runs whatever the tap itself posted or started.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as another account, whose data alone it then sees. */
    private void logIn(String mobile, String password) throws Exception {
        // All preferences are cleared first, so no token or login flag from the previous account
        // stays behind.
        SPUtils.clear(app);
        AccountTest.logIn(app, mobile, password);
    }

    /** My tab → 房产服务. */
    private ActivityFCService hub() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_my);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.fc_service));
        // Returns the hub already resumed, because started() calls setup().
        return started(main, ActivityFCService.class).get();
    }

    /** The activity that the given one started, created and resumed. */
    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // Idles first so that starts posted to the looper are recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Screens started for a result are listed here too; skip to the one asked for.
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // Fails when the queue runs out without a start of the requested class.
        assertTrue("started " + type.getSimpleName(), intent != null);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static <T extends Activity> T tile(ActivityFCService hub, int id, Class<T> type) {
        click(hub.findViewById(id));
        return started(hub, type).get();
    }

    /**
     * Waits until the adapter holds at least rows items, and more are allowed. The 40000 px layout
     * gives every row a view holder; rows outside the laid-out area would have none.
     */
    private static RecyclerView listOf(Activity activity, int rows) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        return list;
    }

    /** The row whose view shows the given text. */
    private static View rowWith(RecyclerView list, String text) {
        // Relies on listOf's layout: findViewHolderForAdapterPosition returns null for a row that
        // is not laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first over the view tree, matching on a substring of any TextView's text; for example,
     * "HT2026041502" would also match a view reading "合同编号:HT2026041502".
     */
    private static boolean shows(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the PDF viewer that the download opens, and checks it shows the downloaded file. */
    private static ActivityJsWebView pdfOpenedBy(Activity from, String title) throws Exception {
        // Peeks before discarding so the viewer's Intent stays queued for started() below, while
        // earlier starts of other screens are dropped.
        Wait.until(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            while (next != null && !ActivityJsWebView.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        });
        ActivityJsWebView viewer = started(from, ActivityJsWebView.class).get();
        Intent intent = viewer.getIntent();
        assertEquals(title, text(viewer, R.id.title));
        assertTrue(new File(intent.getStringExtra("path")).length() > 0);
        // The viewer loads the bundled pdf.js page, with the downloaded path Uri-encoded as its
        // file parameter.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(intent.getStringExtra("path")),
                shadowOf((WebView) viewer.findViewById(R.id.web)).getLastLoadedUrl());
        return viewer;
    }

    /** A picture picked in the system picker for the screen's request. */
    private static void pickPicture(Activity screen, String name) throws Exception {
        // Idles so the picker start made by the preceding tap is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), name);
        // ImageIO writes a real 64×40 PNG from the JVM, giving the screen a decodable picture.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The showing dialog with the given title (one of the app's contract dialogs). */
    private static Dialog latestDialog(String title) throws Exception {
        // A one-element array carries the dialog out of the lambda, which cannot assign a local
        // variable.
        final Dialog[] found = new Dialog[1];
        Wait.until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searched from the newest to the oldest, skipping dialogs that are no longer showing,
            // so the last matching open dialog is returned.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog dialog = shown.get(i);
                View t = dialog.isShowing() ? dialog.findViewById(R.id.title) : null;
                // Only dialogs that have both a title view and a submit button count, and the
                // title must match exactly; "" selects a dialog with an empty title.
                if (t instanceof TextView && dialog.findViewById(R.id.submit) != null
                        && title.equals(((TextView) t).getText().toString())) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** 商品房合同查询 → a contract's 申请注销 button. */
    private ActivityController<ActivityCommodityContratCancel> openCancel(String htbh) throws Exception {
        ActivitycommodityHousingContractDataSearch search = tile(hub(), R.id.fc_commodity_search, ActivitycommodityHousingContractDataSearch.class);
        click(rowWith(listOf(search, 1), htbh).findViewById(R.id.bt_cancel));
        ActivityController<ActivityCommodityContratCancel> controller = started(search, ActivityCommodityContratCancel.class);
        // Waits for the screen to show the contract number, which it has once the contract's
        // details have loaded.
        Wait.until(() -> htbh.equals(text(controller.get(), R.id.tx_htbh)));
        return controller;
    }

    /** The main buyer uploads the agreement page. */
    private static void uploadAgreement(ActivityCommodityContratCancel cancel) throws Exception {
        click(cancel.findViewById(R.id.img_add));
        pickPicture(cancel, "agreement.png");
        // The agreement upload is done when the "success" toast appears.
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The buyer (idNo) passes the ID and face check on the verify screen; the cancellation then shows state. */
    private static void verify(ActivityController<ActivityCommodityContratCancel> controller, String idNo, String state) throws Exception {
        ActivityCommodityContratCancel cancel = controller.get();
        click(cancel.findViewById(R.id.tx_go_verify));
        ActivityCommodityContractVerify verify = started(cancel, ActivityCommodityContractVerify.class).get();
        // The screen shows the ID number of the logged-in buyer, which must equal idNo.
        assertEquals(idNo, text(verify, R.id.tx_id));

        click(verify.findViewById(R.id.bt_add1));
        pickPicture(verify, "front.png");
        Wait.until(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Reset between the two uploads so the second wait is not met by the toast from the first.
        ShadowToast.reset();
        click(verify.findViewById(R.id.bt_add2));
        pickPicture(verify, "back.png");
        Wait.until(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));

        click(verify.findViewById(R.id.bt_face_verify));
        // The face check is started for a result; it is built from that Intent and its result is
        // handed back by hand below.
        Intent faceIntent = shadowOf(verify).getNextStartedActivityForResult().intent;
        ActivityCommodityVerify face = Robolectric.buildActivity(ActivityCommodityVerify.class, faceIntent).setup().get();
        Wait.until(() -> face.findViewById(R.id.view_succse).getVisibility() == View.VISIBLE);
        click(face.findViewById(R.id.bt_comfirm));
        assertTrue(face.isFinishing());
        shadowOf(verify).receiveResult(faceIntent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        // The face button's text changes to 已识别 once the result has been handled.
        assertEquals("已识别", text(verify, R.id.bt_face_verify));

        click(verify.findViewById(R.id.bt_sumbit));
        // Submitting finishes the verify screen once the server has accepted it.
        Wait.until(verify::isFinishing);
        // Back on the cancellation screen, which reloads the buyers' confirmations.
        controller.pause().resume();
        Wait.until(() -> state.equals(text(cancel, R.id.tx_isverify)));
    }

    /** 提交申请 → the confirmation form → 确认申请 (and 是否同时申请注销 for a filed contract) → the declaration. */
    private static void submit(ActivityCommodityContratCancel cancel) throws Exception {
        click(cancel.findViewById(R.id.bt_submit));
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation form is started for a result; 确认申请 returns to the cancellation screen
        // through it.
        Intent formIntent = shadowOf(cancel).getNextStartedActivityForResult().intent;
        ActivityCommodityApplyForm form = Robolectric.buildActivity(ActivityCommodityApplyForm.class, formIntent).setup().get();
        assertEquals("青秀置业有限公司", text(form, R.id.tx_kfqy));
        click(form.findViewById(R.id.bt_submit));
        // The confirmation dialog has an empty title, which is why "" is looked up.
        click(latestDialog("").findViewById(R.id.submit));
        assertTrue(form.isFinishing());
        shadowOf(cancel).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The declaration dialog appears only after the form's result has reached the cancellation
        // screen.
        click(latestDialog("声明").findViewById(R.id.submit));
    }

    @Test
    public void contractSearchListsTheOwnersContractsAndOpensTheContractPdf() throws Exception {
        ActivitycommodityHousingContractDataSearch search = tile(hub(), R.id.fc_commodity_search, ActivitycommodityHousingContractDataSearch.class);
        assertEquals("商品房合同查询", text(search, R.id.title));
        // At least four rows, so the list is laid out only after the contracts have arrived.
        RecyclerView list = listOf(search, 4);
        View row = rowWith(list, "合同编号:HT2026041502");
        assertTrue(shows(row, "良庆区五象大道66号江景城5栋2单元806"));
        assertTrue(shows(row, "青秀置业有限公司"));
        click(row.findViewById(R.id.bt_look));
        pdfOpenedBy(search, "商品房网签合同");
        // The viewer page that the build unpacks from the pdf.js webjar is among the app's assets.
        try (InputStream viewer = search.getAssets().open("pdfjs/web/viewer.html")) {
            assertTrue(viewer.read() > 0);
        }
    }

    @Test
    public void eachBuyerOfACoOwnedContractVerifiesHimselfForItsCancellation() throws Exception {
        ActivityController<ActivityCommodityContratCancel> first = openCancel("HT2026041502");
        uploadAgreement(first.get());
        // 共有人未验证 because the co-owner of this contract has not yet verified himself.
        verify(first, "450102199001011234", "共有人未验证");
        // The co-owner logs in: he sees that contract alone, and his own ID card passes.
        logIn("13500135000", "zhao555");
        ActivitycommodityHousingContractDataSearch search = tile(hub(), R.id.fc_commodity_search, ActivitycommodityHousingContractDataSearch.class);
        RecyclerView list = listOf(search, 1);
        // Exactly one row: the co-owner's login lists only the contract he shares.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(rowWith(list, "合同编号:HT2026041502"), "赵六"));
        // His own verification completes the pair, and the state becomes 已验证.
        verify(openCancel("HT2026041502"), "450107199504054569", "已验证");
    }

    @Test
    public void contractSearchWithAnExpiredLoginShowsTheServerMessage() throws Exception {
        ActivityFCService hub = hub();
        // The token is emptied after the hub is built, so only the search's own request goes out
        // without one.
        SPUtils.put(app, "token", "");
        ActivitycommodityHousingContractDataSearch search = tile(hub, R.id.fc_commodity_search, ActivitycommodityHousingContractDataSearch.class);
        Wait.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.view_nodata).getVisibility());
    }

    @Test
    public void cancellationNeedsTheAgreementAndTheChecksThenShowsInTheCancellationList() throws Exception {
        ActivityController<ActivityCommodityContratCancel> controller = openCancel("HT2026031201");
        ActivityCommodityContratCancel cancel = controller.get();
        // A contract with a single buyer, still unverified when the screen opens.
        assertEquals("未验证", text(cancel, R.id.tx_isverify));
        click(cancel.findViewById(R.id.tx_go_verify));
        // Verification is refused until the agreement has been uploaded.
        assertEquals("请先上传解除合同协议！", ShadowToast.getTextOfLatestToast());
        click(cancel.findViewById(R.id.bt_submit));
        // Submitting is refused while the buyer is unverified.
        assertEquals("身份未验证", ShadowToast.getTextOfLatestToast());

        uploadAgreement(cancel);
        verify(controller, "450102199001011234", "已验证");
        submit(cancel);
        Dialog done = latestDialog("提交成功");
        // The success dialog's text contains the cancellation number after the fixed wording
        // checked here.
        assertTrue(((TextView) done.findViewById(R.id.tx1)).getText().toString().contains("注销合同网签、注销合同登记备案。注销编号为"));
        click(done.findViewById(R.id.submit));
        assertTrue(cancel.isFinishing());

        ActivityCommodityCancelList cancels = tile(hub(), R.id.fc_commodity_cancel_list, ActivityCommodityCancelList.class);
        View row = rowWith(listOf(cancels, 1), "合同编号:HT2026031201");
        assertTrue(shows(row, "业务类别:网签及备案注销"));
        assertTrue(shows(row, "待审核"));
    }

    @Test
    public void aSecondCancellationOfTheSameContractIsRefusedAndTheScreenStays() throws Exception {
        ActivityController<ActivityCommodityContratCancel> first = openCancel("HT2026060904");
        uploadAgreement(first.get());
        verify(first, "450102199001011234", "已验证");
        submit(first.get());
        click(latestDialog("提交成功").findViewById(R.id.submit));

        ActivityCommodityContratCancel again = openCancel("HT2026060904").get();
        // The reopened screen loads the earlier verification from the server, so no new check is
        // needed before submitting.
        Wait.until(() -> "已验证".equals(text(again, R.id.tx_isverify)));
        submit(again);
        Dialog refused = latestDialog("提交失败");
        assertEquals("该合同已提交注销申请，请勿重复提交", ((TextView) refused.findViewById(R.id.tx1)).getText().toString());
        click(refused.findViewById(R.id.submit));
        // The refusal leaves the screen open after the dialog is dismissed.
        assertTrue(!again.isFinishing());
    }

    @Test
    public void filingListOpensTheFilingCertificate() throws Exception {
        ActivityCommodityHousing filings = tile(hub(), R.id.fc_commodity_filing, ActivityCommodityHousing.class);
        RecyclerView list = listOf(filings, 3);
        // Exactly three filings for this buyer.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = rowWith(list, "BAZM2026052803");
        assertTrue(shows(row, "李四"));
        click(row.findViewById(R.id.bt_ckbazm));
        pdfOpenedBy(filings, "商品房备案证明");
    }

    @Test
    public void fileSearchAfterTheFaceCheckOpensItsPdfAndIsListedInTheRecords() throws Exception {
        ActivityCommodityFileRecord search = tile(hub(), R.id.fc_commodity_file_record, ActivityCommodityFileRecord.class);
        // Waits for the masked name, which shows that the buyer's details have loaded.
        Wait.until(() -> "*三".equals(text(search, R.id.tv_brxm)));
        ((EditText) search.findViewById(R.id.ed_oldname)).setText("张小三");
        click(search.findViewById(R.id.bt_sumbit));
        // Idles so the face-check start that the search made is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent faceIntent = shadowOf(search).getNextStartedActivityForResult().intent;
        ActivityCommodityVerify face = Robolectric.buildActivity(ActivityCommodityVerify.class, faceIntent).setup().get();
        Wait.until(() -> face.findViewById(R.id.view_succse).getVisibility() == View.VISIBLE);
        click(face.findViewById(R.id.bt_comfirm));
        shadowOf(search).receiveResult(faceIntent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        pdfOpenedBy(search, "商品房网签备案");

        click(search.findViewById(R.id.bt_record));
        ActivityCommodityFileRecordList records = started(search, ActivityCommodityFileRecordList.class).get();
        // The record row shows the name together with the former name entered above.
        View row = rowWith(listOf(records, 1), "姓名:张三 （曾用名）：张小三");
        assertTrue(shows(row, "查档成功"));
        click(row.findViewById(R.id.bt_look));
        pdfOpenedBy(records, "商品房网签备案");
    }

    @Test
    public void presaleCertificateFromTheMoreDataHubShowsItsDetailAndBuildingTable() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The shortcut row is a header of the home list, there once the list is laid out.
        Wait.until(() -> main.findViewById(R.id.index_item5) != null);
        click(main.findViewById(R.id.index_item5));
        ActivityMoreData moreData = started(main, ActivityMoreData.class).get();
        RecyclerView presales = moreData.findViewById(R.id.more_presale_list);
        // Exactly one presale certificate in the more-data list.
        Wait.until(() -> presales.getAdapter().getItemCount() == 1);
        presales.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        presales.layout(0, 0, 720, 2000);
        click(presales.findViewHolderForAdapterPosition(0).itemView);
        // Only created, not started or resumed, so the tap below happens before the detail has
        // loaded.
        ActivityController<ActivityYszDetail> shown = Robolectric.buildActivity(ActivityYszDetail.class, shadowOf(moreData).getNextStartedActivity()).create();
        ActivityYszDetail detail = shown.get();
        // A tap on the building table before the detail has come back: there is nothing to show yet.
        detail.findViewById(R.id.bt_next).performClick();
        assertEquals("楼盘表暂无信息", ShadowToast.getTextOfLatestToast());
        // The remaining lifecycle steps run here; the detail loads and is shown afterwards.
        shown.start().postCreate(null).resume().visible();
        Wait.until(() -> "翠湖苑".equals(text(detail, R.id.tx_lpname)));
        assertEquals("2400.0平米", text(detail, R.id.tx_presalearea));
        // A missing official area is shown as 暂无数据.
        assertEquals("暂无数据", text(detail, R.id.tx_officialarea));
        assertEquals("12套", text(detail, R.id.tx_setnum));

        click(detail.findViewById(R.id.bt_next));
        ActivityYszTable table = started(detail, ActivityYszTable.class).get();
        // The house count comes from the table's loaded data, two list rows and three floor cells
        // here.
        Wait.until(() -> text(table, R.id.tx_tao).equals("共6套"));
        android.widget.ListAdapter houses = ((android.widget.ListView) table.findViewById(R.id.listview)).getAdapter();
        assertEquals(2, houses.getCount());
        android.widget.GridView floors = table.findViewById(R.id.grid2);
        assertEquals(3, floors.getAdapter().getCount());

        click(detail.findViewById(R.id.bt_dzysz));
        // Advances the clock by 1.5 s, so tasks posted with a delay of up to that long run before
        // the viewer is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        pdfOpenedBy(detail, "电子预售证合同");
    }

    @Test
    public void serviceTabQueryTilesOpenTheirPages() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_service);
        shadowOf(Looper.getMainLooper()).idle();
        // tiles and titles are parallel arrays: tile i must open an ActivityWeb titled titles[i]
        // that loads the "URL" extra it was started with.
        int[] tiles = {R.id.bt_yushouhetong, R.id.bt_shangpinyushou, R.id.bt_shangpinfang_sale, R.id.bt_cunliangfang};
        String[] titles = {"商品房登记备案查询", "预售信息查询", "房屋销售公示平台", "存量房买卖合同查询"};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            ActivityWeb web = started(main, ActivityWeb.class).get();
            assertEquals(titles[i], text(web, R.id.title));
            assertEquals(web.getIntent().getStringExtra("URL"), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        }
    }
}
