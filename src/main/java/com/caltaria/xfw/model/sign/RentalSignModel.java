package com.caltaria.xfw.model.sign;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 租赁-修改信息模型
 */

public class RentalSignModel implements Serializable {

    /**
     * Boxed id and filingApplyId stay null until set, which keeps an unset value distinct from 0.
     */
    private Integer id;                     //--签名id
    /**
     * Serializing this model also serializes each nested info object, so each of those types must
     * be Serializable for it to succeed.
     */
    private CheckInfo checkInfo;		    //验收信息
    private BuildingInfo buildingInfo;		//房屋信息
    private DutyInfo dutyInfo;		        //租赁提醒
    private HouseInfo houseInfo;		    //租赁房屋信息
    private PayInfo payInfo;		        //收付信息
    private RentalInfo rentalInfo;		    //租赁信息
    private ResidentInfo residentInfo;		//居住人口信息
    private RoomInfo roomInfo;		        //室内内部结构
    private BigDecimal price;	            //租赁单价(元/平方米/月)
    private Date startDate;		            //租期起始时间
    private Date endDate;		            //租期终止时间
    private String contractNo;				//合同编号
    private String contractImg;			    //合同图片路径
    private String rentalPart;				//租赁部位
    private String rentalStyle;				//租赁方式
    private String rentalArea;				//租赁建筑面积
    private String status;		            //状态
    private Long filingApplyId;             //服务编号---提交备案


}
