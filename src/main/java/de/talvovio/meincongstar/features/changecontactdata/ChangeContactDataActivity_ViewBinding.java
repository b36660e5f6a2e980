/*
 * Binds the views of the contact-data screen to fields of a ChangeContactDataActivity and clears
 * them again. The constructor looks up each view by resource id inside the given source view and
 * assigns it to the matching target field. unbind nulls every one of those fields and then drops
 * the target itself. Views must already exist in source when the constructor runs, and unbind can
 * succeed only once per binding instance.
 */
package de.talvovio.meincongstar.features.changecontactdata;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;

public class ChangeContactDataActivity_ViewBinding<T extends ChangeContactDataActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a missing id or a view of another type makes
   * findRequiredViewAsType throw, and the binding fails before any later field is set.
   */
  public ChangeContactDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the lookup fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.change_contact_data_scroll_view, "field 'scrollView'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.change_contact_data_toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.change_contact_data_customer_name, "field 'name'", TextView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.change_contact_data_street_value, "field 'street'", EditText.class);
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.change_contact_data_house_num_value, "field 'houseNumber'", EditText.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.change_contact_data_zip_value, "field 'zip'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.change_contact_data_city_value, "field 'city'", EditText.class);
    target.landLineAreaCode = Utils.findRequiredViewAsType(source, R.id.change_contact_data_land_line_area_code_value, "field 'landLineAreaCode'", EditText.class);
    target.landLineLineNumber = Utils.findRequiredViewAsType(source, R.id.change_contact_data_land_line_line_number_value, "field 'landLineLineNumber'", EditText.class);
    target.mobileAreaCode = Utils.findRequiredViewAsType(source, R.id.change_contact_data_mobile_area_code_value, "field 'mobileAreaCode'", EditText.class);
    target.mobileLineNumber = Utils.findRequiredViewAsType(source, R.id.change_contact_data_mobile_line_number_value, "field 'mobileLineNumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.change_contact_data_email_value, "field 'email'", EditText.class);
    target.emailRepetitionTextInputLayout = Utils.findRequiredViewAsType(source, R.id.change_contact_data_email_repetition_title, "field 'emailRepetitionTextInputLayout'", TextInputLayout.class);
    target.emailRepetition = Utils.findRequiredViewAsType(source, R.id.change_contact_data_email_repetition_value, "field 'emailRepetition'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so a second call finds null and throws instead of
    // silently clearing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.toolbar = null;
    target.name = null;
    target.street = null;
    target.houseNumber = null;
    target.zip = null;
    target.city = null;
    target.landLineAreaCode = null;
    target.landLineLineNumber = null;
    target.mobileAreaCode = null;
    target.mobileLineNumber = null;
    target.email = null;
    target.emailRepetitionTextInputLayout = null;
    target.emailRepetition = null;

    // Dropping the target last marks this binding as used up, which is what makes the check above
    // fire on a repeated unbind.
    this.target = null;
  }
}
