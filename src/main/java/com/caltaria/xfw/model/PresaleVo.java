/*
 * Mirrors the presale list reply: a root holding data, and data holding itemList. Each item is one
 * certificate with its project, number, approval time, area, company and location.
 */
package com.caltaria.xfw.model;

import java.util.List;

/**
 * A page of presale certificates (预售许可证) as api/estate/presaleList returns it; one row of the
 * more-data hub's list is an ItemListBean.
 */
public class PresaleVo {

    /**
     * The fields have getters only, and nothing in this class sets them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * itemList holds the rows. It is null until set, because it has no empty default.
         */
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }
    }

    public static class ItemListBean {
        /**
         * seqNum is the only number; every other item value, approveTime included, is kept as a
         * string.
         */
        private int seqNum;
        private String projectName;
        private String presaleNum;
        private String approveTime;
        private String presaleArea;
        private String companyName;
        private String location;

        public int getSeqNum() {
            return seqNum;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getPresaleNum() {
            return presaleNum;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public String getPresaleArea() {
            return presaleArea;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLocation() {
            return location;
        }
    }
}
