package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.fragment.FragmentIndex;
import com.caltaria.xfw.fragment.FragmentMy;
import com.caltaria.xfw.fragment.FragmentNews;
import com.caltaria.xfw.fragment.FragmentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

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

    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.getInstance() != null);
        assertEquals(FragmentIndex.class, shown(activity).getClass());

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        int[] items = {R.id.navigation_service, R.id.navigation_news, R.id.navigation_my, R.id.navigation_index};
        Class<?>[] tabs = {FragmentService.class, FragmentNews.class, FragmentMy.class, FragmentIndex.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], shown(activity).getClass());
            assertTrue(shown(activity).getView().isShown());
        }
    }
}
