/*
 * Drives the affordable-housing hub and the screens it opens through Robolectric, with every test
 * starting from the main screen's My tab after the test server is started and a token, login flag
 * and ID number are stored in shared preferences. Each screen is reached the same way: a view is
 * clicked, the intent the current activity started is read, its target class is checked, and that
 * activity is built from the same intent, so the navigation is checked along with the screen.
 * Network failures are produced by taking the server offline and then restarting it partway
 * through a test, and the hub is rebuilt whenever a list has to be reloaded from the server.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityBZFService;
import com.caltaria.xfw.activity.ActivityCompanyList;
import com.caltaria.xfw.activity.ActivityFangGfang;
import com.caltaria.xfw.activity.ActivityFangGfang1;
import com.caltaria.xfw.activity.ActivityFgfDetail;
import com.caltaria.xfw.activity.ActivityFgfUpload2;
import com.caltaria.xfw.activity.ActivityJZSupdata;
import com.caltaria.xfw.activity.ActivityJzsDetail;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.ActivityPublicRentalHouse;
import com.caltaria.xfw.activity.personal.ActivityHouseReport;
import com.caltaria.xfw.model.ImgURL;
import com.caltaria.xfw.model.Person;
import com.caltaria.xfw.view.AddCyryNameDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The affordable-housing hub and its screens, from the My tab, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HousingReformTest {

    /**
     * Holds the hub under test; tests reassign it after a submit or a new login so that its lists
     * are fetched again.
     */
    private ActivityBZFService hub;

    @Before
    public void openTheHub() throws Exception {
        // The server is started and the preferences are written before any activity is built, so
        // the screens set up below already see them; the nanoTime suffix gives each test its own
        // token.
        TestServer.start();
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "token-reform-" + System.nanoTime());
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", "1");
        SPUtils.put(RuntimeEnvironment.getApplication(), "idNo", "450103198801012345");
        hub = hubFromTheMainScreen();
    }

    /** The housing-security hub, opened from the 我的 tab as a user opens it. */
    private static ActivityBZFService hubFromTheMainScreen() {
        // setup() takes the activity through create, start and resume before the tab is switched.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_my);
        // Runs the work the tab switch posted to the main looper, so the My tab's views are in
        // place before bz_service is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.bz_service).performClick();
        return (ActivityBZFService) start(main, ActivityBZFService.class);
    }

    /**
     * Consumes the next started intent, asserts its target class and builds the activity from that
     * same intent so its extras arrive; if nothing was started the intent is null and getComponent
     * throws.
     */
    private static Activity start(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Robolectric lays nothing out by itself, so the list is measured at 720 wide and up to 4000
     * tall and then laid out; without this the view holder lookup returns null. Position 0, for
     * example, first waits for a count of at least 1.
     */
    private static View row(RecyclerView list, int position) throws Exception {
        Wait.until(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aReformApplicationIsSubmittedListedAndReopened() throws Exception {
        hub.findViewById(R.id.bzf_fgf_apply).performClick();
        Activity form = start(hub, ActivityFangGfang.class);
        // Sent without its location and deed number, the application is refused with the server's
        // message, and the upload screen stays open for another try.
        form.findViewById(R.id.bt_next).performClick();
        // The form opens the upload screen even with empty fields; the refusal only comes when the
        // upload screen submits.
        Activity refused = start(form, ActivityFgfUpload2.class);
        refused.findViewById(R.id.bt_next).performClick();
        Wait.until(() -> "请填写房屋坐落和权属证号".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog must be closed after the refusal, so nothing is left blocking the
        // screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(refused.isFinishing());

        ((EditText) form.findViewById(R.id.ed_location)).setText("青秀区民族大道88号3栋2单元501");
        ((EditText) form.findViewById(R.id.ed_number)).setText("桂(2020)南宁市不动产权第0012345号");
        ((EditText) form.findViewById(R.id.ed_unit_name)).setText("市住房保障中心");
        // This second click opens a fresh upload screen; the refused one from the first click
        // stays open.
        form.findViewById(R.id.bt_next).performClick();
        Activity upload = start(form, ActivityFgfUpload2.class);
        // A picture from the gallery goes into slot 1, the one tapped.
        shadowOf(upload.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(upload.getCacheDir(), "deed.png");
        // A blank 64 by 40 PNG in the cache directory stands as the picked file.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Out of reach of the server, its upload says so and frees the screen for another try.
        TestServer.goOffline();
        // Each of the two tries taps slot 1, chooses the gallery option in the popup and returns
        // the picture as the pick's result; the first runs offline and must end with the failure
        // toast and a closed dialog before the server restarts, and the second runs online.
        for (int tries = 0; tries < 2; tries++) {
            upload.findViewById(R.id.item1).performClick();
            shadowOf(upload.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pic).performClick();
            Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
            shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            if (tries == 0) {
                Wait.until(() -> ShadowToast.showedToast("网络连接失败！"));
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                TestServer.start();
            }
        }
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        upload.findViewById(R.id.bt_next).performClick();
        Wait.until(upload::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        // A newly built hub fetches the list again, so the new application has to come back from
        // the server.
        hub = Robolectric.buildActivity(ActivityBZFService.class).setup().get();
        View item = row(hub.findViewById(R.id.bzf_fgf_list), 0);
        assertEquals("申请", ((TextView) item.findViewById(R.id.tx_type)).getText().toString());
        item.performClick();
        Activity detail = start(hub, ActivityFangGfang1.class);
        Wait.until(() -> ((EditText) detail.findViewById(R.id.ed_location)).getText().toString().equals("青秀区民族大道88号3栋2单元501"));
        detail.findViewById(R.id.bt_next).performClick();
        // The detail passes its pictures on; exactly one is expected, with clmc 1, matching slot 1
        // tapped above.
        List<ImgURL> pictures = (List<ImgURL>) shadowOf(detail).getNextStartedActivity().getSerializableExtra("imgURLList");
        assertEquals(1, pictures.size());
        assertEquals(1, pictures.get(0).getClmc());
    }

    @Test
    public void aSecondApplicantCanBeNamedBeforeTheFirst() throws Exception {
        hub.findViewById(R.id.bzf_fgf_apply).performClick();
        Activity form = start(hub, ActivityFangGfang.class);
        // Adds a second applicant row; only that row, at index 1, gets a name, and the first row
        // is left empty.
        form.findViewById(R.id.bt_add_item).performClick();
        ListView applicants = form.findViewById(R.id.listview);
        applicants.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        applicants.layout(0, 0, 720, 4000);
        EditText name = applicants.getChildAt(1).findViewById(R.id.ed_name);
        // The name is appended one character at a time, the way typing fills the field, rather
        // than set all at once.
        name.append("李");
        name.append("四");
        form.findViewById(R.id.bt_next).performClick();
        List<Person> people = (List<Person>) shadowOf(form).getNextStartedActivity().getSerializableExtra("personList");
        // Only the named applicant reaches personList, so the empty first row is left out of the
        // list.
        assertEquals(1, people.size());
        assertEquals("李四", people.get(0).getSyqrxm());
    }

    @Test
    public void aChargedApplicationOpensItsAreasAndCompletionTime() throws Exception {
        // 王五, whose application the office has moved on to 收费, logs in.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        // The cleared preferences are refilled by logging in as a different account whose
        // application has already been charged.
        AccountTest.logIn(RuntimeEnvironment.getApplication(), "13600136000", "wang666");
        hub = hubFromTheMainScreen();
        View item = row(hub.findViewById(R.id.bzf_fgf_list), 0);
        assertEquals("收费", ((TextView) item.findViewById(R.id.tx_type)).getText().toString());
        item.performClick();
        Activity detail = start(hub, ActivityFangGfang1.class);
        Wait.until(() -> ((EditText) detail.findViewById(R.id.ed_location)).getText().toString().equals("兴宁区民生路26号2栋3单元402"));
        detail.findViewById(R.id.bt_next).performClick();
        Activity upload = start(detail, ActivityFgfUpload2.class);
        upload.findViewById(R.id.bt_next).performClick();
        String charges = ((TextView) start(upload, ActivityFgfDetail.class).findViewById(R.id.fgf_detail_content)).getText().toString();
        // The text is passed as the assertion message, so a failure shows what the detail actually
        // said.
        assertTrue(charges, charges.contains("套内面积：68.42\n共用部分面积：9.37\n竣工时间：1996-08-20"));
    }

    @Test
    public void theEconomicApplicationShowsAndMaterialsNeedAName() throws Exception {
        hub.findViewById(R.id.bzf_jzs).performClick();
        // Closed before its reply comes, the detail drops the reply.
        Wait.closedBeforeItsReply(() -> Robolectric.buildActivity(ActivityJzsDetail.class, shadowOf(hub).peekNextStartedActivity()).create());
        Activity detail = start(hub, ActivityJzsDetail.class);
        Wait.until(() -> "李明".equals(((TextView) detail.findViewById(R.id.tv_appname)).getText().toString()));
        // 初审退补材料 keeps the button that leads to the supplement.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_post).getVisibility());
        assertEquals("去补材料", ((TextView) detail.findViewById(R.id.tv_button)).getText().toString());
        detail.findViewById(R.id.bt_post).performClick();
        Activity supply = start(detail, ActivityJZSupdata.class);
        // With no material name entered, adding is refused at once with a toast, with no server
        // round trip to wait for.
        supply.findViewById(R.id.bt_add_more).performClick();
        assertEquals("请填写材料名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePublicRentalFormOpensOnItsFirstPane() {
        hub.findViewById(R.id.bzf_gzf).performClick();
        Activity form = start(hub, ActivityPublicRentalHouse.class);
        assertEquals("公租房申请", ((TextView) form.findViewById(R.id.title)).getText().toString());
        // Tapping bt_sqrxx swaps the panes: view2 becomes visible and view1 is hidden.
        form.findViewById(R.id.bt_sqrxx).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.view2).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.view1).getVisibility());
    }

    @Test
    public void aComplaintNamesACompanyAndItsReceiptOpens() throws Exception {
        // Replaces the random setup token with one from a real login, so the complaint belongs to
        // an account that can list it later.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", StockPlatformTest.logIn("13912340051", "pw1234"));
        hub.findViewById(R.id.bzf_report).performClick();
        ActivityHouseReport report = (ActivityHouseReport) start(hub, ActivityHouseReport.class);
        ((EditText) report.findViewById(R.id.et_report_content)).setText("中介未按约定退还定金");
        report.findViewById(R.id.bt_submit).performClick();
        // No company chosen yet: the server refuses and its message is shown.
        Wait.until(() -> "请选择投诉企业并填写投诉内容".equals(ShadowToast.getTextOfLatestToast()));

        report.findViewById(R.id.tx_report_name).performClick();
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        ActivityCompanyList companies = Robolectric.buildActivity(ActivityCompanyList.class, pick).setup().get();
        ListView names = companies.findViewById(R.id.listview);
        // The company list is complete only once all three companies from the server are in its
        // adapter.
        Wait.until(() -> names.getAdapter().getCount() == 3);
        shadowOf(names).performItemClick(0);
        // The two activities are built separately, so the list's result is handed back to the
        // report by hand.
        shadowOf(report).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("安居房地产经纪有限公司", ((TextView) report.findViewById(R.id.tx_report_name)).getText().toString());
        report.findViewById(R.id.bt_plus).performClick();
        AddCyryNameDialog people = (AddCyryNameDialog) ShadowDialog.getLatestDialog();
        ((EditText) people.findViewById(R.id.ed_name)).setText("王五");
        people.findViewById(R.id.submit).performClick();
        // Runs the work the dialog's submit posted before the picture grid is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // A picture of what happened, uploaded with the complaint.
        GridView pictures = report.findViewById(R.id.gridView);
        // Measured and laid out like the lists above, so that the grid's first cell exists to be
        // clicked.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 720, 400);
        // Tapping the first cell starts picking a picture, which the helper then completes with a
        // file named evidence.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        RentalFilingTest.pick(report, "evidence");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        // After the upload, the adapter's first item is the local path of the picked file, kept so
        // its bytes can be compared with what the server serves.
        String picked = (String) pictures.getAdapter().getItem(0);
        report.findViewById(R.id.bt_submit).performClick();
        Wait.until(report::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        // The complaint is the account's: a fresh login lists it.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", StockPlatformTest.logIn("13912340051", "pw1234"));
        hub = Robolectric.buildActivity(ActivityBZFService.class).setup().get();
        RecyclerView reports = hub.findViewById(R.id.bzf_report_list);
        // The complaint and the list's footer.
        Wait.until(() -> reports.getAdapter().getItemCount() == 2);
        // Row 0 is the complaint; the count of 2 waited for above includes the footer.
        View item = row(reports, 0);
        assertTrue(((TextView) item.findViewById(R.id.tv_qymc)).getText().toString().endsWith("安居房地产经纪有限公司"));
        item.findViewById(R.id.layout_showArea).performClick();
        // The row is fetched again after expanding it, because the click can rebind the list and
        // replace the view found before.
        View expanded = row(hub.findViewById(R.id.bzf_report_list), 0);
        // Its detail shows the picture from the address the upload returned, where the server serves it.
        expanded.findViewById(R.id.bt_detail).performClick();
        // In the opened detail, the grid's first item is the address that the upload returned.
        String address = (String) ((GridView) start(hub, ActivityHouseReport.class).findViewById(R.id.gridView)).getAdapter().getItem(0);
        assertTrue(address, address.contains("/files/rentalfiling/"));
        // The picture is fetched straight from that address with a separate OkHttp client, and its
        // bytes must equal the local file's.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(address).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(new File(picked).toPath()), served.body().bytes());
        }
        // Out of reach of the server, the download ends with a message and takes another tap.
        TestServer.goOffline();
        expanded.findViewById(R.id.bt_download).performClick();
        Wait.until(() -> ShadowToast.showedToast("网络连接失败！"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestServer.start();
        expanded.findViewById(R.id.bt_download).performClick();
        Wait.until(() -> {
            // Passes over the picture picker that the complaint's picture was picked in.
            Intent next = shadowOf(hub).getNextStartedActivity();
            // Started intents are consumed one by one until the PDF viewer appears, skipping any
            // started earlier.
            return next != null && next.getComponent() != null && ActivityPDFview.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
