/*
 * Fills one list from a source chosen by the title extra, which is read in onCreate and checked
 * again in every onResume. The favourites entry merges server rows with local ones through
 * getFavorites, and the footprints entry reads local rows with isCollect 0. Any other title gets
 * an empty list, so the user sees txEmpty with the text onCreate gave it. Every path ends in show,
 * which passes the list to the adapter and toggles the empty view.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.HandlerUtils;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.adapter.CollectAdapter;
import com.caltaria.xfw.model.CollectVo;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * One screen for several entries of the My tab, told apart by the extra "title": 我的收藏 (the new
 * houses favourited on their detail screen, api/favorites/houseList, and the stock and rental
 * houses their detail screens keep in the local store with isCollect 1), 浏览足迹 (houses kept in
 * the local store without being favourites), 我的订阅 and 客服电话.
 */
public class ActivityBase extends AppCompatActivity {

    RecyclerView rvContent;
    TextView txEmpty;
    /**
     * Created once with the activity; each call to show passes it a complete list.
     */
    CollectAdapter adapter = new CollectAdapter();
    /**
     * getFavorites sends its error messages through it, with what 1 for a server refusal and 2 for
     * a network failure.
     */
    HandlerUtils handlerUtils;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);
        handlerUtils = new HandlerUtils(this);
        rvContent = findViewById(R.id.rv_content);
        txEmpty = findViewById(R.id.tx_empty);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<CollectVo> collectVos) {
                CollectVo item = collectVos.get(position);
                // Only new houses open a detail screen from here; a row of any other houseType
                // ignores the click.
                if ("NewHouse".equals(item.getHouseType())) {
                    Intent intent = new Intent(ActivityBase.this, ActivityHouseDetail.class);
                    intent.putExtra("houseId", item.getItemid());
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // For these two titles onResume shows an empty list, so txEmpty fills the screen: the
        // service phone string or a no-subscriptions note.
        if ("客服电话".equals(title)) {
            txEmpty.setText(getString(R.string.kefu_phone));
        } else if ("我的订阅".equals(title)) {
            txEmpty.setText("暂无订阅");
        }
    }

    /** Read again each time, so a house removed from the favourites on its detail screen goes. */
    @Override
    protected void onResume() {
        super.onResume();
        if ("我的收藏".equals(title)) {
            getFavorites();
        } else if ("浏览足迹".equals(title)) {
            // Footprints are the local rows not marked as favourites.
            show(DataSupport.where("isCollect = ?", "0").find(CollectVo.class));
        } else {
            // Every other title shows an empty list, which makes txEmpty visible.
            show(new ArrayList<CollectVo>());
        }
    }

    private void show(List<CollectVo> list) {
        adapter.addDatas(list, this);
        txEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The server's favourite new houses first, then the locally kept ones; logged out: local only. */
    private void getFavorites() {
        // Read before the request so the logged-out path and both reply paths show the same local
        // rows.
        final List<CollectVo> local = DataSupport.where("isCollect = ?", "1").find(CollectVo.class);
        String token = SPUtils.get(this, "token", "").toString();
        // With no stored token the server is not asked at all.
        if ("".equals(token)) {
            show(local);
            return;
        }
        // An empty parameter map; the request carries only the token.
        Map<String, String> params = new HashMap<String, String>();
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/favorites/houseList", params, token, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {
            }

            @Override
            public void requestSuccess(Object result) {
                List<CollectVo> list = new ArrayList<CollectVo>();
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if ("10000".equals(jsonObject.getString("code"))) {
                        JSONArray items = jsonObject.getJSONObject("data").getJSONArray("itemList");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject o = items.getJSONObject(i);
                            CollectVo vo = new CollectVo();
                            // A missing houseType counts as NewHouse, so a server row opens the
                            // detail screen unless it names another type.
                            vo.setHouseType(o.optString("houseType", "NewHouse"));
                            vo.setIsCollect(1);
                            vo.setItemid(o.optInt("itemid"));
                            vo.setTitle(o.optString("title"));
                            vo.setThumb(o.optString("thumb"));
                            vo.setBuildtype(o.optString("buildtype"));
                            // A missing zhprice becomes -1 rather than 0.
                            vo.setZhprice(o.optInt("zhprice", -1));
                            vo.setAddress(o.optString("address"));
                            list.add(vo);
                        }
                    } else {
                        // On a refused code, the message goes out and only the local rows get
                        // shown.
                        handlerUtils.SendMsgofBundle("msg", jsonObject.getString("msg"), 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after success, a refused code or a parse error alike, so the local
                // favourites always appear after any server rows; after a parse error the rows
                // read before it stay.
                list.addAll(local);
                show(list);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                handlerUtils.SendMsgofBundle("msg", "网络连接失败！", 2);
                show(local);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
