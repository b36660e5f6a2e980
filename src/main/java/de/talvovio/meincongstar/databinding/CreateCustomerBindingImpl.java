package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class CreateCustomerBindingImpl extends CreateCustomerBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 27 in the bindings array. These views are only exposed as
        // fields and have no bound expressions. The slot numbers must agree with the casts passed
        // to super in the private constructor.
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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener birthdayListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The date is read back from the birthday text through the project adapter. If the
            // view model or its birthday field is null, the typed value is dropped without notice.
            org.threeten.bp.LocalDate callbackArg0 = de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.getDateValue(editText1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getBirthday()
            de.talvovio.meincongstar.shared.util.BindableField<org.threeten.bp.LocalDate> birthdayField = null;
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
            // viewModel.getBirthday() != null
            boolean birthdayFieldJavaLangObjectNull = false;



            // Reads the view model into a local once, so a view model replaced on another thread
            // cannot turn null between the check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                birthdayField = viewModel.getBirthday();

                birthdayFieldJavaLangObjectNull = (birthdayField) != (null);
                if (birthdayFieldJavaLangObjectNull) {




                    birthdayField.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener firstNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edited text back into the first name field. This is the reverse direction
            // of bindValidatedText. Nothing is written if the view model or the field is null.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFirstName()
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> firstNameField = null;
            // viewModel.getFirstName() != null
            boolean firstNameFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                firstNameField = viewModel.getFirstName();

                firstNameFieldJavaLangObjectNull = (firstNameField) != (null);
                if (firstNameFieldJavaLangObjectNull) {




                    firstNameField.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener lastNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the last name field (local id 4). A null view model or field
            // drops the input.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLastName()
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> lastNameField = null;
            // viewModel.getLastName() != null
            boolean lastNameFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                lastNameField = viewModel.getLastName();

                lastNameFieldJavaLangObjectNull = (lastNameField) != (null);
                if (lastNameFieldJavaLangObjectNull) {




                    lastNameField.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener streetListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the street field (local id 3).
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText4);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStreet()
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> streetField = null;
            // viewModel.getStreet() != null
            boolean streetFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                streetField = viewModel.getStreet();

                streetFieldJavaLangObjectNull = (streetField) != (null);
                if (streetFieldJavaLangObjectNull) {




                    streetField.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener houseNumberListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the house number field (local id 6).
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText5);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getHouseNumber()
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> houseNumberField = null;
            // viewModel.getHouseNumber() != null
            boolean houseNumberFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                houseNumberField = viewModel.getHouseNumber();

                houseNumberFieldJavaLangObjectNull = (houseNumberField) != (null);
                if (houseNumberFieldJavaLangObjectNull) {




                    houseNumberField.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener zipListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the zip field (local id 5).
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText6);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getZip()
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> zipField = null;
            // viewModel.getZip() != null
            boolean zipFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                zipField = viewModel.getZip();

                zipFieldJavaLangObjectNull = (zipField) != (null);
                if (zipFieldJavaLangObjectNull) {




                    zipField.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the city field (local id 7).
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText7);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCity()
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> cityField = null;
            // viewModel.getCity() != null
            boolean cityFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                cityField = viewModel.getCity();

                cityFieldJavaLangObjectNull = (cityField) != (null);
                if (cityFieldJavaLangObjectNull) {




                    cityField.setValue(callbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the email field (local id 9).
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText8);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmail()
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> emailField = null;
            // viewModel.getEmail() != null
            boolean emailFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                emailField = viewModel.getEmail();

                emailFieldJavaLangObjectNull = (emailField) != (null);
                if (emailFieldJavaLangObjectNull) {




                    emailField.setValue(callbackArg0);
                }
            }
        }
    };
    // dirty flags: 0x1-0x200 view model fields (local field ids 0-9), 0x400 viewModel, 0x800 rebind all
    private long mDirtyFlags = -1L;

    public CreateCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the number of binding slots, indices 0 to 27. The root layout is slot 0, bound
        // views take 1 to 12, and the id-only views in sViewsWithIds take 13 to 27. Adding a view
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CreateCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, ids 0 to 9, matching markDirty0 to
        // markDirty9. The order of the casts must follow the field order of CreateCustomerBinding.
        super(bindingComponent, root, 10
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
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // tags are free for other use afterwards.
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
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        birthdayClickListener = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 3);
        submitClickListener = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 4);
        femaleClickListener = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        maleClickListener = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 2);
        // Runs last, after all listener fields are set, so the first full rebind (0x800) attaches
        // non-null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x800 forces every block in
            // executeBindings to run, which covers all other bits.
            mDirtyFlags = 0x800L;
        }
        // Only schedules the rebind. The views are updated when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1L start value before the first invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for viewModel. Any other id is rejected with false so the caller
        // can tell that the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel ViewModel) {
        // The field is written outside the lock. The dirty bit set next makes the following
        // executeBindings re-read every dependent field through the 0x400 bit in each mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding itself that variable 3 changed. This is separate from
        // the rebind requested on the next line.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed field N to markDirtyN. Unknown ids return false and cause
        // no rebind. The casts follow the types registered in executeBindings: 1 Integer, 2
        // Boolean, 8 LocalDate, the rest String.
        switch (localFieldId) {
            case 0 :
                return markDirty0((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 1 :
                return markDirty1((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return markDirty2((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return markDirty3((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 4 :
                return markDirty4((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 5 :
                return markDirty5((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 6 :
                return markDirty6((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 7 :
                return markDirty7((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 8 :
                return markDirty8((de.talvovio.meincongstar.shared.util.BindableField<org.threeten.bp.LocalDate>) object, fieldId);
            case 9 :
                return markDirty9((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean markDirty0(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> field, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. A change to any single
        // property id returns false and does not schedule a rebind.
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty1(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty2(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty3(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty4(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty5(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty6(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty7(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty8(de.talvovio.meincongstar.shared.util.BindableField<org.threeten.bp.LocalDate> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
            return false;
    }
    private boolean markDirty9(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> field, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the same lock the markers use. A change that arrives
        // during this pass sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getFirstName() != null
        boolean firstNameFieldJavaLangObjectNull = false;
        // viewModel.getFirstName()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> firstNameField = null;
        // viewModel
        de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;
        // viewModel.getSalutation().getValue()
        java.lang.Integer salutationValue = null;
        // viewModel.getFirstName().getValue()
        java.lang.String firstNameValue = null;
        // viewModel.getStreet()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> streetField = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getZip().getValue()
        java.lang.String zipValue = null;
        // viewModel.getZip()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> zipField = null;
        // viewModel.getSalutation()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> salutationField = null;
        // viewModel.getLoading()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> loadingField = null;
        // viewModel.getBirthday()
        de.talvovio.meincongstar.shared.util.BindableField<org.threeten.bp.LocalDate> birthdayField = null;
        // viewModel.getSalutation() != null
        boolean salutationFieldJavaLangObjectNull = false;
        // viewModel.getLastName()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> lastNameField = null;
        // viewModel.getEmail().getValue()
        java.lang.String emailValue = null;
        // viewModel.getHouseNumber()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> houseNumberField = null;
        // viewModel.getEmail()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> emailField = null;
        // viewModel.getStreet() != null
        boolean streetFieldJavaLangObjectNull = false;
        // viewModel.getLoading() != null
        boolean loadingFieldJavaLangObjectNull = false;
        // viewModel.getValidationController()
        de.talvovio.meincongstar.shared.ui.validation.ValidationController validationController = null;
        // viewModel.getLastName() != null
        boolean lastNameFieldJavaLangObjectNull = false;
        // viewModel.getBirthday().getValue()
        org.threeten.bp.LocalDate birthdayValue = null;
        // viewModel.getBirthday() != null
        boolean birthdayFieldJavaLangObjectNull = false;
        // viewModel.getCity()
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> cityField = null;
        // viewModel.getLastName().getValue()
        java.lang.String lastNameValue = null;
        // viewModel.getHouseNumber() != null
        boolean houseNumberFieldJavaLangObjectNull = false;
        // viewModel.getBirthdayFocusChangeListener()
        android.view.View.OnFocusChangeListener focusChangeListener = null;
        // viewModel.getHouseNumber().getValue()
        java.lang.String houseNumberValue = null;
        // viewModel.getZip() != null
        boolean zipFieldJavaLangObjectNull = false;
        // viewModel.getCity() != null
        boolean cityFieldJavaLangObjectNull = false;
        // viewModel.getEmail() != null
        boolean emailFieldJavaLangObjectNull = false;
        // viewModel.getLoading().getValue()
        java.lang.Boolean loadingValue = null;
        // viewModel.getCity().getValue()
        java.lang.String cityValue = null;
        // viewModel.getStreet().getValue()
        java.lang.String streetValue = null;

        // Bits 0x1 to 0xfff cover every flag, so this is false only when nothing is dirty. Every
        // read below is skipped then, and each later block tests its own mask.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is the field's own bit plus 0x400 (view model replaced) and 0x800 (full
            // rebind). For example, 0xc01 = 0x800 | 0x400 | 0x1 (first name). A new view model or
            // a full rebind therefore re-reads every field, and a single field change re-reads
            // only that field.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.getFirstName()
                    firstNameField = (viewModel != null) ? viewModel.getFirstName() : null;
                    // The first argument is the local field id. It must match the case number in
                    // onFieldChange and the bit that markDirtyN sets, here 0 → 0x1. Passing null
                    // drops the old observer, so a detached view model stops driving this view.
                    updateRegistration(0, firstNameField);
                    // read viewModel.getFirstName() != null
                    firstNameFieldJavaLangObjectNull = (firstNameField) != (null);
                    if (firstNameFieldJavaLangObjectNull) {


                        // read viewModel.getFirstName().getValue()
                        firstNameValue = firstNameField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.getSalutation()
                    salutationField = (viewModel != null) ? viewModel.getSalutation() : null;
                    updateRegistration(1, salutationField);
                    // read viewModel.getSalutation() != null
                    salutationFieldJavaLangObjectNull = (salutationField) != (null);
                    if (salutationFieldJavaLangObjectNull) {


                        // read viewModel.getSalutation().getValue()
                        salutationValue = salutationField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel.getLoading()
                    loadingField = (viewModel != null) ? viewModel.getLoading() : null;
                    updateRegistration(2, loadingField);
                    // read viewModel.getLoading() != null
                    loadingFieldJavaLangObjectNull = (loadingField) != (null);
                    if (loadingFieldJavaLangObjectNull) {


                        // read viewModel.getLoading().getValue()
                        loadingValue = loadingField.getValue();
                    }
            }
            // The birthday focus listener depends only on the view model, so only the 0x400 and
            // 0x800 bits re-read it. With a null view model, null is bound.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.getBirthdayFocusChangeListener() : null
                    focusChangeListener = (viewModelJavaLangObjectNull) ? (viewModel.getBirthdayFocusChangeListener()) : (null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.getStreet()
                    streetField = (viewModel != null) ? viewModel.getStreet() : null;
                    updateRegistration(3, streetField);
                    // read viewModel.getStreet() != null
                    streetFieldJavaLangObjectNull = (streetField) != (null);
                    if (streetFieldJavaLangObjectNull) {


                        // read viewModel.getStreet().getValue()
                        streetValue = streetField.getValue();
                    }
            }
            // 0xffb is every flag except 0x4 (loading). The validation controller is re-read
            // whenever any validated field, the view model or the full rebind flag changes,
            // because every validated adapter call below passes it. Loading feeds only the
            // progress dialog, which does not take it.
            if ((dirtyFlags & 0xffbL) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.getValidationController() : null
                    validationController = (viewModelJavaLangObjectNull) ? (viewModel.getValidationController()) : (null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.getLastName()
                    lastNameField = (viewModel != null) ? viewModel.getLastName() : null;
                    updateRegistration(4, lastNameField);
                    // read viewModel.getLastName() != null
                    lastNameFieldJavaLangObjectNull = (lastNameField) != (null);
                    if (lastNameFieldJavaLangObjectNull) {


                        // read viewModel.getLastName().getValue()
                        lastNameValue = lastNameField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.getZip()
                    zipField = (viewModel != null) ? viewModel.getZip() : null;
                    updateRegistration(5, zipField);
                    // read viewModel.getZip() != null
                    zipFieldJavaLangObjectNull = (zipField) != (null);
                    if (zipFieldJavaLangObjectNull) {


                        // read viewModel.getZip().getValue()
                        zipValue = zipField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel.getHouseNumber()
                    houseNumberField = (viewModel != null) ? viewModel.getHouseNumber() : null;
                    updateRegistration(6, houseNumberField);
                    // read viewModel.getHouseNumber() != null
                    houseNumberFieldJavaLangObjectNull = (houseNumberField) != (null);
                    if (houseNumberFieldJavaLangObjectNull) {


                        // read viewModel.getHouseNumber().getValue()
                        houseNumberValue = houseNumberField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.getCity()
                    cityField = (viewModel != null) ? viewModel.getCity() : null;
                    updateRegistration(7, cityField);
                    // read viewModel.getCity() != null
                    cityFieldJavaLangObjectNull = (cityField) != (null);
                    if (cityFieldJavaLangObjectNull) {


                        // read viewModel.getCity().getValue()
                        cityValue = cityField.getValue();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100 (birthday, local id 8).
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.getBirthday()
                    birthdayField = (viewModel != null) ? viewModel.getBirthday() : null;
                    updateRegistration(8, birthdayField);
                    // read viewModel.getBirthday() != null
                    birthdayFieldJavaLangObjectNull = (birthdayField) != (null);
                    if (birthdayFieldJavaLangObjectNull) {


                        // read viewModel.getBirthday().getValue()
                        birthdayValue = birthdayField.getValue();
                    }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200 (email, local id 9).
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.getEmail()
                    emailField = (viewModel != null) ? viewModel.getEmail() : null;
                    updateRegistration(9, emailField);
                    // read viewModel.getEmail() != null
                    emailFieldJavaLangObjectNull = (emailField) != (null);
                    if (emailFieldJavaLangObjectNull) {


                        // read viewModel.getEmail().getValue()
                        emailValue = emailField.getValue();
                    }
            }
        }
        // Text watchers and click listeners are attached only on a full rebind. They read
        // mViewModel when they fire, so a later view model swap needs no re-attach.
        if ((dirtyFlags & 0x800L) != 0) {

            this.editText1.setOnClickListener(this.birthdayClickListener);
            // Only the inverse listener is passed. The before, on and after text hooks stay null,
            // so a text change only writes the value back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthdayListener);
            this.button1.setOnClickListener(this.submitClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, houseNumberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipListener);
            this.radioButton1.setOnClickListener(this.femaleClickListener);
            this.radioButton2.setOnClickListener(this.maleClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
        }
        // The focus listener is rebound on a view model swap or full rebind. It may be null when
        // the view model is null.
        if ((dirtyFlags & 0xc00L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindFocusChangeListener(this.editText1, focusChangeListener);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The birthday field is bound as a date. Its adapter takes the same controller as the
            // text fields, so a null view model passes null for both.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedDate(this.editText1, birthdayField, validationController);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.editText2, firstNameField, validationController);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.editText3, lastNameField, validationController);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.editText4, streetField, validationController);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.editText5, houseNumberField, validationController);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.editText6, zipField, validationController);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The salutation group is bound to the Integer field (local id 1). The radio buttons
            // also set the value directly through their click callbacks 1 and 2.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedRadioGroup(this.radioGroup1, salutationField, validationController);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.editText7, cityField, validationController);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.editText8, emailField, validationController);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The progress dialog follows only the loading field (0x4). The second argument is
            // always null here.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindProgressDialog(this.rootLayout, loadingField, (androidx.lifecycle.MutableLiveData) null);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int callbackId, android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once and does nothing if it is null, so a click
        // before a view model is set is ignored.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The female radio button (callback 1) selects the salutation through the view
                    // model rather than through the radio group's own checked state.
                    viewModel.selectSalutation(de.talvovio.meincongstar.features.main.mars.Salutation.FEMALE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectSalutation(de.talvovio.meincongstar.features.main.mars.Salutation.MALE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A click on the birthday text (callback 3) is passed to the view model, which
                    // decides how the date is picked.
                    viewModel.onBirthdayClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The submit button (callback 4). The bound fields are already current because
                    // each text change was written back by the inverse listeners.
                    viewModel.onSubmitClicked();
                }
                break;
            }
        }
    }
}
