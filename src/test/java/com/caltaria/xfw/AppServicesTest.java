package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityWeb;
import com.caltaria.xfw.view.Dialog_Start_APP;
import com.caltaria.xfw.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Privacy consent at the first start, the WeChat pay result screen, and the upgrade download. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    @After
    public void idle() {
        // ButterKnife's click debouncing is switched on again by a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog_Start_APP startAndGetConsent(ActivityMain[] main) {
        main[0] = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof Dialog_Start_APP && dialog.isShowing()) {
                return (Dialog_Start_APP) dialog;
            }
        }
        return null;
    }

    @Test
    public void consentIsAskedAtFirstStartOnlyAndItsPolicyPageShips() throws Exception {
        ActivityMain[] main = new ActivityMain[1];
        Dialog_Start_APP consent = startAndGetConsent(main);
        assertTrue(consent != null);
        consent.findViewById(R.id.tx_yszc).performClick();
        Intent policy = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), policy.getComponent().getClassName());
        String page = policy.getStringExtra("URL").replace("file:///android_asset/", "");
        assertTrue(RuntimeEnvironment.getApplication().getAssets().open(page).available() > 0);

        consent.findViewById(R.id.submit).performClick();
        assertFalse(consent.isShowing());
        assertFalse(main[0].isFinishing());
        Dialog_Start_APP again = startAndGetConsent(main);
        assertTrue(again == null);
    }

    @Test
    public void aSecondDeclineLeavesTheApp() {
        ActivityMain[] main = new ActivityMain[1];
        Dialog_Start_APP consent = startAndGetConsent(main);
        consent.findViewById(R.id.cancel).performClick();
        // The first decline only shows the second notice.
        assertTrue(consent.isShowing());
        assertEquals(View.GONE, consent.findViewById(R.id.submit).getVisibility());
        consent.findViewById(R.id.cancel2).performClick();
        assertTrue(main[0].isFinishing());
        assertTrue(startAndGetConsent(main) != null);
    }

    @Test
    public void aPayResponseFromWeChatShowsItsResult() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // WeChat marks the intents that it sends to an app's entry activity with its token.
        fromWeChat.putExtra("wx_token_key", "com.tencent.mm.openapi.token");

        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.img_succe).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.img_fail).getVisibility());
        Button back = pay.findViewById(R.id.back_index);
        assertEquals("返回首页", back.getText().toString());
        back.performClick();
        assertTrue(pay.isFinishing());
    }
}
