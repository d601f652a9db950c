package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityZlbaAdd;
import com.caltaria.xfw.activity.ActivityZlbaGeRenAdd;
import com.caltaria.xfw.activity.ActivityZlbaGuide;
import com.caltaria.xfw.activity.ActivityZlbaList;
import com.caltaria.xfw.activity.ActivityZlbaThree;
import com.caltaria.xfw.activity.business.ActivityFyhy;
import com.caltaria.xfw.activity.business.ActivityHouseList;
import com.caltaria.xfw.model.ZlbaTwo;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rental filing for a person, started from the property service hub of the My tab. */
@RunWith(RobolectricTestRunner.class)
public class RentalFilingTest {

    private ActivityMain main;

    @Before
    public void start() throws Exception {
        TestServer.start();
        main = Robolectric.buildActivity(ActivityMain.class).get();
        // Logged in the way ActivityLogin stores it.
        SPUtils.put(main, "token", "token-rental-" + System.nanoTime());
        SPUtils.put(main, "isLogin", "1");
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife enables clicks again through a post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityFCService hub() {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_my);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.fc_service);
        return next(main, ActivityFCService.class);
    }

    /** A real picture, as the system picker would hand it back for the request that is open. */
    static void pick(Activity activity, String name) throws Exception {
        File picture = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(AbsListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.getAdapter().getView(position, null, list);
    }

    /** Hub → filing guide (box ticked) → house verification for a filing. */
    private ActivityFyhy verification() {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return fyhy.findViewById(R.id.view_houseinfo).getVisibility() == View.VISIBLE;
        });
    }

    private static void uploadProof(ActivityFyhy fyhy) throws Exception {
        click(fyhy, R.id.bt_upload_img);
        GridView grid = fyhy.findViewById(R.id.gridView);
        row(grid, 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowToast.reset();
        pick(fyhy, "proof");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Verifies the registered house as in the first test; returns the filing step it starts. */
    private Intent checkedHouse() throws Exception {
        ActivityFyhy fyhy = verification();
        lookUp(fyhy, "0201001");
        assertEquals("青秀区", ((TextView) fyhy.findViewById(R.id.tx_szcq)).getText().toString());
        assertEquals("98.5平米", ((TextView) fyhy.findViewById(R.id.ed_jzmj)).getText().toString());
        ListView owners = fyhy.findViewById(R.id.listview);
        assertEquals("李明", ((TextView) row(owners, 0).findViewById(R.id.ed_name)).getText().toString());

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
        Wait.until(() -> shadowOf(fyhy).peekNextStartedActivity() != null);
        return shadowOf(fyhy).getNextStartedActivity();
    }

    @Test
    public void houseCheckOfARegisteredHouseLeadsToTheFiling() throws Exception {
        Intent three = checkedHouse();
        assertEquals(ActivityZlbaThree.class.getName(), three.getComponent().getClassName());
        List<ZlbaTwo> checked = (List<ZlbaTwo>) three.getSerializableExtra("zlbaTwoList");
        assertEquals("审核通过", checked.get(0).getYwzt());
        assertEquals("李明", checked.get(0).getCzrBeanList().get(0).getCzrxm());
    }

    @Test
    public void unregisteredHouseIsEnteredByHandWithAnAddedOwnerAndWaitsForReview() throws Exception {
        ActivityFyhy fyhy = verification();
        lookUp(fyhy, "9999999");
        ((EditText) fyhy.findViewById(R.id.ed_fwzl)).setText("西乡塘区大学路1号");
        ((EditText) fyhy.findViewById(R.id.ed_jzmj)).setText("60");
        ((EditText) fyhy.findViewById(R.id.ed_tnmj)).setText("50");
        ((TextView) fyhy.findViewById(R.id.tx_szcq)).setText("西乡塘区");
        ((TextView) fyhy.findViewById(R.id.tx_fwyt)).setText("住宅");
        uploadProof(fyhy);

        // The owner is added on ActivityZlbaAdd and comes back with result 10001.
        click(fyhy, R.id.bt_add_item);
        Intent addIntent = shadowOf(fyhy).getNextStartedActivityForResult().intent;
        ActivityZlbaAdd add = Robolectric.buildActivity(ActivityZlbaAdd.class, addIntent).setup().get();
        addPerson(add, "张伟", "450103199003153010", "13800001003");
        Wait.until(() -> shadowOf(add).getResultCode() == 10001);
        shadowOf(fyhy).receiveResult(addIntent, 10001, shadowOf(add).getResultIntent());
        ListView owners = fyhy.findViewById(R.id.listview);
        assertEquals("450103199003153010", ((TextView) row(owners, 0).findViewById(R.id.ed_sfzh)).getText().toString());

        click(fyhy, R.id.bt_sumit);
        Wait.until(() -> shadowOf(fyhy).peekNextStartedActivity() != null);
        ActivityHouseList houses = next(fyhy, ActivityHouseList.class);
        android.support.v7.widget.RecyclerView list = houses.findViewById(R.id.rv_content);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("审核中", ((TextView) first.findViewById(R.id.tx_status)).getText().toString());
        assertEquals("西乡塘区大学路1号", ((TextView) first.findViewById(R.id.tx_adress)).getText().toString());
    }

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
        click(add, R.id.bt_add);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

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
        ActivityZlbaThree three = Robolectric.buildActivity(ActivityZlbaThree.class, checkedHouse()).setup().get();
        ((TextView) three.findViewById(R.id.tx_czfs)).setText("整租");
        ((EditText) three.findViewById(R.id.ed_zlmj)).setText("98.5");
        ((EditText) three.findViewById(R.id.ed_czje)).setText("2500");
        ((TextView) three.findViewById(R.id.ed_qssj)).setText("2027-1-1");
        ((TextView) three.findViewById(R.id.tx_zzsj)).setText("2028-1-1");
        GridView grid = three.findViewById(R.id.gridView);
        row(grid, 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowToast.reset();
        pick(three, "contract");
        Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));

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
        assertEquals(10001, shadowOf(add).getResultCode());
        shadowOf(three).receiveResult(addIntent, 10001, shadowOf(add).getResultIntent());
        return three;
    }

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
        ActivityZlbaThree three = fileLease();
        ShadowToast.reset();
        click(three, R.id.bt_next);
        Wait.until(() -> three.isFinishing());

        ActivityZlbaList list = myFilings();
        View first = row((ListView) list.findViewById(R.id.listview), 0);
        assertEquals("邕房权证字第0201001号", ((TextView) first.findViewById(R.id.tx_cerno)).getText().toString());
        assertEquals("备案通过", ((TextView) first.findViewById(R.id.tx_status)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tx_zlzx).getVisibility());
    }

    @Test
    public void filingWithoutAContractPhotoIsRefused() throws Exception {
        ActivityZlbaThree three = Robolectric.buildActivity(ActivityZlbaThree.class, checkedHouse()).setup().get();
        ((TextView) three.findViewById(R.id.tx_czfs)).setText("整租");
        ((EditText) three.findViewById(R.id.ed_zlmj)).setText("98.5");
        ((EditText) three.findViewById(R.id.ed_czje)).setText("2500");
        ((TextView) three.findViewById(R.id.ed_qssj)).setText("2027-1-1");
        click(three, R.id.bt_next);
        assertEquals("请上传合同", ShadowToast.getTextOfLatestToast());
    }
}
