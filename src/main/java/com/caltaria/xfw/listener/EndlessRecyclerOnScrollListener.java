/*
 * Calls onLoadMore when scrolling comes to rest with the adapter's last item fully visible and the
 * last scroll step moved toward the end (dy > 0); onScrolled records the direction and
 * onScrollStateChanged checks it on idle.
 */
package com.caltaria.xfw.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

// -------无限滑动RecyclerView------------
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
  /**
   * Only the sign of the final dy before idle counts; a zero or negative step clears it.
   */
  private boolean isSlidingUpward = false;

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // The cast runs on every state change, so the RecyclerView must use a LinearLayoutManager or a
    // subclass, or ClassCastException is thrown.
    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
    // 当不滚动时
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // 获取最后一个完全显示的ItemPosition
      int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
      int totalItemCount = manager.getItemCount();

      // 判断是否滚动到底部，并且是向上滑动
      if (lastVisibleItem == (totalItemCount - 1) && isSlidingUpward) {
        onLoadMore();
      }
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // 大于0表示向上滑动
    isSlidingUpward = dy > 0;
  }

  public abstract void onLoadMore();
}
