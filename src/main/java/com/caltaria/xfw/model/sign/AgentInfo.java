package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * Serializable set of six private String agent fields with no accessors, so only reflection or
 * serialization reaches them.
 */
public class AgentInfo implements Serializable {
    private String agentCreditCode;
    private String agentName;
    private String agentFilingNo;
    private String agentServiceContractNo;
    private String agentAmount;
    private String agentAmountChs;
}
