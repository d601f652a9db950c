package com.caltaria.xfw.listener;

import android.content.Context;
import android.widget.ImageView;

/**
 * 这是一个评分栏显示所需要实现的接口
 */
public interface IRatingView {
    /**
     * The values one star position can take. getCurrentState returns one of them and getStateRes
     * maps it to a drawable.
     */
    int STATE_NONE = 0;
    int STATE_HALF = 1;
    int STATE_FULL = 2;
    
    /**
     * 将资源Id和当前状态转为一个显示的ImageView
     * @param context
     * @param stateRes
     * @param position
     * @return
     */
    ImageView getRatingView(Context context, int stateRes, int position);
    /**
     * 将当前状态，总星数，目标位置映射为当前状态
     * @param currentState 当前状态
     * @param totalStates 总星数
     * @param postion 定位位置
     * @return
     */
    int getCurrentState(float currentState, int totalStates, int postion);
    /**
     * 将当前的状态转为res资源Id
     * @param currentState
     * @param postion
     * @return
     */
    int getStateRes(int currentState, int postion);

}
