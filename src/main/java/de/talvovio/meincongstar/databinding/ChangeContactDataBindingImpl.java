/*
 * Binds a contact-data form by hand rather than through generated expressions. The constructor
 * maps the root plus twenty-three id-tagged views into a twenty-four-slot array. setVariable
 * ignores its input, and executeBindings only clears a one-bit flag. setViewModel collects the
 * customer name into a TextView and links nine StateFlowField<String> fields to EditTexts in both
 * directions. Each field also shows its validation error on its view. The collectors run in the
 * lifecycle owner's coroutine scope, so setLifecycleOwner must be called before setViewModel.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import androidx.lifecycle.LifecycleOwnerKt;

import de.talvovio.meincongstar.core.ui.databinding.DatabindingFlowHelper;
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataViewModel;
import de.talvovio.validation.StateFlowField;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import de.talvovio.meincongstar.R;

public class ChangeContactDataBindingImpl extends ChangeContactDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.changeContactToolbar, 1);
        sViewsWithIds.put(R.id.changeContactScrollView, 2);
        sViewsWithIds.put(R.id.changeContactHeaderText, 3);
        sViewsWithIds.put(R.id.changeContactTitleLayout, 4);
        sViewsWithIds.put(R.id.changeContactExtraInput, 5);
        sViewsWithIds.put(R.id.changeContactStreetLayout, 6);
        sViewsWithIds.put(R.id.changeContactHouseNumberInput, 7);
        sViewsWithIds.put(R.id.changeContactExtraLayout, 8);
        sViewsWithIds.put(R.id.changeContactTitleInput, 9);
        sViewsWithIds.put(R.id.changeContactChangeData, 10);
        sViewsWithIds.put(R.id.changeContactEmailInput, 11);
        sViewsWithIds.put(R.id.changeContactHouseNumberLayout, 12);
        sViewsWithIds.put(R.id.changeContactZipCodeInput, 13);
        sViewsWithIds.put(R.id.changeContactZipCodeLayout, 14);
        sViewsWithIds.put(R.id.changeContactCityInput, 15);
        sViewsWithIds.put(R.id.changeContactNameLayout, 16);
        sViewsWithIds.put(R.id.changeContactNameInput, 17);
        sViewsWithIds.put(R.id.changeContactSurnameLayout, 18);
        sViewsWithIds.put(R.id.changeContactSurnameInput, 19);
        sViewsWithIds.put(R.id.changeContactPhoneLayout, 20);
        sViewsWithIds.put(R.id.changeContactStreetInput, 21);
        sViewsWithIds.put(R.id.changeContactEmailLayout, 22);
        sViewsWithIds.put(R.id.changeContactPhoneInput, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChangeContactDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots: the root plus the twenty-three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ChangeContactDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, so any nonzero value reads as pending.
                mDirtyFlags = 0x1L;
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
            // A model passed here by id is not stored; it has to go through setViewModel.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the flag, so clearing it ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The layout's bindings of the viewModel variable (set after the lifecycle owner): the
     * customer's name shows, each field shows its form value, typing goes into it, and its
     * validation error shows at the field.
     */
    @Override
    public void setViewModel(@Nullable ChangeContactDataViewModel viewModel) {
        mViewModel = viewModel;
        // A null model clears the field and sets up nothing.
        if (viewModel == null) {
            return;
        }
        // The scope belongs to the lifecycle owner, so every collector set up below stops with
        // that lifecycle.
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner());
        // The customer name only flows from the model to the view; this TextView has no watcher.
        DatabindingFlowHelper.INSTANCE.observeFlow(scope, viewModel.getCustomerName(), name -> {
            changeContactDataCustomerName.setText(name);
            return Unit.INSTANCE;
        });
        // Each call sets up two collectors and one TextWatcher per field. Calling setViewModel
        // again adds another watcher to each EditText on top of the earlier ones.
        bindField(scope, changeContactDataStreetValue, viewModel.getStreet());
        bindField(scope, changeContactDataHouseNumValue, viewModel.getHouseNumber());
        bindField(scope, changeContactDataZipValue, viewModel.getZip());
        bindField(scope, changeContactDataCityValue, viewModel.getCity());
        bindField(scope, changeContactDataLandLineAreaCodeValue, viewModel.getLandLineAreaCode());
        bindField(scope, changeContactDataLandLineLineNumberValue, viewModel.getLandLineNumber());
        bindField(scope, changeContactDataMobileAreaCodeValue, viewModel.getMobileAreaCode());
        bindField(scope, changeContactDataMobileLineNumberValue, viewModel.getMobileNumber());
        bindField(scope, changeContactDataEmailValue, viewModel.getEmail());
    }

    /**
     * Links one form field to one EditText: text in both directions, and errors from the field to
     * the view.
     */
    private static void bindField(CoroutineScope scope, EditText view, StateFlowField<String> field) {
        DatabindingFlowHelper.INSTANCE.observeFlow(scope, field.getText(), text -> {
            // The comparison stops a loop. If the user types "Ma", the watcher pushes "Ma", the
            // flow emits "Ma", the texts match, and setText is skipped, which also keeps the
            // cursor where it is.
            if (!view.getText().toString().equals(text)) {
                view.setText(text);
            }
            return Unit.INSTANCE;
        });
        DatabindingFlowHelper.INSTANCE.observeFlow(scope, field.getError(), error -> {
            // A null error clears the view's error. Otherwise the message is shown.
            view.setError(error == null ? null : error.getMessage());
            return Unit.INSTANCE;
        });
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After setText from the collector, the watcher sees the same text as the field's
                // value and writes nothing back. Only real edits call updateText.
                if (!s.toString().equals(field.getValue())) {
                    field.updateText(s.toString());
                }
            }
        });
    }
}
