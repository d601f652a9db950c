/*
 * Shows one fragment per bottom-navigation item in a single container and switches by hiding and
 * showing them, so each tab keeps its state. Every start checks the stored privacy consent. While
 * the activity exists, it receives ScanEvents on the main thread and posts the scanned text as a
 * QR login with the stored token.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.adapter.BottomNavigationViewHelper;
import com.caltaria.xfw.base.BaseApi;
import com.caltaria.xfw.event.ScanEvent;
import com.caltaria.xfw.fragment.FragmentIndex;
import com.caltaria.xfw.fragment.FragmentMy;
import com.caltaria.xfw.fragment.FragmentNews;
import com.caltaria.xfw.fragment.FragmentService;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.Dialog_Start_APP;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen: the home, service, news and my tabs behind a bottom navigation bar. A tab's
 * fragment is made the first time it is chosen and only hidden when another tab is shown. A code
 * scanned from the home tab (ScanEvent) is sent to the server as a login code for the user.
 */
public class ActivityMain extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * showTab scans these ids to find tabs that already exist. A new navigation item must be added
     * here and in newTab.
     */
    private static final int[] TAB_IDS = {R.id.navigation_index, R.id.navigation_service, R.id.navigation_news, R.id.navigation_my};

    BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // After recreation the fragment manager restores the tabs with their tags and hidden
        // states, so nothing is added again.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_index);
        }
        // This runs on every creation, but it returns at once after consent has been saved.
        askPrivacyConsent();
        // Registration here is paired with unregistering in onDestroy, so no events reach a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The scanned text goes to BaseApi.POST_AUTHLOGIN_QRCODE with the user's token, and the
     * server's answer is shown; logged out, the login screen opens instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScan(ScanEvent event) {
        // Only the stored string "1" counts as logged in. A missing or other value opens login,
        // and the scan is dropped.
        if (!"1".equals(SPUtils.get(this, "isLogin", "").toString())) {
            startActivity(new Intent(this, ActivityLogin.class));
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("qrcode", event.getResult());
        String token = SPUtils.get(this, "token", "").toString();
        OkHTTPManger.getInstance().postAsynRequireJson(BaseApi.POST_AUTHLOGIN_QRCODE, map, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    // A body without msg throws, and the exception is only printed, so the user
                    // sees nothing.
                    Toast.makeText(ActivityMain.this, new JSONObject(result.toString()).getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Toast.makeText(ActivityMain.this, "网络连接失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * At the first start the privacy consent is asked for; the answer is kept apart from the
     * login data, which log-out clears. A final decline leaves the app.
     */
    private void askPrivacyConsent() {
        final SharedPreferences privacy = getSharedPreferences("privacy", MODE_PRIVATE);
        // The default is false, so the dialog appears on the first launch and until the user
        // agrees.
        if (privacy.getBoolean("agreed", false)) {
            return;
        }
        new Dialog_Start_APP(this, new Dialog_Start_APP.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(Dialog_Start_APP dialog, View view) {
                // Only cancel2 declines. Any other view reported by the dialog is taken as
                // agreement.
                if (view.getId() == R.id.cancel2) {
                    finish();
                } else {
                    privacy.edit().putBoolean("agreed", true).apply();
                }
            }
        }).show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        showTab(item.getItemId());
        // Returning true makes the bar mark the tapped item as selected.
        return true;
    }

    private void showTab(int itemId) {
        FragmentManager manager = getSupportFragmentManager();
        // The tag is built from the menu id, and the loop below uses the same format, so each tab
        // has one tag. For example, the service item is tagged "tab" followed by the numeric id of
        // navigation_service.
        String tag = "tab" + itemId;
        Fragment fragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        for (int id : TAB_IDS) {
            Fragment other = manager.findFragmentByTag("tab" + id);
            // The chosen tab is skipped so it is not hidden and shown in the same transaction.
            // Every other existing tab is hidden, so at most one is visible.
            if (other != null && other != fragment) {
                transaction.hide(other);
            }
        }
        // A tab is created only the first time it is chosen, then it is found by its tag.
        if (fragment == null) {
            fragment = newTab(itemId);
            transaction.add(R.id.main_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitNow runs the transaction at once, so a quick next selection already finds the new
        // fragment by its tag and does not add a duplicate.
        transaction.commitNow();
    }

    private static Fragment newTab(int itemId) {
        switch (itemId) {
            case R.id.navigation_service:
                return new FragmentService();
            case R.id.navigation_news:
                return new FragmentNews();
            case R.id.navigation_my:
                return new FragmentMy();
            // navigation_index and any unknown id both fall back to the home fragment.
            default:
                return new FragmentIndex();
        }
    }
}
