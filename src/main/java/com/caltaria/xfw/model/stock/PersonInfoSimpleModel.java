/*
 * Plain serializable record of one rights holder: name, address, ID type and number, holder type,
 * phone and the scanned ID images. Every field is written and read through its own accessor, with
 * no checks or defaults.
 */
package com.caltaria.xfw.model.stock;

import com.caltaria.xfw.model.ImgSMJ;

import java.io.Serializable;
import java.util.List;

/**
 * 买受人（权利人）简要信息：旧版存量房签约中添加的买方，随 Intent 传到下一页并按字段名提交。
 */
public class PersonInfoSimpleModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances written by one build readable by another while the
     * fields stay compatible. Changing it makes copies serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String name;//姓名
    private String address;//地址
    private String identno;//证件号码
    private String identtype;//证件类型
    private String type;//权利人类型
    private String phone;//联系电话
    /**
     * The setter stores the given list itself, not a copy. The field is null until setImgSMJS is
     * called.
     */
    private List<ImgSMJ> imgSMJS;//证件扫描件

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdentno() {
        return identno;
    }

    public void setIdentno(String identno) {
        this.identno = identno;
    }

    public String getIdenttype() {
        return identtype;
    }

    public void setIdenttype(String identtype) {
        this.identtype = identtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ImgSMJ> getImgSMJS() {
        return imgSMJS;
    }

    public void setImgSMJS(List<ImgSMJ> imgSMJS) {
        this.imgSMJS = imgSMJS;
    }
}
