/*
 * Turns a JSON response into a flat list of ItemListBean records. getComplaintsListItemList reads
 * data.itemList, copies each entry's flags and string fields, and builds the nested cyrys string
 * list and the smj list of SmjBean. DataBean describes a paging envelope with itemList, but the
 * parser never fills it, so only the item beans are returned. Missing keys produce defaults rather
 * than errors. A non-object element inside itemList or smj throws JSONException and aborts the
 * whole parse.
 */
package com.caltaria.xfw.model.report;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintsListItem extends BaseObject {

    /**
     * Returns a new mutable list that is empty when data or itemList is absent or not of the
     * expected JSON type. jsonObject itself must be non-null, because optJSONObject is called on
     * it directly.
     */
    public static List<ComplaintsListItem.DataBean.ItemListBean> getComplaintsListItemList(Context context, JSONObject jsonObject) throws JSONException {
        List<ComplaintsListItem.DataBean.ItemListBean> itemListBeanList = new ArrayList<>();
        JSONObject dataObject = jsonObject.optJSONObject("data");
        // optJSONObject returns null for a missing or non-object key, so the ternary stops
        // optJSONArray being called on null.
        JSONArray jsonArray = dataObject == null ? null : dataObject.optJSONArray("itemList");
        if (jsonArray == null) {
            return itemListBeanList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException if this element is not an object. No partial list
            // is returned in that case.
            JSONObject data = jsonArray.getJSONObject(i);
            ComplaintsListItem.DataBean.ItemListBean itemListBean = new ComplaintsListItem.DataBean.ItemListBean();
            // optBoolean yields false for missing keys, so absent permission flags read as denied.
            itemListBean.setCanDownload(data.optBoolean("canDownload"));
            itemListBean.setCanEdit(data.optBoolean("canEdit"));
            itemListBean.setCanViewDetail(data.optBoolean("canViewDetail"));
            // optString yields an empty string for missing keys, so a key that is absent becomes
            // empty text instead of null.
            itemListBean.setQylb(data.optString("qylb"));
            itemListBean.setQymc(data.optString("qymc"));
            itemListBean.setTscljg(data.optString("tscljg"));
            itemListBean.setTsdxlb(data.optString("tsdxlb"));
            itemListBean.setTsnr(data.optString("tsnr"));
            itemListBean.setTssj(data.optString("tssj"));
            itemListBean.setYwbh(data.optString("ywbh"));
            itemListBean.setYwsqbs(data.optString("ywsqbs"));
            itemListBean.setYwzt(data.optString("ywzt"));
            itemListBean.setHtyj(data.optString("htyj"));

            JSONArray cyrys = data.optJSONArray("cyrys");
            JSONArray smj = data.optJSONArray("smj");
            // Both lists are created before the arrays are read, so getCyrys and getSmj are
            // non-null even when the arrays are absent. The add calls below rely on this.
            itemListBean.setCyrys(new ArrayList<String>());
            itemListBean.setSmj(new ArrayList<DataBean.ItemListBean.SmjBean>());
            if (cyrys != null) {
                for (int s = 0; s < cyrys.length(); s++) {
                    // optString converts each element to text, so a JSON array ["a", 5] gives the
                    // strings "a" and "5".
                    itemListBean.getCyrys().add(cyrys.optString(s));
                }
            }
            if (smj != null) {
                for (int c = 0; c < smj.length(); c++) {
                    // As with itemList, a non-object element in smj throws and ends parsing of the
                    // whole response.
                    JSONObject smjObject = smj.getJSONObject(c);
                    ComplaintsListItem.DataBean.ItemListBean.SmjBean smjBean = new ComplaintsListItem.DataBean.ItemListBean.SmjBean();
                    smjBean.setSmjmc(smjObject.optString("smjmc"));
                    smjBean.setSmjsj(smjObject.optString("smjsj"));
                    itemListBean.getSmj().add(smjBean);
                }
            }
            // Output order follows input order: element i of itemList becomes element i of the
            // returned list.
            itemListBeanList.add(itemListBean);
        }
        return itemListBeanList;
    }

    /**
     * Paging envelope whose int fields default to 0. The static parser never creates or fills it.
     */
    public static class DataBean {
        private int page;
        private int perPage;
        private int start;
        private int total;
        private int totalPage;
        private List<ComplaintsListItem.DataBean.ItemListBean> itemList;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPerPage() {
            return perPage;
        }

        public void setPerPage(int perPage) {
            this.perPage = perPage;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ComplaintsListItem.DataBean.ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ComplaintsListItem.DataBean.ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * The three flags default to false. cyrys and smj are null unless set, but the parser
         * always gives them empty lists first.
         */
        public static class ItemListBean extends BaseObject {

            private boolean canDownload;
            private boolean canEdit;
            private boolean canViewDetail;
            private String qylb;
            private String qymc;
            private String tscljg;
            private String tsdxlb;
            private String tsnr;
            private String tssj;
            private String ywbh;
            private String ywsqbs;
            private String ywzt;
            private String htyj;
            /**
             * Filled in array order from cyrys, one string per element.
             */
            private List<String> cyrys;
            private List<SmjBean> smj;

            public String getHtyj() {
                return htyj;
            }

            public void setHtyj(String htyj) {
                this.htyj = htyj;
            }

            public boolean isCanDownload() {
                return canDownload;
            }

            public void setCanDownload(boolean canDownload) {
                this.canDownload = canDownload;
            }

            public boolean isCanEdit() {
                return canEdit;
            }

            public void setCanEdit(boolean canEdit) {
                this.canEdit = canEdit;
            }

            public boolean isCanViewDetail() {
                return canViewDetail;
            }

            public void setCanViewDetail(boolean canViewDetail) {
                this.canViewDetail = canViewDetail;
            }

            public String getQylb() {
                return qylb;
            }

            public void setQylb(String qylb) {
                this.qylb = qylb;
            }

            public String getQymc() {
                return qymc;
            }

            public void setQymc(String qymc) {
                this.qymc = qymc;
            }

            public String getTscljg() {
                return tscljg;
            }

            public void setTscljg(String tscljg) {
                this.tscljg = tscljg;
            }

            public String getTsdxlb() {
                return tsdxlb;
            }

            public void setTsdxlb(String tsdxlb) {
                this.tsdxlb = tsdxlb;
            }

            public String getTsnr() {
                return tsnr;
            }

            public void setTsnr(String tsnr) {
                this.tsnr = tsnr;
            }

            public String getTssj() {
                return tssj;
            }

            public void setTssj(String tssj) {
                this.tssj = tssj;
            }

            public String getYwbh() {
                return ywbh;
            }

            public void setYwbh(String ywbh) {
                this.ywbh = ywbh;
            }

            public String getYwsqbs() {
                return ywsqbs;
            }

            public void setYwsqbs(String ywsqbs) {
                this.ywsqbs = ywsqbs;
            }

            public String getYwzt() {
                return ywzt;
            }

            public void setYwzt(String ywzt) {
                this.ywzt = ywzt;
            }

            public List<String> getCyrys() {
                return cyrys;
            }

            public void setCyrys(List<String> cyrys) {
                this.cyrys = cyrys;
            }

            public List<SmjBean> getSmj() {
                return smj;
            }

            public void setSmj(List<SmjBean> smj) {
                this.smj = smj;
            }

            /**
             * Holds the two strings copied from the smjmc and smjsj keys of each smj element.
             */
            public static class SmjBean extends BaseObject {
                private String smjmc;
                private String smjsj;

                public String getSmjmc() {
                    return smjmc;
                }

                public void setSmjmc(String smjmc) {
                    this.smjmc = smjmc;
                }

                public String getSmjsj() {
                    return smjsj;
                }

                public void setSmjsj(String smjsj) {
                    this.smjsj = smjsj;
                }
            }
        }
    }

}
