/*
 * Collects values for one save request: two int fields and a long, plus two lists whose entries
 * each carry the string pair smjmc and smjsj. The outer class implements Serializable, while its
 * nested classes extend BaseObject. Accessors store and return values unchanged.
 */
package com.caltaria.xfw.model.commodity;

import com.caltaria.xfw.base.BaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * The numeric fields default to 0 and the lists to null until their setters run, so an object
 * built without them still carries those defaults.
 */
public class SaveCancelInfo implements Serializable {
    private int cancelConfirm;
    private int buyerId;
    private long cancelId;
    private List<SfzsmjBean> sfzsmj;
    private List<SmjBean> smj;

    public int getCancelConfirm() {
        return cancelConfirm;
    }

    public void setCancelConfirm(int cancelConfirm) {
        this.cancelConfirm = cancelConfirm;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public long getCancelId() {
        return cancelId;
    }

    public void setCancelId(long cancelId) {
        this.cancelId = cancelId;
    }

    public List<SfzsmjBean> getSfzsmj() {
        return sfzsmj;
    }

    public void setSfzsmj(List<SfzsmjBean> sfzsmj) {
        this.sfzsmj = sfzsmj;
    }

    public List<SmjBean> getSmj() {
        return smj;
    }

    public void setSmj(List<SmjBean> smj) {
        this.smj = smj;
    }

    /**
     * SmjBean and SfzsmjBean declare identical fields but are distinct types, so a List of one
     * cannot be passed to the other's setter.
     */
    public static class SmjBean extends BaseObject{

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

    public static class SfzsmjBean extends BaseObject{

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
