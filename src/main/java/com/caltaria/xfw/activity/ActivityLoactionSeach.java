/*
 * Typing a place sends the trimmed text to InputTipTask, which fills PoiAdapter with map tips for
 * a fixed city. Tapping a row returns that Tip to the caller. The caller's address extra pre-fills
 * the field and so starts the first search.
 */
package com.caltaria.xfw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.caltaria.xfw.R;
import com.caltaria.xfw.listener.InputTipTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区/地址搜索：输入关键字，列出地图的输入提示，点一条把它作为 "LocatBean"（Tip）以结果码 10011 返回。
 * The callers (house and listing forms) pass the current "address" and "coordinate"; the typed
 * text starts as the address.
 */
public class ActivityLoactionSeach extends AppCompatActivity {

    /**
     * Every tip query is limited to this city, whatever the typed text.
     */
    private static final String CITY = "南宁";

    private AutoCompleteTextView edSearch;
    private PoiAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edSearch = findViewById(R.id.ed_search);
        ListView listView = findViewById(R.id.listview);
        mAdapter = new PoiAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("LocatBean", mAdapter.getItem(position));
                // The caller checks for result code 10011 to recognise a picked place, and the Tip
                // travels under the key "LocatBean".
                setResult(10011, intent);
                finish();
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text starts no search, so clearing the field leaves the
                // last tips on screen.
                if (s.toString().trim().length() > 0) {
                    // The field and adapter are handed to the task again on every change, then it
                    // searches with the trimmed text.
                    InputTipTask.getInstance(ActivityLoactionSeach.this).setAdapter(edSearch, mAdapter).searchTips(s.toString().trim(), CITY);
                }
            }
        });
        String address = getIntent().getStringExtra("address");
        if (address != null) {
            // The watcher is registered before this setText, so a passed address triggers a search
            // at once.
            edSearch.setText(address);
        }
    }

    /**
     * The tips list; InputTipTask puts each successful answer here.
     */
    public static class PoiAdapter extends BaseAdapter {
        private final Context context;
        private List<Tip> data = new ArrayList<>();

        public PoiAdapter(Context context) {
            this.context = context;
        }

        /**
         * Only the reference is replaced and nothing is refreshed here, so the list changes on
         * screen only when a data-changed notification follows. Passing null would make getCount
         * throw.
         */
        public void setData(List<Tip> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Tip getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, because tips have no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, and only new rows are inflated from the two-line
            // platform layout.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            Tip tip = data.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(tip.getName());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(tip.getDistrict() + (tip.getAddress() == null ? "" : tip.getAddress()));
            return convertView;
        }
    }
}
