/*
 * Robolectric tests of the main screen, each building ActivityMain and draining the main looper
 * before checking which fragment shown() finds visible. The tab test selects each bottom
 * navigation item and expects the fragment paired with it. The scan test drives the home tab's
 * scan icon through scan(), which hands the scanned text back as SCAN_RESULT. It then follows the
 * login screen that the first scan opens and logs in with the SMS code the server recorded.
 * Finally it scans the same code twice, expecting a success toast and then an already-used toast.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.caltaria.xfw.activity.ActivityLogin;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.fragment.FragmentIndex;
import com.caltaria.xfw.fragment.FragmentMy;
import com.caltaria.xfw.fragment.FragmentNews;
import com.caltaria.xfw.fragment.FragmentService;
import com.caltaria.xfw.server.Accounts;
import com.caltaria.xfw.server.HousingServer;
import com.obnetor.nbblutoothunlockdemo.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    /**
     * Returns the one visible fragment among those the support manager holds, or null when none is
     * visible; a second visible fragment fails the assertion at once.
     */
    private static Fragment shown(ActivityMain activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertTrue("one tab at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Runs before each test so the app's requests have a server to reach; the scan test calls it
     * again to get the HousingServer handle it reads sent codes from.
     */
    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // setup() brings the activity to resumed, but fragment work posted to the main looper runs
        // only on idle(); without it shown() could find no fragment yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.getInstance() != null);
        assertEquals(FragmentIndex.class, shown(activity).getClass());

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // items and tabs are parallel arrays: index i pairs a navigation id with the fragment it
        // must show, e.g. i=0 pairs navigation_service with FragmentService, and the last pair
        // goes back to the home tab already shown once.
        int[] items = {R.id.navigation_service, R.id.navigation_news, R.id.navigation_my, R.id.navigation_index};
        Class<?>[] tabs = {FragmentService.class, FragmentNews.class, FragmentMy.class, FragmentIndex.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], shown(activity).getClass());
            // isShown also requires every ancestor to be visible, so a fragment counted visible
            // inside a hidden container fails here.
            assertTrue(shown(activity).getView().isShown());
        }
    }

    /** The home tab's scan icon, then the device's scanner reading text. */
    private static void scan(ActivityMain main, String text) {
        main.findViewById(R.id.location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The icon starts CaptureActivity without a result; built from that intent, it starts the
        // scanner for a result, which is answered RESULT_OK with the text under SCAN_RESULT.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Intent scanner = shadowOf(capture).getNextStartedActivityForResult().intent;
        shadowOf(capture).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    @Test
    public void aScannedLoginCodeOpensTheLoginThenIsAuthorisedOnceForTheUser() throws Exception {
        HousingServer server = TestServer.start();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        scan(main, "LOGIN-QR-7781");
        // This first scan comes before any login, so the next activity started from main must be
        // the login screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, next).setup().get();
        ((EditText) login.findViewById(R.id.ed_user)).setText("13700137000");
        login.findViewById(R.id.bt_getcode).performClick();
        // The code is read back from the server rather than chosen by the test, since it exists
        // only once bt_getcode's request has reached the server.
        Wait.until(() -> Accounts.codeSentTo(server, "13700137000") != null);
        ((EditText) login.findViewById(R.id.ed_psw)).setText("pass777");
        ((EditText) login.findViewById(R.id.ed_code)).setText(Accounts.codeSentTo(server, "13700137000"));
        login.findViewById(R.id.bt_login).performClick();
        Wait.until(login::isFinishing);

        // Now logged in, the same code is scanned twice: the first scan must give the success
        // toast and the second the code-used toast, so a code authorises only once.
        scan(main, "LOGIN-QR-7781");
        Wait.until(() -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()));
        scan(main, "LOGIN-QR-7781");
        Wait.until(() -> "该二维码已使用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
