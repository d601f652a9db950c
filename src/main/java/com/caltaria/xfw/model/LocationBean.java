package com.caltaria.xfw.model;

/**
 * A place found by the address search (listener/InputTipTask keeps a list of them). The search
 * screen works on the map SDK's Tip instead, so no member of this class is read yet.
 */
public class LocationBean {
}
