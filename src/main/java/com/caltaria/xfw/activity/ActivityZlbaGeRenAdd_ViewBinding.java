/*
 * Connects the ActivityZlbaGeRenAdd form's views to its @BindView fields and sends clicks on back,
 * both image slots and the add button to onViewClicked. ButterKnife.bind(this) in that activity's
 * onCreate runs after setContentView. It finds this class by name and calls the two-argument
 * constructor with the window's decor view. unbind clears the eight fields and the four listeners,
 * and it may be called only once.
 */
package com.caltaria.xfw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityZlbaGeRenAdd_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to refuse a second call.
   */
  private ActivityZlbaGeRenAdd target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are nulled.
   */
  private View viewBack;

  private View viewBtAddimg1;

  private View viewBtAddimg2;

  private View viewBtAdd;

  @UiThread
  public ActivityZlbaGeRenAdd_ViewBinding(ActivityZlbaGeRenAdd target) {
    // Resolves views from the decor view, so it only works once activity_zlba_add has been
    // inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZlbaGeRenAdd_ViewBinding(final ActivityZlbaGeRenAdd target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description when the layout lacks the id, so
    // activity_zlba_add must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Debounced, so a second tap arriving before the first is handled is dropped. For example, two
    // quick taps on the add button call setResult and finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addimg1, "field 'btAddimg1' and method 'onViewClicked'");
    target.btAddimg1 = Utils.castView(view, R.id.bt_addimg1, "field 'btAddimg1'", ImageView.class);
    viewBtAddimg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addimg2, "field 'btAddimg2' and method 'onViewClicked'");
    target.btAddimg2 = Utils.castView(view, R.id.bt_addimg2, "field 'btAddimg2'", ImageView.class);
    viewBtAddimg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four text views take no clicks, so no listener or view reference is kept for them.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edType = Utils.findRequiredViewAsType(source, R.id.ed_type, "field 'edType'", TextView.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", TextView.class);
    viewBtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZlbaGeRenAdd target = this.target;
    // A second unbind fails fast instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btAddimg1 = null;
    target.btAddimg2 = null;
    target.edName = null;
    target.edType = null;
    target.edNumber = null;
    target.edPhone = null;
    target.btAdd = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity held through
    // target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtAddimg1.setOnClickListener(null);
    viewBtAddimg1 = null;
    viewBtAddimg2.setOnClickListener(null);
    viewBtAddimg2 = null;
    viewBtAdd.setOnClickListener(null);
    viewBtAdd = null;
  }
}
