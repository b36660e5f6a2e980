/*
 * Binds the add-SIM form layout to an AddSimCardViewModel in both directions. Model fields flow
 * into the number and input fields, the icon, the progress overlay and the button and focus
 * listeners. Edits in the three EditTexts flow back into the model's BindableFields through
 * text-watcher callbacks. Each trigger (setting the model, a change in one of five observed
 * fields, a full invalidation) ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and reruns only the blocks whose mask matches, so
 * the first full invalidation is the only pass that installs the box drawable and the text
 * watchers.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class AddSimCardBindingImpl extends AddSimCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps views that have ids but no binding expressions to their slots in the bindings
        // array. These four fill slots 8 to 11, which the constructor casts to the toolbar, the
        // description text and the two TextInputLayout wrappers.
        sViewsWithIds.put(2131361851, 8);
        sViewsWithIds.put(R.id.add_sim_description, 9);
        sViewsWithIds.put(R.id.add_sim_msisdn_wrapper, 10);
        sViewsWithIds.put(R.id.add_sim_puk_wrapper, 11);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnButtonClickedAndroidViewViewOnClickListener;
    /**
     * Reverse path for the number field. It is installed as the change callback of the msisdnText
     * watcher and copies the current text into viewModel.msisdnField. If the model or the field is
     * null when the user edits, the text is dropped and the model keeps its old value.
     */
    private androidx.databinding.InverseBindingListener msisdnChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.msisdnField.value
            //         is viewModel.msisdnField.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(msisdnText);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel viewModel = AddSimCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.msisdnField
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelMsisdnField = null;
            // viewModel.msisdnField != null
            boolean viewModelMsisdnFieldJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMsisdnField = viewModel.getMsisdnField();

                viewModelMsisdnFieldJavaLangObjectNull = (viewModelMsisdnField) != (null);
                if (viewModelMsisdnFieldJavaLangObjectNull) {




                    viewModelMsisdnField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path for firstInputText, writing into viewModel.firstInputField; nothing is
     * written while the model or the field is null.
     */
    private androidx.databinding.InverseBindingListener firstInputChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstInputField.value
            //         is viewModel.firstInputField.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInputText);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel viewModel = AddSimCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstInputField
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelFirstInputField = null;
            // viewModel.firstInputField != null
            boolean viewModelFirstInputFieldJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstInputField = viewModel.getFirstInputField();

                viewModelFirstInputFieldJavaLangObjectNull = (viewModelFirstInputField) != (null);
                if (viewModelFirstInputFieldJavaLangObjectNull) {




                    viewModelFirstInputField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path for secondInputText, writing into viewModel.secondInputField; an edit made
     * while the model or the field is null is lost.
     */
    private androidx.databinding.InverseBindingListener secondInputChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondInputField.value
            //         is viewModel.secondInputField.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInputText);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel viewModel = AddSimCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.secondInputField != null
            boolean viewModelSecondInputFieldJavaLangObjectNull = false;
            // viewModel.secondInputField
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelSecondInputField = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSecondInputField = viewModel.getSecondInputField();

                viewModelSecondInputFieldJavaLangObjectNull = (viewModelSecondInputField) != (null);
                if (viewModelSecondInputFieldJavaLangObjectNull) {




                    viewModelSecondInputField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills a 12-slot array (indexes 0 to 11), using sViewsWithIds
     * for the id-only views. The private constructor then casts each slot to its view type.
     */
    public AddSimCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AddSimCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable registration slots, matching the localFieldId cases 0 to 4
        // in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Views located through binding tags have those tags reset to null once they are captured
        // here.
        this.submitButton.setTag(null);
        this.boxImage.setTag(null);
        this.iconImage.setTag(null);
        this.msisdnText.setTag(null);
        this.firstInputText.setTag(null);
        this.secondInputText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it the drawable, the text watchers and the
        // initial field values would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, and 0x40 alone is enough: every mask tested in
                // executeBindings includes 0x40, so a full invalidation reruns all blocks,
                // including the one-time drawable and watcher setup.
                mDirtyFlags = 0x40L;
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
        // 3 is the only variable id this binding accepts, and it holds the model; any other id
        // returns false so the caller knows nothing was set. A value of the wrong type makes the
        // cast throw ClassCastException.
        if (3 == variableId) {
            setAddSimCardViewModel((de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddSimCardViewModel(@Nullable de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks the model reference as changed. Every mask from 0x60 up includes it, so
            // all model-derived blocks rerun, but the block that tests only 0x40 (drawable and
            // text watchers) does not.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of property id 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 checkbox, 1
        // number, 2 first input, 3 integer, 4 second input. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onBooleanFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFirstTextFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSecondTextFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 3 :
                return onIntegerFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onThirdTextFieldChanged((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ObservableBooleanField, int fieldId) {
        // Only property id 0 marks the field dirty. Returning true makes the base class schedule a
        // rebind; any other id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstTextFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ObservableFirstTextField, int fieldId) {
        // Slot 1 is registered with msisdnField, so this sets bit 0x2; the contract is the same as
        // in the boolean handler.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondTextFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ObservableSecondTextField, int fieldId) {
        // Slot 2 is registered with firstInputField, so this sets bit 0x4, which the first-input
        // and validation-controller blocks test.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIntegerFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> ObservableIntegerField, int fieldId) {
        // Slot 3 is registered with integerField; bit 0x8 leads only to rereading that field and
        // refreshing the icon.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdTextFieldChanged(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ObservableThirdTextField, int fieldId) {
        // Slot 4 is registered with secondInputField; bit 0x10 leads to rereading that field and
        // the validation controller.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Integer> viewModelIntegerField = null;
        java.lang.Integer viewModelIntegerFieldValue = null;
        de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel viewModel = this.viewModel;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelFirstInputField = null;
        de.talvovio.meincongstar.shared.ui.validation.ValidationController viewModelValidationController = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelCheckboxField = null;
        android.view.View.OnFocusChangeListener viewModelSecondFocusChangeListener = null;
        android.view.View.OnFocusChangeListener viewModelFirstFocusChangeListener = null;
        android.view.View.OnClickListener viewModelOnButtonClickedAndroidViewViewOnClickListener = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelMsisdnField = null;
        java.lang.String viewModelMsisdnFieldValue = null;
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelSecondInputField = null;

        // 0x7f covers all seven flag bits; model values are read only when at least one bit is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {
                // The listeners depend only on the model reference, so they are fetched on a model
                // change (0x20) or a full invalidation (0x40).
                if((dirtyFlags & 0x60L) != 0) {

                        // With a null model these locals stay null, and the later block passes
                        // null to setOnClickListener, which clears the submit button's click
                        // listener.
                        if (viewModel != null) {
                            // read viewModel::onButtonClicked
                            viewModelOnButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::firstInputFocusListener
                            viewModelFirstFocusChangeListener = viewModel.getFirstInputFocusListener();
                            // read viewModel::secondInputFocusListener
                            viewModelSecondFocusChangeListener = viewModel.getSecondInputFocusListener();
                        }
                }
                if((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checkboxField
                            viewModelCheckboxField = viewModel.getCheckboxField();
                        }
                        // Re-registering slot 0 with the current field moves change tracking onto
                        // it. When the model is null, the field is null and the registration is
                        // dropped.
                        updateRegistration(0, viewModelCheckboxField);

                        if (viewModelCheckboxField != null) {
                            // read viewModel.checkboxField.value
                            viewModelCheckboxField.getValue();
                        }
                }
                // Both validated-text bindings need the controller, so it is refreshed when either
                // input field (0x4 or 0x10) or the model changes. For example, a first-input
                // change with flags 0x4 passes both the 0x74 and the 0x64 checks.
                if((dirtyFlags & 0x74L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.validationController
                            viewModelValidationController = viewModel.getValidationController();
                        }
                }
                // Example: a model-side change to msisdnField sets 0x2. Only the 0x7f and 0x62
                // checks pass, so the pass rereads that field and updates msisdnText alone.
                if((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.msisdnField
                            viewModelMsisdnField = viewModel.getMsisdnField();
                        }
                        updateRegistration(1, viewModelMsisdnField);

                        if (viewModelMsisdnField != null) {
                            // read viewModel.msisdnField.value
                            viewModelMsisdnFieldValue = viewModelMsisdnField.getValue();
                        }
                }
                if((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstInputField
                            viewModelFirstInputField = viewModel.getFirstInputField();
                        }
                        updateRegistration(2, viewModelFirstInputField);

                        if (viewModelFirstInputField != null) {
                            // read viewModel.firstInputField.value
                            viewModelFirstInputField.getValue();
                        }
                }
                // The integer value feeds the icon image; a null field or value reaches
                // setImageResNullable as null.
                if((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.integerField
                            viewModelIntegerField = viewModel.getIntegerField();
                        }
                        updateRegistration(3, viewModelIntegerField);

                        if (viewModelIntegerField != null) {
                            // read viewModel.integerField.value
                            viewModelIntegerFieldValue = viewModelIntegerField.getValue();
                        }
                }
                if((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.secondInputField
                            viewModelSecondInputField = viewModel.getSecondInputField();
                        }
                        updateRegistration(4, viewModelSecondInputField);

                        if (viewModelSecondInputField != null) {
                            // read viewModel.secondInputField.value
                            viewModelSecondInputField.getValue();
                        }
                }
        }
        // Click and focus listeners are rebound whenever the model changes or everything is
        // invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            this.submitButton.setOnClickListener(viewModelOnButtonClickedAndroidViewViewOnClickListener);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindFocusChangeListener(this.firstInputText, viewModelFirstFocusChangeListener);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindFocusChangeListener(this.secondInputText, viewModelSecondFocusChangeListener);
        }
        // Runs only on a full invalidation: it sets the box image and installs one TextWatcher per
        // EditText, whose change callback is the matching inverse listener. The watchers are
        // therefore attached once and not again on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.boxImage, getDrawableFromResource(this.boxImage, R.drawable.add_sim_card_box));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.msisdnText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, msisdnChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputChangeListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.setImageResNullable(this.iconImage, viewModelIntegerFieldValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msisdnText, viewModelMsisdnFieldValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The first input is bound through its field and the validation controller together,
            // not with a plain setText; the second input below uses the same adapter.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.firstInputText, viewModelFirstInputField, viewModelValidationController);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.secondInputText, viewModelSecondInputField, viewModelValidationController);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The progress overlay on the inner RelativeLayout is driven by the checkbox field
            // object itself, and the third argument is passed as null.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindProgressDialog(this.mboundView1, viewModelCheckboxField, (androidx.lifecycle.MutableLiveData) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkboxField
        flag 1 (0x2L): viewModel.msisdnField
        flag 2 (0x4L): viewModel.firstInputField
        flag 3 (0x8L): viewModel.integerField
        flag 4 (0x10L): viewModel.secondInputField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel value;
        /**
         * One instance is created lazily in executeBindings and reused on every rebind; only its
         * target model is swapped. It returns itself for a model and null for null, so the
         * caller's setOnClickListener would then clear the button's listener.
         */
        public OnClickListenerImpl setValue(de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever model setValue stored last.
            this.value.onButtonClicked(arg0);
        }
    }
}
