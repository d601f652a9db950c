/*
 * Binds FragmentFGF1's eleven view fields to views found by id in its inflated layout, and sets
 * all of them back to null on unbind, which works once per binding.
 */
package com.caltaria.xfw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;
import com.caltaria.xfw.view.MyListView;

public class FragmentFGF1_ViewBinding implements Unbinder {
  private FragmentFGF1 target;

  @UiThread
  public FragmentFGF1_ViewBinding(FragmentFGF1 target, View source) {
    this.target = target;

    // Each lookup is required and type-checked: a missing id or a view of another class throws at
    // bind time with the field name in the message. A layout change therefore shows up as soon as
    // the fragment inflates.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.imgDian1 = Utils.findRequiredViewAsType(source, R.id.img_dian1, "field 'imgDian1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.btAddItem = Utils.findRequiredViewAsType(source, R.id.bt_add_item, "field 'btAddItem'", FrameLayout.class);
    target.edLocation = Utils.findRequiredViewAsType(source, R.id.ed_location, "field 'edLocation'", EditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.edUnitName = Utils.findRequiredViewAsType(source, R.id.ed_unit_name, "field 'edUnitName'", EditText.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFGF1 target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of nulling the
    // fields of an already detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view hierarchy while
    // the fragment object itself lives on.
    target.title = null;
    target.back = null;
    target.icon1 = null;
    target.imgDian1 = null;
    target.icon2 = null;
    target.listview = null;
    target.btAddItem = null;
    target.edLocation = null;
    target.edNumber = null;
    target.edUnitName = null;
    target.btNext = null;
  }
}
