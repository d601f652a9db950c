/*
 * Binds the views of ActivityStockHouseSignList by id from a source view and routes clicks on the
 * back view to onViewClicked; unbind clears those fields and the listener. The one-argument
 * constructor uses the activity window's decor view as the source, and each lookup is a required
 * one, so a missing id fails during binding.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActivityStockHouseSignList_ViewBinding implements Unbinder {
    private ActivityStockHouseSignList target;

    /**
     * Kept so unbind can remove the click listener from the back view.
     */
    private View view2131361869;

    @UiThread
    public ActivityStockHouseSignList_ViewBinding(ActivityStockHouseSignList target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityStockHouseSignList_ViewBinding(final ActivityStockHouseSignList target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131361869 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityStockHouseSignList target = this.target;
        // target doubles as the bound flag: a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rvContent = null;
        target.viewNodata = null;
        target.refreshLayout = null;

        view2131361869.setOnClickListener(null);
        view2131361869 = null;
    }
}
