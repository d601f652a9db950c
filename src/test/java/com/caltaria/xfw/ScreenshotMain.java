package com.caltaria.xfw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.server.HousingServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test): starts the server replacement, then the launcher activity
 * under Robolectric, prints the texts the screen shows and writes a PNG of it. Robolectric needs its runner, so main() hands a
 * nested runner class to JUnitCore.
 */
public final class ScreenshotMain {
    static final String OUT_PROPERTY = "xfw.screenshot.out";

    public static void main(String[] args) throws Exception {
        String out = args.length > 0 ? args[0] : "target/screenshots/main.png";
        System.setProperty(OUT_PROPERTY, out);
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        HousingServer server = HousingServer.start(0);
        System.setProperty("xfw.base.url", server.url());
        System.out.println("Server replacement at " + server.url());
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        if (result.wasSuccessful()) {
            System.out.println("Screenshot written to " + new File(out).getAbsolutePath());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void launchAndShoot() throws Exception {
            ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
            // The home tab's requests answer on other threads; their replies are then handled here.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<String> texts = new ArrayList<>();
            Screenshots.visibleTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("The main screen shows: " + texts);
            Screenshots.writePng(activity, new File(System.getProperty(OUT_PROPERTY)));
        }
    }
}
