package com.caltaria.xfw.model.commodity;

import com.caltaria.xfw.base.BaseObject;

/**
 * @Description  查档预申请: whether the applicant has passed the face check, who applies, and the
 * record (info) that the file search is made for
 */
public class CDPreApply extends BaseObject {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseObject {
        /**
         * 0 until the applicant has passed the face check (api/newHouse/confirm), then 1.
         */
        private int confirm;
        private int applyUserId;
        private InfoBean info;

        public int getConfirm() {
            return confirm;
        }

        public int getApplyUserId() {
            return applyUserId;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean extends BaseObject {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
