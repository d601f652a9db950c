/*
 * Robolectric tests that drive the business-centre screens against the test server: binding a
 * company account from the property service hub, checking a company house certificate, walking the
 * seven-step sign-info wizard, and filing a company rental contract until the lease is filed.
 * start() starts the server and stores a fresh token under SPUtils, so the screens and the direct
 * OkHttp requests made by call() act as the same user. Screens are chained with next(), which
 * builds each activity from the Intent its predecessor recorded as started. Results set by a child
 * screen are handed back to its parent with receiveResult. verifiedCompanyHouse prepares server
 * state over HTTP without the UI, while centre() and houseCheck() reach the same state through the
 * screens.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityCheckbox;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.business.ActivityBusinessBinding;
import com.caltaria.xfw.activity.business.ActivityBusinessCenter;
import com.caltaria.xfw.activity.business.ActivityBusinessFyhy;
import com.caltaria.xfw.activity.business.ActivityBusinessHouseList;
import com.caltaria.xfw.activity.business.ActivityBusinessInfo;
import com.caltaria.xfw.view.ClearEditText;
import com.caltaria.xfw.activity.ActivityFuJianUserAdd;
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.ActivityZlbaAdd;
import com.caltaria.xfw.activity.business.ActivityBusinessAddCZR;
import com.caltaria.xfw.activity.business.ActivityBusinessRentalContract;
import com.caltaria.xfw.model.ZlbaTwo;
import com.caltaria.xfw.activity.business.ActivityBusinessWqFive;
import com.caltaria.xfw.activity.business.ActivityBusinessWqFour;
import com.caltaria.xfw.activity.business.ActivityBusinessWqOne;
import com.caltaria.xfw.activity.business.ActivityBusinessWqSeven;
import com.caltaria.xfw.activity.business.ActivityBusinessWqSix;
import com.caltaria.xfw.activity.business.ActivityBusinessWqThree;
import com.caltaria.xfw.activity.business.ActivityBusinessWqTwo;
import com.caltaria.xfw.server.HousingServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Company rental in the business centre and the rental contract's sign-info wizard. */
@RunWith(RobolectricTestRunner.class)
public class BusinessRentalTest {

    /**
     * The wizard test verifies CERT and the contract test verifies CERT2, so the two tests never
     * verify the same certificate.
     */
    private static final String CERT = "桂(2024)南宁市不动产权第0100001号";
    private static final String CERT2 = "桂(2024)南宁市不动产权第0100002号";
    /**
     * Static, so the count carries across the tests run in one JVM; together with System.nanoTime
     * in start() it gives each test a token string of its own.
     */
    private static int users;
    /**
     * Used only for url() in call() and verifiedCompanyHouse; start() assigns it again before
     * every test.
     */
    private HousingServer server;
    /**
     * Sent as the "token" header by call(). bindingACompanyFromTheHubOpensTheCentreAndItsList
     * replaces it with a real login so that call() and the screens stay on the same account.
     */
    private String token;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        // Each test is a user of its own, logged in the way ActivityLogin stores it.
        token = "business-" + (++users) + "-" + System.nanoTime();
        SPUtils.put(RuntimeEnvironment.application, "token", token);
        SPUtils.put(RuntimeEnvironment.application, "isLogin", "1");
    }

    /**
     * Runs every task queued on the main looper, so posted UI updates and result callbacks have
     * landed before the next assertion.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the tap so that any activity the handler starts, or work it posts, is recorded
     * before next() or an assertion reads it.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly and does not idle; the helpers that follow are expected to click or
     * idle themselves.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen that the activity started last, from the Intent it started it with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so two calls of
        // next() on the same screen return two successive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // Fails if another start, such as a picker opened for a result, comes first in the queue;
        // that is why some tests consume an Intent before reading the one they want.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start, resume and visible, so views and any
        // loading begun in those callbacks exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sends a GET when json is null and a JSON POST otherwise, always with the token header, and
     * parses the whole reply body as one JSONObject.
     */
    private JSONObject call(String path, String json) throws Exception {
        Request.Builder builder = new Request.Builder().url(server.url() + path).header("token", token);
        if (json != null) builder.post(RequestBody.create(MediaType.parse("application/json"), json));
        // execute() is synchronous on the test thread. A body that is not a JSON object makes the
        // JSONObject constructor throw, which fails the test.
        String body = new OkHttpClient().newCall(builder.build()).execute().body().string();
        return new JSONObject(body);
    }

    /** The company's own verified house, as the verification screen leaves it on the server. */
    private JSONObject verifiedCompanyHouse(String cert) throws Exception {
        // The company account logs in with the same name, password and key code that bind() types;
        // "10000" is the code every success check in this class compares against.
        assertEquals("10000", call("api/companyUser/getUserInfo?loginName=hengtai&password=ht123456&code=802615", null).getString("code"));
        // The certificate number is URL-encoded because it holds non-ASCII characters and
        // parentheses. The data object returned supplies the house fields copied into houseInfo
        // below.
        JSONObject house = call("api/filing/getCompanyHouseInfo?certNo=" + java.net.URLEncoder.encode(cert, "UTF-8") + "&type=x&name=&idNo=", null).getJSONObject("data");
        // Copies the looked-up fields as strings and adds a fixed certificate type and apply type;
        // qlr is passed on as the same JSON object.
        JSONObject houseInfo = new JSONObject()
                .put("qzh", cert).put("qzhlx", "不动产证号").put("fwzl", house.getString("fwzl")).put("szcq", house.getString("szcq"))
                .put("xmmc", house.getString("xmmc")).put("jzmj", house.getString("jzmj")).put("tnmj", house.getString("tnmj"))
                .put("fwyt", house.getString("fwyt")).put("applyType", "企业自持").put("qlr", house.getJSONObject("qlr"));
        // Two scan entries whose URLs point at files under the test server's files/ path.
        JSONArray smj = new JSONArray()
                .put(new JSONObject().put("smjmc", "营业执照").put("smjsj", server.url() + "files/licence.png"))
                .put(new JSONObject().put("smjmc", "权属证明").put("smjsj", server.url() + "files/cert.png"));
        // The reply's data object is returned; its "id" serves the tests as the filingId.
        JSONObject reply = call("api/filing/companyHouseCheck", new JSONObject().put("houseInfo", houseInfo).put("smj", smj).toString());
        assertEquals("10000", reply.getString("code"));
        return reply.getJSONObject("data");
    }

    /** Taps the grid's last (add) cell and answers the picker with a small PNG; waits for the upload's "success". */
    private static void uploadPage(Activity screen, String name) throws Exception {
        // No window lays out the grid in a test, so it is measured 720 px wide and laid out by
        // hand. Without this, getChildCount() would be 0 and there would be no cell to click.
        GridView grid = screen.findViewById(R.id.gridView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        // The add cell is taken to be the last child. With no pages yet there is one child, so
        // last is 0.
        int last = grid.getChildCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, 0);
        // The add cell starts the picker for a result; its Intent is needed to match the result
        // given back below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Writes an 8×8 PNG into the screen's cache directory as the page that was "picked".
        File page = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared so that the wait below can only be met by a toast from this upload, not by one
        // left over from an earlier step.
        ShadowToast.reset();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page)));
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * ClearEditText wraps an EditText, which getmEdittext() reaches; the text is set on that inner
     * field.
     */
    private static void typeClear(Activity a, int id, String text) {
        ((ClearEditText) a.findViewById(id)).getmEdittext().setText(text);
    }

    /** The property service hub's 企业账号绑定 entry: the binding form, sent with the key code given. */
    private ActivityBusinessBinding bind(ActivityFCService hub, String key) throws Exception {
        // Each call clicks the hub tile again, so a second bind() opens a second binding screen.
        click(hub, R.id.fc_business_binding);
        ActivityBusinessBinding binding = next(hub, ActivityBusinessBinding.class);
        assertEquals("企业账号绑定", ((TextView) binding.findViewById(R.id.title)).getText().toString());
        typeClear(binding, R.id.ed_username, "hengtai");
        typeClear(binding, R.id.ed_psw, "ht123456");
        typeClear(binding, R.id.ed_key, key);
        // Clicked without idling; the callers wait for the outcome themselves.
        binding.findViewById(R.id.loadingBtn).performClick();
        return binding;
    }

    @Test
    public void bindingACompanyFromTheHubOpensTheCentreAndItsList() throws Exception {
        // Logs in a real account and stores its token, both in the field and in SPUtils, so the
        // binding is made for that account.
        token = StockPlatformTest.logIn("13912340031", "pw1234");
        SPUtils.put(RuntimeEnvironment.application, "token", token);
        ActivityFCService hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        // A wrong key code: the test waits for the key-code error toast before binding again with
        // the right one.
        bind(hub, "000000");
        Wait.until(() -> "密钥盘动态码错误".equals(ShadowToast.getTextOfLatestToast()));
        final ActivityBusinessBinding binding = bind(hub, "802615");
        // Each check advances the main looper's clock by 200 ms, so tasks posted with a delay run
        // and the binding screen can finish.
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return binding.isFinishing();
        });
        ActivityBusinessInfo info = next(binding, ActivityBusinessInfo.class);
        assertEquals("恒泰住房租赁有限公司", ((TextView) info.findViewById(R.id.text_qymc)).getText().toString());
        click(info, R.id.bt_login);
        ActivityBusinessCenter centre = next(info, ActivityBusinessCenter.class);
        click(centre, R.id.bt_zlf_list);
        final ActivityBusinessHouseList list = next(centre, ActivityBusinessHouseList.class);
        final RecyclerView rows = list.findViewById(R.id.rv_content);
        // Either outcome is accepted: rows loaded into an adapter, or the no-data view shown.
        Wait.until(() -> rows.getAdapter() != null || list.findViewById(R.id.view_nodata).getVisibility() == View.VISIBLE);

        // The binding is the account's: after a fresh login the key code alone verifies it.
        SPUtils.put(RuntimeEnvironment.application, "token", StockPlatformTest.logIn("13912340031", "pw1234"));
        // A new hub is built after the fresh login, so nothing carries over from the first hub
        // instance.
        ActivityFCService again = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        click(again, R.id.fc_business_check);
        final ActivityBusinessBinding check = next(again, ActivityBusinessBinding.class);
        typeClear(check, R.id.ed_key_yanzheng, "802615");
        check.findViewById(R.id.loadingBtn_yanzheng).performClick();
        Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return check.isFinishing(); });
        next(check, ActivityBusinessCenter.class);
    }

    /** The hub's binding, then 企业信息验证, whose key code alone opens the business centre. */
    private ActivityBusinessCenter centre() throws Exception {
        // Binds with the correct key code first; the 企业信息验证 tile is then used as a second,
        // separate step.
        ActivityFCService hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        final ActivityBusinessBinding binding = bind(hub, "802615");
        Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return binding.isFinishing(); });
        click(hub, R.id.fc_business_check);
        final ActivityBusinessBinding check = next(hub, ActivityBusinessBinding.class);
        // The verification section must be visible on this screen, otherwise the key-code field
        // below cannot be used.
        assertEquals(View.VISIBLE, check.findViewById(R.id.view_yanzheng).getVisibility());
        typeClear(check, R.id.ed_key_yanzheng, "802615");
        check.findViewById(R.id.loadingBtn_yanzheng).performClick();
        Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return check.isFinishing(); });
        return next(check, ActivityBusinessCenter.class);
    }

    /** 企业租赁合同备案 from the centre: the certificate looked up, a proof page uploaded, the check sent. */
    private ActivityBusinessFyhy houseCheck(ActivityBusinessCenter centre, String number, String byHand) throws Exception {
        // byHand null relies on the certificate lookup alone; a value fills in district, use,
        // address and both areas by hand.
        click(centre, R.id.bt_qyzlhtba);
        final ActivityBusinessFyhy fyhy = next(centre, ActivityBusinessFyhy.class);
        ((EditText) fyhy.findViewById(R.id.ed_number_fwsyqzh)).setText(number);
        fyhy.findViewById(R.id.loadingBtn).performClick();
        // Waits, moving the clock 200 ms at a time, until the lookup has shown the house section.
        Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return fyhy.findViewById(R.id.view_houseinfo).getVisibility() == View.VISIBLE; });
        if (byHand != null) {
            ((TextView) fyhy.findViewById(R.id.tx_szcq)).setText("兴宁区");
            ((TextView) fyhy.findViewById(R.id.tx_fwyt)).setText("住宅");
            // The same text goes into the address and into both area fields; for example, "66"
            // makes every one of them "66".
            for (int id : new int[] {R.id.ed_fwzl, R.id.ed_jzmj, R.id.ed_tnmj}) type(fyhy, id, byHand);
        }
        // The nanoTime in the file name gives each check a different file, even when one test
        // checks twice.
        uploadPage(fyhy, "proof" + System.nanoTime() + ".png");
        click(fyhy, R.id.bt_sumit);
        return fyhy;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void companyHouseCheckLeadsToTheContractAndIsRefusedTheSecondTime() throws Exception {
        // centre() leaves the company bound and verified for this test's token.
        ActivityBusinessCenter centre = centre();
        // The gallery pick is still among the started screens: look for the one the check opens.
        ActivityBusinessFyhy fyhy = houseCheck(centre, "20150301", null);
        ActivityBusinessRentalContract contract = Robolectric.buildActivity(ActivityBusinessRentalContract.class,
                RentalFilingTest.started(fyhy, ActivityBusinessRentalContract.class)).setup().get();
        // 添加 (a lessee) opens on the house's owners.
        click(contract, R.id.bt_add_item);
        // 添加 is started for a result; its Intent carries the zlbaTwoList extra read below.
        Intent add = shadowOf(contract).getNextStartedActivityForResult().intent;
        // The first lessee of the first list entry is the company taken from the house's owners.
        assertEquals("恒泰住房租赁有限公司", ((List<ZlbaTwo>) add.getSerializableExtra("zlbaTwoList")).get(0).getCzrBeanList().get(0).getCzrxm());
        // Builds the add screen from that Intent to show that it opens with the extras it was
        // given.
        Robolectric.buildActivity(ActivityZlbaAdd.class, add).setup();

        // The same certificate is checked a second time in the same test; the server refuses it
        // with the already-checked toast.
        fyhy = houseCheck(centre, "20150301", null);
        Wait.until(() -> "该房源已核验，请在房源列表中查看".equals(ShadowToast.getTextOfLatestToast()));
        RentalFilingTest.started(fyhy, ActivityBusinessHouseList.class);
    }

    @Test
    public void companyCheckOfAnUnregisteredCertificateWaitsForReview() throws Exception {
        // A certificate number the lookup does not know, so "66" is typed in by hand for the
        // address and both areas.
        houseCheck(centre(), "20990101", "66");
        Wait.until(() -> "审核中".equals(ShadowToast.getTextOfLatestToast()));
        // The apply list filtered by the certificate number; its first row must be the pending
        // application.
        assertEquals("审核中", call("api/filing/getCompanyApplyList?keyword=20990101", null).getJSONArray("data").getJSONObject(0).getString("status"));
    }

    @Test
    public void signInfoWizardSavesEachStepAndShowsItAgain() throws Exception {
        // The house is verified over HTTP, so the wizard starts directly from the id returned.
        long filingId = verifiedCompanyHouse(CERT).getLong("id");
        ActivityBusinessWqOne one = Robolectric.buildActivity(ActivityBusinessWqOne.class,
                new Intent().putExtra("filingId", filingId)).setup().get();
        final ListView lessors = one.findViewById(R.id.listview_qlr);
        // Waits until the lessor list holds exactly one row, taken from the verified house.
        Wait.until(() -> lessors.getAdapter() != null && lessors.getAdapter().getCount() == 1);

        // Step one: a renter is needed before going on.
        click(one, R.id.bt_next);
        assertEquals("至少添加一位承租人信息", ShadowToast.getTextOfLatestToast());
        click(one, R.id.tx_add);
        ActivityBusinessAddCZR addRenter = next(one, ActivityBusinessAddCZR.class);
        type(addRenter, R.id.ed_zhengjianhaoma, "450102199001011234");
        type(addRenter, R.id.ed_adress, "青秀区民族大道1号");
        type(addRenter, R.id.ed_lxfs, "13900001111");
        click(addRenter, R.id.bt_save);
        // The add screen's result code and Intent are passed back to step one under the request
        // Intent step one started.
        shadowOf(one).receiveResult(shadowOf(one).getNextStartedActivityForResult().intent,
                shadowOf(addRenter).getResultCode(), shadowOf(addRenter).getResultIntent());
        idle();
        // One renter row after the result has been handled.
        assertEquals(1, ((ListView) one.findViewById(R.id.listview_czr)).getAdapter().getCount());
        click(one, R.id.bt_next);

        // Steps two to six keep what is typed and go on.
        ActivityBusinessWqTwo two = next(one, ActivityBusinessWqTwo.class);
        type(two, R.id.ed_totalFloor, "18");
        click(two, R.id.bt_next);
        ActivityBusinessWqThree three = next(two, ActivityBusinessWqThree.class);
        // The renter's fees: 水费 comes back ticked and is unticked again.
        ((TextView) three.findViewById(R.id.tx_payByRenter)).setText("水费,电费");
        click(three, R.id.tx_payByRenter);
        ActivityCheckbox fees = next(three, ActivityCheckbox.class);
        ((CheckBox) fees.findViewById(R.id.chb_sf)).setChecked(false);
        click(fees, R.id.bt_save);
        shadowOf(three).receiveResult(shadowOf(three).getNextStartedActivityForResult().intent,
                shadowOf(fees).getResultCode(), shadowOf(fees).getResultIntent());
        // With 水费 unticked, only 电费 remains in the returned text.
        assertEquals("电费", ((TextView) three.findViewById(R.id.tx_payByRenter)).getText().toString());
        click(three, R.id.bt_next);
        ActivityBusinessWqFour four = next(three, ActivityBusinessWqFour.class);
        type(four, R.id.ed_repairDay, "3");
        click(four, R.id.bt_next);
        ActivityBusinessWqFive five = next(four, ActivityBusinessWqFive.class);
        // Out of reach of the server, the step still goes on but says that its save failed.
        TestServer.goOffline();
        click(five, R.id.bt_next);
        Wait.until(() -> ShadowToast.showedToast("提交失败，请重试"));
        TestServer.start();
        // The step still started step six despite the failed save. That start is consumed here
        // without being built, so the next() after the retried click reads the second start.
        next(five, ActivityBusinessWqSix.class);
        click(five, R.id.bt_next);
        ActivityBusinessWqSix six = next(five, ActivityBusinessWqSix.class);
        click(six, R.id.bt_next);

        // Step seven: a resident, then save.
        ActivityBusinessWqSeven seven = next(six, ActivityBusinessWqSeven.class);
        click(seven, R.id.tx_add1);
        ActivityFuJianUserAdd resident = next(seven, ActivityFuJianUserAdd.class);
        type(resident, R.id.ed_name, "王小红");
        type(resident, R.id.ed_idNo, "450102199203031111");
        type(resident, R.id.ed_phone, "13900002222");
        click(resident, R.id.bt_next);
        shadowOf(seven).receiveResult(shadowOf(seven).getNextStartedActivityForResult().intent,
                shadowOf(resident).getResultCode(), shadowOf(resident).getResultIntent());
        // A save out of reach of the server says so and leaves the step open for another try.
        TestServer.goOffline();
        // Reset so the wait below sees the failure toast from this save rather than the one shown
        // at step five.
        ShadowToast.reset();
        click(seven, R.id.bt_save);
        Wait.until(() -> ShadowToast.showedToast("提交失败，请重试"));
        // Whatever dialog the save opened last is no longer showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(seven.isFinishing());
        TestServer.start();
        // Turned down by the server, the save shows why and leaves the step open.
        Wait.whileRefused("api/rental/editSignInfo", () -> {
            click(seven, R.id.bt_save);
            return null;
        });
        assertTrue(ShadowToast.showedToast("系统繁忙"));
        assertFalse(seven.isFinishing());
        // The server now accepts the save, and the step finishes.
        click(seven, R.id.bt_save);
        Wait.until(seven::isFinishing);

        // Opened again, the wizard shows what each step saved.
        JSONObject saved = call("api/rental/getSignInfo?filingId=" + filingId, null).getJSONObject("data");
        // Each step's saved value is read back from the server under the key that step writes.
        assertEquals("13900001111", saved.getJSONArray("renters").getJSONObject(0).getString("mobile"));
        assertEquals("18", saved.getJSONObject("buildingInfo").getString("totalFloor"));
        assertEquals("3", saved.getJSONObject("dutyInfo").getString("repairDay"));
        assertEquals("电费", saved.getJSONObject("payInfo").getString("payByRenter"));
        assertEquals("王小红", saved.getJSONArray("residentInfo").getJSONObject(0).getString("name"));
        // Neither party has an agent, so neither is saved with an agent country.
        assertEquals("", saved.getJSONArray("lessors").getJSONObject(0).optString("agentCountry").trim());
        assertEquals("", saved.getJSONArray("renters").getJSONObject(0).optString("agentCountry").trim());
        ActivityBusinessWqOne again = Robolectric.buildActivity(ActivityBusinessWqOne.class,
                new Intent().putExtra("filingId", filingId)).setup().get();
        // Step one is built again from the same filingId, as on a fresh start of the wizard.
        final ListView renters = again.findViewById(R.id.listview_czr);
        Wait.until(() -> renters.getAdapter() != null && renters.getAdapter().getCount() == 1);
        // getView builds the row directly from the adapter, which needs no layout of the list.
        View row = renters.getAdapter().getView(0, null, renters);
        assertEquals("13900001111", ((TextView) row.findViewById(R.id.ed_lxfs)).getText().toString());
    }

    @Test
    public void companyRentalContractFilesTheLease() throws Exception {
        // The verified house is wrapped under "data", the same shape in which it is handed to
        // ZlbaTwo.getZlbaTwoList.
        JSONObject check = new JSONObject().put("data", verifiedCompanyHouse(CERT2));
        final long filingId = check.getJSONObject("data").getLong("id");
        // The cast is needed because putExtra takes a Serializable, and the declared List type is
        // not one.
        Intent start = new Intent().putExtra("zlbaTwoList", (Serializable) ZlbaTwo.getZlbaTwoList(RuntimeEnvironment.application, check))
                .putExtra("fromwhat", "fromTwo");
        ActivityBusinessRentalContract contract = Robolectric.buildActivity(ActivityBusinessRentalContract.class, start).setup().get();

        // The way of renting and the area come from the verified house; the rent is required.
        click(contract, R.id.bt_next);
        // Rent is checked first, so the toast names the rent even though the contract page is also
        // missing.
        assertEquals("请输入出租金额", ShadowToast.getTextOfLatestToast());

        type(contract, R.id.ed_czje, "2600");
        ((TextView) contract.findViewById(R.id.ed_qssj)).setText("2026-12-20");
        click(contract, R.id.bt_next);
        // With rent and a start date set, the next check that fails is the contract upload.
        assertEquals("请上传合同", ShadowToast.getTextOfLatestToast());

        // A contract page picked from the gallery is uploaded.
        uploadPage(contract, "contract1.png");

        click(contract, R.id.bt_next);
        // Polls the company's list until the server marks the filing 备案通过.
        Wait.until(() -> "备案通过".equals(companyFiling(filingId).getString("status")));
        // The certificate number is "BA" followed by the filing id; for example, id 12 gives
        // "BA12".
        assertEquals("BA" + filingId, companyFiling(filingId).getString("bazmbh"));

        // The company's list: 打印备案证明 downloads the certificate (to the test's own storage) and opens it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ActivityBusinessHouseList list = Robolectric.buildActivity(ActivityBusinessHouseList.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.rv_content);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Laid out 4000 px tall, so the first row is bound and findViewHolderForAdapterPosition(0)
        // does not return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
        TextView print = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_beian);
        assertEquals("打印备案证明", print.getText().toString());
        print.performClick();
        Intent pdf = RentalFilingTest.started(list, ActivityPDFview.class);
        // The PDF URL ends with the same number plus ".pdf", and the downloaded file at "path" is
        // not empty.
        assertTrue(pdf.getStringExtra("pdf_url").endsWith("BA" + filingId + ".pdf"));
        assertTrue(new File(pdf.getStringExtra("path")).length() > 0);
    }

    /** The company's filing as its list holds it (with the lease once filed). */
    private JSONObject companyFiling(long id) throws Exception {
        // An empty keyword lists every filing of the company; the loop picks the one with the id.
        // If none matches, an AssertionError fails the test.
        JSONArray rows = call("api/filing/getCompanyApplyList?keyword=", null).getJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getLong("id") == id) return rows.getJSONObject(i);
        }
        throw new AssertionError("no filing " + id);
    }
}
