/*
 * Fetches company names from the server and hands the tapped one back to the caller. onCreate and
 * the search box's editor action both call getCompanyList. It sends the trimmed search text with
 * the saved token and, on a success code, replaces names and refreshes the list.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Picks the company that a complaint is about. The chosen name goes back to ActivityHouseReport as
 * the "QYMC" extra with result code 10001, which is what its onActivityResult reads.
 */
public class ActivityCompanyList extends AppCompatActivity {

    /**
     * The ArrayAdapter is built on this same list, so changing it and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText edSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edSearch = (EditText) findViewById(R.id.ed_search);
        ListView listview = (ListView) findViewById(R.id.listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaving through the back button instead finishes with the default
                // RESULT_CANCELED and no data.
                setResult(10001, new Intent().putExtra("QYMC", names.get(position)));
                finish();
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getCompanyList();
                return true;
            }
        });
        // The first load uses whatever text the search box starts with.
        getCompanyList();
    }

    private void getCompanyList() {
        Map<String, Object> parm = new HashMap<>();
        // Trimmed, so a query of only spaces is sent the same as an empty box.
        parm.put("qymc", edSearch.getText().toString().trim());
        String token = SPUtils.get(this, "token", "").toString();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/complaintsReport/companyList", parm, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Any code other than "10000" shows the server's msg and leaves the current
                    // list untouched.
                    if (!"10000".equals(jsonObject.optString("code"))) {
                        ToastUtils.showSingleToast(jsonObject.optString("msg"));
                        return;
                    }
                    // Expects data.itemList; if either is missing, JSONException is thrown before
                    // names is cleared, so the old rows stay.
                    JSONArray itemList = jsonObject.getJSONObject("data").getJSONArray("itemList");
                    names.clear();
                    for (int i = 0; i < itemList.length(); i++) {
                        // optString gives an empty string for an item with no qymc, so that item
                        // still takes a row.
                        names.add(itemList.getJSONObject(i).optString("qymc"));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure only shows a toast; the list keeps its previous names.
                ToastUtils.showSingleToast("网络异常");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
