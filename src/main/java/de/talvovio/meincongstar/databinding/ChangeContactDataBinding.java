/*
 * Declares two groups of view fields for the contact-data form. The first group is passed in from
 * the subclass's id table. The second is looked up with findViewById under change_contact_data_*
 * ids, and the view model's bindings use those views. The view model field is filled only through
 * the subclass's setViewModel, and getViewModel returns whatever was last set. inflate passes the
 * parent and the attach choice straight to DataBindingUtil for the change_contact_data layout.
 */
package de.talvovio.meincongstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataViewModel;

public abstract class ChangeContactDataBinding extends ViewDataBinding {
    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText streetInput;

    @NonNull
    public final EditText houseNumberInput;

    @NonNull
    public final EditText zipCodeInput;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText surnameInput;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EditText extraInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText titleInput;

    /** The views of the changecontactdata form, which the viewModel variable binds. */
    @NonNull
    public final Toolbar changeContactDataToolbar;
    @NonNull
    public final TextView changeContactDataCustomerName;
    @NonNull
    public final EditText changeContactDataStreetValue;
    @NonNull
    public final EditText changeContactDataHouseNumValue;
    @NonNull
    public final EditText changeContactDataZipValue;
    @NonNull
    public final EditText changeContactDataCityValue;
    @NonNull
    public final EditText changeContactDataLandLineAreaCodeValue;
    @NonNull
    public final EditText changeContactDataLandLineLineNumberValue;
    @NonNull
    public final EditText changeContactDataMobileAreaCodeValue;
    @NonNull
    public final EditText changeContactDataMobileLineNumberValue;
    @NonNull
    public final EditText changeContactDataEmailValue;
    @NonNull
    public final TextInputLayout changeContactDataEmailRepetitionTitle;
    @NonNull
    public final EditText changeContactDataEmailRepetitionValue;
    @NonNull
    public final ScrollView changeContactDataScrollView;

    /**
     * This stays null until setViewModel runs, and is null again after setViewModel(null).
     */
    @Nullable
    protected ChangeContactDataViewModel mViewModel;

    /**
     * Parameter order matches the subclass's casts of bindings slots 1 to 23. The TextInputLayouts
     * other than emailLayout and several others are used only as arguments.
     */
    protected ChangeContactDataBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextInputLayout changeData, EditText emailInput,
            TextView headerText, TextInputLayout emailLayout, EditText phoneInput,
            TextInputLayout phoneLayout, EditText streetInput, TextInputLayout streetLayout,
            EditText houseNumberInput, TextInputLayout houseNumberLayout, EditText zipCodeInput,
            EditText cityInput, TextInputLayout zipCodeLayout, EditText nameInput,
            EditText surnameInput, TextInputLayout nameLayout, TextInputLayout surnameLayout,
            ScrollView scrollView, TextInputLayout titleLayout, EditText extraInput,
            Toolbar toolbar, TextInputLayout extraLayout, EditText titleInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.headerText = headerText;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.streetInput = streetInput;
        this.houseNumberInput = houseNumberInput;
        this.zipCodeInput = zipCodeInput;
        this.cityInput = cityInput;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.scrollView = scrollView;
        this.extraInput = extraInput;
        this.toolbar = toolbar;
        this.titleInput = titleInput;
        // findViewById searches the tree under the root and returns null when no view has the id.
        // These @NonNull fields therefore rely on the inflated layout containing every
        // change_contact_data_* id.
        this.changeContactDataToolbar = _root.findViewById(R.id.change_contact_data_toolbar);
        this.changeContactDataCustomerName = _root.findViewById(R.id.change_contact_data_customer_name);
        this.changeContactDataStreetValue = _root.findViewById(R.id.change_contact_data_street_value);
        this.changeContactDataHouseNumValue = _root.findViewById(R.id.change_contact_data_house_num_value);
        this.changeContactDataZipValue = _root.findViewById(R.id.change_contact_data_zip_value);
        this.changeContactDataCityValue = _root.findViewById(R.id.change_contact_data_city_value);
        this.changeContactDataLandLineAreaCodeValue = _root.findViewById(R.id.change_contact_data_land_line_area_code_value);
        this.changeContactDataLandLineLineNumberValue = _root.findViewById(R.id.change_contact_data_land_line_line_number_value);
        this.changeContactDataMobileAreaCodeValue = _root.findViewById(R.id.change_contact_data_mobile_area_code_value);
        this.changeContactDataMobileLineNumberValue = _root.findViewById(R.id.change_contact_data_mobile_line_number_value);
        this.changeContactDataEmailValue = _root.findViewById(R.id.change_contact_data_email_value);
        this.changeContactDataEmailRepetitionTitle = _root.findViewById(R.id.change_contact_data_email_repetition_title);
        this.changeContactDataEmailRepetitionValue = _root.findViewById(R.id.change_contact_data_email_repetition_value);
        this.changeContactDataScrollView = _root.findViewById(R.id.change_contact_data_scroll_view);
    }

    /**
     * The implementation also starts collecting the model's flows into the views. That needs a
     * lifecycle owner set beforehand.
     */
    public abstract void setViewModel(@Nullable ChangeContactDataViewModel viewModel);

    @Nullable
    public ChangeContactDataViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null before the first call.
        return mViewModel;
    }

    @NonNull
    public static ChangeContactDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies the layout params.
        return DataBindingUtil.inflate(inflater, R.layout.change_contact_data, root, attachToRoot);
    }
}
