package com.caltaria.xfw.model;

import java.io.Serializable;

/**
 * One scanned attachment (扫描件) in a request body: smjmc is the file name, smjsj the uploaded
 * file's URL. Gson writes the field names as they are, so they must stay smjmc and smjsj.
 */
public class ImgSMJ implements Serializable {
    private static final long serialVersionUID = 1L;

    private String smjmc;//扫描件名称
    private String smjsj;//扫描件地址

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
