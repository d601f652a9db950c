/*
 * Fetches per-district transaction figures for newly built commercial housing and draws them as
 * two column charts, one of unit counts and one of total area. onCreate reads the saved token,
 * creates the progress HUD and starts getData. The async callback parses the reply with Gson into
 * dataBeanList and calls setData, which builds both charts from that list in list order and stamps
 * today's date above them. The back button closes the activity.
 */
package com.caltaria.xfw.activity.moredealdata;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.TimeUtil;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.moredata.NewHouseTranData;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建商品房交易数
 */
public class ActivityHouseTranData extends AppCompatActivity {


    public static final String[] xValues = new String[]{"青秀区", "兴宁区", "江南区",
            "良庆区", "邕宁区", "西乡塘区"};

    /**
     * Data for the unit-count chart, rebuilt on every setData call.
     */
    private ColumnChartData mColumnChartData;
    /**
     * Data for the total-area chart, built from the same rows in the same order.
     */
    private ColumnChartData mColumnChartData2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.chart2)
    ColumnChartView chart2;
    @BindView(R.id.time)
    TextView time;

    /**
     * Rows from the last reply, one bar per row in each chart; a reply replaces the whole list
     * rather than adding to it.
     */
    List<NewHouseTranData.DataBean> dataBeanList = new ArrayList<>();


    private SVProgressHUD mSVProgressHUD;
    /**
     * Sent with every request; left as "" until onCreate reads it.
     */
    private String token = "";

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_data);
        ButterKnife.bind(this);
        // SPUtils returns the default "" when nothing is stored, so toString always gets a
        // non-null value here.
        token = SPUtils.get(this, "token", "").toString();
        mSVProgressHUD = new SVProgressHUD(this);
        // The request starts only after ButterKnife.bind, because the callbacks write to the bound
        // chart and text views.
        getData();

    }


    private void getData() {
        // Stays on screen until one of the two callbacks dismisses it.
        mSVProgressHUD.showWithStatus("加载中...");
        // Left empty, so the endpoint is called with no extra parameters.
        HashMap<String, Object> map = new HashMap<String, Object>();
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/estate/newHouseTranData", map, token, new OKhandler() {
            @Override
            public void handleError(int status, String msg) {
                // On failure the charts keep whatever they showed before.
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int status, Object info) throws JSONException {
                mSVProgressHUD.dismiss();
                // Parsing into JSONObject first means a reply that is not a JSON object throws
                // JSONException before Gson runs.
                JSONObject mData = new JSONObject(info.toString());
                NewHouseTranData mNewHouseTranData = new Gson().fromJson(mData.toString(), NewHouseTranData.class);

                dataBeanList = mNewHouseTranData.getData();
                setData();
            }
        });
    }

    private void setData() {
        // Uses the device's current date as yyyy-MM-dd, not a date taken from the reply.
        time.setText(TimeUtil.getDateStr(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        List<AxisValue> xAxisValues = new ArrayList<AxisValue>();
        //循环遍历每个柱子，定义每个柱子对应值
        for (int i = 0; i < dataBeanList.size(); ++i) {
            values = new ArrayList<SubcolumnValue>();
            // Each column holds a single subcolumn, so bar i's height is row i's number cast to
            // float; a row with number 120 gives a bar of height 120 at x = 0. pickColor gives
            // each bar its own color from the library palette.
            values.add(new SubcolumnValue((float) dataBeanList.get(i).getNumber(), ChartUtils.pickColor()));
            Column column = new Column(values);
            column.setHasLabels(true);

            columns.add(column);

            // AxisValue i matches column index i, so each district label sits under its own bar.
            xAxisValues.add(new AxisValue(i).setLabel(dataBeanList.get(i).getDistrict()));
        }
        mColumnChartData = new ColumnChartData(columns);

        List<Column> columns2 = new ArrayList<Column>();
        List<SubcolumnValue> values2;
        List<AxisValue> xAxisValues2 = new ArrayList<AxisValue>();

        // Same rows and indices as the first loop, so both charts label their bars with the same
        // districts in the same positions.
        for (int i = 0; i < dataBeanList.size(); ++i) {
            values2 = new ArrayList<SubcolumnValue>();
            values2.add(new SubcolumnValue((float) dataBeanList.get(i).getTotal_area(), ChartUtils.pickColor()));
            Column column2 = new Column(values2);
            column2.setHasLabels(true);
            columns2.add(column2);
            xAxisValues2.add(new AxisValue(i).setLabel(dataBeanList.get(i).getDistrict()));
        }
        mColumnChartData2 = new ColumnChartData(columns2);


        //定义X轴
        Axis axisX = new Axis();
        //定义Y轴
        Axis axisY = new Axis().setHasLines(true);
        axisX.setName("");
        axisY.setName("套数");
        axisX.setTextColor(Color.BLACK);
        axisX.setValues(xAxisValues);
        //将X轴Y轴属性添加到表格数据
        mColumnChartData.setAxisXBottom(axisX);
        mColumnChartData.setAxisYLeft(axisY);

        // This replaces the left axis set just above with none, so the count chart draws only the
        // bottom axis with the district labels.
        mColumnChartData.setAxisYLeft(null);
        //定义X轴
        Axis axisX2 = new Axis();
        //定义Y轴
        Axis axisY2 = new Axis().setHasLines(true);
        axisX2.setName("");
        axisY2.setName("面积");
        axisX2.setTextColor(Color.BLACK);
        axisX2.setValues(xAxisValues2);
        //将X轴Y轴属性添加到表格数据
        mColumnChartData2.setAxisXBottom(axisX2);
        mColumnChartData2.setAxisYLeft(axisY2);

        // As with the first chart, the left axis is replaced with none, leaving only the bottom
        // axis.
        mColumnChartData2.setAxisYLeft(null);
        //为表格设置数据
        chart.setColumnChartData(mColumnChartData);
        chart2.setColumnChartData(mColumnChartData2);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
