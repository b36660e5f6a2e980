/*
 * Connects the create-login screen to a CreateLoginViewModel in both directions. The username and
 * password fields are written back into the view model as the user types, and are read again on
 * each bind. The rules view follows the focused field and both typed values. Each field's error
 * stream is shown at its input, and a button click calls login. Setters and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings then clears the bits and updates only
 * the views whose masks match.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginViewModel;
import de.talvovio.meincongstar.shared.ui.databinding.DatabindingFlowHelper;
import de.talvovio.validation.LiveDataField;

/**
 * Binds the create-login layout to a CreateLoginViewModel: username and password flow both ways,
 * the rules view follows the focused field and the typed values, and the button click is forwarded
 * to the view model.
 */
public class CreateLoginBindingImpl extends CreateLoginBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that have ids but no binding expressions their slots 6 to 11 in the
        // bindings array, so mapBindings can fill them in next to the tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_login_appbar_layout, 6);
        sViewsWithIds.put(R.id.create_login_scroll_view, 7);
        sViewsWithIds.put(R.id.create_login_headline, 8);
        sViewsWithIds.put(R.id.create_login_description, 9);
        sViewsWithIds.put(R.id.create_login_username_title, 10);
        sViewsWithIds.put(R.id.create_login_password_title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Sends clicks to onViewClicked with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private final InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read when the text changes, not captured once, so edits typed
            // while it is null are dropped and later edits go to whichever view model is current.
            CreateLoginViewModel viewModel = CreateLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.getPasswordField().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput));
            }
        }
    };
    /**
     * Same write-back as for the password, but for the username field.
     */
    private final InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Like the password listener, this does nothing until a view model is set.
            CreateLoginViewModel viewModel = CreateLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.getUsernameField().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput));
            }
        }
    };

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.usernameField
        flag 1 (0x2L): viewModel.focusedField
        flag 3 (0x8L): viewModel.passwordField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    // Fields whose error flows are currently shown at the inputs.
    @Nullable
    private LiveDataField<String> mUsernameErrorField;
    @Nullable
    private LiveDataField<String> mPasswordErrorField;

    public CreateLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 11, matching the highest slot, 11, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CreateLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 username, 1 focused field, 2 password. Each bindings index
        // lines up with the constructor parameter order of CreateLoginBinding.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views once they are held in
        // fields.
        this.submitButton.setTag(null);
        this.inputRulesView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordInput.setTag(null);
        this.usernameInput.setTag(null);

        // Ties the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        // Replaces the starting value of -1 with the single setup bit 0x20. Every mask in
        // executeBindings includes 0x20, so the first pass wires listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are folded into the setup bit, which
                // already triggers every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a bind is running, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false so the caller knows this
        // binding does not hold that variable.
        if (3 == variableId) {
            setViewModel((CreateLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreateLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is included in every field mask, so a new view model refreshes every bound value.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the variable with id 3 has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given in executeBindings: 0 is username, 1 the focused field,
        // 2 the password.
        long flag;
        switch (localFieldId) {
            case 0 : flag = 0x1L; break;
            case 1 : flag = 0x2L; break;
            case 2 : flag = 0x8L; break;
            // Slots other than 0 to 2 are not tracked; returning false asks for no rebind.
            default: return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        // Returning true makes the base class schedule a rebind for the bit just set.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets a fresh bit and gets another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateLoginViewModel viewModel = this.viewModel;
        // Both fields are read once per pass, so every block below works on the same pair. A null
        // view model gives null fields, which empties the inputs and clears the registrations.
        LiveDataField<String> usernameField = viewModel != null ? viewModel.getUsernameField() : null;
        LiveDataField<String> passwordField = viewModel != null ? viewModel.getPasswordField() : null;
        // Setup only: the click listener and text watchers are attached on the first bind and after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        // 0x32 is the focused-field bit 0x2 plus the view-model bit and the setup bit. Example: a
        // focus change alone sets 0x2, and 0x2 matches no other mask (0x38, 0x31, 0x30), so only
        // the rules type is updated.
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<String> focusedField = viewModel != null ? viewModel.getFocusedField() : null;
            // Moves observation in slot 1 to the current LiveData, so later changes come back
            // through onFieldChange as bit 0x2. A null value drops the registration.
            updateLiveDataRegistration(1, focusedField);
            this.inputRulesView.setType(focusedField != null ? focusedField.getValue() : null);
        }
        // 0x38 is the password bit 0x8 plus the view-model and setup bits.
        if ((dirtyFlags & 0x38L) != 0) {
            updateLiveDataRegistration(2, passwordField != null ? passwordField.getLiveData() : null);
            String password = passwordField != null ? passwordField.getValue() : null;
            this.inputRulesView.setPassword(password);
            // The library's setText leaves the view alone when the text is unchanged. Writing back
            // a value the user just typed therefore does not restart the two-way cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // 0x31 is the username bit 0x1 plus the view-model and setup bits.
        if ((dirtyFlags & 0x31L) != 0) {
            updateLiveDataRegistration(0, usernameField != null ? usernameField.getLiveData() : null);
            String username = usernameField != null ? usernameField.getValue() : null;
            this.inputRulesView.setUserName(username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, username);
        }
        // 0x30 is only the view-model bit and the setup bit, so typing or focus changes never
        // re-attach focus listeners or error observers.
        if ((dirtyFlags & 0x30L) != 0) {
            View.OnFocusChangeListener focusChangeListener = viewModel != null ? viewModel.getFocusChangeListener() : null;
            this.passwordInput.setOnFocusChangeListener(focusChangeListener);
            this.usernameInput.setOnFocusChangeListener(focusChangeListener);
            // Each field's validation error (a broken rule or the server's refusal) shows at its input.
            LiveDataField<String> oldUsernameField = mUsernameErrorField;
            LiveDataField<String> oldPasswordField = mPasswordErrorField;
            // The new fields are stored before any observer is attached, so an observer of a
            // replaced field finds it no longer current and stops writing errors.
            mUsernameErrorField = usernameField;
            mPasswordErrorField = passwordField;
            // The identity check keeps a pass triggered by invalidateAll from starting a second
            // observer for a field that is already observed.
            if (usernameField != null && usernameField != oldUsernameField) bindError(this.usernameInput, usernameField);
            if (passwordField != null && passwordField != oldPasswordField) bindError(this.passwordInput, passwordField);
        }
    }
    private void bindError(android.widget.EditText input, LiveDataField<String> field) {
        // The callback compares its own field with the one currently stored for its input. It
        // writes the error only while they match, and a null error clears the shown message.
        DatabindingFlowHelper.observeFlow(getRoot(), field.getError(), error -> {
            // The input decides which stored field to compare against: the username input uses
            // mUsernameErrorField, anything else the password one.
            LiveDataField<String> current = input == this.usernameInput ? mUsernameErrorField : mPasswordErrorField;
            if (current == field) {
                input.setError(error == null ? null : error.getMessage());
            }
            // The lambda is used as a Kotlin function, so it has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one callback exists. With no view model the click
        // does nothing.
        CreateLoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.login();
        }
    }
}
