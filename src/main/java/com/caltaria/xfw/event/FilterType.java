/*
 * Holds a description string together with a list of child strings.
 */
package com.caltaria.xfw.event;

import java.util.List;

public class FilterType {

        public List<String> child;

        public String desc;

}
