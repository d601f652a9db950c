package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * 房间内部信息
 */

public class RoomInfo implements Serializable {

    /**
     * Room counts are kept as text, and no count is checked to be a number.
     */
    private String bedroom;         //卧室
    private String room;            //房间
    private String hall;            //厅
    private String kitchen;         //厨房
    private String bathroom;        //卫生间
    private String otherRoomName;   //其他房间名称
    private String otherRoomCount;  //其他房间数量
}
