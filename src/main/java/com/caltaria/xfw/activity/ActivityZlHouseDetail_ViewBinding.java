/*
 * Connects the house-detail activity's fields to views in its layout and sends taps on five
 * clickable views to its onViewClicked method, using Butter Knife's lookup helpers. The
 * constructor looks up each view by ID, casts it to the field's type and stores it on the target.
 * It also keeps the five clickable views in its own fields. unbind undoes this once: it nulls
 * every target field, detaches the click listeners and drops the target, so a second call fails.
 * Lookups happen at once, so the activity's layout must already be set when the binding is
 * created.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.caltaria.xfw.R;
import com.caltaria.xfw.view.SpannableFoldTextView;

public class ActivityZlHouseDetail_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared, which is how a
     * repeated unbind is detected.
     */
    private ActivityZlHouseDetail target;

    /**
     * The clickable views are kept here as well as on the target, so unbind can still remove their
     * listeners after it has nulled the target's fields.
     */
    private View viewBack;
    private View viewMsg;
    private View viewShare;
    private View viewGuanzhu;
    private View viewZixun;

    @UiThread
    public ActivityZlHouseDetail_ViewBinding(ActivityZlHouseDetail target) {
        // Uses the window's decor view as the search root, so IDs anywhere in the activity's
        // content are found; the activity must already have a window with its layout set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityZlHouseDetail_ViewBinding(final ActivityZlHouseDetail target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the library's error message; a missing view raises an
        // exception here, so a layout lacking any of these IDs fails the whole binding rather than
        // leaving a field null.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks the view's class; a view of another type with this ID raises an
        // exception naming the field instead of a later ClassCastException.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debouncing listener lets one click through and ignores further clicks on any
        // debounced view until the main thread runs the re-enable step it posts, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five clickable views share one handler; the activity tells them apart by the
                // clicked view's ID.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
        target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in one step, with no reference kept in
        // this binding.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.gridtext = Utils.findRequiredViewAsType(source, R.id.gridtext, "field 'gridtext'", GridView.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.tvZhprice = Utils.findRequiredViewAsType(source, R.id.tv_zhprice, "field 'tvZhprice'", TextView.class);
        target.tvSyprice = Utils.findRequiredViewAsType(source, R.id.tv_syprice, "field 'tvSyprice'", TextView.class);
        target.tvCwprice = Utils.findRequiredViewAsType(source, R.id.tv_cwprice, "field 'tvCwprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_guanzhu, "field 'btGuanzhu' and method 'onViewClicked'");
        target.btGuanzhu = Utils.castView(view, R.id.bt_guanzhu, "field 'btGuanzhu'", LinearLayout.class);
        viewGuanzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_zixun, "field 'btZixun' and method 'onViewClicked'");
        target.btZixun = Utils.castView(view, R.id.bt_zixun, "field 'btZixun'", FrameLayout.class);
        viewZixun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", SpannableFoldTextView.class);
        // The divider views are bound as plain View, so no cast or type check is involved.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
        target.viewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'viewLine4'");
        target.viewLine5 = Utils.findRequiredView(source, R.id.view_line5, "field 'viewLine5'");
        target.viewLine6 = Utils.findRequiredView(source, R.id.view_line6, "field 'viewLine6'");
        target.viewLine7 = Utils.findRequiredView(source, R.id.view_line7, "field 'viewLine7'");
        target.viewLine8 = Utils.findRequiredView(source, R.id.view_line8, "field 'viewLine8'");
        target.txPeitaoChuang = Utils.findRequiredViewAsType(source, R.id.tx_peitao_chuang, "field 'txPeitaoChuang'", TextView.class);
        target.txPeitaoShafa = Utils.findRequiredViewAsType(source, R.id.tx_peitao_shafa, "field 'txPeitaoShafa'", TextView.class);
        target.txPeitaoKuandai = Utils.findRequiredViewAsType(source, R.id.tx_peitao_kuandai, "field 'txPeitaoKuandai'", TextView.class);
        target.txPeitaoYigui = Utils.findRequiredViewAsType(source, R.id.tx_peitao_yigui, "field 'txPeitaoYigui'", TextView.class);
        target.txPeitaoBingxiang = Utils.findRequiredViewAsType(source, R.id.tx_peitao_bingxiang, "field 'txPeitaoBingxiang'", TextView.class);
        target.txPeitaoXiyiji = Utils.findRequiredViewAsType(source, R.id.tx_peitao_xiyiji, "field 'txPeitaoXiyiji'", TextView.class);
        target.txPeitaoKongtiao = Utils.findRequiredViewAsType(source, R.id.tx_peitao_kongtiao, "field 'txPeitaoKongtiao'", TextView.class);
        target.txPeitaoReshuiqi = Utils.findRequiredViewAsType(source, R.id.tx_peitao_reshuiqi, "field 'txPeitaoReshuiqi'", TextView.class);
        target.txPeitaoWeibolu = Utils.findRequiredViewAsType(source, R.id.tx_peitao_weibolu, "field 'txPeitaoWeibolu'", TextView.class);
        target.txCrateTime = Utils.findRequiredViewAsType(source, R.id.tx_crateTime, "field 'txCrateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityZlHouseDetail target = this.target;
        // Clearing target before doing anything else means any later unbind call throws here
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released even if the activity object
        // outlives them.
        target.back = null;
        target.msg = null;
        target.share = null;
        target.banner = null;
        target.title = null;
        target.gridtext = null;
        target.map = null;
        target.tvZhprice = null;
        target.tvSyprice = null;
        target.tvCwprice = null;
        target.btGuanzhu = null;
        target.btZixun = null;
        target.tvPayType = null;
        target.tvIntroduce = null;
        target.viewLine = null;
        target.viewLine1 = null;
        target.viewLine2 = null;
        target.viewLine3 = null;
        target.viewLine4 = null;
        target.viewLine5 = null;
        target.viewLine6 = null;
        target.viewLine7 = null;
        target.viewLine8 = null;
        target.txPeitaoChuang = null;
        target.txPeitaoShafa = null;
        target.txPeitaoKuandai = null;
        target.txPeitaoYigui = null;
        target.txPeitaoBingxiang = null;
        target.txPeitaoXiyiji = null;
        target.txPeitaoKongtiao = null;
        target.txPeitaoReshuiqi = null;
        target.txPeitaoWeibolu = null;
        target.txCrateTime = null;

        // Removing listeners breaks the reference each anonymous listener holds to the activity;
        // these five fields are non-null here because a binding object exists only if the
        // constructor set all of them.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewGuanzhu.setOnClickListener(null);
        viewGuanzhu = null;
        viewZixun.setOnClickListener(null);
        viewZixun = null;
    }
}
