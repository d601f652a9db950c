package com.caltaria.xfw.model.commodity;

import com.caltaria.xfw.base.BaseObject;

/**
 * @Description  一条查档记录: who searched (name, former name, ID number), when, and whether the
 * search succeeded (queryStatus "1")
 */
public class RecordData extends BaseObject {

    private int id;
    private String userName;
    private String userOldName;
    private String idNo;
    private String createTime;
    private String queryStatus;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserOldName() {
        return userOldName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getQueryStatus() {
        return queryStatus;
    }
}
