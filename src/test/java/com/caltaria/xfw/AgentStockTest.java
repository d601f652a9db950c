package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityClfwq;
import com.caltaria.xfw.activity.ActivityClfwqAdd;
import com.caltaria.xfw.activity.ActivityClfwqUpload;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.server.AgentStock;
import com.caltaria.xfw.view.SpinnerView.NiceSpinner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The stock-house screens of agents and companies, and the self-service stock-house signing,
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentStockTest {

    private static final String TOKEN = "token-agent-stock";

    @Before
    public void start() throws Exception {
        TestServer.start();
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        SPUtils.put(any, "token", TOKEN);
        SPUtils.put(any, "isLogin", "1");
    }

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

    /** A picked picture, as the picker hands it back under request code 188. */
    private static Intent picture(Activity host, String name) throws Exception {
        File file = new File(host.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Picks a picture with the button and waits until the signing tool holds it. */
    private static void pick(Activity host, int button, String name) throws Exception {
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
        Activity hub = Robolectric.buildActivity(ActivityFCService.class).setup().get();
        click(hub, R.id.bt_fc_clfwq);
        final ActivityClfwq clfwq = next(hub, ActivityClfwq.class);
        // The certificates of api/personalAssets and the default seller of the logged-in user.
        Wait.until(() -> "林晓东".equals(text(clfwq, R.id.tx_name)));
        assertEquals("不动产权第0100231号", ((NiceSpinner) clfwq.findViewById(R.id.nice_spinner1)).getText().toString());

        click(clfwq, R.id.bt_buy_info);
        assertEquals(View.VISIBLE, clfwq.findViewById(R.id.lin_view_buy).getVisibility());
        click(clfwq, R.id.bt_add);
        Intent addIntent = shadowOf(clfwq).getNextStartedActivityForResult().intent;
        assertEquals("不动产权第0100231号", addIntent.getStringExtra("certNo"));
        final ActivityClfwqAdd add = Robolectric.buildActivity(ActivityClfwqAdd.class, addIntent).setup().get();

        // Both sides of the ID card go to the signing tool's upload.
        pick(add, R.id.bt_addimg1, "front.png");
        pick(add, R.id.bt_addimg2, "back.png");
        ((EditText) add.findViewById(R.id.ed_name)).setText("王丽");
        ((EditText) add.findViewById(R.id.ed_number)).setText("450103199001011227");
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13907712345");
        click(add, R.id.bt_getcode);
        Wait.until(() -> AgentStock.sentCaptcha("13907712345") != null);
        ((EditText) add.findViewById(R.id.ed_code)).setText(AgentStock.sentCaptcha("13907712345"));
        click(add, R.id.bt_add);
        Wait.until(add::isFinishing);
        assertEquals(10001, shadowOf(add).getResultCode());
        assertEquals("王丽", AgentStock.signPersons(TOKEN).get(0).get("realName").getAsString());
        assertEquals("BUYER", AgentStock.signPersons(TOKEN).get(0).get("type").getAsString());

        // The buyer comes back to the first step's buyer list; then the upload step.
        shadowOf(clfwq).receiveResult(addIntent, 10001, shadowOf(add).getResultIntent());
        ListView buyers = clfwq.findViewById(R.id.listview2);
        assertEquals(1, buyers.getAdapter().getCount());
        String front = shadowOf(add).getResultIntent().getStringExtra("img_front");
        assertTrue(AgentStock.uploaded(front));
        click(clfwq, R.id.bt_next);
        final ActivityClfwqUpload upload = next(clfwq, ActivityClfwqUpload.class);
        final ListView sets = upload.findViewById(R.id.listview);
        assertEquals(3, sets.getAdapter().getCount());
        View row = sets.getAdapter().getView(1, null, sets);
        assertEquals("不动产权证书", ((TextView) row.findViewById(R.id.tx_name)).getText().toString());
        sets.performItemClick(row, 1, 1);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, picture(upload, "cert.png"));
        Wait.until(() -> "已上传".equals(((TextView) sets.getAdapter().getView(1, null, sets).findViewById(R.id.tx_state)).getText().toString()));
    }

    @Test
    public void selfServiceSigningChecksPicturesCodeAndBuyer() throws Exception {
        final ActivityClfwq clfwq = Robolectric.buildActivity(ActivityClfwq.class).setup().get();
        Wait.until(() -> "林晓东".equals(text(clfwq, R.id.tx_name)));
        click(clfwq, R.id.bt_next);
        assertEquals("至少添加一名买家信息", ShadowToast.getTextOfLatestToast());

        click(clfwq, R.id.bt_add);
        Intent addIntent = shadowOf(clfwq).getNextStartedActivityForResult().intent;
        assertEquals("SELLER", addIntent.getStringExtra("type"));
        final ActivityClfwqAdd add = Robolectric.buildActivity(ActivityClfwqAdd.class, addIntent).setup().get();
        click(add, R.id.bt_add);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        // A wrong SMS code: the server says no and the screen stays open.
        pick(add, R.id.bt_addimg1, "front2.png");
        pick(add, R.id.bt_addimg2, "back2.png");
        ((EditText) add.findViewById(R.id.ed_name)).setText("林晓东");
        ((EditText) add.findViewById(R.id.ed_number)).setText("450102198503124518");
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13807711234");
        click(add, R.id.bt_add);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(add, R.id.bt_getcode);
        Wait.until(() -> AgentStock.sentCaptcha("13807711234") != null);
        String wrong = AgentStock.sentCaptcha("13807711234").equals("000000") ? "111111" : "000000";
        ((EditText) add.findViewById(R.id.ed_code)).setText(wrong);
        click(add, R.id.bt_add);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!add.isFinishing());
        for (com.google.gson.JsonObject person : AgentStock.signPersons(TOKEN)) {
            assertTrue(!"13807711234".equals(person.get("mobile").getAsString()));
        }
    }
}
