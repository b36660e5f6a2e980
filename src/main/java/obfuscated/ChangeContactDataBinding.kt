package obfuscated

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataViewModel
import de.talvovio.validation.StateFlowField

/**
 * The binding of layout change_contact_data (the changecontactdata ChangeContactDataScreen): its
 * views, and what the layout's bindings do once [viewModel] is set: the customer's name shows, each
 * field shows its form value, typing goes into it, and its validation error shows at the field.
 * [lifecycleOwner] is set first.
 */
class ChangeContactDataBinding private constructor(val root: View) {

    val changeContactDataToolbar: Toolbar = root.requireViewById(R.id.change_contact_data_toolbar)
    val changeContactDataCustomerName: TextView = root.requireViewById(R.id.change_contact_data_customer_name)
    val changeContactDataStreetValue: EditText = root.requireViewById(R.id.change_contact_data_street_value)
    val changeContactDataHouseNumValue: EditText = root.requireViewById(R.id.change_contact_data_house_num_value)
    val changeContactDataZipValue: EditText = root.requireViewById(R.id.change_contact_data_zip_value)
    val changeContactDataCityValue: EditText = root.requireViewById(R.id.change_contact_data_city_value)
    val changeContactDataLandLineAreaCodeValue: EditText = root.requireViewById(R.id.change_contact_data_land_line_area_code_value)
    val changeContactDataLandLineLineNumberValue: EditText = root.requireViewById(R.id.change_contact_data_land_line_line_number_value)
    val changeContactDataMobileAreaCodeValue: EditText = root.requireViewById(R.id.change_contact_data_mobile_area_code_value)
    val changeContactDataMobileLineNumberValue: EditText = root.requireViewById(R.id.change_contact_data_mobile_line_number_value)
    val changeContactDataEmailValue: EditText = root.requireViewById(R.id.change_contact_data_email_value)

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: ChangeContactDataViewModel? = null
        set(value) {
            field = value
            if (value != null) bind(value, checkNotNull(lifecycleOwner) { "lifecycleOwner is set before viewModel" })
        }

    private fun bind(viewModel: ChangeContactDataViewModel, owner: LifecycleOwner) {
        viewModel.customerName.collectWithLifecycle(owner) { changeContactDataCustomerName.text = it }
        bindField(changeContactDataStreetValue, viewModel.street, owner)
        bindField(changeContactDataHouseNumValue, viewModel.houseNumber, owner)
        bindField(changeContactDataZipValue, viewModel.zip, owner)
        bindField(changeContactDataCityValue, viewModel.city, owner)
        bindField(changeContactDataLandLineAreaCodeValue, viewModel.landLineAreaCode, owner)
        bindField(changeContactDataLandLineLineNumberValue, viewModel.landLineNumber, owner)
        bindField(changeContactDataMobileAreaCodeValue, viewModel.mobileAreaCode, owner)
        bindField(changeContactDataMobileLineNumberValue, viewModel.mobileNumber, owner)
        bindField(changeContactDataEmailValue, viewModel.email, owner)
    }

    private fun bindField(view: EditText, field: StateFlowField<String>, owner: LifecycleOwner) {
        field.text.collectWithLifecycle(owner) { if (view.text.toString() != it) view.setText(it) }
        field.error.collectWithLifecycle(owner) { view.error = it?.message }
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (field.value != s.toString()) field.updateText(s.toString())
            }
        })
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChangeContactDataBinding =
            ChangeContactDataBinding(inflater.inflate(R.layout.change_contact_data, parent, attachToParent))
    }
}
