/*
 * Holds a tid and materials grouped into categories, where each category (mcat) carries file
 * entries with a file name, image content as a Base64 string and a remark. The three nested
 * classes are plain getter/setter beans with no parsing or checks. Lists are stored and returned
 * as given and stay null until set.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class Aaterials extends BaseObject {


    private String tid;
    private List<MaterialsBean> materials;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsBean> materials) {
        this.materials = materials;
    }

    /**
     * One category: mcat labels the group and materialDetails lists its files.
     */
    public static class MaterialsBean {

        private String mcat;
        private List<MaterialDetailsBean> materialDetails;

        public String getMcat() {
            return mcat;
        }

        public void setMcat(String mcat) {
            this.mcat = mcat;
        }

        public List<MaterialDetailsBean> getMaterialDetails() {
            return materialDetails;
        }

        public void setMaterialDetails(List<MaterialDetailsBean> materialDetails) {
            this.materialDetails = materialDetails;
        }

        public static class MaterialDetailsBean {

            private String fileName;
            /**
             * Image bytes are held as Base64 text, so callers encode before setting and decode
             * after reading.
             */
            private String imgBase64;

            private String imgRemark;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getImgBase64() {
                return imgBase64;
            }

            public void setImgBase64(String imgBase64) {
                this.imgBase64 = imgBase64;
            }

            public String getImgRemark() {
                return imgRemark;
            }

            public void setImgRemark(String imgRemark) {
                this.imgRemark = imgRemark;
            }
        }

    }

}
