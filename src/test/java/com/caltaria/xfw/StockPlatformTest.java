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
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.ActivityLogin;
import com.caltaria.xfw.activity.stockhouse.ActivityStockCheckInfo;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseDetail;
import com.caltaria.xfw.activity.stockhouse.ActivityStockHouseList;
import com.caltaria.xfw.server.HousingServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stock-house platform of a person, from the property service hub: houses for sale with their
 * filters, detail and verification record, the owner's houses with their sale info and shelf,
 * buyers' requests to sign with co-buyers, and house verification.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPlatformTest {

    private HousingServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    private static void login(String token) {
        SPUtils.put(RuntimeEnvironment.application, "token", token);
        SPUtils.put(RuntimeEnvironment.application, "isLogin", "1");
    }

    /** Runs the main looper (with its delayed tasks) until the condition holds. */
    private static void settle(final java.util.concurrent.Callable<Boolean> condition) throws Exception {
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }

    /** Opens the screen that the activity started last. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private ActivityStockHouseList openList() throws Exception {
        ActivityFCService hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        hub.findViewById(R.id.bt_fc_stockhouse).performClick();
        return open(hub, ActivityStockHouseList.class);
    }

    /** Picks an entry of a filter tab's drop-down. */
    private static void filter(ActivityStockHouseList list, int tab, int entry) {
        ViewGroup tabs = list.findViewById(R.id.ftb_filter);
        tabs.getChildAt(tab).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView entries = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        entries.performItemClick(null, entry, entry);
    }

    @Test
    public void housesForSaleFilterAndOpenTheDetailAndItsVerificationRecord() throws Exception {
        ActivityStockHouseList list = openList();
        final RecyclerView rows = list.findViewById(R.id.rv_content);
        settle(() -> count(rows) == 6);
        assertEquals("锦绣华庭 3室2厅 精装修", text(row(rows, 0), R.id.tx_title));
        assertEquals("268/万元", text(row(rows, 0), R.id.tx_price));

        // 区域: 西乡塘区 leaves one house.
        filter(list, 0, 3);
        settle(() -> count(rows) == 1);
        assertEquals("荔园新天地", text(row(rows, 0), R.id.tx_projectName));
        filter(list, 0, 0);
        settle(() -> count(rows) == 6);
        // 户型: 复式.
        filter(list, 2, 6);
        settle(() -> count(rows) == 1);
        assertEquals("翡翠园", text(row(rows, 0), R.id.tx_projectName));

        row(rows, 0).performClick();
        final ActivityStockHouseDetail detail = open(list, ActivityStockHouseDetail.class);
        settle(() -> text(detail.getWindow().getDecorView(), R.id.tx_title).length() > 0);
        assertEquals("420万", text(detail.getWindow().getDecorView(), R.id.tx_price));
        assertEquals("单价：26923.08元/㎡", text(detail.getWindow().getDecorView(), R.id.tx_unit_price));

        detail.findViewById(R.id.bt_more_houseinfo).performClick();
        final ActivityStockCheckInfo record = open(detail, ActivityStockCheckInfo.class);
        settle(() -> text(record.getWindow().getDecorView(), R.id.tx_qlr).length() > 0);
        assertEquals("陈丽", text(record.getWindow().getDecorView(), R.id.tx_qlr));
        assertEquals("156平米", text(record.getWindow().getDecorView(), R.id.tx_jzmj));
    }

    @Test
    public void myHousesNeedALogin() throws Exception {
        SPUtils.put(RuntimeEnvironment.application, "isLogin", "");
        ActivityStockHouseList list = openList();
        list.findViewById(R.id.bt_wymf).performClick();
        open(list, ActivityLogin.class);
        assertTrue(list.isFinishing());
    }

    /** What a verification application sends, posted as the given user. */
    private void applyVerification(String token, String qlzmh, String fwzl) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/stockHouseVerify/apply").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("token", token);
        String body = "{\"qlzmh\":\"" + qlzmh + "\",\"fwzl\":\"" + fwzl + "\",\"qlrxm\":\"赵敏\",\"qlrzjhm\":\"450102199001011231\",\"lxdh\":\"13800000000\"}";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
