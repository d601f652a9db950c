/*
 * Robolectric tests that drive the account screens and the My tab's screens against the server
 * from TestServer.start, clicking views the way a user does. Every test begins on ActivityMain
 * with the My tab selected. The helpers follow the same sequence each time: click a view, run the
 * main looper, take the intent that the click started, and build that screen from it. Results are
 * checked through what SPUtils has stored, the latest toast, and view texts or visibility.
 * Wait.until waits for the parts that depend on the server's replies.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityBase;
import com.caltaria.xfw.activity.ActivityFeedback;
import com.caltaria.xfw.activity.ActivityForgetPsw;
import com.caltaria.xfw.activity.ActivityHouseDetail;
import com.caltaria.xfw.activity.ActivityIdVerify;
import com.caltaria.xfw.activity.ActivityLogin;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityMyProperty;
import com.caltaria.xfw.activity.ActivityQuestion;
import com.caltaria.xfw.activity.ActivityRegister;
import com.caltaria.xfw.activity.ActivitySetting;
import com.caltaria.xfw.activity.ActivityUserInfo;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.server.Accounts;
import com.caltaria.xfw.server.HousingServer;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs and the My tab's screens, each started from the My tab as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The account that most tests log in with; the assertions expect the server to answer it with
     * a name and a valid state.
     */
    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "abc123";

    /**
     * Started for each test; used to read the SMS codes and to call the server directly.
     */
    private HousingServer server;
    private ActivityMain main;

    @Before
    public void start() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist and are
        // shown.
        server = TestServer.start();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_my);
        idle();
    }

    @After
    public void stopCountdowns() {
        // Runs after every test, including failing ones.
        Wait.stopCountdowns();
    }

    private static void idle() {
        // Runs all work already posted to the main thread, so whatever a click posted has finished
        // before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text without running the looper; the click that follows reads the text.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the screen that the click on id in from opened, as Android would. */
    private static <T extends Activity> T opened(Activity from, int id, Class<T> type) {
        click(from, id);
        // Takes the intent out of the shadow's queue, so each click's intent is used at most once;
        // if the click started nothing, it is null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so that its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The code that the server sent by SMS to the number after getcode was pressed. */
    private String codeFor(Activity activity, String mobile) throws Exception {
        // Reads the old code first, so a code left over from an earlier request for the same
        // number is not taken as the new one; a new code equal to the old one would not count.
        final String before = Accounts.codeSentTo(server, mobile);
        click(activity, R.id.bt_getcode);
        Wait.until(() -> {
            String now = Accounts.codeSentTo(server, mobile);
            return now != null && !now.equals(before);
        });
        // Also lets the screen's own request finish before the test moves on.
        waitForTheRequests();
        return Accounts.codeSentTo(server, mobile);
    }

    private ActivityLogin loginScreen() {
        return opened(main, R.id.my_login, ActivityLogin.class);
    }

    /** Logs in through the login screen, as the user does; returns that screen. */
    private ActivityLogin logIn(String mobile, String password) throws Exception {
        final ActivityLogin login = loginScreen();
        type(login, R.id.ed_user, mobile);
        String code = codeFor(login, mobile);
        type(login, R.id.ed_psw, password);
        type(login, R.id.ed_code, code);
        // Returns without waiting, because callers wait for different things: the screen finishing
        // on success, or a toast on failure.
        click(login, R.id.bt_login);
        return login;
    }

    /**
     * For other areas' tests: logs in with the login screen's two requests (the SMS code, then the
     * login) and keeps what the screen keeps; the screen itself would leave its 60-second code
     * countdown thread running past the test.
     */
    static void logIn(Context context, String mobile, String password) throws Exception {
        JSONObject user = loginReply(mobile, password);
        // The same keys the login screen keeps; isValid is stored as a boolean and isLogin as the
        // string "1".
        for (String key : new String[] {"token", "name", "mobile", "idNo"}) SPUtils.put(context, key, user.getString(key));
        SPUtils.put(context, "isValid", user.getBoolean("isValid"));
        SPUtils.put(context, "isLogin", "1");
    }

    /** The login screen's two requests, the SMS code and then the login: the user that the server answers. */
    static JSONObject loginReply(String mobile, String password) throws Exception {
        HousingServer server = TestServer.start();
        OkHttpClient http = new OkHttpClient();
        // Only the server's side effect matters here, namely recording the code it sent, so the
        // reply is closed unread.
        http.newCall(new okhttp3.Request.Builder().url(server.url() + "api/sso/getLoginCaptcha?mobile=" + mobile).build()).execute().close();
        String body = new JSONObject().put("mobile", mobile).put("password", password).put("captcha", Accounts.codeSentTo(server, mobile)).toString();
        try (okhttp3.Response reply = http.newCall(new okhttp3.Request.Builder().url(server.url() + "api/sso/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).execute()) {
            // The user object sits under data; try-with-resources closes the reply once it has
            // been read.
            return new JSONObject(reply.body().string()).getJSONObject("data");
        }
    }

    @Test
    public void loginStoresTheTokenAndTheMyTabShowsTheUser() throws Exception {
        final ActivityLogin login = logIn(MOBILE, PASSWORD);
        Wait.until(login::isFinishing);
        assertTrue(SPUtils.get(main, "token", "").toString().length() > 0);
        assertEquals("1", SPUtils.get(main, "isLogin", ""));
        assertEquals("张三", ((TextView) main.findViewById(R.id.my_login)).getText().toString());
        // The view is shown for this account because its login reply marks it valid.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_isvalid).getVisibility());
    }

    @Test
    public void aWrongPasswordOrCodeIsRefusedWithTheServerMessage() throws Exception {
        final ActivityLogin login = logIn(MOBILE, "wrong1");
        // The code is right and only the password is wrong, so the server's own message is shown
        // and the screen stays open.
        Wait.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.ed_psw, PASSWORD);
        String code = ((EditText) login.findViewById(R.id.ed_code)).getText().toString();
        // Whichever of the two codes differs from the one actually sent is used, so the code is
        // always wrong.
        type(login, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.bt_login);
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login stores no token; the empty string is the default that SPUtils.get
        // returns.
        assertEquals("", SPUtils.get(main, "token", ""));
    }

    @Test
    public void aRegisteredPhoneCanThenLogIn() throws Exception {
        // Registration is reached from the login screen, not from the My tab.
        final ActivityRegister register = opened(loginScreen(), R.id.bt_register, ActivityRegister.class);
        type(register, R.id.ed_user, "13900139001");
        type(register, R.id.ed_code, codeFor(register, "13900139001"));
        type(register, R.id.ed_psw, "newpass1");
        type(register, R.id.ed_rpsw, "newpass1");
        click(register, R.id.bt_register);
        Wait.until(register::isFinishing);

        // A login with the new number and password shows that the server kept the registration.
        final ActivityLogin login = logIn("13900139001", "newpass1");
        Wait.until(login::isFinishing);
        assertEquals("13900139001", SPUtils.get(main, "mobile", ""));
    }

    @Test
    public void aResetPasswordWorksAtTheNextLogin() throws Exception {
        final ActivityForgetPsw forget = opened(loginScreen(), R.id.bt_find_psw, ActivityForgetPsw.class);
        type(forget, R.id.ed_phone, "13700137000");
        String code = codeFor(forget, "13700137000");
        type(forget, R.id.ed_psw, "reset88");
        type(forget, R.id.ed_rpsw, "reset88");
        // The code is required before anything is sent.
        click(forget, R.id.bt_next);
        // No code was typed, so the check fires before any request and the toast is already there
        // when click returns.
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed_code, code);
        click(forget, R.id.bt_next);
        Wait.until(forget::isFinishing);

        final ActivityLogin login = logIn("13700137000", "reset88");
        Wait.until(login::isFinishing);
        // The name comes from the login reply for the reset account, which shows that the login
        // used the new password.
        assertEquals("李四", SPUtils.get(main, "name", ""));
    }

    private static void waitForTheSpinner() throws Exception {
        // Assumes the latest dialog is the screen's progress spinner; if no dialog was ever shown,
        // this throws.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Takes the photo that the click on id asks the camera for. */
    private static void takePhoto(Activity activity, int id, int side) throws Exception {
        click(activity, id);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The request code tells which photo is being taken, so each photo button has to ask with
        // its own side.
        assertEquals(side, camera.requestCode);
        // A small bitmap in the data extra stands in for the camera's thumbnail result.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        // Delivers the result to the activity's onActivityResult as if the camera had returned.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, shot);
        idle();
        waitForTheSpinner();
    }

    @Test
    public void userInfoShowsTheUserAndSettingsLogsOut() throws Exception {
        Wait.until(logIn(MOBILE, PASSWORD)::isFinishing);
        // The next line consumes this click's intent, so the opened call below finds the intent of
        // its own click.
        main.findViewById(R.id.l1).performClick();
        // Closed before its reply comes, the user's screen drops the picture.
        Wait.closedBeforeItsReply(() -> Robolectric.buildActivity(ActivityUserInfo.class, shadowOf(main).getNextStartedActivity()).create().start().resume());
        final ActivityUserInfo info = opened(main, R.id.l1, ActivityUserInfo.class);
        final TextView idNo = info.findViewById(R.id.tx_idno);
        // The ID number only arrives with the server's reply, so the test waits for the field to
        // fill.
        Wait.until(() -> idNo.getText().length() > 0);
        assertEquals("450102199001011234", idNo.getText().toString());
        assertEquals(MOBILE, ((TextView) info.findViewById(R.id.tx_mobile)).getText().toString());

        final ActivitySetting setting = opened(main, R.id.my_setting, ActivitySetting.class);
        click(setting, R.id.bt_logout);
        Wait.until(setting::isFinishing);
        // After logout the My tab goes back to its signed-out label.
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.my_login)).getText().toString());
        assertEquals("", SPUtils.get(main, "token", ""));
        // Logout also hides the valid-user marker.
        assertEquals(View.GONE, main.findViewById(R.id.view_isvalid).getVisibility());
    }

    @Test
    public void logOutWithALoginTheServerDroppedLogsOutHereToo() throws Exception {
        Wait.until(logIn(MOBILE, PASSWORD)::isFinishing);
        // The server drops the login (as a log-out from elsewhere with the same token does).
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "api/sso/logout")
                .header("token", SPUtils.get(main, "token", "").toString()).build()).execute().close();
        // A local logout must still work when the token is no longer known to the server.
        final ActivitySetting setting = opened(main, R.id.my_setting, ActivitySetting.class);
        click(setting, R.id.bt_logout);
        Wait.until(setting::isFinishing);
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.my_login)).getText().toString());
        // isLogin is cleared as well, so the app no longer treats the user as signed in.
        assertEquals("", SPUtils.get(main, "isLogin", ""));
    }

    @Test
    public void idCardPhotosAndCodeMakeTheMyTabShowTheUploadedState() throws Exception {
        // A separate account, so the ID upload does not change the state that other tests expect
        // for the main account.
        Wait.until(logIn("13600136000", "wang666")::isFinishing);
        // The ID screen is opened from the user-info screen, which is opened from the My tab.
        final ActivityIdVerify verify = opened(opened(main, R.id.l1, ActivityUserInfo.class), R.id.bt_idcard, ActivityIdVerify.class);
        takePhoto(verify, R.id.img_file, IDCardCamera.TYPE_IDCARD_FRONT);
        takePhoto(verify, R.id.img_file2, IDCardCamera.TYPE_IDCARD_BACK);
        // The third photo uses request code 3.
        takePhoto(verify, R.id.img_file3, 3);
        // The code is required before anything is sent.
        click(verify, R.id.bt_sumbit);
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.ed_code, codeFor(verify, "13600136000"));
        click(verify, R.id.bt_sumbit);
        Wait.until(verify::isFinishing);
        // The success toast is shown before the screen finishes.
        assertEquals("身份证上传成功！", ShadowToast.getTextOfLatestToast());

        final ActivityUserInfo info = opened(main, R.id.l1, ActivityUserInfo.class);
        final TextView state = main.findViewById(R.id.tx_isvalid);
        // The My tab's state label changes once the user info is reloaded from the server; the
        // test waits on that label, then checks the info screen's copy.
        Wait.until(() -> "身份证已上传".equals(state.getText().toString()));
        assertEquals("身份证已上传", ((TextView) info.findViewById(R.id.tx_isvalid)).getText().toString());
    }

    private static View row(RecyclerView list, int position) {
        // In Robolectric a RecyclerView creates no rows until it is measured and laid out; 720 by
        // 4000 pixels is tall enough for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so a
        // position past the rows fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Until the app's requests in flight have had their replies (other areas' tests too). */
    static void waitForTheRequests() throws Exception {
        // The private client field of OkHTTPManger is read by reflection, because that is the
        // client the app's requests go through.
        Field client = OkHTTPManger.class.getDeclaredField("client");
        client.setAccessible(true);
        final OkHttpClient http = (OkHttpClient) client.get(OkHTTPManger.getInstance());
        // Counts only running calls; calls still waiting in the dispatcher's queue are not
        // counted.
        Wait.until(() -> http.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void myPropertyNeedsALoginThenListsTheHousesAndShowsADetail() throws Exception {
        click(main, R.id.bt_my_property);
        // Without a login the tab refuses with a toast and opens nothing.
        assertEquals("用户未登录，请前往登录", ShadowToast.getTextOfLatestToast());

        Wait.until(logIn(MOBILE, PASSWORD)::isFinishing);
        final ActivityMyProperty property = opened(main, R.id.bt_my_property, ActivityMyProperty.class);
        final RecyclerView list = property.findViewById(R.id.rv_content);
        // The list fills when the server's reply arrives; this account has two houses.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("锦绣华庭", ((TextView) first.findViewById(R.id.tx_projectName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tx_houseStatus1).getVisibility());
        // Each row shows only the status view that matches its house.
        assertEquals(View.GONE, first.findViewById(R.id.tx_houseStatus4).getVisibility());

        // Clicking the second row opens a detail dialog whose message contains the house's
        // location.
        row(list, 1).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) detail.findViewById(android.R.id.message)).getText().toString().contains("江南区星光大道8号1栋车位B-021"));
    }

    @Test
    public void aFavouriteNewHouseShowsInMyFavourites() throws Exception {
        Wait.until(logIn(MOBILE, PASSWORD)::isFinishing);
        ActivityHouseDetail house = Robolectric.buildActivity(ActivityHouseDetail.class,
                new Intent(main, ActivityHouseDetail.class).putExtra("houseId", 1002)).setup().get();
        click(house, R.id.msg);
        // Waits for the favourite request to be answered, so the server has it before the
        // favourites list asks.
        waitForTheRequests();

        // The favourites list is a generic ActivityBase; its title tells which list it shows.
        final ActivityBase favourites = opened(main, R.id.bt_collect_my, ActivityBase.class);
        assertEquals("我的收藏", ((TextView) favourites.findViewById(R.id.title)).getText().toString());
        final RecyclerView list = favourites.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertTrue(((TextView) item.findViewById(R.id.lp_title)).getText().length() > 0);
        item.performClick();
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ActivityHouseDetail.class.getName(), intent.getComponent().getClassName());
        // The row opens the detail of the same house it was saved from.
        assertEquals(1002, intent.getIntExtra("houseId", 0));
    }

    @Test
    public void faqAnswersFoldAndUnfold() {
        ActivityQuestion faq = opened(main, R.id.bt_question_my, ActivityQuestion.class);
        assertEquals("常见问题", ((TextView) faq.findViewById(R.id.title)).getText().toString());
        // The first answer starts unfolded; each click on its question toggles it.
        assertEquals(View.VISIBLE, faq.findViewById(R.id.bt_a1).getVisibility());
        click(faq, R.id.bt_q1);
        assertEquals(View.GONE, faq.findViewById(R.id.bt_a1).getVisibility());
        click(faq, R.id.bt_q1);
        assertEquals(View.VISIBLE, faq.findViewById(R.id.bt_a1).getVisibility());
    }

    @Test
    public void feedbackNeedsItsTextAndIsSent() throws Exception {
        final ActivityFeedback feedback = opened(main, R.id.bt_feckback_my, ActivityFeedback.class);
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.title)).getText().toString());
        click(feedback, R.id.bt_sumbit);
        // Empty text is refused locally with a toast, and the screen stays open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.ed_content, "希望增加按区域筛选二手房的功能");
        click(feedback, R.id.bt_sumbit);
        Wait.until(feedback::isFinishing);
        // The thank-you toast is shown as the screen closes after a successful send.
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
