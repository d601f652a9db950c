package com.caltaria.xfw.event;

/**
 * Holds the last drop-down filter choice. The menu adapters write these fields right before
 * calling onFilterDone, and the search screens read them back there.
 */
public class FilterUrl {

    private static volatile FilterUrl filterUrl;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        if (filterUrl == null) {
            synchronized (FilterUrl.class) {
                if (filterUrl == null) {
                    filterUrl = new FilterUrl();
                }
            }
        }
        return filterUrl;
    }

    /**
     * 菜单序号：0 区域，1 价格，2 面积，3 更多/排序
     */
    public int position;
    /**
     * 选中项文字，显示在菜单标题上
     */
    public String positionTitle;
    /**
     * 单列表选中项（存的是文字）
     */
    public String singleListPosition;
}
