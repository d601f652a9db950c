/*
 * Robolectric tests that drive stock-house screens through their views and check the outcome both
 * on screen and in the server's records read through AgentStock. Before each test, one account is
 * logged in with StockPlatformTest.logIn and linked to a company account by a getUserInfo call.
 * Its token and a login flag are then stored with SPUtils so the screens start logged in. Tests
 * that need an agent of their own make a new account with newAccount and agentWithAHouse, and
 * store its token in SPUtils in place of that one. Each screen is built from the intent its
 * predecessor started, and picture pickers are answered with PNG files written into the cache.
 * Many steps end by idling the main looper or waiting on a condition, because several screens
 * change only after a server reply.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityClfwq;
import com.caltaria.xfw.activity.ActivityClfwqAdd;
import com.caltaria.xfw.activity.ActivityClfwqUpload;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessStockHouseAdd;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusniessStockHouseFyhyIndex;
import com.caltaria.xfw.activity.business.stockhouse.ActivityStockHouseFyhy;
import com.caltaria.xfw.activity.personal.ActivityPersonalStockHouseFyhy;
import com.caltaria.xfw.activity.personal.ActivityPersonalStockHousesSignList;
import com.caltaria.xfw.activity.business.stockhouse.ActivitySetStockHouseInfo;
import com.caltaria.xfw.activity.business.stockhouse.ActivityStockHousesSignList;
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusniessStockHouseHy;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseHyQrCode;
import com.caltaria.xfw.server.AgentStock;
import com.caltaria.xfw.activity.business.ActivityBusinessCenter;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessHouseSaleInfo;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessSignManage;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessStockHouseAddTogetherBuyer;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessStockHouseGuide;
import com.caltaria.xfw.activity.business.stockhouse.ActivityBusinessStockHouseList;
import com.caltaria.xfw.activity.personal.ActivityPersonalStockHouseList;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageOne;
import com.caltaria.xfw.activity.ActivityJsWebView;
import com.caltaria.xfw.activity.ActivityUploadQzy;
import com.caltaria.xfw.activity.business.stockhouse.ActivityStockHouseSign;
import android.app.AlertDialog;
import android.widget.CheckBox;
import org.robolectric.shadows.ShadowAlertDialog;
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The stock-house screens of agents and companies, and the self-service stock-house signing,
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentStockTest {

    /** The token of 林晓东's account, bound to the company account anju. */
    private String token;

    @Before
    public void start() throws Exception {
        // call() sends the company login name and password with this token, which the field's
        // comment describes as binding the account to that company account.
        token = StockPlatformTest.logIn("13807711234", "lin888");
        call(token, "api/companyUser/getUserInfo?loginName=anju&password=aj123456&code=517309", null);
        // The plain activity only serves as the Context that SPUtils.put takes; the token and
        // isLogin are written before any screen under test is built, so each screen reads them on
        // creation.
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        SPUtils.put(any, "token", token);
        SPUtils.put(any, "isLogin", "1");
    }

    @After
    public void stopCountdowns() {
        // Runs after every test so countdowns left running by code-sending screens are stopped
        // before the next test starts.
        Wait.stopCountdowns();
    }

    /**
     * Consumes the next intent started from the activity, fails with its simple class name when
     * there is none, checks the target class, and builds that activity through setup() so the
     * intent's extras reach it on creation; two calls in a row read two separate starts.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A picked picture, as the picker hands it back under PictureConfig.CHOOSE_REQUEST. */
    private static Intent picture(Activity host, String name) throws Exception {
        // The file goes in the host's cache directory under the given name, so a later pick with
        // the same name overwrites it; the returned intent carries only the file URI as its data.
        // The 40 by 30 size is what the owner-row test checks as width 40.
        File file = new File(host.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Answers the picker that the screen just opened with a picture. */
    private static void pickPicture(Activity host, String name) throws Exception {
        // Unlike pick, this neither clicks nor waits on an upload count: the caller must have
        // opened the picker already, and the 200 ms sleep plus idle give the screen's handling of
        // the picture time to post back and run.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, picture(host, name));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a picture with the button and waits until the signing tool holds it. */
    private static void pick(Activity host, int button, String name) throws Exception {
        // before is read ahead of the click, so the wait ends only once the upload count has grown
        // past it, e.g. 4 before means it ends at 5 or more.
        final int before = AgentStock.uploadCount();
        click(host, button);
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, picture(host, name));
        Wait.until(() -> AgentStock.uploadCount() > before);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selfServiceSigningFromThePropertyHub() throws Exception {
        // The hub's button must start ActivityClfwq with a plain start, which next() then builds.
        Activity hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        click(hub, R.id.bt_fc_clfwq);
        final ActivityClfwq clfwq = next(hub, ActivityClfwq.class);
        // The certificates of api/personalAssets and the default seller of the logged-in user.
        Wait.until(() -> "林晓东".equals(text(clfwq, R.id.tx_name)));
        Wait.until(() -> "不动产权第0100231号".equals(((NiceSpinner) clfwq.findViewById(R.id.nice_spinner1)).getText().toString()));

        // bt_buy_info opens the first step's buyer section; the add button then starts
        // ActivityClfwqAdd for a result with the selected certificate number as certNo.
        click(clfwq, R.id.bt_buy_info);
        assertEquals(View.VISIBLE, clfwq.findViewById(R.id.lin_view_buy).getVisibility());
        click(clfwq, R.id.bt_add);
        // The same intent is kept to deliver the add screen's result back to clfwq later, which
        // receiveResult matches against this request.
        Intent addIntent = shadowOf(clfwq).getNextStartedActivityForResult().intent;
        assertEquals("不动产权第0100231号", addIntent.getStringExtra("certNo"));
        final ActivityClfwqAdd add = Robolectric.buildActivity(ActivityClfwqAdd.class, addIntent).setup().get();

        // Both sides of the ID card go to the signing tool's upload.
        pick(add, R.id.bt_addimg1, "front.png");
        pick(add, R.id.bt_addimg2, "back.png");
        // back is the upload count right after the back side, and the result's img_back must end
        // in that count plus .jpg, e.g. /2.jpg when the count is 2.
        final int back = AgentStock.uploadCount();
        // A certificate picture shows in its own button and leaves the back side as it was.
        Drawable backPreview = ((ImageView) add.findViewById(R.id.bt_addimg2)).getDrawable();
        pick(add, R.id.bt_addimg3, "cert.png");
        assertNotNull(((ImageView) add.findViewById(R.id.bt_addimg3)).getDrawable());
        // assertSame checks identity, so the back preview must be the very same drawable object,
        // untouched by the certificate picture.
        assertSame(backPreview, ((ImageView) add.findViewById(R.id.bt_addimg2)).getDrawable());
        ((EditText) add.findViewById(R.id.ed_name)).setText("王丽");
        ((EditText) add.findViewById(R.id.ed_number)).setText("450103199001011227");
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13907712345");
        click(add, R.id.bt_getcode);
        Wait.until(() -> AgentStock.sentCaptcha("13907712345") != null);
        ((EditText) add.findViewById(R.id.ed_code)).setText(AgentStock.sentCaptcha("13907712345"));
        click(add, R.id.bt_add);
        Wait.until(add::isFinishing);
        // 10001 is the result code the add screen sets once the person is saved; the server must
        // list that person as BUYER for this token.
        assertEquals(10001, shadowOf(add).getResultCode());
        assertEquals("王丽", AgentStock.signPersons(token).get(0).get("realName").getAsString());
        assertEquals("BUYER", AgentStock.signPersons(token).get(0).get("type").getAsString());

        // The buyer comes back to the first step's buyer list; then the upload step.
        shadowOf(clfwq).receiveResult(addIntent, 10001, shadowOf(add).getResultIntent());
        ListView buyers = clfwq.findViewById(R.id.listview2);
        assertEquals(1, buyers.getAdapter().getCount());
        String front = shadowOf(add).getResultIntent().getStringExtra("img_front");
        assertTrue(AgentStock.uploaded(front));
        assertTrue(shadowOf(add).getResultIntent().getStringExtra("img_back").endsWith("/" + back + ".jpg"));
        click(clfwq, R.id.bt_next);
        final ActivityClfwqUpload upload = next(clfwq, ActivityClfwqUpload.class);
        final ListView sets = upload.findViewById(R.id.listview);
        // The upload step lists three document sets; row 1 is the certificate set, and its picked
        // picture must turn the row's state text to the uploaded label.
        assertEquals(3, sets.getAdapter().getCount());
        View row = sets.getAdapter().getView(1, null, sets);
        assertEquals("不动产权证书", ((TextView) row.findViewById(R.id.tx_name)).getText().toString());
        sets.performItemClick(row, 1, 1);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, picture(upload, "cert.png"));
        // getView with a null convertView inflates a new row bound to the current data, so each
        // pass of the wait sees row 1's latest state.
        Wait.until(() -> "已上传".equals(((TextView) sets.getAdapter().getView(1, null, sets).findViewById(R.id.tx_state)).getText().toString()));
    }

    @Test
    public void selfServiceSigningChecksPicturesCodeAndBuyer() throws Exception {
        // Built directly, without the hub, to exercise the guards of the first step.
        final ActivityClfwq clfwq = Robolectric.buildActivity(ActivityClfwq.class).setup().get();
        Wait.until(() -> "林晓东".equals(text(clfwq, R.id.tx_name)));
        // The add button needs the certificates, which come in a reply of their own.
        Wait.until(() -> "不动产权第0100231号".equals(((NiceSpinner) clfwq.findViewById(R.id.nice_spinner1)).getText().toString()));
        // With no buyer added, next is refused with a toast.
        click(clfwq, R.id.bt_next);
        assertEquals("至少添加一名买家信息", ShadowToast.getTextOfLatestToast());

        click(clfwq, R.id.bt_add);
        Intent addIntent = shadowOf(clfwq).getNextStartedActivityForResult().intent;
        // Here the buy-info section was never opened, and the add button asks for a SELLER, unlike
        // the BUYER added after bt_buy_info in the test above.
        assertEquals("SELLER", addIntent.getStringExtra("type"));
        final ActivityClfwqAdd add = Robolectric.buildActivity(ActivityClfwqAdd.class, addIntent).setup().get();
        // An empty form stops at its first check, the missing ID front picture.
        click(add, R.id.bt_add);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        // A wrong SMS code: the server says no and the screen stays open.
        pick(add, R.id.bt_addimg1, "front2.png");
        pick(add, R.id.bt_addimg2, "back2.png");
        ((EditText) add.findViewById(R.id.ed_name)).setText("林晓东");
        ((EditText) add.findViewById(R.id.ed_number)).setText("450102198503124518");
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13807711234");
        // With pictures and fields filled but no code, the check moves on to the SMS code.
        click(add, R.id.bt_add);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(add, R.id.bt_getcode);
        Wait.until(() -> AgentStock.sentCaptcha("13807711234") != null);
        // wrong is chosen to differ from the code sent: 000000, unless that is the sent code, then
        // 111111.
        String wrong = AgentStock.sentCaptcha("13807711234").equals("000000") ? "111111" : "000000";
        ((EditText) add.findViewById(R.id.ed_code)).setText(wrong);
        click(add, R.id.bt_add);
        // A refusal has no finish to wait for, so a sleep and idle let it be handled; then the
        // screen must still be open and no stored person may have this mobile.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!add.isFinishing());
        for (com.google.gson.JsonObject person : AgentStock.signPersons(token)) {
            assertTrue(!"13807711234".equals(person.get("mobile").getAsString()));
        }
    }
    /**
     * Measures and lays out the list at 720 by 40000 pixels so that rows far down are laid out
     * too; a row outside the laid-out area has no holder, and the call on it would fail with null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The n-th action button of a verification row. */
    private static Button rowButton(View row, int n) {
        // view_button holds one container per action, each wrapping its Button as first child; n
        // picks the container, e.g. n=1 is the second action.
        return (Button) ((ViewGroup) ((ViewGroup) row.findViewById(R.id.view_button)).getChildAt(n)).getChildAt(0);
    }

    @Test
    public void companyVerifiesAHouseFromItsVerificationList() throws Exception {
        // The controller is kept so the index can be taken through pause and restart later, to
        // bring it back as on returning from the form.
        ActivityController<ActivityBusniessStockHouseFyhyIndex> shown = Robolectric.buildActivity(ActivityBusniessStockHouseFyhyIndex.class).setup();
        final ActivityBusniessStockHouseFyhyIndex index = shown.get();
        final RecyclerView list = index.findViewById(R.id.recyclerview);
        // The list holds at least two rows from the server before anything is added; before is the
        // count that the new application must raise by one.
        Wait.until(() -> list.getAdapter().getItemCount() >= 2);
        int before = list.getAdapter().getItemCount();

        click(index, R.id.bt_apply);
        final ActivityBusniessStockHouseHy form = next(index, ActivityBusniessStockHouseHy.class);
        ((EditText) form.findViewById(R.id.ed_number_fwsyqzh)).setText("20190606");
        ((EditText) form.findViewById(R.id.ed_fwzl)).setText("江南区星光大道21号3栋702");
        ((EditText) form.findViewById(R.id.tx_name)).setText("黄建华");
        ((EditText) form.findViewById(R.id.tx_sfz)).setText("450105197806153312");
        ((EditText) form.findViewById(R.id.tx_phone)).setText("13977100001");
        // The grid's first cell is clicked by position, so the grid is measured and laid out first
        // to create its child views; without that getChildAt(0) would be null.
        GridView grid = form.findViewById(R.id.gridView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, 2000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(form, "proof.png");
        // After one picture the grid holds two cells, the picture and the add cell that was
        // clicked.
        Wait.until(() -> grid.getAdapter().getCount() == 2);
        click(form, R.id.img_sfzzm_add);
        pickPicture(form, "idfront.png");
        click(form, R.id.img_sfzfm_add);
        pickPicture(form, "idback.png");
        // The two ID pictures have no count to wait on, so a sleep and idle give their handling
        // time to finish before the form is submitted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.bt_next);
        // Success shows a dialog whose tx1 text is checked and whose submit button must finish the
        // form.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("操作成功", ((TextView) done.findViewById(R.id.tx1)).getText().toString());
        done.findViewById(R.id.submit).performClick();
        assertTrue(form.isFinishing());

        // Back on the list: the new application comes first, under review.
        shown.pause().stop().restart().start().resume();
        Wait.until(() -> list.getAdapter().getItemCount() == before + 1);
        View first = row(list, 0);
        assertEquals("房屋坐落：江南区星光大道21号3栋702", rowText(first, R.id.tx_fwzl));
        assertEquals("核验结果：审核中", rowText(first, R.id.tx_ywzt));
    }

    @Test
    public void verificationRowsOfferTheirStatesActions() throws Exception {
        final ActivityBusniessStockHouseFyhyIndex index = Robolectric.buildActivity(ActivityBusniessStockHouseFyhyIndex.class).setup().get();
        final RecyclerView list = index.findViewById(R.id.recyclerview);
        // The last two rows are the ones checked: the last is approved and the one before it was
        // returned.
        Wait.until(() -> list.getAdapter().getItemCount() >= 2);
        int n = list.getAdapter().getItemCount();
        View approved = row(list, n - 1);
        View returned = row(list, n - 2);
        assertEquals("核验结果：审批通过", rowText(approved, R.id.tx_ywzt));
        // On an approved row the second action opens the QR code screen, with the verification
        // page URL as its extra.
        rowButton(approved, 1).performClick();
        Intent qr = shadowOf(index).getNextStartedActivity();
        assertEquals(ActivityStockHouseHyQrCode.class.getName(), qr.getComponent().getClassName());
        assertTrue(qr.getStringExtra("URL").endsWith("files/verify/FY9001.html"));

        // A returned application: its reason, and editing it again with the form filled from the server.
        rowButton(returned, 0).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        // The returned row's second action opens the form for editing, and its data arrives later
        // from the server, hence the wait on the address field.
        rowButton(returned, 1).performClick();
        final ActivityBusniessStockHouseHy form = next(index, ActivityBusniessStockHouseHy.class);
        Wait.until(() -> "西乡塘区大学东路12号2栋803".equals(((EditText) form.findViewById(R.id.ed_fwzl)).getText().toString()));
        assertEquals("0045678", ((EditText) form.findViewById(R.id.ed_number_bdczh2)).getText().toString());
        // The grid count minus its add cell gives one stored proof picture.
        assertEquals(1, ((GridView) form.findViewById(R.id.gridView)).getAdapter().getCount() - 1);

        // A form without its certificate number is not sent.
        final ActivityBusniessStockHouseHy empty = Robolectric.buildActivity(ActivityBusniessStockHouseHy.class).setup().get();
        click(empty, R.id.bt_next);
        assertEquals("权证号不能为空！", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void agentAddsAHouseByCertificateAndOwner() throws Exception {
        final ActivityBusinessStockHouseAdd add = Robolectric.buildActivity(ActivityBusinessStockHouseAdd.class).setup().get();
        // The empty form is checked for the certificate number first; once number and name are
        // filled, the next check is the owner's ID number.
        click(add, R.id.bt_next);
        assertEquals("请输入房屋所有权证号", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.ed_number_fwsyqzh)).setText("20170822");
        ((ClearEditText) add.findViewById(R.id.ed_qlr_name)).getmEdittext().setText("韦志强");
        click(add, R.id.bt_next);
        assertEquals("请填写权利人身份证号码", ShadowToast.getTextOfLatestToast());

        // An owner who does not hold the certificate: the house is not added and the form stays.
        ((ClearEditText) add.findViewById(R.id.ed_qlr_number)).getmEdittext().setText("450104197503082216");
        click(add, R.id.bt_next);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!add.isFinishing());
        assertTrue(AgentStock.agentHouses(token).isEmpty() || !"邕房权证字第20170822号".equals(AgentStock.agentHouses(token).get(0).get("cerNo").getAsString()));

        ((ClearEditText) add.findViewById(R.id.ed_qlr_number)).getmEdittext().setText("450104197503082215");
        click(add, R.id.bt_next);
        Wait.until(add::isFinishing);
        // listed turns true when any house on the agent's list has both this certificate and this
        // project name, so the order of the list does not matter.
        boolean listed = false;
        for (com.google.gson.JsonObject house : AgentStock.agentHouses(token)) {
            listed |= "邕房权证字第20170822号".equals(house.get("cerNo").getAsString()) && "凤岭山语城".equals(house.get("projectName").getAsString());
        }
        assertTrue(listed);
    }
    @Test
    public void companyChecksAHouseBeforePublishing() throws Exception {
        // The business centre's publish button starts the check with the company's kind (QYLB).
        final ActivityStockHouseFyhy check = Robolectric.buildActivity(ActivityStockHouseFyhy.class,
                new Intent().putExtra("QYLB", "居间机构")).setup().get();
        // Before any check has run, the house info section is hidden.
        assertEquals(View.GONE, check.findViewById(R.id.view_houseinfo).getVisibility());
        ((EditText) check.findViewById(R.id.ed_number_fwsyqzh)).setText("20170822");
        ((ClearEditText) check.findViewById(R.id.ed_qlr_name)).getmEdittext().setText("韦志强");
        ((ClearEditText) check.findViewById(R.id.ed_qlr_number)).getmEdittext().setText("450104197503082215");
        click(check, R.id.loadingBtn);
        Wait.until(() -> {
            // Each pass advances the looper's clock by 500 ms, so delayed work the screen posts
            // after loadingBtn runs while the test waits for the registered address.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "青秀区凤岭北路6号8栋1201".equals(((EditText) check.findViewById(R.id.ed_fwzl)).getText().toString());
        });
        assertEquals("青秀区", text(check, R.id.tx_szcq));
        assertEquals("住宅", text(check, R.id.tx_fwyt));

        // The registered data is there, but the certificate pictures are not: nothing is sent.
        click(check, R.id.bt_sumit);
        assertEquals("请上传房屋有效权证明", ShadowToast.getTextOfLatestToast());

        // Picking 不动产证号 (the drop-down leaves out the type shown) swaps the number fields.
        click(check, R.id.nice_spinner);
        ((ListView) shadowOf(check.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        assertTrue(check.findViewById(R.id.ed_number_bdczh1).isShown() && check.findViewById(R.id.ed_number_bdczh2).isShown());
        assertFalse(check.findViewById(R.id.ed_number_fwsyqzh).isShown());

        // The owner's ID back, picked before its front, shows on the owner's row.
        ListView owners = check.findViewById(R.id.listview);
        // Rows are rebuilt by getView, so the picture is checked on a freshly bound row 0 rather
        // than on the view that was clicked.
        owners.getAdapter().getView(0, null, owners).findViewById(R.id.bt_addimg2).performClick();
        pickPicture(check, "idback.png");
        ImageView back = owners.getAdapter().getView(0, null, owners).findViewById(R.id.bt_addimg2);
        // A width of 40 matches the 40 by 30 bitmap that picture() writes, so the row shows the
        // picked file.
        assertEquals(40, ((BitmapDrawable) back.getDrawable()).getBitmap().getWidth());
    }
    @Test
    public void agentOnlineSignListPreviewsAContract() throws Exception {
        final ActivityStockHousesSignList signs = Robolectric.buildActivity(ActivityStockHousesSignList.class).setup().get();
        final ListView list = signs.findViewById(R.id.listview);
        // The adapter is set only after the reply arrives, so the wait first checks it is not
        // null, then expects two contracts.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("青秀区凤岭北路6号8栋1201", rowText(row, R.id.tx_adress));
        assertEquals("合同编号:CLF2026120101", rowText(row, R.id.tx_htbh));
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_isShowUploadBtn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bt_isShowEditContractBtn).getVisibility());

        // Preview: the contract's PDF is fetched and shown in the PDF viewer.
        row.findViewById(R.id.bt_isShowPreviewBtn).performClick();
        // The preview may start other activities first; each pass drains every started intent and
        // keeps the one for ActivityPDFview, and the one-element array lets the lambda store it
        // across passes.
        final Intent[] shown = new Intent[1];
        Wait.until(() -> {
            Intent started;
            while ((started = shadowOf(signs).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && ActivityPDFview.class.getName().equals(started.getComponent().getClassName())) {
                    shown[0] = started;
                }
            }
            return shown[0] != null;
        });
        Intent pdf = shown[0];
        assertTrue(pdf.getStringExtra("pdf_url").endsWith("files/stockhouse/CLF2026120101.pdf"));
        // path names the downloaded contract, which must be a non-empty file.
        assertTrue(new File(pdf.getStringExtra("path")).length() > 0);

        // The signed page goes up from the row's upload button.
        row.findViewById(R.id.bt_isShowUploadBtn).performClick();
        ActivityUploadQzy upload = Robolectric.buildActivity(ActivityUploadQzy.class, RentalFilingTest.started(signs, ActivityUploadQzy.class)).setup().get();
        click(upload, R.id.bt_addimg1);
        // The toast is reset so the wait below ends on a toast raised by this pick, not on an
        // earlier one.
        ShadowToast.reset();
        RentalFilingTest.pick(upload, "signpage");
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        click(upload, R.id.bt_upload);
        Wait.until(upload::isFinishing);
        assertEquals("签字页上传成功", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void aPassedCheckIsPublishedFromItsForm() throws Exception {
        // A check as the check screen sends it, for a registered house and its owner.
        String body = "{\"houseInfo\":{\"szcq\":\"青秀区\",\"fwzl\":\"青秀区凤岭北路6号8栋1201\",\"jzmj\":\"128.5\",\"tnmj\":\"106.2\",\"fwyt\":\"住宅\","
                + "\"qlr\":{\"qlrInfo\":[{\"qlrxm\":\"韦志强\",\"qlrzjhm\":\"450104197503082215\"}]}},\"smj\":[{\"smjmc\":\"房产证.jpg\",\"smjsj\":\"x\"}]}";
        // The check is posted straight to the server with this token, in the body the check screen
        // sends, so the publish form can start from a check that has passed.
        okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(TestServer.start().url() + "api/stockHouse/houseCheckCompany").header("token", token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).execute();
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(reply.body().string()).getAsJsonObject().getAsJsonObject("data");
        assertEquals("审核通过", data.get("ywzt").getAsString());

        // The check's id and fromwhat=fromTwo open the form on that check, where the save label
        // must read the publish text.
        final ActivitySetStockHouseInfo form = Robolectric.buildActivity(ActivitySetStockHouseInfo.class, new Intent()
                .putExtra("id", data.get("id").getAsLong()).putExtra("fromwhat", "fromTwo")).setup().get();
        Wait.until(() -> "青秀区".equals(text(form, R.id.tx_xq_szcq)));
        assertEquals("发布房源", text(form, R.id.tx_save));

        // Without a price the server turns the publication down and the form stays.
        ((TextView) form.findViewById(R.id.tx_zl_title)).setText("凤岭山语城 三房两厅 南北通透");
        ((EditText) form.findViewById(R.id.ed_lxr_name)).setText("韦志强");
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13877100011");
        // Title and contact are filled but no price; the refusal toast comes after the server
        // reply, hence the wait, and the form must stay open.
        click(form, R.id.bt_next);
        Wait.until(() -> "房源信息不完整".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!form.isFinishing());

        ((EditText) form.findViewById(R.id.ed_total_price)).setText("158");
        click(form, R.id.bt_next);
        Wait.until(form::isFinishing);
        // The published fields are read from the server's record of this check.
        com.google.gson.JsonObject published = AgentStock.houseCheck(data.get("id").getAsLong()).getAsJsonObject("published");
        assertEquals("凤岭山语城 三房两厅 南北通透", published.get("title").getAsString());
        assertEquals("158", published.get("price").getAsString());
        // The estate's name is not picked here, so none is sent.
        assertEquals("", published.get("housename").getAsString());
    }
    @Test
    public void personalOlderFlowChecksAHouseAndListsItsContracts() throws Exception {
        final ActivityPersonalStockHouseFyhy check = Robolectric.buildActivity(ActivityPersonalStockHouseFyhy.class).setup().get();
        ((EditText) check.findViewById(R.id.ed_number_fwsyqzh)).setText("20170822");
        click(check, R.id.loadingBtn);
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "青秀区凤岭北路6号8栋1201".equals(((EditText) check.findViewById(R.id.ed_fwzl)).getText().toString());
        });

        // This account's personal sign list must hold exactly one contract.
        final ActivityPersonalStockHousesSignList signs = Robolectric.buildActivity(ActivityPersonalStockHousesSignList.class).setup().get();
        final ListView list = signs.findViewById(R.id.listview);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("翠湖花园3栋2单元801", rowText(list.getAdapter().getView(0, null, list), R.id.tx_adress));
    }

    // ---- the agent's houses and contracts, from the business centre ----

    /** A server call as the app makes it, for the user of the token. */
    private static com.google.gson.JsonObject call(String token, String path, String json) throws Exception {
        // TestServer.start() supplies the base url; the request is a POST with a JSON body when
        // json is given and a GET otherwise, and the reply must parse as a JSON object.
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(TestServer.start().url() + path).header("token", token);
        if (json != null) b.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json));
        return com.google.gson.JsonParser.parseString(new okhttp3.OkHttpClient().newCall(b.build()).execute().body().string()).getAsJsonObject();
    }

    /** A new account, logged in. */
    private static String newAccount() throws Exception {
        // The number is 139 followed by nanoTime modulo 100000000, zero-padded to eight digits,
        // e.g. a clock ending in 00012345 gives 13900012345, so calls made at different times get
        // different accounts.
        return StockPlatformTest.account(String.format("139%08d", System.nanoTime() % 100000000));
    }

    /** A new agent (own account, logged in) with one house on its list, added by certificate and owner. */
    private static String agentWithAHouse(String name) throws Exception {
        // Each call makes a new account and stores its token in SPUtils so later screens act as
        // this agent; the house is then added by certificate, type 1, owner name and owner ID, and
        // the call must answer code 10000. The certificate and name are URL-encoded because they
        // are non-ASCII.
        String token = newAccount();
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        SPUtils.put(any, "token", token);
        assertEquals("10000", call(token, "api/stockHousePlatform/agent/getHouseInfo?certNo="
                + java.net.URLEncoder.encode("邕房权证字第20170822号", "UTF-8") + "&type=1&name="
                + java.net.URLEncoder.encode("韦志强", "UTF-8") + "&idNo=450104197503082215", null).get("code").getAsString());
        return token;
    }

    /** The business centre's button, to the agent's house list, showing its one house. */
    private static RecyclerView houseList(ActivityBusinessCenter centre) throws Exception {
        // A fresh agent holds one house, so the wait is for exactly one row.
        click(centre, R.id.bt_clf_list);
        ActivityBusinessStockHouseList list = next(centre, ActivityBusinessStockHouseList.class);
        final RecyclerView rows = list.findViewById(R.id.rv_content);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return rows;
    }

    /** A row of a RecyclerView, bound by its adapter from what the list holds now. */
    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView rows, int position) {
        // Creates and binds a new holder straight from the adapter without laying out the list, so
        // the row shows the adapter's data at the moment of the call; the view is used only to
        // read state and click buttons.
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void shelve(RecyclerView rows, int button, String token, String status) throws Exception {
        // Clicks the button on row 0, confirms the alert with its positive button, then waits
        // until the agent's first house on the server shows the expected status.
        bound(rows, 0).findViewById(button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> status.equals(AgentStock.agentHouses(token).get(0).get("status").getAsString()));
    }

    private static ActivityBusinessCenter centre() {
        return Robolectric.buildActivity(ActivityBusinessCenter.class).setup().get();
    }

    @Test
    public void agentHouseListFromTheCentreGoesOnAndOffTheShelf() throws Exception {
        final String token = agentWithAHouse("agent-shelf");
        final RecyclerView rows = houseList(centre());
        assertEquals("凤岭山语城", rowText(bound(rows, 0), R.id.tx_projectName));
        // A new agent's house starts off the shelf, so its off-shelf button is hidden until the
        // shelving below.
        assertEquals(View.GONE, bound(rows, 0).findViewById(R.id.bt_isOffSale).getVisibility());
        shelve(rows, R.id.bt_isOnSale, token, "已上架");
        // The list reloads with the house on the shelf: it can be taken off again.
        Wait.until(() -> rows.getAdapter().getItemCount() == 1 && bound(rows, 0).findViewById(R.id.bt_isOffSale).getVisibility() == View.VISIBLE);
        shelve(rows, R.id.bt_isOffSale, token, "未上架");
    }

    @Test
    public void agentSaleInfoIsSavedAndRefusedWithoutAPrice() throws Exception {
        final String token = agentWithAHouse("agent-sale");
        RecyclerView rows = houseList(centre());
        bound(rows, 0).findViewById(R.id.bt_isEditSaleInfo).performClick();
        // The click starts from the list activity, which is the RecyclerView's context, so next
        // reads the start from there.
        final ActivityBusinessHouseSaleInfo info = next((Activity) rows.getContext(), ActivityBusinessHouseSaleInfo.class);
        Wait.until(() -> "青秀区凤岭北路6号8栋1201".equals(text(info, R.id.tx_address)));
        ((EditText) info.findViewById(R.id.ed_title)).setText("凤岭山语城 南北通透");
        // Without a price the refusal comes as a toast, and the screen must stay open.
        click(info, R.id.bt_next);
        Wait.until(() -> "请填写价格".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!info.isFinishing());

        ((EditText) info.findViewById(R.id.ed_total_price)).setText("158");
        click(info, R.id.bt_next);
        Wait.until(info::isFinishing);
        // The saved sale info is read back from the server by the id of the agent's first house.
        com.google.gson.JsonObject saved = call(token, "api/stockHousePlatform/agent/getHouseSaleInfo?houseId="
                + AgentStock.agentHouses(token).get(0).get("houseId").getAsString(), null).getAsJsonObject("data");
        assertEquals("158", saved.get("price").getAsString());
        assertEquals("凤岭山语城 南北通透", saved.get("title").getAsString());
    }

    @Test
    public void agentGuideAndCoBuyersLeadIntoTheAgentContractWizard() throws Exception {
        final String token = agentWithAHouse("agent-sign");
        // The price is set on the server before the list opens, so the contract below can carry
        // it.
        call(token, "api/stockHousePlatform/agent/editHouseSaleInfo", "{\"houseId\":" + AgentStock.agentHouses(token).get(0).get("houseId").getAsString() + ",\"price\":\"165\"}");
        RecyclerView rows = houseList(centre());
        shelve(rows, R.id.bt_isOnSale, token, "已上架");
        Wait.until(() -> rows.getAdapter().getItemCount() == 1 && bound(rows, 0).findViewById(R.id.bt_isjustSign).getVisibility() == View.VISIBLE);
        bound(rows, 0).findViewById(R.id.bt_isjustSign).performClick();
        ActivityBusinessStockHouseGuide guide = next((Activity) rows.getContext(), ActivityBusinessStockHouseGuide.class);
        ((CheckBox) guide.findViewById(R.id.box1)).setChecked(true);
        // The guide needs its box ticked; next then shows a dialog whose submit leads to the
        // co-buyer screen.
        click(guide, R.id.bt_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ActivityBusinessStockHouseAddTogetherBuyer buyers = next(guide, ActivityBusinessStockHouseAddTogetherBuyer.class);

        click(buyers, R.id.bt_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_buyer_id)).setText("450105199002022345");
        // The co-buyer is added by ID number through the dialog before the wizard is started.
        dialog.findViewById(R.id.submit).performClick();
        click(buyers, R.id.bt_next);
        Intent wizard = RentalFilingTest.started(buyers, ActivityStockHouseNewContractPageOne.class);
        assertEquals("Business", wizard.getStringExtra("isType"));
        // bizId is BIZ, then the house id, then -1, e.g. house 42 gives BIZ42-1.
        assertEquals("BIZ" + AgentStock.agentHouses(token).get(0).get("houseId").getAsString() + "-1", wizard.getStringExtra("bizId"));
        // The agent's contract opens on the house's owner as seller and the buyer added here.
        ActivityStockHouseNewContractPageOne one = Robolectric.buildActivity(ActivityStockHouseNewContractPageOne.class, wizard).setup().get();
        Wait.until(() -> ((ViewGroup) one.findViewById(R.id.view_buyer)).getChildCount() == 1);
        assertEquals(1, ((ViewGroup) one.findViewById(R.id.view_saler)).getChildCount());
        // at the price of the house's sale info
        assertEquals(1650000, call(token, "api/stockHousePlatform/agent/echoContract?bizId=" + wizard.getStringExtra("bizId"), null)
                .getAsJsonObject("data").getAsJsonObject("payInfo").get("price").getAsInt());
    }

    @Test
    public void agentContractManagementPreviewsAContractAndAcceptsABuyersRequest() throws Exception {
        final String token = agentWithAHouse("agent-contracts");
        int houseId = AgentStock.agentHouses(token).get(0).get("houseId").getAsInt();
        // The house goes on the shelf through the server, and then a second, new account asks to
        // sign for it with one ID number.
        call(token, "api/stockHousePlatform/agent/onShelve", "{\"houseId\":" + houseId + "}");
        // A buyer asks to sign for the house on the agent's shelf.
        assertEquals("10000", call(newAccount(), "api/stockHousePlatform/requestSign",
                "{\"houseId\":" + houseId + ",\"idcards\":[\"450105199002022345\"]}").get("code").getAsString());

        // The contracts' PDFs are saved on the external storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ActivityBusinessCenter centre = centre();
        click(centre, R.id.bt_signlist);
        final ActivityBusinessSignManage manage = next(centre, ActivityBusinessSignManage.class);
        final RecyclerView rows = manage.findViewById(R.id.rv_content);

        // The requests: the buyer's is accepted, then the contract is written in the agent's wizard.
        click(manage, R.id.tx_tab_accept);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && bound(rows, 0).findViewById(R.id.bt_isShowAcceptBtn).getVisibility() == View.VISIBLE);
        bound(rows, 0).findViewById(R.id.bt_isShowAcceptBtn).performClick();
        // Accepting changes the row's buttons, so the wait rebinds row 0 until the button leading
        // to the contract shows.
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && bound(rows, 0).findViewById(R.id.bt_isShowToContractBtn).getVisibility() == View.VISIBLE);
        bound(rows, 0).findViewById(R.id.bt_isShowToContractBtn).performClick();
        Intent wizard = RentalFilingTest.started(manage, ActivityStockHouseNewContractPageOne.class);
        assertEquals("Business", wizard.getStringExtra("isType"));
        assertEquals("BIZ" + houseId + "-1", wizard.getStringExtra("bizId"));

        // The contracts: the agent's only, this one once saved previewed as its PDF.
        call(token, "api/stockHousePlatform/agent/addOrUpdateStockHouseContract", "{\"requestApplyBizid\":\"BIZ" + houseId + "-1\"}");
        click(manage, R.id.tx_tab_contract);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1
                && bound(rows, 0).findViewById(R.id.bt_isShowPreViewContractBtn).getVisibility() == View.VISIBLE);
        bound(rows, 0).findViewById(R.id.bt_isShowPreViewContractBtn).performClick();
        // From this screen the preview opens ActivityJsWebView, unlike the PDF viewer opened from
        // the online sign list.
        Intent pdf = RentalFilingTest.started(manage, ActivityJsWebView.class);
        assertTrue(pdf.getStringExtra("pdf_url").contains("files/stockhouse/CLF"));
        assertTrue(new File(pdf.getStringExtra("path")).length() > 0);
    }

    @Test
    public void personalHouseListPutsAPublishedHouseOnTheShelf() throws Exception {
        // A passed check of the older flow, published, as its check and publish screens send them.
        com.google.gson.JsonObject check = call(token, "api/stockHouse/houseCheck", "{\"houseInfo\":{\"qzh\":\"邕房权证字第20170822号\",\"szcq\":\"青秀区\","
                + "\"fwzl\":\"青秀区凤岭北路6号8栋1201\",\"jzmj\":\"128.5\",\"qlr\":{\"qlrInfo\":[{\"qlrxm\":\"韦志强\",\"qlrzjhm\":\"450104197503082215\"}]}},"
                + "\"smj\":[{\"smjmc\":\"房产证.jpg\",\"smjsj\":\"x\"}]}").getAsJsonObject("data");
        // The check's id ties the publication to this check and is matched against the ids of the
        // list's items.
        final String id = check.get("id").getAsString();
        assertEquals("10000", call(token, "api/stockHouse/addOrUpdateStockHouseByPerson", "{\"stockHouseResourseCheckid\":" + id
                + ",\"title\":\"凤岭山语城\",\"price\":\"158\",\"truename\":\"韦志强\",\"mobile\":\"13877100011\"}").get("code").getAsString());

        final ActivityPersonalStockHouseList houses = Robolectric.buildActivity(ActivityPersonalStockHouseList.class).setup().get();
        final ListView list = houses.findViewById(R.id.listview);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Other houses of this account may share the list, so the position of this check's item is
        // searched for, not assumed.
        int mine = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((com.caltaria.xfw.model.ZlbaList) list.getAdapter().getItem(i)).getId() == Long.parseLong(id)) mine = i;
        }
        View row = list.getAdapter().getView(mine, null, list);
        // A newly published house starts off the shelf; its on-shelf button asks for confirmation,
        // after which the server's record of the check must have onShelf true.
        assertEquals("已下架", rowText(row, R.id.tx_status));
        row.findViewById(R.id.bt_ShowOnShelveBt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> AgentStock.houseCheck(Long.parseLong(id)).has("onShelf") && AgentStock.houseCheck(Long.parseLong(id)).get("onShelf").getAsBoolean());

        // On the shelf it is signed: the contract pages open on that check and its owner.
        final int at = mine;
        // mine is copied into the final at because a lambda may capture only effectively final
        // locals, and mine is reassigned in the loop.
        Wait.until(() -> list.getAdapter().getView(at, null, list).findViewById(R.id.bt_ShowToSignBtn).getVisibility() == View.VISIBLE);
        list.getAdapter().getView(at, null, list).findViewById(R.id.bt_ShowToSignBtn).performClick();
        ActivityStockHouseSign sign = Robolectric.buildActivity(ActivityStockHouseSign.class, RentalFilingTest.started(houses, ActivityStockHouseSign.class)).setup().get();
        final ListView sellers = sign.findViewById(R.id.listview_qlr);
        // The sign screen's owner list must hold the check's one owner.
        Wait.until(() -> sellers.getAdapter() != null && sellers.getAdapter().getCount() == 1);
        assertEquals("韦志强", rowText(sellers.getAdapter().getView(0, null, sellers), R.id.tx_qlrxm));
    }
}
