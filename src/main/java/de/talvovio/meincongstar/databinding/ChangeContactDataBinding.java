package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the contact-data form. The text input layouts are passed in but only
 * emailLayout is stored; the other inputs are kept as EditText fields.
 */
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

    /**
     * The 23 views arrive in a fixed positional order that must match the casts in
     * ChangeContactDataBindingImpl.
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
        // The superclass is set up before fields are assigned.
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
    }
}
