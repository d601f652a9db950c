package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.business.ActivityBusinessBinding;
import com.caltaria.xfw.activity.business.ActivityBusinessCenter;
import com.caltaria.xfw.activity.business.ActivityBusinessFyhy;
import com.caltaria.xfw.activity.business.ActivityBusinessRentalContract;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import java.io.File;
import java.io.FileOutputStream;
import com.caltaria.xfw.activity.business.ActivityBusinessHouseList;
import com.caltaria.xfw.activity.business.ActivityBusinessHouseListDetail;
import com.caltaria.xfw.activity.business.ActivityBusinessInfo;
import com.caltaria.xfw.activity.business.ActivityBusinessWqOne;
import com.caltaria.xfw.view.ClearEditText;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1 and 3 of the company rental area: binding a company account into the business centre and
 * its filing list, and the company house verification (then the rental contract, and refused when
 * the house was verified before). Kept out of src/test until ActivityBusinessCenter (the agents'
 * stock-house screens) and the rental filing screens it reaches (ActivitySetHouseInfo,
 * ActivityZlbaThree, ActivityUploadQzy) are in the build; it passed with those five stood in.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCentreTest {
    @Before
    public void start() throws Exception {
        TestServer.start();
        SPUtils.put(RuntimeEnvironment.application, "token", "pending-" + System.nanoTime());
        SPUtils.put(RuntimeEnvironment.application, "isLogin", "1");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void typeClear(Activity a, int id, String text) {
        ((ClearEditText) a.findViewById(id)).getmEdittext().setText(text);
    }

    @Test
    public void bindingACompanyOpensTheCentreAndItsList() throws Exception {
        ActivityBusinessBinding binding = Robolectric.buildActivity(ActivityBusinessBinding.class,
                new Intent().putExtra("isCompany", 2).putExtra("title", "企业账号绑定")).setup().get();
        typeClear(binding, R.id.ed_username, "hengtai");
        typeClear(binding, R.id.ed_psw, "ht123456");
        typeClear(binding, R.id.ed_key, "000000");
        binding.findViewById(R.id.loadingBtn).performClick();
        Wait.until(() -> "密钥盘动态码错误".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        typeClear(binding, R.id.ed_key, "802615");
        binding.findViewById(R.id.loadingBtn).performClick();
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return binding.isFinishing();
        });
        ActivityBusinessInfo info = next(binding, ActivityBusinessInfo.class);
        assertEquals("恒泰住房租赁有限公司", ((TextView) info.findViewById(R.id.text_qymc)).getText().toString());
        info.findViewById(R.id.bt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityBusinessCenter centre = next(info, ActivityBusinessCenter.class);
        centre.findViewById(R.id.bt_zlf_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityBusinessHouseList list = next(centre, ActivityBusinessHouseList.class);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        Wait.until(() -> rows.getAdapter() != null || list.findViewById(R.id.view_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void companyHouseCheckLeadsToTheContractAndIsRefusedTheSecondTime() throws Exception {
        ActivityBusinessBinding binding = Robolectric.buildActivity(ActivityBusinessBinding.class,
                new Intent().putExtra("isCompany", 2).putExtra("title", "企业账号绑定")).setup().get();
        typeClear(binding, R.id.ed_username, "hengtai");
        typeClear(binding, R.id.ed_psw, "ht123456");
        typeClear(binding, R.id.ed_key, "802615");
        binding.findViewById(R.id.loadingBtn).performClick();
        Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return binding.isFinishing(); });
        Intent toInfo = shadowOf(binding).getNextStartedActivity();
        ActivityBusinessCenter centre = Robolectric.buildActivity(ActivityBusinessCenter.class, toInfo).setup().get();
        for (int round = 0; round < 2; round++) {
            centre.findViewById(R.id.bt_qyzlhtba).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ActivityBusinessFyhy fyhy = next(centre, ActivityBusinessFyhy.class);
            ((EditText) fyhy.findViewById(R.id.ed_number_fwsyqzh)).setText("20150301");
            fyhy.findViewById(R.id.loadingBtn).performClick();
            Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return ((TextView) fyhy.findViewById(R.id.ed_fwzl)).getText().length() > 0; });
            GridView grid = fyhy.findViewById(R.id.gridView);
            grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            grid.layout(0, 0, 720, grid.getMeasuredHeight());
            int last = grid.getChildCount() - 1;
            grid.performItemClick(grid.getChildAt(last), last, 0);
            Intent pick = shadowOf(fyhy).getNextStartedActivityForResult().intent;
            File page = new File(fyhy.getCacheDir(), "proof" + round + ".png");
            try (FileOutputStream out = new FileOutputStream(page)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(fyhy).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page)));
            Wait.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
            fyhy.findViewById(R.id.bt_sumit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (round == 0) {
                Wait.until(() -> { Intent i = shadowOf(fyhy).peekNextStartedActivity(); return i != null; });
                next(fyhy, ActivityBusinessRentalContract.class);
            } else {
                Wait.until(() -> "该房源已核验，请在房源列表中查看".equals(ShadowToast.getTextOfLatestToast()));
                next(fyhy, ActivityBusinessHouseList.class);
            }
        }
    }
}
