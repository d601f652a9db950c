package com.caltaria.xfw.model.moredata;

import com.caltaria.xfw.model.FcDatas;

import java.util.List;

/**
 * Reply of api/estate/mortgageInfo: one row per mortgage registration, with the project name,
 * the count and the time that DiyaAdapter shows (the pd_* fields of FcDatas.Perpresale_diya).
 */
public class MortgageInfo {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends FcDatas.Perpresale_diya {
    }
}
