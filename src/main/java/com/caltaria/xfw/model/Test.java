/*
 * Declares an empty subclass of BaseObject that adds no fields or methods.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

public class Test extends BaseObject {
}
