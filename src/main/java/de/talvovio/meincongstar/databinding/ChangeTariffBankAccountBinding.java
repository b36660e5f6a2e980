/*
 * Exposes a bank-account screen's views as public final fields, each set once in the constructor
 * from views the subclass finds and casts. There is no view model and there are no bindable
 * variables, so callers work with the views directly.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangeTariffBankAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters come in the order of the subclass's bindings slots. titleText, textInputLayout,
     * scrollView, bottomSection and noteText are used only as arguments.
     */
    protected ChangeTariffBankAccountBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView iconImage, View dividerView, TextView titleText,
            TextView labelText, RelativeLayout contentLayout, TextInputLayout textInputLayout,
            EditText accountInput, Button submitButton, ScrollView scrollView,
            LinearLayout bottomSection, TextView noteText, TextView hintText,
            SwitchCompat enableSwitch, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.accountInput = accountInput;
        this.submitButton = submitButton;
        this.hintText = hintText;
        this.enableSwitch = enableSwitch;
        this.toolbar = toolbar;
    }
}
