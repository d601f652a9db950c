/*
 * Checks OkHTTPManger with a MyDataCallBack and OkHTTPManger1 with an OKhandler, both against the
 * test server and with the server offline. Both callbacks write into one shared two-slot array:
 * slot 0 gets the reply text or a failure marker, and slot 1 is set only by onAfter. So tests wait
 * on slot 1 for the first manager and on slot 0 for the second, clearing slot 0 between calls. The
 * first manager is given paths without a leading slash and the second with one.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;

import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.okhttp.OkHTTPManger1;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both managers against the server replacement and against a port where nothing listens. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagersTest {

    /**
     * Slot 0 holds the reply text, failure or error text; slot 1 holds the onAfter mark.
     */
    private final String[] outcome = new String[2];

    @After
    public void restore() throws Exception {
        // Restarts the server after every test, since one of them leaves it offline.
        TestServer.start();
    }

    private MyDataCallBack callBack() {
        return new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                outcome[0] = result.toString();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                outcome[0] = "failure";
            }

            @Override
            public void onAfter() {
                outcome[1] = "after";
            }
        };
    }

    private OKhandler handler() {
        return new OKhandler() {
            @Override
            public void handleData(int what, Object object) {
                outcome[0] = object.toString();
            }

            @Override
            public void handleError(int what, String error) {
                outcome[0] = "error " + what;
            }
        };
    }

    @Test
    public void bothPathFormsReachTheServer() throws Exception {
        TestServer.start();
        Map<String, String> params = new HashMap<>();
        params.put("perPage", "2");
        // perPage 2 should bring back exactly two items in the reply's itemList.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/news/newsList", params, "", callBack());
        Wait.until(() -> outcome[1] != null);
        JSONObject reply = new JSONObject(outcome[0]);
        assertEquals("10000", reply.getString("code"));
        assertEquals(2, reply.getJSONObject("data").getJSONArray("itemList").length());

        // Cleared so that the wait below sees only this call's reply, not the first one's.
        outcome[0] = null;
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/news/newsList", params, "", handler());
        Wait.until(() -> outcome[0] != null);
        assertEquals("10000", new JSONObject(outcome[0]).getString("code"));
    }

    @Test
    public void anUnreachableServerReachesTheFailureBranches() throws Exception {
        TestServer.goOffline();
        OkHTTPManger.getInstance().postAsynRequireJson2("api/sso/login", new JSONObject(), "", callBack());
        Wait.until(() -> outcome[1] != null);
        assertEquals("failure", outcome[0]);

        outcome[0] = null;
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/rental/getStreet", new HashMap<String, Object>(), "", handler());
        Wait.until(() -> outcome[0] != null);
        // The second manager reports the unreachable server to handleError with what equal to 0.
        assertEquals("error 0", outcome[0]);
    }

    @Test
    public void anUnknownPathIsAFailureNotAReply() throws Exception {
        TestServer.start();
        // A path the server does not know must reach requestFailure, not requestSuccess with an
        // error body.
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/no/such", new HashMap<String, String>(), "", callBack());
        Wait.until(() -> outcome[1] != null);
        assertEquals("failure", outcome[0]);
    }
}
