package com.obnetor.nbblutoothunlockdemo;

/**
 * The signed-in administrator's preferences, read and written through Treasure: the server's
 * address, the JWT that authorises alerts, and the JSON map from device number to the MACs that
 * connected.
 */
public interface AdministerUser {
    String getJson();

    void setJson(String json);

    String getJwt();

    void setJwt(String jwt);

    String getContextAddress();

    void setContextAddress(String contextAddress);
}
