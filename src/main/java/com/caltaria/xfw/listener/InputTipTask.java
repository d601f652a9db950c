/*
 * Fetches AMap input tips for a keyword and shows them in a PoiAdapter. One shared instance comes
 * from getInstance. setAdapter has to be called before a result arrives, because onGetInputtips
 * writes straight to the stored adapter. searchTips starts an asynchronous request, and the SDK
 * calls onGetInputtips back with the tips and a result code.
 */
package com.caltaria.xfw.listener;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.caltaria.xfw.activity.ActivityLoactionSeach;
import com.caltaria.xfw.model.LocationBean;

import java.util.ArrayList;
import java.util.List;

//输入提示
public class InputTipTask implements Inputtips.InputtipsListener {

    private Context mContext;

    private Inputtips mInputTips;
    private ActivityLoactionSeach.PoiAdapter mAdapter;
    private AutoCompleteTextView et ;
    private List<LocationBean> dataLists = new ArrayList<LocationBean>();
    /**
     * Holds the latest successful result. Each success replaces the list instead of appending to
     * it, so getTipListBean returns whatever arrived last.
     */
    private List<Tip> TipList = new ArrayList<Tip>();

    private static InputTipTask mInstance = null;


    /**
     * Only the application Context of the first call is kept. Later calls return the same instance and
     * ignore their argument.
     */
    public static InputTipTask getInstance(Context context) {
        if (mInstance == null) {
            synchronized (InputTipTask.class) {
                if (mInstance == null) {
                    mInstance = new InputTipTask(context);
                }
            }
        }
        return mInstance;
    }

    private InputTipTask(Context context) {
        mContext = context.getApplicationContext();
    }
    /**
     * Returns this so the call can be chained after getInstance. The adapter stays bound to the
     * shared instance until another call replaces it.
     */
    public InputTipTask setAdapter(AutoCompleteTextView et,ActivityLoactionSeach.PoiAdapter mAdapter){
        this.et=et;
        this.mAdapter=mAdapter;
        return this;
    }

    public List<LocationBean> getBean(){
        return dataLists;
    }
    public List<Tip> getTipListBean(){
        return TipList;
    }
    /**
     * 请求输入提示api
     */
    public void searchTips(String key,String city){
        InputtipsQuery inputquery=new InputtipsQuery(key,city);
        // Limits tips to the given city instead of only preferring it.
        inputquery.setCityLimit(true);
        mInputTips = new Inputtips(mContext, inputquery);
        mInputTips.setInputtipsListener(this);
        mInputTips.requestInputtipsAsyn();
    }


    /**
     * 提示结果
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Any other code leaves the previous list and the adapter contents as they were.
        if (rCode == 1000) {// 返回成功
            TipList=tipList;
            mAdapter.setData(TipList);
            mAdapter.notifyDataSetChanged();
        }
    }

}
