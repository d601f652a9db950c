package com.caltaria.xfw.model.moredata;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

/**
 * Reply of api/estate/newHouseTranData: the new commodity houses traded today, one entry per
 * district with its unit count and total area.
 */
public class NewHouseTranData extends BaseObject {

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

    public static class DataBean extends BaseObject {
        private String district;
        private int number;
        private double total_area;

        public String getDistrict() {
            return district;
        }

        public int getNumber() {
            return number;
        }

        public double getTotal_area() {
            return total_area;
        }
    }
}
