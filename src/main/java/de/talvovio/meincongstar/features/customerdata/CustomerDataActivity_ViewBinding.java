/*
 * Looks up the customer-data screen's toolbar, container and title and value text views in a
 * source view hierarchy, stores them in fields of the target activity, and clears those fields
 * again on unbind. The constructor performs every lookup at once, so Butter Knife's Utils fails
 * during construction if any listed id is missing from the layout or holds a view of another type.
 * unbind may run only once per binding, because it ends by clearing target and a second call then
 * throws.
 */
package de.talvovio.meincongstar.features.customerdata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

/**
 * The type parameter lets the binding be used with CustomerDataActivity or any subclass of it,
 * which inherits the same view fields.
 */
public class CustomerDataActivity_ViewBinding<T extends CustomerDataActivity> implements Unbinder {
  protected T target;

  public CustomerDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only for the error message that appears when the id cannot be found
    // under source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_data_customer_toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.my_data_customer_container, "field 'mainContainer'", LinearLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_name_value, "field 'tvName'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_address_value, "field 'tvAddress'", TextView.class);
    target.tvLandLineTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_land_line_title, "field 'tvLandLineTitle'", TextView.class);
    target.tvLandLine = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_land_line_value, "field 'tvLandLine'", TextView.class);
    target.tvMobileNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_mobile_number_title, "field 'tvMobileNumberTitle'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_mobile_number_value, "field 'tvMobileNumber'", TextView.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_email_title, "field 'tvEmailTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_my_data_customer_email_value, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a double unbind fails at once instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mainContainer = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.tvLandLineTitle = null;
    target.tvLandLine = null;
    target.tvMobileNumberTitle = null;
    target.tvMobileNumber = null;
    target.tvEmailTitle = null;
    target.tvEmail = null;

    // Dropping the reference last marks this binding as cleared, so the check above catches any
    // later call.
    this.target = null;
  }
}
