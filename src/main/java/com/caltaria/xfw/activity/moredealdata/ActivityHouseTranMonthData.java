/*
 * Fetches monthly transaction data for newly built housing split into six categories and shows
 * each category as a FragmentDatas page under its own tab. getData fills six lists from the reply
 * and then calls setData. setData builds the titles, turns each title's list into FcDatas.Business
 * rows with toBusiness, and passes them to a fragment as the "data" argument. A
 * FragmentPagerAdapter then connects those fragments to the ViewPager and TabLayout, so the order
 * of listTitles decides both the tab order and which list each page shows.
 */
package com.caltaria.xfw.activity.moredealdata;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.fragment.FragmentDatas;
import com.caltaria.xfw.model.FcDatas;
import com.caltaria.xfw.model.HouseDataBean;
import com.caltaria.xfw.model.moredata.NewHouseTranMonthData;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建商品房交易月度数据
 */
public class ActivityHouseTranMonthData extends AppCompatActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.back)
    ImageView back;


    /**
     * Tab titles; index i here matches fragment index i in fragments.
     */
    private List<String> listTitles;
    private List<Fragment> fragments;

    /**
     * One list per category, each replaced by the matching list in the reply; a list the reply
     * leaves null becomes an empty page through toBusiness.
     */
    private List<HouseDataBean> affordableBeanList = new ArrayList<>();
    private List<HouseDataBean> totalBeanList = new ArrayList<>();
    private List<HouseDataBean> otherBeanList = new ArrayList<>();
    private List<HouseDataBean> businessBeanList = new ArrayList<>();
    private List<HouseDataBean> officeBeanList = new ArrayList<>();
    private List<HouseDataBean> houseBeanList = new ArrayList<>();


    private SVProgressHUD mSVProgressHUD;
    private String token = "";

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item2_data);
        ButterKnife.bind(this);
        token = SPUtils.get(this, "token", "").toString();
        mSVProgressHUD = new SVProgressHUD(this);
        getData();

    }


    private void getData() {
        // The HUD stays up until one of the two callbacks dismisses it.
        mSVProgressHUD.showWithStatus("加载中...");
        HashMap<String, Object> map = new HashMap<String, Object>();
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/estate/newHouseTranMonthData", map, token, new OKhandler() {
            @Override
            public void handleError(int status, String msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast("网络连接失败");
            }

            @Override
            public void handleData(int status, Object info) throws JSONException {
                mSVProgressHUD.dismiss();
                // Parsing into JSONObject first means a reply that is not a JSON object throws
                // JSONException before Gson runs.
                JSONObject mData = new JSONObject(info.toString());
                NewHouseTranMonthData mNewHouseTranData = new Gson().fromJson(mData.toString(), NewHouseTranMonthData.class);
                affordableBeanList = mNewHouseTranData.getData().getAffordable();

                totalBeanList = mNewHouseTranData.getData().getTotal();

                otherBeanList = mNewHouseTranData.getData().getOther();

                businessBeanList = mNewHouseTranData.getData().getBusiness();

                officeBeanList = mNewHouseTranData.getData().getOffice();

                houseBeanList = mNewHouseTranData.getData().getHouse();

                setData();
            }
        });
    }

    private void setData() {

        // Fresh lists on each call, so the adapter below only sees the pages built here.
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        listTitles.add("总计");
        listTitles.add("商品住房");
        listTitles.add("经济适用房");
        listTitles.add("办公楼");
        listTitles.add("商业运营房");
        listTitles.add("其他");

        //Fragment
        for (int i = 0; i < listTitles.size(); i++) {
            FragmentDatas mFragmentDatas = new FragmentDatas();
            Bundle bundle = new Bundle();
            // The title text selects the source list, so a title changed in the list above without
            // changing its branch here gives that page an empty bundle with no "data" key.
            if ("总计".equals(listTitles.get(i))) {
                // FragmentDatas reads FcDatas.Business rows, so each list goes as those rows.
                bundle.putSerializable("data", toBusiness(totalBeanList));
            } else if ("商品住房".equals(listTitles.get(i))) {
                bundle.putSerializable("data", toBusiness(houseBeanList));
            } else if ("经济适用房".equals(listTitles.get(i))) {
                bundle.putSerializable("data", toBusiness(affordableBeanList));
            } else if ("办公楼".equals(listTitles.get(i))) {
                bundle.putSerializable("data", toBusiness(officeBeanList));
            } else if ("商业运营房".equals(listTitles.get(i))) {
                bundle.putSerializable("data", toBusiness(businessBeanList));
            } else if ("其他".equals(listTitles.get(i))) {
                bundle.putSerializable("data", toBusiness(otherBeanList));
            }
            // Arguments are attached before the fragment reaches the adapter, so FragmentDatas can
            // read them when it is created.
            mFragmentDatas.setArguments(bundle);
            fragments.add(mFragmentDatas);
        }
        for (int i = 0; i < listTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i)));
        }
        // First color is for unselected tabs, second for the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.drop_down_unselected), getResources().getColor(R.color.blue));
        // The indicator height is in pixels.
        tabLayout.setSelectedTabIndicatorHeight(10);
        // Returns the fragments built above rather than creating new ones for each position;
        // getCount and getPageTitle read the same two lists, so they must keep equal length.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();//tab个数
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitles.get(position);//tab的标题
            }
        };
        viewpager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the tab texts
        // follow listTitles.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    /**
     * The rows that FragmentDatas draws, one per district: ts is the unit count, mj the total area.
     */
    private static ArrayList<FcDatas.Business> toBusiness(List<HouseDataBean> beans) {
        // The result is never null and is an ArrayList, which is Serializable, as putSerializable
        // needs.
        ArrayList<FcDatas.Business> list = new ArrayList<>();
        if (beans == null) {
            return list;
        }
        for (HouseDataBean bean : beans) {
            FcDatas.Business business = new FcDatas.Business();
            // The id is copied over unchanged.
            business.id = bean.getId();
            // Both values become strings with String.valueOf; for example, a number of 35 becomes
            // ts "35".
            business.ts = String.valueOf(bean.getNumber());
            business.mj = String.valueOf(bean.getTotal_area());
            list.add(business);
        }
        return list;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
