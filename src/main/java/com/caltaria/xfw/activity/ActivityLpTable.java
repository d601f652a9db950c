/*
 * Shows the building table for one listed house. The house comes from the serialized list and
 * index passed in the intent, and its item id is sent to api/house/buildingTable together with the
 * current building, unit and floor choices. Each successful reply is parsed into getLpTableList,
 * then a what=1 message makes the Handler rebuild all four grids (buildings, units, floors and
 * houses) from the first DataBean in that list. Tapping a building, unit or floor stores its value
 * and position, highlights it and fetches again, so the other grids follow the new choice. One
 * GridBuildingsAdapter class serves all four grids, switched by a type string.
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
import com.caltaria.xfw.model.LpTable;
import com.caltaria.xfw.model.NewHouseDetail;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLpTable extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.grid)
    MyGridView grid;
    @BindView(R.id.grid1)
    MyGridView grid1;
    @BindView(R.id.grid2)
    MyGridView grid2;
    @BindView(R.id.grid3)
    MyGridView grid3;
    /**
     * One adapter per grid, in the order grid, grid1, grid2, grid3. Each is replaced whenever a
     * reply arrives, and the click handlers reach the current one through these fields.
     */
    GridBuildingsAdapter adapter;
    GridBuildingsAdapter adapter2;
    GridBuildingsAdapter adapter3;
    GridBuildingsAdapter adapter4;
    /**
     * The current request filters, sent as strings. The first request goes out with an empty
     * building id, unit 0 and floor 0.
     */
    String buildingId = "";
    int unitNo = 0;
    int floorNo = 0;

    /**
     * The selected position in each grid. It is passed to the rebuilt adapters so the highlight
     * survives a refresh.
     */
    int pos = 0;
    int pos1 = 0;
    int pos2 = 0;
    int pos3 = 0;
    List<LpTable.DataBean> getLpTableList = new ArrayList<>();
    /**
     * Created in onCreate right after the first request is started. The request's success path
     * posts to it.
     */
    Handler handler = null;
    List<NewHouseDetail> mDatas;
    /**
     * Index into mDatas of the house whose table is shown.
     */
    int postion;
    private ProgressDialog progressDlg;
    private int indexArea = -1;
    private int firstview = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lp_table);
        ButterKnife.bind(this);
        // The extra must hold a list of NewHouseDetail. getData indexes this list with postion, so
        // the Position extra has to be in range.
        mDatas = (List<NewHouseDetail>) getIntent().getSerializableExtra("HouseData");
        postion = getIntent().getIntExtra("Position", 0);
        // Must run before getData, which shows this dialog.
        initProgress();
        getData(buildingId, String.valueOf(unitNo), String.valueOf(floorNo));
        initView();
        // A Handler built with no Looper argument runs handleMessage on the thread that created
        // it, here the main thread, so the grids are rebuilt on the UI thread whichever thread
        // delivers the reply.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // All four adapters are recreated from the latest list, each with its
                        // stored selection.
                        setBuildingsGridView(getLpTableList, pos);
                        setUnitsBeanGridView(getLpTableList, pos1);
                        setFloorNosGridView(getLpTableList, pos2);
                        setHousesBeanGridView(getLpTableList, pos3);
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                // Reads from the first DataBean of the current reply, the same list this grid's
                // adapter was built from, so the position maps to the tapped item.
                buildingId = getLpTableList.get(0).getBuildings().get(position).getBuilding_id();
                adapter.setSeclection(position);
                adapter.notifyDataSetChanged(); // 通知GridView刷新
                // The reply rebuilds every grid, this one included, and pos keeps the tapped
                // building highlighted.
                getData(buildingId, String.valueOf(unitNo), String.valueOf(floorNo));
            }
        });
        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos1 = position;
                unitNo = getLpTableList.get(0).getUnits().get(position).getIUNIT();
                adapter2.setSeclection(position);
                adapter2.notifyDataSetChanged(); // 通知GridView刷新
                getData(buildingId, String.valueOf(unitNo), String.valueOf(floorNo));
            }
        });
        grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos2 = position;
                floorNo = getLpTableList.get(0).getFloors().get(position).getIFLOOR();
                adapter3.setSeclection(position);
                adapter3.notifyDataSetChanged(); // 通知GridView刷新
                getData(buildingId, String.valueOf(unitNo), String.valueOf(floorNo));
            }
        });

    }

    /**
     * Dismisses any earlier dialog before making a new one. Both branches use the same theme, and
     * the second also forces an inverse background. The last setCancelable call wins, so back
     * cannot dismiss the dialog while a request runs.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityLpTable.this, ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(ActivityLpTable.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }

    private void getData(String buildingId, String unitNo, String floorNo) {
        // Every call shows the dialog, and either requestSuccess or requestFailure closes it.
        progressDlg.show();
        Map<String, String> feedBackParams = new HashMap<String, String>();
        // houseId is the item id of the house picked by the intent. The other three values are the
        // current filters, for example buildingId "", unitNo "0" and floorNo "0" on the first
        // call.
        feedBackParams.put("houseId", String.valueOf(mDatas.get(postion).getItemid()));
        feedBackParams.put("buildingId", buildingId);
        feedBackParams.put("unitNo", unitNo);
        feedBackParams.put("floorNo", floorNo);
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/house/buildingTable",
                feedBackParams, "",
                new MyDataCallBack() {
                    @Override
                    public void onBefore(Request request) {
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void requestSuccess(Object result) {
                        // The dialog closes before parsing. A JSONException therefore leaves it
                        // closed, logs the trace and keeps the previous list and grids.
                        progressDlg.dismiss();
                        Log.e("XFW", result.toString());
                        JSONObject object = null;
                        try {
                            object = new JSONObject(result.toString());
                            // The list the click handlers read is replaced before the message is
                            // sent, so handleMessage sees the new data.
                            getLpTableList = LpTable.getLpTableList(ActivityLpTable.this, object);
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                            firstview = 1;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // On failure the dialog is closed and the error logged, and the grids keep
                        // their last contents.
                        progressDlg.dismiss();
                        Log.e("XFW", e.toString());
                    }
                });

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back view is handled here, and it closes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void setBuildingsGridView(List<LpTable.DataBean> lp, int buildingPos) {
        // grid lists the buildings, with pos highlighted.
        adapter = new GridBuildingsAdapter(this, BuildingsBean, lp, buildingPos);
        grid.setAdapter(adapter);
    }

    private void setUnitsBeanGridView(List<LpTable.DataBean> lp, int unitPos) {
        // This fills grid1 with units. grid1's click handler also reads getUnits, so the adapter
        // and the listener agree.
        adapter2 = new GridBuildingsAdapter(this, UnitsBean, lp, unitPos);
        grid1.setAdapter(adapter2);
    }

    private void setFloorNosGridView(List<LpTable.DataBean> lp, int floorNoPos) {
        // This fills grid2 with floors, matching grid2's click handler, which reads getFloors.
        adapter3 = new GridBuildingsAdapter(this, FloorsBean, lp, floorNoPos);
        grid2.setAdapter(adapter3);
    }

    private void setHousesBeanGridView(List<LpTable.DataBean> lp, int housePos) {
        // housePos is stored as lastPosition, but getView draws house rows without looking at it.
        adapter4 = new GridBuildingsAdapter(this, HousesBean, lp, housePos);
        grid3.setAdapter(adapter4);
    }

    /**
     * Type keys that decide which list an adapter fills and how its rows are drawn. They are
     * compared with equals, so callers must pass these exact constants.
     */
    private static final String BuildingsBean = "BuildingsBean";
    private static final String UnitsBean = "UnitsBean";
    private static final String FloorsBean = "FloorsBean";
    private static final String HousesBean = "HousesBean";

    /**
     * Maps a house to a display code. It returns 1 when saleable is -1 and either is_filing is -1
     * or is_sign is "A". It returns 2 when saleable is -1, neither of those holds, and
     * is_mortgage_under_construction or is_limit is -1. Every other case returns -1, including any
     * house whose saleable is not -1. For example, saleable -1, is_filing 0, is_sign "B" and
     * is_limit -1 give 2.
     */
    private int getStatus(List<LpTable.DataBean.HousesBean> getHousesBeanBeanList, int i) {

        if (getHousesBeanBeanList.get(i).getSaleable() == -1) {
            if (getHousesBeanBeanList.get(i).getIs_filing() == -1 || "A".equals(getHousesBeanBeanList.get(i).getIs_sign())) {//已售
                return 1;
            } else {
                if (getHousesBeanBeanList.get(i).getIs_mortgage_under_construction() == -1
                        || getHousesBeanBeanList.get(i).getIs_limit() == -1) {//限制
                    return 2;
                }
            }
        }
        return -1;
    }

    /**
     * Adapter shared by all four grids. The constructor fills only the list that matches type, and
     * the other three stay null, so every method branches on type to reach the one filled list.
     */
    public class GridBuildingsAdapter extends BaseAdapter {
        Context context;
        String type;
        private int lastPosition;
        List<LpTable.DataBean.BuildingsBean> getBuildingsBeanList;
        List<LpTable.DataBean.UnitsBean> getUnitsBeanBeanList;
        List<LpTable.DataBean.HousesBean> getHousesBeanBeanList;
        List<LpTable.DataBean.FloorsBean> getFloorsBeanBeanList;


        /**
         * buildings must be non-empty, since every branch reads its first element.
         */
        public GridBuildingsAdapter(Context context, String type, List<LpTable.DataBean> buildings, int lastPosition) {
            if (BuildingsBean.equals(type)) {
                getBuildingsBeanList = buildings.get(0).getBuildings();
            } else if (FloorsBean.equals(type)) {
                getFloorsBeanBeanList = buildings.get(0).getFloors();
            } else if (UnitsBean.equals(type)) {
                getUnitsBeanBeanList = buildings.get(0).getUnits();
            } else if (HousesBean.equals(type)) {
                getHousesBeanBeanList = buildings.get(0).getHouses();
            }
            this.context = context;
            this.type = type;
            this.lastPosition = lastPosition;
        }

        /**
         * Only records the index. The caller must then call notifyDataSetChanged for the highlight
         * to move.
         */
        public void setSeclection(int position) {
            lastPosition = position;
        }

        public void setData(List<LpTable.DataBean> buildings, String type) {
            if (BuildingsBean.equals(type)) {
                getBuildingsBeanList = buildings.get(0).getBuildings();
            } else if (FloorsBean.equals(type)) {
                getFloorsBeanBeanList = buildings.get(0).getFloors();
            } else if (UnitsBean.equals(type)) {
                getUnitsBeanBeanList = buildings.get(0).getUnits();
            } else if (HousesBean.equals(type)) {
                getHousesBeanBeanList = buildings.get(0).getHouses();
            }
        }

        @Override
        public int getCount() {
            if (FloorsBean.equals(type)) {
                return getFloorsBeanBeanList.size();
            } else if (UnitsBean.equals(type)) {
                return getUnitsBeanBeanList.size();
            } else if (HousesBean.equals(type)) {
                return getHousesBeanBeanList.size();
            } else {
                return getBuildingsBeanList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (FloorsBean.equals(type)) {
                return getFloorsBeanBeanList.get(position);
            } else if (UnitsBean.equals(type)) {
                return getUnitsBeanBeanList.get(position);
            } else if (HousesBean.equals(type)) {
                return getHousesBeanBeanList.get(position);
            }
            return getBuildingsBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Every call inflates a new row instead of reusing the view passed in, so each row is
            // drawn from scratch.
            LayoutInflater from = LayoutInflater.from(context);
            if (HousesBean.equals(type)) {
                view = from.inflate(R.layout.house_grid_item, null);
                TextView text_room = (TextView) view.findViewById(R.id.text_room);
                TextView text_house_type = (TextView) view.findViewById(R.id.text_house_type);
                TextView text_use_type = (TextView) view.findViewById(R.id.text_use_type);
                TextView text_building_area = (TextView) view.findViewById(R.id.text_building_area);
                TextView text_saleable = (TextView) view.findViewById(R.id.text_saleable);
                // A unit of "无" is left out of the label, so floor_name "5" and room_no "02" give
                // "5层02". Otherwise the unit text is put in front of that.
                if ("无".equals(getHousesBeanBeanList.get(position).getUnit())) {
                    text_room.setText(getHousesBeanBeanList.get(position).getFloor_name() + "层"
                            + getHousesBeanBeanList.get(position).getRoom_no());
                } else {
                    text_room.setText(getHousesBeanBeanList.get(position).getUnit() +
                            getHousesBeanBeanList.get(position).getFloor_name() + "层"
                            + getHousesBeanBeanList.get(position).getRoom_no());
                }
                text_house_type.setText(getHousesBeanBeanList.get(position).getHouse_type());
                text_use_type.setText(getHousesBeanBeanList.get(position).getUse_type());
                text_building_area.setText(getHousesBeanBeanList.get(position).getBuilding_area() + "平米");
                // The getStatus code picks the label and background: -1 shows "未售", 1 shows "已售"
                // and 2 shows "限制", each with its own colour.
                if (getStatus(getHousesBeanBeanList, position) == -1) {
                    text_saleable.setText("未售");
                    text_saleable.setBackgroundColor(Color.parseColor("#FD552B"));
                } else if (getStatus(getHousesBeanBeanList, position) == 1) {
                    text_saleable.setText("已售");
                    text_saleable.setBackgroundColor(Color.parseColor("#7293FA"));
                } else if (getStatus(getHousesBeanBeanList, position) == 2) {
                    text_saleable.setText("限制");
                    text_saleable.setBackgroundColor(Color.parseColor("#AAAAAA"));
                }
            } else {

                view = from.inflate(R.layout.txt_grid_item, null);
                TextView text = (TextView) view.findViewById(R.id.grid_tv);

                // The three text grids differ only in their list and label. The row at
                // lastPosition gets the highlight colours, and the other rows get the plain ones.
                if (BuildingsBean.equals(type)) {
                    if(lastPosition == position){
                        text.setBackgroundColor(Color.parseColor("#E0EDFE"));
                        text.setTextColor(Color.parseColor("#7293FA"));
                    }else {
                        text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        text.setTextColor(Color.parseColor("#000000"));
                    }
                    text.setText(getBuildingsBeanList.get(position).getBuilding_no());
                } else if (FloorsBean.equals(type)) {
                    if(lastPosition == position){
                        text.setBackgroundColor(Color.parseColor("#E0EDFE"));
                        text.setTextColor(Color.parseColor("#7293FA"));
                    }else {
                        text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        text.setTextColor(Color.parseColor("#000000"));
                    }
                    // Floor labels append 层 to floor_name, as the house rows do.
                    text.setText(getFloorsBeanBeanList.get(position).getFloor_name() + "层");

                } else if (UnitsBean.equals(type)) {
                    if(lastPosition == position){
                        text.setBackgroundColor(Color.parseColor("#E0EDFE"));
                        text.setTextColor(Color.parseColor("#7293FA"));
                    }else {
                        text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        text.setTextColor(Color.parseColor("#000000"));
                    }
                    text.setText(getUnitsBeanBeanList.get(position).getUnit());
                }
            }

            return view;

        }


        public void setclick() {
        }


    }

    private void initView() {
    }

}
