package com.caltaria.xfw.model.sign;

import com.caltaria.xfw.base.BaseObject;

/**
 * Holds thirteen boxed Boolean action flags, each initialised to false so that a new instance
 * reports every action as off. Because the type is boxed, a later assignment can still store null,
 * which the defaults do not prevent.
 */
public class RentalButtonVO extends BaseObject{

    private Boolean isEditRentInfo = false;
    private Boolean isFastFiling = false;
    private Boolean isOnSale = false;
    private Boolean isOffSale = false;
    private Boolean isEditContract = false;
    private Boolean isCreateContract = false;
    private Boolean isViewContract = false;
    private Boolean isUploadSign = false;
    private Boolean isConfirmContract = false;
    private Boolean isConfirmFiling = false;
    private Boolean isPrintRecordCertificate = false;
    private Boolean isCancel = false;
    private Boolean isSeeReason = false;
}
