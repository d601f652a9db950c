/*
 * Draws two column charts from one list of saleable records passed in the arguments under
 * "fragmentSaleable". The first chart shows each record's salable number and the second its
 * salable area. Both charts use one column per record, labelled on the x axis with that record's
 * area range. Both left y axes are set and then cleared, so neither chart draws one. Without
 * arguments the charts are left without data.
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
import com.caltaria.xfw.model.moredata.NewHousePresaleInfo;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class FragmentSaleable extends Fragment {
    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.chart2)
    ColumnChartView chart2;
    Unbinder unbinder;
    private View view;
    /**
     * Replaced by the argument list when arguments exist; the chart loops read it in index order.
     */
    ArrayList<NewHousePresaleInfo.DataBean.SaleableBean> saleableBeans = new ArrayList<>();
    private ColumnChartData mColumnChartData;
    private ColumnChartData mColumnChartData2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the layout's own parameters are
        // kept.
        view = inflater.inflate(R.layout.fragment_item_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            saleableBeans = (ArrayList<NewHousePresaleInfo.DataBean.SaleableBean>) bundle.getSerializable("fragmentSaleable");
            // Runs only when arguments exist; both charts stay without data otherwise.
            initview();
        }
        return view;
    }

    private void initview() {
        List<Column> mColumnList = new ArrayList<>();
        List<AxisValue> xLabel = new ArrayList<>();
        List<Column> mColumnList2 = new ArrayList<>();
        List<AxisValue> xLabel2 = new ArrayList<>();
        // Each record i gives one column with a single bar at x = i, coloured by
        // ChartUtils.pickColor and showing its value as a label.
        for (int i = 0; i < saleableBeans.size(); i++) {
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            subcolumnValues.add(new SubcolumnValue(saleableBeans.get(i).getSalable_number(), ChartUtils.pickColor()));
            Column column = new Column(subcolumnValues);
            column.setHasLabels(true);
            mColumnList.add(column);
            // Label i names the area range of record i, so bars and labels match by position.
            xLabel.add(new AxisValue(i).setLabel(saleableBeans.get(i).getArea_range()));
        }
        mColumnChartData = new ColumnChartData(mColumnList);


        for (int i = 0; i < saleableBeans.size(); i++) {
            List<SubcolumnValue> subcolumnValues2 = new ArrayList<>();
            // The salable area is cast to float, the type SubcolumnValue takes.
            subcolumnValues2.add(new SubcolumnValue((float) saleableBeans.get(i).getSalable_area(), ChartUtils.pickColor()));
            Column column2 = new Column(subcolumnValues2);
            column2.setHasLabels(true);
            mColumnList2.add(column2);
            xLabel2.add(new AxisValue(i).setLabel(saleableBeans.get(i).getArea_range()));
        }
        mColumnChartData2 = new ColumnChartData(mColumnList2);

        Axis axisX, axisY;          //X、Y轴
//        设置X轴数据
        axisX = new Axis();
        axisY = new Axis().setHasLines(true);
        axisX.setName("");
        axisY.setName("可售套数");
//        X轴显示颜色
        axisX.setTextColor(Color.BLACK);
//        X轴显示文字大小
        axisX.setTextSize(5);
//        X轴标签最大字符数
        axisX.setMaxLabelChars(2);
//        X轴显示数据
        axisX.setValues(xLabel);
        // The wide label allowance on this axis has no effect, because the chart drops the axis
        // two steps later.
        axisY.setMaxLabelChars(100);

        mColumnChartData.setAxisXBottom(axisX);
        mColumnChartData.setAxisYLeft(axisY);
        // Replacing the left axis with null removes axisY, so its name and grid lines never appear
        // on the chart.
        mColumnChartData.setAxisYLeft(null);

        Axis axisX2, axisY2;          //X、Y轴
//        设置X轴数据
        axisX2 = new Axis();
        axisY2 = new Axis().setHasLines(true);
        axisX2.setName("");
        axisY2.setName("可售面积");
//        X轴显示文字大小
        axisX2.setTextSize(5);
//        X轴标签最大字符数
        axisX2.setMaxLabelChars(2);
//        X轴显示颜色
        axisX2.setTextColor(Color.BLACK);
//        X轴显示数据
        axisX2.setValues(xLabel2);
        axisY2.setMaxLabelChars(100);

        mColumnChartData2.setAxisXBottom(axisX2);
        mColumnChartData2.setAxisYLeft(axisY2);
        // As with the first chart, clearing the left axis hides axisY2 and its name.
        mColumnChartData2.setAxisYLeft(null);
        // The charts draw only once their data is assigned here; both are filled in the same pass.
        chart.setColumnChartData(mColumnChartData);
        chart2.setColumnChartData(mColumnChartData2);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls chart and chart2 through the generated binding.
        unbinder.unbind();
    }

}
