/*
 * Request parameters for submitting a complaint report, with plain getters and setters and no
 * validation. Several names match ItemListBean fields (ywsqbs, tsdxlb, qylb, qymc, tsnr). However,
 * cyry is spelled differently from cyrys, and smj holds ImgSMJ rather than SmjBean, so values
 * cannot be copied over directly.
 */
package com.caltaria.xfw.model.sign;

import com.caltaria.xfw.model.ImgSMJ;

import java.io.Serializable;
import java.util.List;

public class ComplaintsReportParamApiModel implements Serializable {

    private String ywsqbs;      //业务申请表式
    private String tsdxlb;      //投诉对象类别
    private String qylb;
    private String qymc;
    private String tsnr;
    /**
     * Null until setCyry is called. The list passed in is stored as the field.
     */
    private List<String> cyry;
    /**
     * Holds ImgSMJ elements and stays null until setSmj assigns a list.
     */
    private List<ImgSMJ> smj;

    public String getYwsqbs() {
        return ywsqbs;
    }

    public void setYwsqbs(String ywsqbs) {
        this.ywsqbs = ywsqbs;
    }

    public String getTsdxlb() {
        return tsdxlb;
    }

    public void setTsdxlb(String tsdxlb) {
        this.tsdxlb = tsdxlb;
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

    public String getTsnr() {
        return tsnr;
    }

    public void setTsnr(String tsnr) {
        this.tsnr = tsnr;
    }

    public List<String> getCyry() {
        return cyry;
    }

    public void setCyry(List<String> cyry) {
        this.cyry = cyry;
    }

    public List<ImgSMJ> getSmj() {
        return smj;
    }

    public void setSmj(List<ImgSMJ> smj) {
        this.smj = smj;
    }
}
