/*
 * Turns off the shifting behaviour of a support-library BottomNavigationView by setting private
 * state through reflection. It takes the view's first child as the menu view and sets its private
 * mShiftingMode boolean to false. It then clears shifting on each item view and re-applies each
 * item's checked state so the items redraw without shifting. If the library has no field by that
 * name, the exception is printed and the items are left unchanged.
 */
package com.caltaria.xfw.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

// * 默认情况下，底部导航按钮一多，系统就会自动把 icon 和 title 隐藏部份，变成 只显示 icon
// * 这个类就是把一些底部导航按钮多的时候，变成默认显示一个 icon 和 title，
// * 当 lable 被选中的时候，就只显示 icon。

@SuppressLint("RestrictedApi")
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public static void disableShiftMode(BottomNavigationView view) {// disableShiftMode 是取消选中动画
    BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);//获取view的第一个子View，这个View就是BottomNavigationMenuView
    try {
        Field shiftMode = menuView.getClass().getDeclaredField("mShiftingMode");//利用反射获取 BottomNavigationMenuView中的mShiftingMode属性
        shiftMode.setAccessible(true);//因为这个属性是私有的，所以要设置这个属性是可访问的。
        shiftMode.setBoolean(menuView, false);//将这个属性设置为false
        shiftMode.setAccessible(false);//恢复属性的访问检查
        for (int i = 0; i < menuView.getChildCount(); i++) {//遍历BottomNavigationMenuView，重新设置 每个BottomNavigationItemView的
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            item.setShifting(false);//不在显示按钮被选中的动画
            item.setChecked(item.getItemData().isChecked());// 设置 Item 改变
        }
    } catch (NoSuchFieldException e) {
        e.printStackTrace();
    } catch (IllegalAccessException e) {
        e.printStackTrace();
    }
}
}
