/*
 * Robolectric tests that start each shared viewer activity with the extras its callers pass, then
 * check what it loads, shows or returns. Files come from the test server's base URL, which is kept
 * in a field after it is started before each test. webViewIn and showsText search a view tree
 * depth-first when a test needs to find a WebView or some visible text. The picture test drives
 * the picker and viewer helpers through a main activity and reads their started intents and
 * results from Robolectric's shadows.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltaria.xfw.Utils.PicUtil;
import com.caltaria.xfw.activity.ActivityContractWeb;
import com.caltaria.xfw.activity.ActivityDocWebView;
import com.caltaria.xfw.activity.ActivityJsWebView;
import com.caltaria.xfw.activity.ActivityMain;
import com.caltaria.xfw.activity.ActivityPDFview;
import com.caltaria.xfw.activity.ActivityTbsReader;
import com.caltaria.xfw.activity.PlusImageActivity;
import com.caltaria.xfw.listener.AndroidInterfaceWeb;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shared viewers, each started as its starters start it. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /**
     * The test server's base URL, which the tests join with paths such as files/c.pdf.
     */
    private String server;

    @Before
    public void start() throws Exception {
        server = TestServer.start().url();
    }

    /**
     * Returns the first WebView found in child order, or null when the tree holds none; used for
     * screens whose web view is looked up without an id.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean showsText(View view, String part) {
        // A substring match, so a label holding "cert42.pdf" inside longer text counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    @Test
    public void h5ContractLoadsItsUrlAndThePageCanCloseIt() throws Exception {
        String url = "https://www.rental-portal.example/pics/attach/contract/rental/7.html";
        ActivityContractWeb contract = Robolectric.buildActivity(ActivityContractWeb.class,
                new Intent().putExtra("URL", url)).setup().get();
        WebView web = webViewIn(contract.getWindow().getDecorView());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page calls android.android_native("AndroidFinish") from its script.
        ((AndroidInterfaceWeb) shadowOf(web).getJavascriptInterface("android")).android_native("AndroidFinish");
        // Wait.until idles the looper, so the finish posted by the interface has run before the
        // check.
        Wait.until(contract::isFinishing);

        // This viewer reads its address from the lower-case "url" extra, not "URL".
        ActivityDocWebView doc = Robolectric.buildActivity(ActivityDocWebView.class,
                new Intent().putExtra("url", server + "files/guide.pdf")).setup().get();
        assertEquals(server + "files/guide.pdf", shadowOf(webViewIn(doc.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void pdfOpensByPathAndIsSharedThroughTheSystem() throws Exception {
        File pdf = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "合同.pdf");
        // The PDF is downloaded into the cache dir first, because both viewers below open it from
        // a local path.
        try (java.io.InputStream in = new java.net.URL(server + "files/c.pdf").openStream()) {
            java.nio.file.Files.copy(in, pdf.toPath());
        }
        // One intent serves both viewers: the path to open, and a title and URL to show and share.
        Intent intent = new Intent().putExtra("path", pdf.getPath()).putExtra("pdf_url", server + "files/c.pdf").putExtra("pdf_title", "存量房网签合同");
        ActivityPDFview view = Robolectric.buildActivity(ActivityPDFview.class, intent).setup().get();
        assertEquals("存量房网签合同", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.pages)).getChildCount());

        ActivityJsWebView js = Robolectric.buildActivity(ActivityJsWebView.class, intent).setup().get();
        assertEquals("存量房网签合同", ((TextView) js.findViewById(R.id.title)).getText().toString());
        // The local path is encoded with Uri.encode, because it goes into the viewer page's query
        // string.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(pdf.getPath()),
                shadowOf((WebView) js.findViewById(R.id.web)).getLastLoadedUrl());
        js.findViewById(R.id.share).performClick();
        // ButterKnife enables clicks again through a post; it must run before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The share dialog's second cell is QQ; with no QQ here the system chooser takes the text.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The path goes from the content view down two first children to the second cell, which
        // the test takes as the QQ cell.
        View qq = ((ViewGroup) ((ViewGroup) ((ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(1);
        qq.performClick();
        Intent chooser = shadowOf(js).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text holds the PDF's server URL, not the local path.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server + "files/c.pdf"));
    }

    @Test
    public void readerDownloadsTheDocumentThenOpensIt() throws Exception {
        // Here the "path" extra is a server URL, which the reader downloads before it shows
        // anything.
        ActivityTbsReader reader = Robolectric.buildActivity(ActivityTbsReader.class,
                new Intent().putExtra("path", server + "files/cert42.pdf").putExtra("title", "备案证明")).setup().get();
        assertEquals("备案证明", ((TextView) reader.findViewById(R.id.title)).getText().toString());
        Wait.until(() -> showsText(reader.findViewById(R.id.rl_file), "cert42.pdf"));
        // The download is saved in the cache dir under the URL's last path segment.
        assertTrue(new File(reader.getCacheDir(), "cert42.pdf").length() > 0);
    }

    @Test
    public void picturesArePickedThenViewedAndDeleted() throws Exception {
        Activity host = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Asks for up to 3 pictures, so the picker intent must allow several to be picked.
        PicUtil.selectPic(host, 3);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        File picture = new File(host.getCacheDir(), "p1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(new Intent().setData(Uri.fromFile(picture)));
        assertEquals(picture.getPath(), picked.get(0).getPath());
        assertEquals(188, PictureConfig.CHOOSE_REQUEST);

        // Opens the viewer on the second of three pictures, so the counter reads one-based as 2/3.
        PicUtil.viewPluImg(host, 1, Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        Intent view = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<PlusImageActivity> controller = Robolectric.buildActivity(PlusImageActivity.class, view).setup();
        PlusImageActivity plus = controller.get();
        assertEquals("2/3", ((TextView) plus.findViewById(R.id.tv_page)).getText().toString());
        // Deletes the picture on show (b.jpg); going back then returns the remaining list with the
        // viewer's result code.
        plus.findViewById(R.id.delete).performClick();
        plus.onBackPressed();
        assertEquals(PlusImageActivity.RESULT_CODE_VIEW_IMG, shadowOf(plus).getResultCode());
        ArrayList<String> left = shadowOf(plus).getResultIntent().getStringArrayListExtra("img_list");
        assertEquals(Arrays.asList("a.jpg", "c.jpg"), left);
    }
}
