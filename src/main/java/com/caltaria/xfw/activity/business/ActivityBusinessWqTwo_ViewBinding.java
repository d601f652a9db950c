/*
 * Connects an ActivityBusinessWqTwo to the views of its layout. The constructor looks up each
 * required view under a root view and writes it into the matching field of the target. For fifteen
 * of those views it also installs a debouncing click listener that passes the clicked view to
 * target.onViewClicked, and it keeps each of those views in a numerically named field of this
 * class. unbind later nulls every target field, then uses the kept views to detach their
 * listeners. unbind may run once per binding; a second call throws IllegalStateException.
 */
package com.caltaria.xfw.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltaria.xfw.R;

public class ActivityBusinessWqTwo_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a later unbind detects a
   * repeated call by finding it null.
   */
  private ActivityBusinessWqTwo target;

  /**
   * This field and the fourteen like it below each hold one view that got a click listener in the
   * constructor. unbind nulls the target's fields before it clears listeners, so these are its
   * only remaining handles on those views.
   */
  private View view2131361869;

  private View view2131362001;

  private View view2131363418;

  private View view2131363594;

  private View view2131363573;

  private View view2131363362;

  private View view2131363627;

  private View view2131363458;

  private View view2131363510;

  private View view2131363577;

  private View view2131363412;

  private View view2131363431;

  private View view2131363567;

  private View view2131363568;

  private View view2131363394;

  /**
   * Uses the window's decor view as the search root, so every id is searched across the whole
   * activity window. The activity's layout must already be set, or the required lookups find
   * nothing and throw.
   */
  @UiThread
  public ActivityBusinessWqTwo_ViewBinding(ActivityBusinessWqTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Plain fields use findRequiredViewAsType, which finds and casts in one call. Clickable fields
   * use findRequiredView and then castView, so the same uncast View can also be stored and given a
   * listener. The quoted description strings only appear in the exception raised when an id is
   * missing or the found view is not of the requested class.
   */
  @UiThread
  public ActivityBusinessWqTwo_ViewBinding(final ActivityBusinessWqTwo target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the found view through the cast, the storing into
    // a field of this class, and the listener setup.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the click method, so a missing id reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Stored here because unbind nulls target.back before it removes listeners, and needs this
    // reference to reach the view.
    view2131361869 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once. All fifteen listeners call the same onViewClicked and
    // pass the clicked view as p0, which leaves that method to tell the sources apart by the view
    // it receives. The anonymous class captures the final target parameter, so it holds the
    // activity for as long as the view keeps the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btNext is a FrameLayout, not a Button, yet it takes clicks through the same path as back.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", FrameLayout.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to edTotalFloor the views are plain lookups with no listener, so unbind only nulls
    // their fields.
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
    target.edDistrictNo = Utils.findRequiredViewAsType(source, R.id.ed_districtNo, "field 'edDistrictNo'", EditText.class);
    target.edEstateUnit = Utils.findRequiredViewAsType(source, R.id.ed_estateUnit, "field 'edEstateUnit'", EditText.class);
    target.edTotalFloor = Utils.findRequiredViewAsType(source, R.id.ed_totalFloor, "field 'edTotalFloor'", EditText.class);
    // txElevator is bound as a TextView with a click handler. It follows the same four steps as
    // back: find, cast, store, attach the listener.
    view = Utils.findRequiredView(source, R.id.tx_elevator, "field 'txElevator' and method 'onViewClicked'");
    target.txElevator = Utils.castView(view, R.id.tx_elevator, "field 'txElevator'", TextView.class);
    view2131363418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups resume between the clickable views. The order of lookups changes nothing in
    // the result, only which missing view is reported first when several are absent.
    target.edAboveground = Utils.findRequiredViewAsType(source, R.id.ed_aboveground, "field 'edAboveground'", EditText.class);
    target.edUnderground = Utils.findRequiredViewAsType(source, R.id.ed_underground, "field 'edUnderground'", EditText.class);
    // Every clickable binding repeats the find, cast, store, listen sequence with its own stored
    // field. Each stored field must be paired with a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.tx_structure, "field 'txStructure' and method 'onViewClicked'");
    target.txStructure = Utils.castView(view, R.id.tx_structure, "field 'txStructure'", TextView.class);
    view2131363594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edBedroom = Utils.findRequiredViewAsType(source, R.id.ed_bedroom, "field 'edBedroom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_room, "field 'txRoom' and method 'onViewClicked'");
    target.txRoom = Utils.castView(view, R.id.tx_room, "field 'txRoom'", TextView.class);
    view2131363573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edHall = Utils.findRequiredViewAsType(source, R.id.ed_hall, "field 'edHall'", EditText.class);
    target.edKitchen = Utils.findRequiredViewAsType(source, R.id.ed_kitchen, "field 'edKitchen'", EditText.class);
    target.edBathroom = Utils.findRequiredViewAsType(source, R.id.ed_bathroom, "field 'edBathroom'", EditText.class);
    target.edOtherRoomCount = Utils.findRequiredViewAsType(source, R.id.ed_otherRoomCount, "field 'edOtherRoomCount'", EditText.class);
    target.edOtherRoomName = Utils.findRequiredViewAsType(source, R.id.ed_otherRoomName, "field 'edOtherRoomName'", EditText.class);
    target.edBuildingArea = Utils.findRequiredViewAsType(source, R.id.ed_buildingArea, "field 'edBuildingArea'", EditText.class);
    target.edSuiteArea = Utils.findRequiredViewAsType(source, R.id.ed_suiteArea, "field 'edSuiteArea'", EditText.class);
    // The id is written with a capital A, tx_Apartmentlayout, and the lookup must match the
    // layout's spelling exactly.
    view = Utils.findRequiredView(source, R.id.tx_Apartmentlayout, "field 'txApartmentlayout' and method 'onViewClicked'");
    target.txApartmentlayout = Utils.castView(view, R.id.tx_Apartmentlayout, "field 'txApartmentlayout'", TextView.class);
    view2131363362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_usage, "field 'txUsage' and method 'onViewClicked'");
    target.txUsage = Utils.castView(view, R.id.tx_usage, "field 'txUsage'", TextView.class);
    view2131363627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_housingProperty, "field 'txHousingProperty' and method 'onViewClicked'");
    target.txHousingProperty = Utils.castView(view, R.id.tx_housingProperty, "field 'txHousingProperty'", TextView.class);
    view2131363458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCertificateType = Utils.findRequiredViewAsType(source, R.id.ed_certificateType, "field 'edCertificateType'", EditText.class);
    // Bound as EditText despite the tx prefix. castView and findRequiredViewAsType check the real
    // class of the view, so the layout element must be an EditText or a subclass of it.
    target.txCertificateNo = Utils.findRequiredViewAsType(source, R.id.tx_certificateNo, "field 'txCertificateNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_ownerType, "field 'txOwnerType' and method 'onViewClicked'");
    target.txOwnerType = Utils.castView(view, R.id.tx_ownerType, "field 'txOwnerType'", TextView.class);
    view2131363510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edOwner = Utils.findRequiredViewAsType(source, R.id.ed_owner, "field 'edOwner'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_setMortgage, "field 'txSetMortgage' and method 'onViewClicked'");
    target.txSetMortgage = Utils.castView(view, R.id.tx_setMortgage, "field 'txSetMortgage'", TextView.class);
    view2131363577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_decoration, "field 'txDecoration' and method 'onViewClicked'");
    target.txDecoration = Utils.castView(view, R.id.tx_decoration, "field 'txDecoration'", TextView.class);
    view2131363412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_garage, "field 'txGarage' and method 'onViewClicked'");
    target.txGarage = Utils.castView(view, R.id.tx_garage, "field 'txGarage'", TextView.class);
    view2131363431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edGarageLocation = Utils.findRequiredViewAsType(source, R.id.ed_garageLocation, "field 'edGarageLocation'", EditText.class);
    // A LinearLayout is bound here as a whole group rather than as a single input field.
    target.viewGarageLocation = Utils.findRequiredViewAsType(source, R.id.view_garageLocation, "field 'viewGarageLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_rentalStyle, "field 'txRentalStyle' and method 'onViewClicked'");
    target.txRentalStyle = Utils.castView(view, R.id.tx_rentalStyle, "field 'txRentalStyle'", TextView.class);
    view2131363567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRentalPart = Utils.findRequiredViewAsType(source, R.id.ed_rentalPart, "field 'edRentalPart'", EditText.class);
    target.edRentalArea = Utils.findRequiredViewAsType(source, R.id.ed_rentalArea, "field 'edRentalArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_rentalUsage, "field 'txRentalUsage' and method 'onViewClicked'");
    target.txRentalUsage = Utils.castView(view, R.id.tx_rentalUsage, "field 'txRentalUsage'", TextView.class);
    view2131363568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edResidentCount = Utils.findRequiredViewAsType(source, R.id.ed_residentCount, "field 'edResidentCount'", EditText.class);
    target.edResidentMaximumCount = Utils.findRequiredViewAsType(source, R.id.ed_residentMaximumCount, "field 'edResidentMaximumCount'", EditText.class);
    // txAddress is also cast to EditText, not TextView, so the same class check applies to it.
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", EditText.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.viewRentalpart = Utils.findRequiredViewAsType(source, R.id.view_rentalpart, "field 'viewRentalpart'", LinearLayout.class);
    target.txRentalArea = Utils.findRequiredViewAsType(source, R.id.tx_rentalArea, "field 'txRentalArea'", TextView.class);
    target.edStructure = Utils.findRequiredViewAsType(source, R.id.ed_structure, "field 'edStructure'", EditText.class);
    target.edRoom = Utils.findRequiredViewAsType(source, R.id.ed_room, "field 'edRoom'", EditText.class);
    target.edUsage = Utils.findRequiredViewAsType(source, R.id.ed_usage, "field 'edUsage'", EditText.class);
    // Although it is bound near the end, txCertificateType gets the same listener wiring as the
    // earlier TextViews and is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.tx_certificateType, "field 'txCertificateType' and method 'onViewClicked'");
    target.txCertificateType = Utils.castView(view, R.id.tx_certificateType, "field 'txCertificateType'", TextView.class);
    view2131363394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edHousingProperty = Utils.findRequiredViewAsType(source, R.id.ed_housingProperty, "field 'edHousingProperty'", EditText.class);
    target.edOwnerType = Utils.findRequiredViewAsType(source, R.id.ed_ownerType, "field 'edOwnerType'", EditText.class);
    target.edRentalUsage = Utils.findRequiredViewAsType(source, R.id.ed_rentalUsage, "field 'edRentalUsage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBusinessWqTwo target = this.target;
    // A second call ends here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field that the constructor set is reset here, the clickable ones included. Their views
    // stay reachable through this class's own fields until the listener block below.
    target.title = null;
    target.back = null;
    target.btNext = null;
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
    target.edDistrictNo = null;
    target.edEstateUnit = null;
    target.edTotalFloor = null;
    target.txElevator = null;
    target.edAboveground = null;
    target.edUnderground = null;
    target.txStructure = null;
    target.edBedroom = null;
    target.txRoom = null;
    target.edHall = null;
    target.edKitchen = null;
    target.edBathroom = null;
    target.edOtherRoomCount = null;
    target.edOtherRoomName = null;
    target.edBuildingArea = null;
    target.edSuiteArea = null;
    target.txApartmentlayout = null;
    target.txUsage = null;
    target.txHousingProperty = null;
    target.edCertificateType = null;
    target.txCertificateNo = null;
    target.txOwnerType = null;
    target.edOwner = null;
    target.txSetMortgage = null;
    target.txDecoration = null;
    target.txGarage = null;
    target.edGarageLocation = null;
    target.viewGarageLocation = null;
    target.txRentalStyle = null;
    target.edRentalPart = null;
    target.edRentalArea = null;
    target.txRentalUsage = null;
    target.edResidentCount = null;
    target.edResidentMaximumCount = null;
    target.txAddress = null;
    target.edRemark = null;
    target.viewRentalpart = null;
    target.txRentalArea = null;
    target.edStructure = null;
    target.edRoom = null;
    target.edUsage = null;
    target.txCertificateType = null;
    target.edHousingProperty = null;
    target.edOwnerType = null;
    target.edRentalUsage = null;

    // Passing null detaches the debouncing listener, which holds the activity as target. If the
    // listener stayed, the view would still call onViewClicked and would keep the activity
    // reachable.
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
    view2131363418.setOnClickListener(null);
    view2131363418 = null;
    view2131363594.setOnClickListener(null);
    view2131363594 = null;
    view2131363573.setOnClickListener(null);
    view2131363573 = null;
    view2131363362.setOnClickListener(null);
    view2131363362 = null;
    view2131363627.setOnClickListener(null);
    view2131363627 = null;
    view2131363458.setOnClickListener(null);
    view2131363458 = null;
    view2131363510.setOnClickListener(null);
    view2131363510 = null;
    view2131363577.setOnClickListener(null);
    view2131363577 = null;
    view2131363412.setOnClickListener(null);
    view2131363412 = null;
    view2131363431.setOnClickListener(null);
    view2131363431 = null;
    view2131363567.setOnClickListener(null);
    view2131363567 = null;
    view2131363568.setOnClickListener(null);
    view2131363568 = null;
    view2131363394.setOnClickListener(null);
    view2131363394 = null;
  }
}
