/*
 * Binds the customer-creation form to a CreateCustomerViewModel through the Android data binding
 * library. Seven text inputs, a salutation radio pair and a birthday input are pushed from the
 * view model's LiveDataField values into the views, and typed text is written back. A dirty-flag
 * bitmask, set by the view model setter, invalidateAll and onFieldChange, is read and cleared by
 * executeBindings, which rebinds only the parts whose bits are set. Clicks on the radio buttons,
 * the birthday input and the submit button arrive in onViewClicked by numeric source id and are
 * forwarded to the current view model.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel;
import de.talvovio.meincongstar.features.main.mars.Salutation;
import de.talvovio.meincongstar.shared.ui.databinding.DatabindingFlowHelper;
import de.talvovio.validation.LiveDataField;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Implements the click Listener so the four click listeners built in the constructor can call back
 * into onViewClicked with their source id.
 */
public class CreateCustomerBindingImpl extends CreateCustomerBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no bindings to their slots 13 to 27 in the bindings
        // array; slots 0 to 12 hold the bound views, found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.create_customer_scroll_view, 14);
        sViewsWithIds.put(R.id.create_customer_headline, 15);
        sViewsWithIds.put(R.id.create_customer_salutation_error, 16);
        sViewsWithIds.put(R.id.create_customer_first_name_title, 17);
        sViewsWithIds.put(R.id.create_customer_last_name_title, 18);
        sViewsWithIds.put(R.id.create_customer_birthday_title, 19);
        sViewsWithIds.put(R.id.create_customer_street_title, 20);
        sViewsWithIds.put(R.id.create_customer_house_num_title, 21);
        sViewsWithIds.put(R.id.create_customer_zip_title, 22);
        sViewsWithIds.put(R.id.create_customer_city_title, 23);
        sViewsWithIds.put(R.id.create_customer_info, 24);
        sViewsWithIds.put(R.id.create_customer_contact_data_headline, 25);
        sViewsWithIds.put(R.id.create_customer_email_title, 26);
        sViewsWithIds.put(R.id.create_customer_legitimation_info, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener femaleClickListener;
    @Nullable
    private final View.OnClickListener birthdayClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener maleClickListener;
    @Nullable
    private CreateCustomerViewModel mViewModel;

    /** Writes a typed text back to the view model's field (the birthday is set by the date picker only). */
    private androidx.databinding.InverseBindingListener textListener(android.widget.EditText input, int field) {
        // Reads mViewModel when the text changes, not when the listener is built, so a view model
        // set later still receives the text.
        return () -> {
            CreateCustomerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                textField(viewModel, field).setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input));
            }
        };
    }

    /**
     * Index order matches textInput, and the same index serves as the local field id and dirty
     * bit; for example, 3 is the house number, editText5, bit 0x8. Every index other than 0 to 5
     * falls to the email field.
     */
    private LiveDataField<String> textField(CreateCustomerViewModel viewModel, int field) {
        switch (field) {
            case 0: return (LiveDataField<String>) viewModel.getFirstName();
            case 1: return (LiveDataField<String>) viewModel.getLastName();
            case 2: return (LiveDataField<String>) viewModel.getStreet();
            case 3: return (LiveDataField<String>) viewModel.getHouseNumber();
            case 4: return (LiveDataField<String>) viewModel.getZip();
            case 5: return (LiveDataField<String>) viewModel.getCity();
            default: return (LiveDataField<String>) viewModel.getEmail();
        }
    }

    private android.widget.EditText textInput(int field) {
        switch (field) {
            case 0: return editText4;
            case 1: return editText6;
            case 2: return editText7;
            case 3: return editText5;
            case 4: return editText8;
            case 5: return editText2;
            default: return editText3;
        }
    }

    // dirty flags: 0x1-0x40 the text fields (local field ids 0-6), 0x80 salutation, 0x100 birthday, 0x400 viewModel, 0x800 rebind all
    private long mDirtyFlags = -1L;

    public CreateCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 28 views in all, so mapBindings fills an array of that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CreateCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields: ids 0 to 6 for the text fields, 7 for the
        // salutation and 8 for the birthday.
        super(bindingComponent, root, 9
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.EditText) bindings[8]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[27]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.ScrollView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.EditText) bindings[9]
            );
        // Clears the tags that the binding used to locate these views.
        this.editText1.setTag(null);
        this.button1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.editText5.setTag(null);
        this.editText6.setTag(null);
        this.radioGroup1.setTag(null);
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.editText7.setTag(null);
        this.editText8.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        birthdayClickListener = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        submitClickListener = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 4);
        femaleClickListener = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        maleClickListener = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        // Starts with every bit pending, so the first executeBindings attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the value, replacing any other pending bits, because 0x800 alone makes every
            // section of executeBindings run.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout declares; any other id leaves state unchanged and
        // returns false.
        if (3 == variableId) {
            setCreateCustomerViewModel((CreateCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateCustomerViewModel(@Nullable CreateCustomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x400 is set, so listeners are not reattached; they already read mViewModel
            // when they fire.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 8 are not observed here, so nothing is marked dirty and false is
        // returned.
        if (localFieldId < 0 || localFieldId > 8) return false;
        synchronized(this) {
            // One bit per field; a change to the salutation (id 7) sets 0x80 and a change to the
            // birthday (id 8) sets 0x100.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateCustomerViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x800L) != 0) {
            this.editText1.setOnClickListener(this.birthdayClickListener);
            this.button1.setOnClickListener(this.submitClickListener);
            this.radioButton1.setOnClickListener(this.femaleClickListener);
            this.radioButton2.setOnClickListener(this.maleClickListener);
            // Each input gets an after-change watcher that writes its text into the matching view
            // model field.
            for (int i = 0; i < 7; i++) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(textInput(i), (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener(textInput(i), i));
            }
        }
        // Without a view model only the listeners are attached; no values or observers are bound.
        if (viewModel == null) return;
        for (int i = 0; i < 7; i++) {
            // The mask 0xc00 adds the view-model and rebind-all bits to the field's own bit. If
            // only the zip changed (bit 0x10), only i = 4 matches, and editText8 is refreshed and
            // its observer reregistered.
            if ((dirtyFlags & (0xc00L | (1L << i))) != 0) {
                LiveDataField<String> field = textField(viewModel, i);
                updateLiveDataRegistration(i, field.getLiveData());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(textInput(i), field.getValue());
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            LiveDataField<Integer> salutation = (LiveDataField<Integer>) viewModel.getSalutation();
            // Registering under id 7 makes later salutation changes reach onFieldChange with that
            // id.
            updateLiveDataRegistration(7, salutation.getLiveData());
            Integer value = salutation.getValue();
            // Compares the stored integer with the enum ordinals; a null value leaves both buttons
            // unchecked.
            this.radioButton1.setChecked(value != null && value == Salutation.FEMALE.ordinal());
            this.radioButton2.setChecked(value != null && value == Salutation.MALE.ordinal());
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            LiveDataField<org.threeten.bp.LocalDate> birthday = (LiveDataField<org.threeten.bp.LocalDate>) viewModel.getBirthday();
            updateLiveDataRegistration(8, birthday.getLiveData());
            org.threeten.bp.LocalDate value = birthday.getValue();
            // A date of 7 March 1990 shows as "07.03.1990"; a null birthday empties the input.
            this.editText1.setText(value == null ? "" : value.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        }
        // Error observers and the focus listener are bound only when the view model is set or
        // everything is rebound, not on single field changes.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.editText1.setOnFocusChangeListener(viewModel.getFocusChangeListener());
            // Each field's validation error shows at its input; the salutation's under the choice.
            for (int i = 0; i < 7; i++) bindError(textInput(i), textField(viewModel, i));
            bindError(this.editText1, viewModel.getBirthday());
            DatabindingFlowHelper.observeFlow(getRoot(), viewModel.getSalutation().getError(), error -> {
                // textView3 is the view the constructor took from slot 16, mapped to the
                // salutation error id, so salutation errors appear there and a null error clears
                // the text.
                this.textView3.setText(error == null ? null : error.getMessage());
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    private void bindError(android.widget.EditText input, de.talvovio.validation.Field<?> field) {
        // The lambda returns Unit because observeFlow expects a Kotlin function; a null error
        // removes the message shown on the input.
        DatabindingFlowHelper.observeFlow(getRoot(), field.getError(), error -> {
            input.setError(error == null ? null : error.getMessage());
            return kotlin.Unit.INSTANCE;
        });
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        CreateCustomerViewModel viewModel = mViewModel;
        // Clicks before a view model is set are dropped.
        if (viewModel == null) return;
        switch(sourceId) {
            case 1: viewModel.setSalutation(Salutation.FEMALE); break;
            case 2: viewModel.setSalutation(Salutation.MALE); break;
            case 3: viewModel.showDatePicker(); break;
            case 4: viewModel.finishCustomerDataInput(); break;
        }
    }
}
