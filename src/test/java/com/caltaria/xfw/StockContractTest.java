/*
 * Tests the stock-house contract screens under a logged-in account. Before each test it logs in
 * through StockPlatformTest, stores the token where SPUtils keeps it, grants camera and storage
 * permissions, mounts external storage and reopens ButterKnife's click gate. Screens are chained
 * by hand: a click starts an activity, next checks the class and builds that activity from the
 * captured intent, and a screen started for a result hands its result back with receiveResult.
 * List rows are found by the visible text they show and polled with Wait.until, since the lists
 * fill after loading. Some tests also call the platform API directly to set up state on the server
 * or to check it.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityBankList;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.ActivityJsWebView;
import com.caltaria.xfw.base.BaseWebActivity;
import com.caltaria.xfw.activity.business.stockhouse.ActivityStockBuyerAdd;
import com.caltaria.xfw.activity.business.stockhouse.ActivityStockHouseSign;
import com.caltaria.xfw.activity.business.stockhouse.ActivityStockHouseSignTwo;
import com.caltaria.xfw.activity.stockhouse.ActivityHouseCheckbox;
import com.caltaria.xfw.activity.stockhouse.ActivityStockFaceVerify;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseSignList;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseSignOfflineList;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseSignPageOne;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseSignPageTwo;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageFive;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageFour;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageOne;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageSix;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageThree;
import com.caltaria.xfw.activity.stockhouse.NewSignContract.ActivityStockHouseNewContractPageTwo;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Stock-house sale contracts: the contract wizard reached from a row of the online contract list,
 * the online and offline lists with their discard through the face check, and the earlier contract
 * pages. The lists are started from the property service hub (房产服务), as the My tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp") // a screen tall enough to hold every contract row
public class StockContractTest {

    /** The token of the account whose contracts the data file holds. */
    private String token;

    @Before
    public void login() throws Exception {
        // The token is kept for direct API calls and also stored under "token", with isLogin set
        // to "1", through SPUtils, so the screens opened later find a logged-in session.
        token = StockPlatformTest.logIn("13800138000", "abc123");
        SPUtils.put(RuntimeEnvironment.application, "token", token);
        SPUtils.put(RuntimeEnvironment.application, "isLogin", "1");
        // the user has let the app use the camera and storage
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // contract PDFs are saved on the device's storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The bound views let one click through and re-enable clicks from the main loop; a test
        // that ended before that turn (its loop is dropped) would leave them disabled.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so setAccessible is needed and setBoolean takes null as
        // the instance; it is reset before every test.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, so a second call for the same click gets
        // null and fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Works for EditText as well, since EditText is a TextView; setText fires the field's text
     * watchers as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view once the previous click has settled: the bound views let one click through
     * per turn of the main loop.
     */
    private static void click(View view) {
        // Idles before the click, not after, so whatever this click posts stays pending until the
        // next click, idle or Wait; tests read started intents and dialogs straight after
        // clicking.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Opens an option picker and takes its first entry, as a user does with 完成. */
    private static void pick(Activity activity, int id) {
        click(activity.findViewById(id));
        // The picker's dialog must already be showing when the click returns, because it is read
        // with no idle in between.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    /** Presses the right-hand (submit) button of the dialog on top. */
    private static void submitDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Throws a NullPointerException if no dialog is showing or the dialog has no submit view.
        click(dialog.findViewById(R.id.submit));
    }

    private static boolean shows(View view, String part) {
        // Only TextViews that are actually shown count, meaning the view and all its ancestors are
        // visible and attached, so hidden buttons and fields never match; matching is by
        // substring.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Searches the children depth first and stops at the first match.
                if (shows(((ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    /** The list row that shows the given text (a contract number), once the list has loaded. */
    private static View row(Activity list, String part) throws Exception {
        // Only the RecyclerView's current children are searched, meaning the rows laid out on
        // screen; the tall screen in the Config keeps every row among them.
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // A one-element array lets the lambda store what it finds, since any local variable a
        // lambda captures must be effectively final.
        View[] found = new View[1];
        Wait.until(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (shows(rows.getChildAt(i), part)) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The face check screen as the list starts it. */
    private static ActivityStockFaceVerify faceCheck(Intent toFace) {
        // Built from the intent that the list started for a result, so the face check receives
        // that intent's api extra.
        return Robolectric.buildActivity(ActivityStockFaceVerify.class, toFace).setup().get();
    }

    /** A contract list as the property service hub (房产服务) starts it. */
    private static <T extends Activity> T fromHub(int tile, Class<T> list) {
        // A new hub is built on every call, so each list opened through it is a new activity that
        // loads its data again.
        ActivityFCService hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        click(hub.findViewById(tile));
        return next(hub, list);
    }

    private static ActivityStockHouseSignList onlineList() {
        return fromHub(R.id.fc_stock_sign_list, ActivityStockHouseSignList.class);
    }

    /** From a row's 修改合同 to chapter one, with the contract's parties loaded. */
    private static ActivityStockHouseNewContractPageOne editFromList(ActivityStockHouseSignList list, String contractNo) throws Exception {
        click(row(list, contractNo).findViewById(R.id.bt_isShowEditContractBtn));
        ActivityStockHouseNewContractPageOne one = next(list, ActivityStockHouseNewContractPageOne.class);
        // Waits until the seller and buyer containers each hold exactly one party view; any other
        // count keeps it waiting.
        Wait.until(() -> ((ViewGroup) one.findViewById(R.id.view_saler)).getChildCount() == 1
                && ((ViewGroup) one.findViewById(R.id.view_buyer)).getChildCount() == 1);
        return one;
    }

    @Test
    public void wizardFromAContractRowSavesTheContractWhichReopensAndStartsSigning() throws Exception {
        ActivityStockHouseSignList list = onlineList();
        // A contract that has not been filled in yet shows 待填写合同 on its row.
        assertTrue(shows(row(list, "青秀山水苑"), "待填写合同"));
        ActivityStockHouseNewContractPageOne one = editFromList(list, "青秀山水苑");
        assertTrue(shows(one.findViewById(R.id.view_saler), "林一帆"));
        ((TextView) one.findViewById(R.id.view_buyer).findViewById(R.id.ed_mobile)).setText("13977015566");
        click(one.findViewById(R.id.bt_next));

        ActivityStockHouseNewContractPageTwo two = next(one, ActivityStockHouseNewContractPageTwo.class);
        assertEquals("南宁市青秀区山水路18号3栋2单元1201", text(two, R.id.tx_address));
        // Every field on chapter two is filled, because an empty one keeps the chapter open (see
        // the test for an incomplete chapter).
        type(two, R.id.ed_bottomFloor, "12");
        type(two, R.id.ed_topFloor, "12");
        type(two, R.id.ed_height, "2.9");
        type(two, R.id.ed_districtNo, "450103");
        type(two, R.id.ed_totalFloor, "18");
        type(two, R.id.ed_aboveground, "18");
        type(two, R.id.ed_underground, "1");
        type(two, R.id.ed_suiteArea, "85.2");
        pick(two, R.id.tx_apartmentlayout);
        pick(two, R.id.tx_usage);
        pick(two, R.id.tx_housingProperty);
        pick(two, R.id.tx_decoration);
        click(two.findViewById(R.id.bt_next));

        ActivityStockHouseNewContractPageThree three = next(two, ActivityStockHouseNewContractPageThree.class);
        type(three, R.id.ed_price, "1250000");
        type(three, R.id.ed_deposit, "50000");
        type(three, R.id.ed_overdueOverDayCancelPercent, "5");
        // The deposit payment day opens a dialog, which is confirmed with its submit button.
        click(three.findViewById(R.id.tx_depositPayDay));
        submitDialog();
        pick(three, R.id.tx_payWayType);
        type(three, R.id.ed_estateRegisterDay, "2027-03-01");
        pick(three, R.id.tx_fundSupervision);
        // the supervising bank comes from the bank list
        click(three.findViewById(R.id.tx_fundSupervisionBank));
        // getNextStartedActivityForResult returns the intent together with its request code; the
        // bank list is built from that intent.
        Intent toBanks = shadowOf(three).getNextStartedActivityForResult().intent;
        ActivityBankList banks = Robolectric.buildActivity(ActivityBankList.class, toBanks).setup().get();
        ListView bankList = banks.findViewById(R.id.listview);
        // Clicks position 2 with id 2, the third bank in the list; getView builds the row that is
        // passed as the clicked view.
        bankList.performItemClick(bankList.getAdapter().getView(2, null, bankList), 2, 2);
        // The bank list and chapter three are built separately, so the result is not passed
        // between them automatically; its code and intent are handed on by hand.
        assertEquals(10012, shadowOf(banks).getResultCode());
        shadowOf(three).receiveResult(toBanks, 10012, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(three, R.id.tx_fundSupervisionBank));
        click(three.findViewById(R.id.bt_next));

        ActivityStockHouseNewContractPageFour four = next(three, ActivityStockHouseNewContractPageFour.class);
        type(four, R.id.ed_handOverDay, "2027-04-01");
        // the fees the seller bears are ticked on the fee screen
        click(four.findViewById(R.id.tx_payByseller));
        Intent toFees = shadowOf(four).getNextStartedActivityForResult().intent;
        ActivityHouseCheckbox fees = Robolectric.buildActivity(ActivityHouseCheckbox.class, toFees).setup().get();
        // Two fees are ticked and saved, and the result is handed back as for the bank list, using
        // whatever code the fee screen set.
        click(fees.findViewById(R.id.chb_sf));
        click(fees.findViewById(R.id.chb_df));
        click(fees.findViewById(R.id.bt_save));
        shadowOf(four).receiveResult(toFees, shadowOf(fees).getResultCode(), shadowOf(fees).getResultIntent());
        // The two ticked fees come back joined by a comma.
        assertEquals("水,电", text(four, R.id.tx_payByseller));
        click(four.findViewById(R.id.bt_next));

        ActivityStockHouseNewContractPageFive five = next(four, ActivityStockHouseNewContractPageFive.class);
        pick(five, R.id.tx_businessWay);
        type(five, R.id.ed_registerDay, "2027-06-30");
        click(five.findViewById(R.id.bt_next));

        ActivityStockHouseNewContractPageSix six = next(five, ActivityStockHouseNewContractPageSix.class);
        type(six, R.id.ed_totalPage, "12");
        type(six, R.id.ed_copies, "3");
        type(six, R.id.ed_sellerCopies, "1");
        type(six, R.id.ed_buyerCopies, "1");
        click(six.findViewById(R.id.bt_next));
        // Next on chapter six opens a confirm dialog, and its submit button saves the contract.
        submitDialog();
        Wait.until(() -> "合同已保存".equals(ShadowToast.getTextOfLatestToast()));
        // Saving finishes both the last chapter and the first, so every chapter of the wizard is
        // closed once the toast has appeared.
        assertTrue(six.isFinishing() && one.isFinishing());

        // the list shows the saved contract; reopening it shows what was saved
        ActivityStockHouseSignList again = onlineList();
        View saved = row(again, "青秀山水苑");
        // The row shows the saved status, the price typed on chapter three and the buyer's changed
        // mobile number.
        assertTrue(shows(saved, "合同已保存") && shows(saved, "1250000") && shows(saved, "13977015566"));
        ActivityStockHouseNewContractPageOne reopened = editFromList(again, "青秀山水苑");
        // The reopened chapters are passed through with next only, so each field shows what was
        // loaded back; one value is checked per chapter.
        click(reopened.findViewById(R.id.bt_next));
        ActivityStockHouseNewContractPageTwo reTwo = next(reopened, ActivityStockHouseNewContractPageTwo.class);
        assertEquals("450103", text(reTwo, R.id.ed_districtNo));
        click(reTwo.findViewById(R.id.bt_next));
        ActivityStockHouseNewContractPageThree reThree = next(reTwo, ActivityStockHouseNewContractPageThree.class);
        assertEquals("1250000", text(reThree, R.id.ed_price));
        assertEquals("中国建设银行", text(reThree, R.id.tx_fundSupervisionBank));
        assertEquals("5", text(reThree, R.id.ed_overdueOverDayCancelPercent));
        click(reThree.findViewById(R.id.bt_next));
        ActivityStockHouseNewContractPageFour reFour = next(reThree, ActivityStockHouseNewContractPageFour.class);
        assertEquals("水,电", text(reFour, R.id.tx_payByseller));
        click(reFour.findViewById(R.id.bt_next));
        ActivityStockHouseNewContractPageFive reFive = next(reFour, ActivityStockHouseNewContractPageFive.class);
        assertEquals("2027-06-30", text(reFive, R.id.ed_registerDay));

        // the saved contract goes into online signing from its row
        click(row(again, "青秀山水苑").findViewById(R.id.bt_isShowStartFlowBtn));
        submitDialog();
        Wait.until(() -> shows(row(again, "青秀山水苑"), "网签中"));
    }

    @Test
    public void aChapterLeftIncompleteStaysOpenOnItsFirstEmptyField() throws Exception {
        // Chapter one is accepted as loaded, and on chapter two only the bottom floor is filled.
        ActivityStockHouseNewContractPageOne one = editFromList(onlineList(), "良庆水岸");
        click(one.findViewById(R.id.bt_next));
        ActivityStockHouseNewContractPageTwo two = next(one, ActivityStockHouseNewContractPageTwo.class);
        type(two, R.id.ed_bottomFloor, "6");
        click(two.findViewById(R.id.bt_next));
        // No started activity means the chapter stayed open.
        assertNull(shadowOf(two).getNextStartedActivity());
        // The toast repeats the hint of the first empty field, and that field takes the focus.
        assertEquals(((TextView) two.findViewById(R.id.ed_topFloor)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(two.findViewById(R.id.ed_topFloor).hasFocus());
    }

    @Test
    public void aContractInSigningOpensItsSigningPageItsSignedPdfAndItsPreview() throws Exception {
        ActivityStockHouseSignList list = onlineList();
        // The online-sign button of a contract in signing, once confirmed, starts the web screen
        // with the URL of the signing image.
        click(row(list, "西乡塘雅园").findViewById(R.id.bt_isShowOnlineSignBtn));
        submitDialog();
        Intent sign = shadowOf(list).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), sign.getComponent().getClassName());
        assertTrue(sign.getStringExtra("URL").endsWith("files/esign/CLF2026120004.png"));

        click(row(list, "西乡塘雅园").findViewById(R.id.bt_isShowDownloadContractBtn));
        Intent[] pdf = new Intent[1];
        // The intent appears only after the download, so it is polled for; the assignment inside
        // the lambda keeps the intent, because getNextStartedActivity removes it from the queue.
        Wait.until(() -> (pdf[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(ActivityJsWebView.class.getName(), pdf[0].getComponent().getClassName());
        // The path extra names a file on the mounted external storage, and the file must not be
        // empty.
        assertTrue(new java.io.File(pdf[0].getStringExtra("path")).length() > 0);

        click(row(list, "西乡塘雅园").findViewById(R.id.bt_isShowPreViewContractBtn));
        Intent[] preview = new Intent[1];
        Wait.until(() -> (preview[0] = shadowOf(list).getNextStartedActivity()) != null);
        // The preview gets the PDF's URL, not a downloaded file.
        assertTrue(preview[0].getStringExtra("pdf_url").endsWith("files/stockhouse/CLF2026120004.pdf"));
    }

    @Test
    public void onlineDiscardGoesThroughTheFaceCheckToItsResult() throws Exception {
        ActivityStockHouseSignList list = onlineList();
        View signing = row(list, "江南花园");
        assertTrue(shows(signing, "网签中"));
        click(signing.findViewById(R.id.bt_isShowApplyDiscardBtn));
        submitDialog();
        // the server asks for a face check first
        Wait.until(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "人脸识别"));
        submitDialog();
        Intent toFace = shadowOf(list).getNextStartedActivityForResult().intent;
        // The face check is started for a result and carries the discard endpoint in its api
        // extra.
        assertEquals("/api/stockHousePlatform/applyDiscard", toFace.getStringExtra("api"));
        ActivityStockFaceVerify face = faceCheck(toFace);
        // Waits for the success view; 确认 then sets the result that is handed back to the list.
        Wait.until(() -> face.findViewById(R.id.view_succse).getVisibility() == View.VISIBLE);
        click(face.findViewById(R.id.bt_comfirm));
        shadowOf(list).receiveResult(toFace, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        // Once the result is in, the toast and the row's new status both show the submitted
        // discard, and the row offers to cancel it.
        Wait.until(() -> "注销申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        Wait.until(() -> shows(row(list, "江南花园"), "注销申请中"));
        assertEquals(View.VISIBLE, row(list, "江南花园").findViewById(R.id.bt_isShowCancelDiscardBtn).getVisibility());
    }

    @Test
    public void offlineDiscardIsAppliedAfterTheFaceCheckAndCanBeWithdrawn() throws Exception {
        ActivityStockHouseSignOfflineList list = fromHub(R.id.fc_stock_sign_offline_list, ActivityStockHouseSignOfflineList.class);
        View filed = row(list, "XX2025110001");
        // Before any discard, the filed offline contract shows "-1" on its row.
        assertTrue(shows(filed, "-1"));
        click(filed.findViewById(R.id.bt_isShowApplyDiscardBtn));
        submitDialog();
        Wait.until(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "人脸识别"));
        submitDialog();
        Intent toFace = shadowOf(list).getNextStartedActivityForResult().intent;
        ActivityStockFaceVerify face = faceCheck(toFace);
        Wait.until(() -> face.findViewById(R.id.view_succse).getVisibility() == View.VISIBLE);
        click(face.findViewById(R.id.bt_comfirm));
        shadowOf(list).receiveResult(toFace, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        Wait.until(() -> "废约申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The row's cancel-discard button appears once the discard has been applied.
        Wait.until(() -> row(list, "XX2025110001").findViewById(R.id.bt_isShowCancelDiscardBtn).getVisibility() == View.VISIBLE);

        // Withdrawing needs no confirm dialog or face check: a single click, and then the apply
        // button comes back.
        click(row(list, "XX2025110001").findViewById(R.id.bt_isShowCancelDiscardBtn));
        Wait.until(() -> "已取消废约申请".equals(ShadowToast.getTextOfLatestToast()));
        Wait.until(() -> row(list, "XX2025110001").findViewById(R.id.bt_isShowApplyDiscardBtn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void earlierContractPagesSaveTheTermsOfARequest() throws Exception {
        // The older two-page contract is opened directly with request id SA1003, not from a list.
        ActivityStockHouseSignPageOne one = Robolectric.buildActivity(ActivityStockHouseSignPageOne.class,
                new Intent().putExtra("bizId", "SA1003")).setup().get();
        ListView buyers = one.findViewById(R.id.listview_czr);
        // One co-buyer must load into the page's list before next is pressed.
        Wait.until(() -> buyers.getAdapter() != null && buyers.getAdapter().getCount() == 1);
        click(one.findViewById(R.id.bt_next));
        ActivityStockHouseSignPageTwo two = next(one, ActivityStockHouseSignPageTwo.class);
        assertEquals("南宁市良庆区水岸路2号1栋3单元605", text(two, R.id.tx_address));
        type(two, R.id.ed_transferPercentage, "100");
        type(two, R.id.ed_price, "950000");
        pick(two, R.id.tx_loansType);
        click(two.findViewById(R.id.bt_next));
        // Saving from page two saves the contract, and its price then shows on its row in the
        // online list.
        Wait.until(() -> "合同已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(row(onlineList(), "良庆水岸"), "950000"));
        // the six-chapter wizard reads the parties and the price these pages saved
        View buyer = editFromList(onlineList(), "良庆水岸").findViewById(R.id.view_buyer);
        assertEquals("450103199308086789", ((TextView) buyer.findViewById(R.id.ed_idNo)).getText().toString());
        assertEquals("南宁市兴宁区民主路12号", ((TextView) buyer.findViewById(R.id.ed_address)).getText().toString());
        // The stored contract is also checked through the API: its payInfo must begin with the
        // price typed on page two.
        assertTrue(StockPlatformTest.call(token, "api/stockHousePlatform/echoContract?bizId=SA1003", null).contains("\"payInfo\":{\"price\":950000"));
    }

    @Test
    public void anAcceptedRequestWithoutCoBuyersIsTheOwnersNumberedContractOnTheRequester() throws Exception {
        // A separate account owns the house and puts it on sale; the value that account returns is
        // used as that account's token in every call below.
        String owner = StockPlatformTest.account("13912340011");
        StockPlatformTest.applyVerification(owner, "邕房权证字第0073355号", "南宁市良庆区银海大道银海苑6栋902");
        int houseId = StockPlatformTest.putOnSale(owner, "银海苑 两房");
        // Another account asks to sign for the house with no co-buyers, as the empty idcards list
        // shows.
        StockPlatformTest.call(StockPlatformTest.account("13912340012"), "api/stockHousePlatform/requestSign", "{\"houseId\":" + houseId + ",\"idcards\":[]}");
        // The regex takes the first bizid in the owner's list of requests to accept.
        java.util.regex.Matcher biz = java.util.regex.Pattern.compile("\"bizid\":\"(\\w+)\"")
                .matcher(StockPlatformTest.call(owner, "api/stockHousePlatform/requestAcceptList", null));
        assertTrue(biz.find());
        StockPlatformTest.call(owner, "api/stockHousePlatform/acceptRequest?bizId=" + biz.group(1), null);
        // After accepting, the contract has a number that starts with CLF.
        assertTrue(StockPlatformTest.call(owner, "api/stockHousePlatform/echoContract?bizId=" + biz.group(1), null).contains("\"contractNo\":\"CLF"));

        // the owner's 存量房网签合同 lists it (and not another account's contracts); it opens on the requester as buyer
        SPUtils.put(RuntimeEnvironment.application, "token", owner);
        // The token stored just before this makes the list load for the owner.
        ActivityStockHouseSignList list = onlineList();
        assertTrue(shows(row(list, "银海苑"), "待填写合同"));
        // The logged-in test account's own contract must not appear in the owner's list.
        assertTrue(!shows(list.findViewById(R.id.rv_content), "青秀山水苑"));
        View buyer = editFromList(list, "银海苑").findViewById(R.id.view_buyer);
        // The buyer is the requester, identified by its mobile number.
        assertEquals("13912340012", ((TextView) buyer.findViewById(R.id.ed_mobile)).getText().toString());
    }

    @Test
    public void oldestContractPagesTakeTheCheckedHouseAndTheAddedBuyer() throws Exception {
        // the account's passed check, as the check screen sends it
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"id\":(\\d+)").matcher(StockPlatformTest.call(token, "api/stockHouse/houseCheck",
                "{\"houseInfo\":{\"qzh\":\"BA2023000518\",\"fwzl\":\"江南区白沙大道55号9栋2301\",\"jzmj\":\"89.0\","
                + "\"qlr\":{\"qlrInfo\":[{\"qlrxm\":\"蒙海涛\",\"qlrzjhm\":\"450102199102286614\"}]}},\"smj\":[{\"smjmc\":\"房产证.jpg\",\"smjsj\":\"x\"}]}"));
        assertTrue(id.find());
        ActivityStockHouseSign sign = Robolectric.buildActivity(ActivityStockHouseSign.class,
                new Intent().putExtra("filingId", Long.parseLong(id.group(1)))).setup().get();
        ListView sellers = sign.findViewById(R.id.listview_qlr);
        Wait.until(() -> sellers.getAdapter() != null && sellers.getAdapter().getCount() == 1);
        // no buyer yet: the next page is not opened
        click(sign.findViewById(R.id.bt_next));
        // Without a buyer, next only shows this toast.
        assertEquals("请添加买受人(买方)信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sign).getNextStartedActivity());

        // the buyer screen answers as it does after reading an ID card
        click(sign.findViewById(R.id.tx_add));
        // The buyer screen is checked by class but not built; its answer is supplied directly with
        // result code 10012 and the fields it returns.
        Intent toBuyer = shadowOf(sign).getNextStartedActivityForResult().intent;
        assertEquals(ActivityStockBuyerAdd.class.getName(), toBuyer.getComponent().getClassName());
        shadowOf(sign).receiveResult(toBuyer, 10012, new Intent().putExtra("name", "蒙佳").putExtra("address", "南宁市青秀区民族大道1号")
                .putExtra("identno", "450103199909090123").putExtra("phone", "13800000010").putExtra("type", "个人")
                .putExtra("identtype", "居民身份证").putExtra("img_front", "front.jpg").putExtra("img_back", "back.jpg"));
        // The added buyer becomes the only row of the buyer list.
        assertEquals(1, ((ListView) sign.findViewById(R.id.listview_czr)).getAdapter().getCount());
        click(sign.findViewById(R.id.bt_next));

        ActivityStockHouseSignTwo two = next(sign, ActivityStockHouseSignTwo.class);
        assertEquals("江南区白沙大道55号9栋2301", text(two, R.id.tx_address));
        type(two, R.id.ed_price, "880000");
        pick(two, R.id.tx_payType);
        click(two.findViewById(R.id.bt_next));
        // Finishing page two closes the first page, so the test waits for that instead of for a
        // toast.
        Wait.until(sign::isFinishing);
    }
}
