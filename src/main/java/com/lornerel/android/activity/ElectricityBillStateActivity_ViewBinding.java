/*
 * Connects an ElectricityBillStateActivity to the views of its layout by writing each looked-up
 * view into a field of the activity, and clears those fields again later. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does every lookup at
 * once. unbind then nulls each field it filled and drops its own reference to the activity. That
 * reference is the binding's only state, so unbind works once after construction and a second call
 * throws.
 */
package com.lornerel.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornerel.android.R;

public class ElectricityBillStateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private ElectricityBillStateActivity target;

  @UiThread
  public ElectricityBillStateActivity_ViewBinding(ElectricityBillStateActivity target) {
    // Searches the whole window's decor view, so any view in the activity's content can be found.
    // The content must already be set, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricityBillStateActivity_ViewBinding(ElectricityBillStateActivity target, View source) {
    // Stored before the lookups so unbind can reach the activity later.
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. If the view is
    // absent or of another type, the quoted field description goes into the exception message, so
    // no field is left null or mistyped.
    target.AndhraPradesh = Utils.findRequiredViewAsType(source, R.id.tv_andhra_pradesh, "field 'AndhraPradesh'", TextView.class);
    target.Assam = Utils.findRequiredViewAsType(source, R.id.tv_assam, "field 'Assam'", TextView.class);
    target.BiharJharkhand = Utils.findRequiredViewAsType(source, R.id.tv_bihar_jharkhand, "field 'BiharJharkhand'", TextView.class);
    target.Chennai = Utils.findRequiredViewAsType(source, R.id.tv_chennai, "field 'Chennai'", TextView.class);
    target.DelhiNCR = Utils.findRequiredViewAsType(source, R.id.tv_delhi_ncr, "field 'DelhiNCR'", TextView.class);
    target.Gujarat = Utils.findRequiredViewAsType(source, R.id.tv_gujarat, "field 'Gujarat'", TextView.class);
    target.Haryana = Utils.findRequiredViewAsType(source, R.id.tv_haryana, "field 'Haryana'", TextView.class);
    target.HimachalPradesh = Utils.findRequiredViewAsType(source, R.id.tv_himachal_Pradesh, "field 'HimachalPradesh'", TextView.class);
    target.JammuKashmir = Utils.findRequiredViewAsType(source, R.id.tv_jammu_kashmir, "field 'JammuKashmir'", TextView.class);
    target.Karnataka = Utils.findRequiredViewAsType(source, R.id.tv_karnataka, "field 'Karnataka'", TextView.class);
    target.Kerala = Utils.findRequiredViewAsType(source, R.id.tv_Kerala, "field 'Kerala'", TextView.class);
    target.Kolkata = Utils.findRequiredViewAsType(source, R.id.tv_kolkata, "field 'Kolkata'", TextView.class);
    target.MadhyaPradeshChhattisgarh = Utils.findRequiredViewAsType(source, R.id.tv_madhya_pradesh_chhattisgarh, "field 'MadhyaPradeshChhattisgarh'", TextView.class);
    target.Maharashtra = Utils.findRequiredViewAsType(source, R.id.tv_maharashtra, "field 'Maharashtra'", TextView.class);
    target.Mumbai = Utils.findRequiredViewAsType(source, R.id.tv_mumbai, "field 'Mumbai'", TextView.class);
    target.NorthEast = Utils.findRequiredViewAsType(source, R.id.tv_north_east, "field 'NorthEast'", TextView.class);
    target.Orissa = Utils.findRequiredViewAsType(source, R.id.tv_orissa, "field 'Orissa'", TextView.class);
    target.Punjab = Utils.findRequiredViewAsType(source, R.id.tv_punjab, "field 'Punjab'", TextView.class);
    target.Rajasthan = Utils.findRequiredViewAsType(source, R.id.tv_rajasthan, "field 'Rajasthan'", TextView.class);
    target.TamilNadu = Utils.findRequiredViewAsType(source, R.id.tv_tamil_nadu, "field 'TamilNadu'", TextView.class);
    target.UPEast = Utils.findRequiredViewAsType(source, R.id.tv_up_east, "field 'UPEast'", TextView.class);
    target.UPWest = Utils.findRequiredViewAsType(source, R.id.tv_up_west, "field 'UPWest'", TextView.class);
    target.WestBengal = Utils.findRequiredViewAsType(source, R.id.tv_west_bengal, "field 'WestBengal'", TextView.class);
    // The back button is bound as an ImageView; the fields above are all TextViews.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_btn_back, "field 'ivBtnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first, so the field can be cleared and the activity is still reachable
    // for the nulling below.
    ElectricityBillStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be touched. This lets the views
    // be collected along with the view tree.
    target.AndhraPradesh = null;
    target.Assam = null;
    target.BiharJharkhand = null;
    target.Chennai = null;
    target.DelhiNCR = null;
    target.Gujarat = null;
    target.Haryana = null;
    target.HimachalPradesh = null;
    target.JammuKashmir = null;
    target.Karnataka = null;
    target.Kerala = null;
    target.Kolkata = null;
    target.MadhyaPradeshChhattisgarh = null;
    target.Maharashtra = null;
    target.Mumbai = null;
    target.NorthEast = null;
    target.Orissa = null;
    target.Punjab = null;
    target.Rajasthan = null;
    target.TamilNadu = null;
    target.UPEast = null;
    target.UPWest = null;
    target.WestBengal = null;
    target.ivBtnBack = null;
  }
}
