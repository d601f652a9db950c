/*
 * Binds the views of the second contract-entry page onto fields of the activity and sends clicks
 * on eleven of them to the activity's single onClick method. The constructor looks up each
 * required view by id under a root view, casts it to the field's type and stores it on the
 * activity. Views that take clicks also get a debouncing listener and are kept in view1 to view11
 * so unbind can detach them. unbind clears every field and listener, and may run only once per
 * binding: a second call throws.
 */
package com.caltaria.xfw.activity.stockhouse.NewSignContract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityStockHouseNewContractPageTwo_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which then serves as the marker
   * that the bindings were already cleared.
   */
  private ActivityStockHouseNewContractPageTwo target;

  /**
   * Holds the back button so unbind can remove its click listener; view1 to view11 follow the
   * order in which the constructor attaches listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * hierarchy; the content layout must already be set, or the required lookups fail.
   */
  @UiThread
  public ActivityStockHouseNewContractPageTwo_ViewBinding(
      ActivityStockHouseNewContractPageTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStockHouseNewContractPageTwo_ViewBinding(
      final ActivityStockHouseNewContractPageTwo target, View source) {
    // Stored before any lookup so unbind has the same activity to clear, whatever view was passed
    // as source.
    this.target = target;

    View view;
    // The lookup throws if the id is missing from source or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up as a plain View first and cast separately, so the uncast reference can be kept in
    // view1 and given the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view1 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's one onClick tells the eleven clickable
        // views apart by the view it receives.
        target.onClick(p0);
      }
    });
    // The next button is a FrameLayout, not a Button, so the layout must declare bt_next as a
    // FrameLayout or a subclass for the cast to pass.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite its tx prefix this field is an EditText; the cast checks against the view class in
    // the layout, not the field name.
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", EditText.class);
    target.edDistrict = Utils.findRequiredViewAsType(source, R.id.ed_district, "field 'edDistrict'", EditText.class);
    target.edTown = Utils.findRequiredViewAsType(source, R.id.ed_town, "field 'edTown'", EditText.class);
    target.edStreet = Utils.findRequiredViewAsType(source, R.id.ed_street, "field 'edStreet'", EditText.class);
    target.edProjectName = Utils.findRequiredViewAsType(source, R.id.ed_projectName, "field 'edProjectName'", EditText.class);
    target.edBuildingNo = Utils.findRequiredViewAsType(source, R.id.ed_buildingNo, "field 'edBuildingNo'", EditText.class);
    target.txBuildingName = Utils.findRequiredViewAsType(source, R.id.tx_buildingName, "field 'txBuildingName'", TextView.class);
    target.edUnit = Utils.findRequiredViewAsType(source, R.id.ed_unit, "field 'edUnit'", EditText.class);
    target.edFloor = Utils.findRequiredViewAsType(source, R.id.ed_floor, "field 'edFloor'", EditText.class);
    target.edRoomNo = Utils.findRequiredViewAsType(source, R.id.ed_roomNo, "field 'edRoomNo'", EditText.class);
    target.edBottomFloor = Utils.findRequiredViewAsType(source, R.id.ed_bottomFloor, "field 'edBottomFloor'", EditText.class);
    target.edTopFloor = Utils.findRequiredViewAsType(source, R.id.ed_topFloor, "field 'edTopFloor'", EditText.class);
    target.edHeight = Utils.findRequiredViewAsType(source, R.id.ed_height, "field 'edHeight'", EditText.class);
    target.edDistrictNo = Utils.findRequiredViewAsType(source, R.id.ed_districtNo, "field 'edDistrictNo'", EditText.class);
    target.edEstateUnit = Utils.findRequiredViewAsType(source, R.id.ed_estateUnit, "field 'edEstateUnit'", EditText.class);
    target.edTotalFloor = Utils.findRequiredViewAsType(source, R.id.ed_totalFloor, "field 'edTotalFloor'", EditText.class);
    // From here on, several clickable TextViews have an EditText bound next to them (structure,
    // room, usage, housing property, certificate type); only the TextView gets the listener.
    view = Utils.findRequiredView(source, R.id.tx_elevator, "field 'txElevator' and method 'onClick'");
    target.txElevator = Utils.castView(view, R.id.tx_elevator, "field 'txElevator'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain input fields: bound without listeners, so they need no view field and are not touched
    // by the listener cleanup in unbind.
    target.edAboveground = Utils.findRequiredViewAsType(source, R.id.ed_aboveground, "field 'edAboveground'", EditText.class);
    target.edUnderground = Utils.findRequiredViewAsType(source, R.id.ed_underground, "field 'edUnderground'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_structure, "field 'txStructure' and method 'onClick'");
    target.txStructure = Utils.castView(view, R.id.tx_structure, "field 'txStructure'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; only txStructure above reacts to clicks.
    target.edStructure = Utils.findRequiredViewAsType(source, R.id.ed_structure, "field 'edStructure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_room, "field 'txRoom' and method 'onClick'");
    target.txRoom = Utils.castView(view, R.id.tx_room, "field 'txRoom'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRoom = Utils.findRequiredViewAsType(source, R.id.ed_room, "field 'edRoom'", EditText.class);
    target.edBuildingArea = Utils.findRequiredViewAsType(source, R.id.ed_buildingArea, "field 'edBuildingArea'", EditText.class);
    target.edSuiteArea = Utils.findRequiredViewAsType(source, R.id.ed_suiteArea, "field 'edSuiteArea'", EditText.class);
    target.edPublicArea = Utils.findRequiredViewAsType(source, R.id.ed_publicArea, "field 'edPublicArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_apartmentlayout, "field 'txApartmentlayout' and method 'onClick'");
    target.txApartmentlayout = Utils.castView(view, R.id.tx_apartmentlayout, "field 'txApartmentlayout'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_usage, "field 'txUsage' and method 'onClick'");
    target.txUsage = Utils.castView(view, R.id.tx_usage, "field 'txUsage'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edUsage = Utils.findRequiredViewAsType(source, R.id.ed_usage, "field 'edUsage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_housingProperty, "field 'txHousingProperty' and method 'onClick'");
    target.txHousingProperty = Utils.castView(view, R.id.tx_housingProperty, "field 'txHousingProperty'", TextView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edHousingProperty = Utils.findRequiredViewAsType(source, R.id.ed_housingProperty, "field 'edHousingProperty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_decoration, "field 'txDecoration' and method 'onClick'");
    target.txDecoration = Utils.castView(view, R.id.tx_decoration, "field 'txDecoration'", TextView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Certificate type is the tenth clickable view, stored in view10 for unbind.
    view = Utils.findRequiredView(source, R.id.tx_certificateType, "field 'txCertificateType' and method 'onClick'");
    target.txCertificateType = Utils.castView(view, R.id.tx_certificateType, "field 'txCertificateType'", TextView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCertificateType = Utils.findRequiredViewAsType(source, R.id.ed_certificateType, "field 'edCertificateType'", EditText.class);
    // Another tx-named field that is really an EditText, so the certificate number is typed in.
    target.txCertificateNo = Utils.findRequiredViewAsType(source, R.id.tx_certificateNo, "field 'txCertificateNo'", EditText.class);
    // Three TextViews bound for display only; they get no click handling.
    target.txItem1 = Utils.findRequiredViewAsType(source, R.id.tx_item1, "field 'txItem1'", TextView.class);
    target.txItem2 = Utils.findRequiredViewAsType(source, R.id.tx_item2, "field 'txItem2'", TextView.class);
    target.txItem3 = Utils.findRequiredViewAsType(source, R.id.tx_item3, "field 'txItem3'", TextView.class);
    target.edPromise4 = Utils.findRequiredViewAsType(source, R.id.ed_promise4, "field 'edPromise4'", EditText.class);
    target.edPromise5 = Utils.findRequiredViewAsType(source, R.id.ed_promise5, "field 'edPromise5'", EditText.class);
    target.edCannotSignOr = Utils.findRequiredViewAsType(source, R.id.ed_cannotSignOr, "field 'edCannotSignOr'", EditText.class);
    target.edInterest = Utils.findRequiredViewAsType(source, R.id.ed_interest, "field 'edInterest'", EditText.class);
    // Compensation is the last clickable view and fills view11, so all eleven view fields are set
    // once the constructor finishes.
    view = Utils.findRequiredView(source, R.id.tx_compensation, "field 'txCompensation' and method 'onClick'");
    target.txCompensation = Utils.castView(view, R.id.tx_compensation, "field 'txCompensation'", TextView.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and without a listener, so the activity can scroll or read the scroll position of
    // the page.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners here are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a repeated call hits the
    // check below instead of clearing twice.
    ActivityStockHouseNewContractPageTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; code in the activity that
    // uses these fields after unbind gets null.
    target.title = null;
    target.back = null;
    target.btNext = null;
    target.txAddress = null;
    target.edDistrict = null;
    target.edTown = null;
    target.edStreet = null;
    target.edProjectName = null;
    target.edBuildingNo = null;
    target.txBuildingName = null;
    target.edUnit = null;
    target.edFloor = null;
    target.edRoomNo = null;
    target.edBottomFloor = null;
    target.edTopFloor = null;
    target.edHeight = null;
    target.edDistrictNo = null;
    target.edEstateUnit = null;
    target.edTotalFloor = null;
    target.txElevator = null;
    target.edAboveground = null;
    target.edUnderground = null;
    target.txStructure = null;
    target.edStructure = null;
    target.txRoom = null;
    target.edRoom = null;
    target.edBuildingArea = null;
    target.edSuiteArea = null;
    target.edPublicArea = null;
    target.txApartmentlayout = null;
    target.txUsage = null;
    target.edUsage = null;
    target.txHousingProperty = null;
    target.edHousingProperty = null;
    target.txDecoration = null;
    target.txCertificateType = null;
    target.edCertificateType = null;
    target.txCertificateNo = null;
    target.txItem1 = null;
    target.txItem2 = null;
    target.txItem3 = null;
    target.edPromise4 = null;
    target.edPromise5 = null;
    target.edCannotSignOr = null;
    target.edInterest = null;
    target.txCompensation = null;
    target.scrollview = null;

    // Listeners are removed because each one captures the activity; while attached, a view
    // outliving the activity would keep it reachable. Every view field is non-null here, since the
    // constructor either set all eleven or threw.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
  }
}
