/*
 * Draws two column charts over the same six districts: the first from each entry's ts value, the
 * second from its mj value. onCreateView binds the views and, when arguments exist, takes the list
 * stored under "data". initview then pads that list to six entries, parses the strings to floats
 * and pushes the chart data into chart and chart2. List position i always pairs with xValues[i],
 * so entries must arrive in that district order.
 */
package com.caltaria.xfw.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.FcDatas;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 各城区套数与面积柱状图
 *
 */

public class FragmentDatas  extends Fragment {
    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.chart2)
    ColumnChartView chart2;
    Unbinder unbinder;
    private ColumnChartData mColumnChartData;
    private ColumnChartData mColumnChartData2;
    /**
     * Six fixed labels whose length drives both chart loops, so list entries past the sixth are
     * never drawn.
     */
    public static final String[] xValues = new String[] {"青秀区","兴宁区","江南区","良庆区","邕宁区","西乡塘区"};
    private View view;
    /**
     * Stays empty when no arguments are given, and the padding in initview turns that into six
     * zero columns.
     */
    ArrayList<FcDatas.Business> businessArrayList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_item_data, container, false);
        unbinder= ButterKnife.bind(this,view);
        Bundle arguments = getArguments();
        if(arguments!=null){
            businessArrayList= (ArrayList<FcDatas.Business>) arguments.getSerializable("data");
        }
        initview();

        return view;

    }


    private void initview() {

        //不足6个区的数据补0
        if(businessArrayList.size()==0){
            // add(i, …) with i equal to the current size appends, so each pass grows the list by
            // one. Starting from empty this yields six zero entries, and the size<6 block below
            // then does nothing.
            for(int i=0;i<6;i++){
                if(i>=businessArrayList.size()){
                    FcDatas.Business business=new FcDatas.Business();
                    business.ts="0";
                    business.mj="0";
                    business.id="0";
                    businessArrayList.add(i,business);
                }
            }
        }
        // Pads a partial list at its end: for example, four entries gain zero entries at positions
        // 4 and 5, so get(i) below stays in range for every label.
        if(businessArrayList.size()<6){
            for(int i=0;i<6;i++){
                if(i>=businessArrayList.size()){
                    FcDatas.Business business=new FcDatas.Business();
                    business.ts="0";
                    business.mj="0";
                    business.id="0";
                    businessArrayList.add(i,business);
                }
            }
        }

        //柱状图部分
        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        List<AxisValue> axisValues=new ArrayList<>();
        for (int i = 0; i < xValues.length; i++){
            values = new ArrayList<SubcolumnValue>();
            // ts must be a numeric string, since Float.parseFloat throws NumberFormatException on
            // anything else; padded entries parse as 0.
            float a=Float.parseFloat(businessArrayList.get(i).ts);
            values.add(new SubcolumnValue(a, ChartUtils.pickColor()));
            Column column = new Column(values);
            // Labels put each column's value on the bar itself, because the Y axis is removed
            // below.
            column.setHasLabels(true);
            columns.add(column);
            axisValues.add(new AxisValue(i).setLabel(xValues[i]));
        }
        mColumnChartData=new ColumnChartData(columns);
        //柱状图部分
        List<Column> columns2 = new ArrayList<Column>();
        List<SubcolumnValue> values2;
        List<AxisValue> axisValues2=new ArrayList<>();
        for (int i= 0; i < xValues.length; i++){
            values2 = new ArrayList<SubcolumnValue>();
            // mj follows the same rule as ts: it must parse as a float, and padded entries give 0.
            float a=Float.parseFloat(businessArrayList.get(i).mj);
            values2.add(new SubcolumnValue(a, ChartUtils.pickColor()));
            Column column = new Column(values2);
            column.setHasLabels(true);
            columns2.add(column);
            axisValues2.add(new AxisValue(i).setLabel(xValues[i]));
        }
        mColumnChartData2=new ColumnChartData(columns2);


        Axis axisX=new Axis();
        Axis axisY=new Axis().setHasLines(true);
        axisX.setName("");
        axisY.setName("套数");
        //把X轴Y轴的集合数据放入对应的轴里
        axisX.setTextColor(Color.BLACK);
        axisX.setValues(axisValues);
        axisY.setMaxLabelChars(100);
        mColumnChartData.setAxisXBottom(axisX);
        // The Y axis set here is replaced by null two lines down, so only the bottom axis with
        // district labels is drawn.
        mColumnChartData.setAxisYLeft(axisY);
        //不显示Y坐标轴数值
        mColumnChartData.setAxisYLeft(null);

        Axis axisX2=new Axis();
        Axis axisY2=new Axis().setHasLines(true);
        axisX2.setName("");
        axisY2.setName("面积");
        //把X轴Y轴的集合数据放入对应的轴里
        axisX2.setTextColor(Color.BLACK);
        axisX2.setValues(axisValues2);
        axisY2.setMaxLabelChars(100);
        mColumnChartData2.setAxisXBottom(axisX2);
        mColumnChartData2.setAxisYLeft(axisY2);
        //不显示Y坐标轴数值
        mColumnChartData2.setAxisYLeft(null);
        //给柱状图设置数据
        chart.setColumnChartData(mColumnChartData);
        chart2.setColumnChartData(mColumnChartData2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets chart and chart2 to null through the binding, so initview must not run after this.
        unbinder.unbind();
    }
}
