/*
 * Holds a parsed response made of a code, a message, an untyped sign value and a data payload with
 * three separate lists: monthly statistics rows, presale records and saleable-area rows. Every
 * class here extends BaseObject and only gets and sets fields, so nothing is validated or
 * converted. Lists stay null until a setter assigns them. Underscored names such as total_area are
 * kept as they are in the accessors (getTotal_area), so bean property names equal the field names.
 */
package com.caltaria.xfw.model.moredata;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class NewHousePresaleInfo extends BaseObject{

    private String code;
    private String msg;

    /**
     * Null until setData is called, so callers must check it before reaching any of the three
     * lists.
     */
    private DataBean data;
    /**
     * Typed as Object so any value can be stored; readers must cast it themselves.
     */
    private Object sign;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getSign() {
        return sign;
    }

    public void setSign(Object sign) {
        this.sign = sign;
    }

    /**
     * The three lists are set independently, and nothing ties their sizes or their order to one
     * another.
     */
    public static class DataBean extends BaseObject{
        private List<MonthlyStatisticsBean> monthlyStatistics;
        private List<PresaleInfoBean> presaleInfo;
        private List<SaleableBean> saleable;

        public List<SaleableBean> getSaleable() {
            return saleable;
        }

        public void setSaleable(List<SaleableBean> saleable) {
            this.saleable = saleable;
        }

        public List<PresaleInfoBean> getPresaleInfo() {
            return presaleInfo;
        }

        public void setPresaleInfo(List<PresaleInfoBean> presaleInfo) {
            this.presaleInfo = presaleInfo;
        }

        public List<MonthlyStatisticsBean> getMonthlyStatistics() {
            return monthlyStatistics;
        }

        public void setMonthlyStatistics(List<MonthlyStatisticsBean> monthlyStatistics) {
            this.monthlyStatistics = monthlyStatistics;
        }

        /**
         * One statistics row. The int fields default to 0 when unset, and months stays a String,
         * so no date parsing happens here.
         */
        public static class MonthlyStatisticsBean extends BaseObject{

            private String months;
            private int no;
            private int number;
            /**
             * A double that defaults to 0.0 when never set, which is the same value as a real area
             * of zero.
             */
            private double total_area;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public String getMonths() {
                return months;
            }

            public void setMonths(String months) {
                this.months = months;
            }

            public double getTotal_area() {
                return total_area;
            }

            public void setTotal_area(double total_area) {
                this.total_area = total_area;
            }
        }

        /**
         * approve_time and presale_no are plain text, so formats are not checked. no defaults to 0
         * if never set.
         */
        public static class PresaleInfoBean extends BaseObject {

            private int no;
            private String presale_no;
            private String approve_time;
            private String project_name;

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public String getPresale_no() {
                return presale_no;
            }

            public void setPresale_no(String presale_no) {
                this.presale_no = presale_no;
            }

            public String getApprove_time() {
                return approve_time;
            }

            public void setApprove_time(String approve_time) {
                this.approve_time = approve_time;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }
        }

        /**
         * Each field is stored as given. salable_area and salable_number are not derived from
         * area_range or checked against it.
         */
        public static class SaleableBean extends BaseObject {

            private String area_range;
            private double salable_area;
            private int salable_number;

            public double getSalable_area() {
                return salable_area;
            }

            public void setSalable_area(double salable_area) {
                this.salable_area = salable_area;
            }

            public String getArea_range() {
                return area_range;
            }

            public void setArea_range(String area_range) {
                this.area_range = area_range;
            }

            public int getSalable_number() {
                return salable_number;
            }

            public void setSalable_number(int salable_number) {
                this.salable_number = salable_number;
            }
        }
    }
}
