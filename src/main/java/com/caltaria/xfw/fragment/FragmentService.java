/*
 * Shows the service menu and routes taps on eight entries through onViewClicked. Four entries open
 * ActivityWeb with a page address under "URL" and a title under "TITLE", one shows a short toast,
 * and two start ActivityLife and ActivityJisuan. Views and click handlers are bound in
 * onCreateView and released in onDestroyView.
 */
package com.caltaria.xfw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltaria.xfw.R;
import com.caltaria.xfw.activity.ActivityJisuan;
import com.caltaria.xfw.activity.ActivityLife;
import com.caltaria.xfw.activity.ActivityWeb;

public class FragmentService extends Fragment {

    /**
     * Six LinearLayout entries are bound by id; each is also a click target for onViewClicked.
     */
    @BindView(R.id.bt_yushouhetong)
    LinearLayout btYushouhetong;
    @BindView(R.id.bt_zhufnagzhulin)
    LinearLayout btZhufnagzhulin;
    @BindView(R.id.bt_shangpinyushou)
    LinearLayout btShangpinyushou;
    @BindView(R.id.bt_shangpinfang_sale)
    LinearLayout btShangpinfangSale;
    @BindView(R.id.bt_cunliangfang)
    LinearLayout btCunliangfang;
    @BindView(R.id.bt_gongzhufang)
    LinearLayout btGongzhufang;
    /**
     * l1 is bound but gets no click handler.
     */
    @BindView(R.id.l1)
    LinearLayout l1;

    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id bound here or listed in @OnClick, or binding fails.
        View view = inflater.inflate(R.layout.fragment_service, null);
        // Binding also installs the click listeners for all eight ids.
        unbinder = ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the fields and removes the click listeners, so no tap reaches this
        // fragment after its view is gone.
        unbinder.unbind();
    }


    /**
     * bt_fangwurichang and bt_goufanggongju are click-only and have no fields.
     */
    @OnClick({R.id.bt_yushouhetong, R.id.bt_zhufnagzhulin, R.id.bt_shangpinyushou, R.id.bt_shangpinfang_sale, R.id.bt_cunliangfang, R.id.bt_gongzhufang, R.id.bt_fangwurichang, R.id.bt_goufanggongju})
    public void onViewClicked(View view) {
        // The id of the tapped view selects the case.
        switch (view.getId()) {
            case R.id.bt_yushouhetong:
                // The address and the title travel as extras for the web screen.
                Intent intent = new Intent(getActivity(), ActivityWeb.class);
                intent.putExtra("URL", "https://www.housing-portal.example/xhwap/app/?c=entry&i=1&m=portal_wechat&do=searchtwo");
                intent.putExtra("TITLE", "商品房登记备案查询");
                startActivity(intent);
                break;
            case R.id.bt_zhufnagzhulin:
                // Shows a short toast instead of opening a screen.
                Toast.makeText(getActivity(),"即将开放",Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_shangpinyushou:
                Intent shangpin = new Intent(getActivity(), ActivityWeb.class);
                shangpin.putExtra("URL", "http://gs.housing-portal.example/wxzjzx/app/index.php?i=12&c=entry&op=chaxun&channel_id=331&do=bmfw&m=zfbz");
                shangpin.putExtra("TITLE", "预售信息查询");
                startActivity(shangpin);
                break;
            case R.id.bt_shangpinfang_sale:
                Intent saleh = new Intent(getActivity(), ActivityWeb.class);
                saleh.putExtra("URL", "http://gs.housing-portal.example");
                saleh.putExtra("TITLE", "房屋销售公示平台");
                startActivity(saleh);
                break;
            case R.id.bt_cunliangfang:
                Intent cun = new Intent(getActivity(), ActivityWeb.class);
                cun.putExtra("URL", "https://www.housing-portal.example/xhwap/app/?c=entry&i=1&m=portal_wechat&do=searchwqtwo");
                cun.putExtra("TITLE", "存量房买卖合同查询");
                startActivity(cun);
                break;
            case R.id.bt_gongzhufang:

                break;
            case R.id.bt_fangwurichang:
                // These two entries open local screens with no extras.
                startActivity(new Intent(getActivity(), ActivityLife.class));
                break;
            case R.id.bt_goufanggongju:
                startActivity(new Intent(getActivity(), ActivityJisuan.class));
                break;
        }
    }
}
