/*
 * Holds one record as a plain mutable bean with twenty properties: eighteen strings, plus msrs and
 * cmrs, which point to holder objects wrapping lists of Msr and Cmr entries of two strings each.
 * Every getter returns the stored reference and every setter overwrites it, with no checks,
 * conversion or copying. Unset properties therefore read as null, and a list handed to a setter
 * stays shared with the caller. The four nested types are inner (non-static) classes, so each of
 * their instances is bound to an enclosing CancelInfo.
 */
package com.caltaria.xfw.model.commodity;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

/**
 * @Description  这个是合同信息
 */
public class CancelInfo extends BaseObject {

    /**
     * All values are kept as strings exactly as set; nothing here parses them, so any format or
     * numeric meaning is up to the code that fills and reads them.
     */
    private String htbh;
    private String wqsj;
    private String sjyt;
    private String fwdj;
    private String cljg;
    private String baywbh;
    private String fwzj;
    private String wqlx;
    private String fwzl;
    private String wqywzt;
    private String wqsfzx;
    private String basfzx;
    private String basj;
    private String htqdsj;
    private String baywzt;
    private String fwjg;
    private String fwmj;
    private String wqywbh;
    /**
     * Holder objects sit between this record and its lists, so reaching an entry takes two steps,
     * getMsrs().getMsr(), and either step may return null.
     */
    private Msrs msrs;
    private Cmrs cmrs;

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    public String getWqsj() {
        return wqsj;
    }

    public void setWqsj(String wqsj) {
        this.wqsj = wqsj;
    }

    public String getSjyt() {
        return sjyt;
    }

    public void setSjyt(String sjyt) {
        this.sjyt = sjyt;
    }

    public String getFwdj() {
        return fwdj;
    }

    public void setFwdj(String fwdj) {
        this.fwdj = fwdj;
    }

    public String getCljg() {
        return cljg;
    }

    public void setCljg(String cljg) {
        this.cljg = cljg;
    }

    public String getBaywbh() {
        return baywbh;
    }

    public void setBaywbh(String baywbh) {
        this.baywbh = baywbh;
    }

    public String getFwzj() {
        return fwzj;
    }

    public void setFwzj(String fwzj) {
        this.fwzj = fwzj;
    }

    public String getWqlx() {
        return wqlx;
    }

    public void setWqlx(String wqlx) {
        this.wqlx = wqlx;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public String getWqywzt() {
        return wqywzt;
    }

    public void setWqywzt(String wqywzt) {
        this.wqywzt = wqywzt;
    }

    public String getWqsfzx() {
        return wqsfzx;
    }

    public void setWqsfzx(String wqsfzx) {
        this.wqsfzx = wqsfzx;
    }

    public String getBasfzx() {
        return basfzx;
    }

    public void setBasfzx(String basfzx) {
        this.basfzx = basfzx;
    }

    public String getBasj() {
        return basj;
    }

    public void setBasj(String basj) {
        this.basj = basj;
    }

    public String getHtqdsj() {
        return htqdsj;
    }

    public void setHtqdsj(String htqdsj) {
        this.htqdsj = htqdsj;
    }

    public String getBaywzt() {
        return baywzt;
    }

    public void setBaywzt(String baywzt) {
        this.baywzt = baywzt;
    }

    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public String getFwmj() {
        return fwmj;
    }

    public void setFwmj(String fwmj) {
        this.fwmj = fwmj;
    }

    public String getWqywbh() {
        return wqywbh;
    }

    public void setWqywbh(String wqywbh) {
        this.wqywbh = wqywbh;
    }

    public Msrs getMsrs() {
        return msrs;
    }

    public void setMsrs(Msrs msrs) {
        this.msrs = msrs;
    }

    public Cmrs getCmrs() {
        return cmrs;
    }

    public void setCmrs(Cmrs cmrs) {
        this.cmrs = cmrs;
    }


    /**
     * Being an inner class, an Msr can only be created through an existing CancelInfo, as info.new
     * Msr(), and keeps a hidden reference to it; its constructor needs that enclosing instance
     * even when called by reflection.
     */
    public class Msr extends BaseObject {
        private String msrzjhm;
        private String msrxm;

        public String getMsrzjhm() {
            return msrzjhm;
        }

        public void setMsrzjhm(String msrzjhm) {
            this.msrzjhm = msrzjhm;
        }

        public String getMsrxm() {
            return msrxm;
        }

        public void setMsrxm(String msrxm) {
            this.msrxm = msrxm;
        }
    }

    /**
     * Same two-string shape as Msr but a separate type, so lists of the two cannot be mixed; it is
     * likewise bound to an enclosing CancelInfo.
     */
    public class Cmr extends BaseObject {
        private String cmrzjhm;
        private String cmrxm;

        public String getCmrzjhm() {
            return cmrzjhm;
        }

        public void setCmrzjhm(String cmrzjhm) {
            this.cmrzjhm = cmrzjhm;
        }

        public String getCmrxm() {
            return cmrxm;
        }

        public void setCmrxm(String cmrxm) {
            this.cmrxm = cmrxm;
        }
    }

    /**
     * getMsr returns the list itself, not a copy, so adding or removing through it changes this
     * holder's contents.
     */
    public class Msrs extends BaseObject {
        private List<Msr> msr;

        public List<Msr> getMsr() {
            return msr;
        }

        public void setMsr(List<Msr> msr) {
            this.msr = msr;
        }
    }

    /**
     * Counterpart of Msrs for Cmr entries; a null list and an empty list are both possible and are
     * not told apart here.
     */
    public class Cmrs extends BaseObject {
        public List<Cmr> cmr;

        public List<Cmr> getCmr() {
            return cmr;
        }

        public void setCmr(List<Cmr> cmr) {
            this.cmr = cmr;
        }
    }

}
