/*
 * Binds seven view fields of FragmentIndex by id when constructed, and sets them back to null on
 * unbind.
 */
package com.caltaria.xfw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class FragmentIndex_ViewBinding implements Unbinder {
  private FragmentIndex target;

  @UiThread
  public FragmentIndex_ViewBinding(FragmentIndex target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws with the field
    // name in the message. The layout must therefore contain all seven ids with these view types.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.xf = Utils.findRequiredViewAsType(source, R.id.xf, "field 'xf'", TextView.class);
    target.spinnerListLy = Utils.findRequiredViewAsType(source, R.id.spinner_list_ly, "field 'spinnerListLy'", LinearLayout.class);
    target.imhSp = Utils.findRequiredViewAsType(source, R.id.imh_sp, "field 'imhSp'", ImageView.class);
    target.imhSp1 = Utils.findRequiredViewAsType(source, R.id.imh_sp1, "field 'imhSp1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first makes a second unbind call throw
    // rather than quietly succeed.
    FragmentIndex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any code that touches them must first
    // check that its view still exists.
    target.location = null;
    target.edSearch = null;
    target.rvContent = null;
    target.xf = null;
    target.spinnerListLy = null;
    target.imhSp = null;
    target.imhSp1 = null;
  }
}
