/*
 * Displays the sales table for one presale permit. The PresaleDetal passed in the intent supplies
 * the building grid. For the selected building, a table is fetched from
 * "api/estate/presaleBuildingTable" and parsed into presaleBuildingTableList. A successful,
 * non-empty parse posts message 1 to the handler, and setData then fills the summary texts and
 * rebuilds the floor grid and house list. Tapping a building fetches again, and tapping a floor
 * switches the house list to that floor. initProgress runs before initGridView and getData,
 * because getData shows progressDlg.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.Presale;
import com.caltaria.xfw.model.PresaleDetal;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityYszTable extends AppCompatActivity {

    /**
     * ButterKnife.bind fills these view fields through ActivityYszTable_ViewBinding, which assigns
     * them directly. They are package-visible rather than private so that binder can reach them.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tx_lpname)
    TextView txLpname;
    @BindView(R.id.tx_note)
    TextView txNote;
    @BindView(R.id.grid)
    MyGridView grid;
    @BindView(R.id.tx_recordsetnum)
    TextView txRecordsetnum;
    @BindView(R.id.signsetnum)
    TextView signsetnum;
    @BindView(R.id.tx_signingsetnum)
    TextView txSigningsetnum;
    @BindView(R.id.tx_unsalesetnum)
    TextView txUnsalesetnum;
    @BindView(R.id.tx_underconstructionmortgagenum)
    TextView txUnderconstructionmortgagenum;
    @BindView(R.id.grid2)
    MyGridView grid2;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.tx_tao)
    TextView txTao;
    /**
     * Building grid adapter, built once in initGridView. The floor and house adapters below are
     * replaced on every load in setData.
     */
    GridBuildingsAdapter adapter;
    GridFloorsAdapter floorsAdapter;
    ListBuildingsAdapter listBuildingsAdapter;
    /**
     * Replaced wholesale by each successful parse. Every adapter reads only entry 0, so any later
     * entries are never shown.
     */
    List<Presale.presaleBuildingTable> presaleBuildingTableList = new ArrayList<>();
    /**
     * Index of the highlighted building cell. It is 0 at start, matching the first load in
     * onCreate.
     */
    int pos = 0;
    /**
     * Index of the selected floor. It is kept across loads and reset in setData when the new table
     * has fewer floors.
     */
    int pos1 = 0;
    int pos2 = 0;
    Handler handler=null;
    private ProgressDialog progressDlg;
    String dbh;
    int id;
    /**
     * Read once from the intent. All summary counts in setData come from its building item 0, not
     * from the building at pos.
     */
    PresaleDetal presale;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysz_table);
        ButterKnife.bind(this);
        initProgress();
        // The caller must store a PresaleDetal under this key with at least one building item,
        // because the first load and setData both use item 0.
        presale = (PresaleDetal) getIntent().getSerializableExtra("BuildingItemsList");

        initGridView();
        // The first load uses the permit's seqNum plus the first building's id, which is the cell
        // highlighted by pos = 0.
        getData(String.valueOf(presale.getPerpresale().getSeqNum()),presale.getPerpresaleBuildingItems().get(0).getBuildingId());
        handler=new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 1 is handled, and that message is sent only by requestSuccess after
                // a non-empty parse.
                switch (msg.what) {
                    case 1:
                       setData();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Called only through the handler, so presaleBuildingTableList is non-empty here. Entry 0 must
     * also carry a floor list.
     */
    private void setData() {
        txLpname.setText(presale.getPerpresale().getProjectName());
        txNote.setText("预售证号:" + presale.getPerpresale().getPresaleNum());
        // Shows the count wrapped in the label text, for example a count of 12 becomes "共12套"; the
        // other status counts below follow the same pattern.
        txTao.setText("共" + presale.getPerpresaleBuildingItems().get(0).getSetNum() + "套");
        txRecordsetnum.setText("已备案" + presale.getPerpresaleBuildingItems().get(0).getRecordSetNum() + "套");
        signsetnum.setText("已签约" + presale.getPerpresaleBuildingItems().get(0).getSignSetNum() + "套");
        txSigningsetnum.setText("签约中" + presale.getPerpresaleBuildingItems().get(0).getSigningSetNum() + "套");
        txUnsalesetnum.setText("未出售" + presale.getPerpresaleBuildingItems().get(0).getUnSaleSetNum() + "套");
        txUnderconstructionmortgagenum.setText("在建工程抵押" + presale.getPerpresaleBuildingItems().get(0).getUnderConstructionMortgageNum() + "套");
        // The adapters are rebuilt on every load because requestSuccess swaps in a new list, while
        // old adapters keep the old reference. pos1 is kept, so the same floor index stays
        // selected in the new table when that table has the floor, else the first floor is used.
        if (pos1 >= presaleBuildingTableList.get(0).getFloorsList().size()) {
            pos1 = 0;
        }
        floorsAdapter = new GridFloorsAdapter(this, presaleBuildingTableList, pos1);
        grid2.setAdapter(floorsAdapter);
        listBuildingsAdapter=new ListBuildingsAdapter(this,presaleBuildingTableList,pos1);
        listview.setAdapter(listBuildingsAdapter);
        // Stores the tapped floor so a later load can keep it, moves the highlight, and points the
        // house list at that floor's index.
        grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos1=position;
                floorsAdapter.setSeclection(position);
                floorsAdapter.notifyDataSetChanged();
                // Passes the same list reference already held by the adapter. upData runs
                // notifyDataSetChanged itself.
                listBuildingsAdapter.upData(presaleBuildingTableList,position);
            }
        });
    }

    /**
     * The building grid works directly on presale's item list and is never rebuilt. Only its
     * highlight changes.
     */
    private void initGridView() {
        adapter = new GridBuildingsAdapter(this, presale.getPerpresaleBuildingItems(),pos);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight moves before the request finishes, so after a failed request the
                // new cell stays highlighted over the previous building's table.
                pos=position;
                adapter.setSeclection(position);
                adapter.notifyDataSetChanged();
                // Sends the tapped item's seqNum and buildingId, the same pair of values the first
                // load in onCreate uses.
                getData(presale.getPerpresaleBuildingItems().get(position).getSeqNum(),presale.getPerpresaleBuildingItems().get(position).getBuildingId());
            }
        });
    }

    /**
     * Dismisses any earlier dialog before replacing it, so only one instance is ever referenced.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        // Both branches use the holo light theme. Only the older branch also forces an inverse
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);

        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        // The later setCancelable(false) wins, so neither back nor an outside touch closes the
        // dialog. Only the request callbacks dismiss it.
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    /**
     * The id parameter receives a seqNum and dbh receives a building id. They are sent as the "id"
     * and "dbh" request parameters. Both names shadow the unused fields of the same names.
     */
    private void getData(String id,String dbh) {
        // Shown for every request and dismissed in both requestSuccess and requestFailure, so the
        // blocking dialog never outlives a completed call.
        progressDlg.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("dbh", dbh);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/estate/presaleBuildingTable", params, "", new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // If parsing throws, the previous list stays in place and the message below
                    // still rebuilds the views from it when it is not empty.
                    presaleBuildingTableList=Presale.getPresaleTable(ActivityYszTable.this,jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An empty result posts nothing, leaving the floor grid, house list and summary
                // texts as they were.
                if (!presaleBuildingTableList.isEmpty()) {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
                progressDlg.dismiss();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                progressDlg.dismiss();
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * One cell per building item, labelled with its seqNum. The cell at lastPosition gets the
     * highlight colors.
     */
    public class GridBuildingsAdapter extends BaseAdapter {
        List<PresaleDetal.PerpresaleBuildingItemsBean> perpresaleBuildingItemsList;
        Context context;
        String type;
        private int lastPosition;

        public GridBuildingsAdapter(Context context, List<PresaleDetal.PerpresaleBuildingItemsBean> perpresaleBuildingItemsList, int lastPosition) {
            this.perpresaleBuildingItemsList = perpresaleBuildingItemsList;
            this.context = context;
            this.lastPosition = lastPosition;
        }

        /**
         * Only records the index. Callers must call notifyDataSetChanged for the highlight to
         * redraw, as both grid click handlers do.
         */
        public void setSeclection(int position) {
            lastPosition = position;
        }

        @Override
        public int getCount() {
            return perpresaleBuildingItemsList.size();
        }

        @Override
        public Object getItem(int position) {
            return perpresaleBuildingItemsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //使用我们自定义的gird_item的布局作为显示
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.txt_grid_item, null);
            TextView tv_entry = (TextView) convertView.findViewById(R.id.grid_tv);
            // Selected cell: light blue background with blue text. Every other cell: white
            // background with black text.
            if (lastPosition == position) {
                tv_entry.setBackgroundColor(Color.parseColor("#E0EDFE"));
                tv_entry.setTextColor(Color.parseColor("#7293FA"));
            } else {
                tv_entry.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_entry.setTextColor(Color.parseColor("#000000"));
            }
            tv_entry.setText(perpresaleBuildingItemsList.get(position).getSeqNum());
            return convertView;
        }
    }

    /**
     * One cell per floor of table entry 0, labelled with the floor name plus "层". The highlight
     * works as in GridBuildingsAdapter.
     */
    public class GridFloorsAdapter extends BaseAdapter {
        List<Presale.presaleBuildingTable> presaleBuildingTableList;
        Context context;
        String type;
        private int lastPosition;

        public GridFloorsAdapter(Context context, List<Presale.presaleBuildingTable> presaleBuildingTableList, int lastPosition) {
            this.presaleBuildingTableList = presaleBuildingTableList;
            this.context = context;
            this.lastPosition = lastPosition;
        }

        public void setSeclection(int position) {
            lastPosition = position;
        }

        @Override
        public int getCount() {
            // The count comes from entry 0's floor list, so the grid shows the floors of the
            // single table the server returned.
            return presaleBuildingTableList.get(0).getFloorsList().size();
        }

        @Override
        public Object getItem(int position) {
            return presaleBuildingTableList.get(0).getFloorsList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //使用我们自定义的gird_item的布局作为显示
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.txt_grid_item, null);
            TextView tv_entry = (TextView) convertView.findViewById(R.id.grid_tv);
            if (lastPosition == position) {
                tv_entry.setBackgroundColor(Color.parseColor("#E0EDFE"));
                tv_entry.setTextColor(Color.parseColor("#7293FA"));
            } else {
                tv_entry.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_entry.setTextColor(Color.parseColor("#000000"));
            }
            tv_entry.setText(presaleBuildingTableList.get(0).getFloorsList().get(position).getName() + "层");
            return convertView;
        }
    }
    /**
     * Lists the houses on floor fpositon of table entry 0. fpositon is set at construction and
     * changed only through upData.
     */
    public class ListBuildingsAdapter extends BaseAdapter {
        List<Presale.presaleBuildingTable> presaleBuildingTableList;
        Context context;
        String type;
        int fpositon;

        public ListBuildingsAdapter(Context context, List<Presale.presaleBuildingTable> presaleBuildingTableList,int fpositon) {
            this.presaleBuildingTableList = presaleBuildingTableList;
            this.context = context;
            this.fpositon=fpositon;
        }
        /**
         * Swaps in the list and floor index, then redraws at once, so callers need no separate
         * notify.
         */
        public void upData( List<Presale.presaleBuildingTable> presaleBuildingTableList,int fpositon){
            this.presaleBuildingTableList=presaleBuildingTableList;
            this.fpositon=fpositon;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // fpositon must be a valid floor index. setData resets pos1 before construction, and
            // floor clicks come from the same floor grid.
            return presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().size();

        }

        @Override
        public Object getItem(int position) {

            return presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated fresh with no view reuse. Each field is read straight from the
            // house at this position.
            View inflate = LayoutInflater.from(context).inflate(R.layout.house_list_item, null);
            TextView textDoorNo = inflate.findViewById(R.id.text_doorNo);
            TextView textStructure = inflate.findViewById(R.id.text_structure);
            TextView textHouseType = inflate.findViewById(R.id.text_houseType);
            TextView textUsage = inflate.findViewById(R.id.text_usage);
            TextView textBuildArea = inflate.findViewById(R.id.tx_buildArea);
            TextView textPresalePrice = inflate.findViewById(R.id.tx_presalePrice);
            TextView textStatus = inflate.findViewById(R.id.text_status);
            textDoorNo.setText(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getDoorNo());
            textStructure.setText(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getStructure());
            textHouseType.setText(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getHouseType());
            textUsage.setText(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getUsage());
            // Area gets a "平米" suffix and price gets "/平米", for example 89.5 becomes "89.5平米".
            textBuildArea.setText(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getBuildArea() + "平米");
            textPresalePrice.setText(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getPresalePrice() + "/平米");
            textStatus.setText(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getStatus());
            // The status text picks one of five background colors, matching the five summary
            // labels. Any other status keeps the layout's default background.
            if ("已备案".equals(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getStatus())) {
                textStatus.setBackgroundColor(Color.parseColor("#6CC817"));
            } else if ("已签约".equals(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getStatus())) {
                textStatus.setBackgroundColor(Color.parseColor("#02DEEB"));
            } else if ("签约中".equals(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getStatus())) {
                textStatus.setBackgroundColor(Color.parseColor("#FF4B21"));
            } else if ("未出售".equals(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getStatus())) {
                textStatus.setBackgroundColor(Color.parseColor("#6695FD"));
            } else if ("在建工程抵押".equals(presaleBuildingTableList.get(0).getFloorsList().get(fpositon).getHousesList().get(position).getStatus())) {
                textStatus.setBackgroundColor(Color.parseColor("#F37FFF"));
            }

            return inflate;
        }


    }
}
