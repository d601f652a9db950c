/*
 * Shows a form pre-filled from the first FGFDetail in the list passed under the "FGFDetail"
 * argument. onCreateView binds the views, hides the back arrow, takes the argument list when
 * arguments exist, and then calls setData. setData copies three string fields of that first entry
 * into the edit texts.
 */
package com.caltaria.xfw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltaria.xfw.R;
import com.caltaria.xfw.adapter.BaseAdapter;
import com.caltaria.xfw.model.FGFDetail;
import com.caltaria.xfw.model.News;
import com.caltaria.xfw.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class FragmentFGF1 extends Fragment implements BaseAdapter.OnItemClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.img_dian1)
    ImageView imgDian1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;
    @BindView(R.id.ed_location)
    EditText edLocation;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_unit_name)
    EditText edUnitName;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    Unbinder unbinder;

    /**
     * This is the default when no arguments arrive; setData reads index 0, so callers must supply
     * a list with at least one entry.
     */
    List<FGFDetail> list=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fanggaifang1, null);
        unbinder= ButterKnife.bind(this,view);
        back.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        if(arguments!=null){
            list= (List<FGFDetail>) arguments.getSerializable("FGFDetail");
        }
        setData();
        return view;
    }

    private void setData() {
        // zl fills the location box, qszh the number box and sfdw the unit name box, and the user
        // can edit all three afterwards.
        edLocation.setText(list.get(0).getZl());
        edNumber.setText(list.get(0).getQszh());
        edUnitName.setText(list.get(0).getSfdw());
        if(list.get(0).getFwxz()==1){

        }else if(list.get(0).getFwxz()==2){

        }else {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the eleven bound fields to null, so setData must not run after this.
        unbinder.unbind();
    }
    @Override
    public void onItemClick(int pos, List<News> datas) {

    }
}
