package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

/**
 * Binds the create-login layout to a CreateLoginViewModel: username and password flow both ways,
 * and the button click is forwarded to the view model.
 */
public class CreateLoginBindingImpl extends CreateLoginBinding implements de.talvovio.meincongstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids that carry no binding expression to their slots in the bindings array;
        // slots 0 to 5 are the views tagged by their binding expressions.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelPassword = null;

            // The view model can be replaced or cleared at any time, so it is read once into a
            // local and checked before use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.password
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // viewModel.password.setValue((java.lang.String) callbackArg_0)
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the password, but for the username field and viewModel.username.
     */
    private androidx.databinding.InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.value
            //         is viewModel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // viewModel
            de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.username
            de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelUsername = null;
            if (viewModelJavaLangObjectNull) {
                // viewModel.username
                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {
                    // viewModel.username.setValue((java.lang.String) callbackArg_0)
                    viewModelUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.progressFlag
        flag 2 (0x4L): viewModel.inputRuleType
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public CreateLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: six bound views, plus the six id-only views from sViewsWithIds at indexes
        // 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CreateLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, matching the cases in
        // onFieldChange. Each bindings index must line up with the constructor parameter order of
        // CreateLoginBinding.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the binding tags that layout inflation put on the views, so the views no longer
        // carry binding markers once they are bound.
        this.createLoginButton.setTag(null);

        this.inputrules.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.password.setTag(null);
        this.username.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new de.talvovio.meincongstar.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the listeners are attached even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set, yet every group in executeBindings also tests 0x20, so a full
                // invalidate still re-reads every value.
                mDirtyFlags = 0x20L;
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
        // Variable id 3 is the viewModel variable. Any other id is rejected so the caller can tell
        // the variable was not consumed.
        if (3 == variableId) {
            setViewModel((de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is included in every field mask (0x31, 0x32, 0x34, 0x38, 0x30), so a new view
            // model refreshes every bound value.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers before the rebind is requested. The view does not change until
        // executeBindings runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to a(...) in executeBindings: 0 is username, 1 is the
        // progress flag, 2 is inputRuleType, 3 is password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressManagerFlag((de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInputRuleType((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((de.talvovio.meincongstar.shared.util.BindableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ViewModelUsername, int fieldId) {
        // Only a BR._all change marks the field dirty. Notifications for any other property id are
        // ignored and return false.
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressManagerFlag(de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> ViewModelProgressManagerFlag, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputRuleType(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ViewModelInputRuleType, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == de.talvovio.meincongstar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change made during the bind sets
        // fresh bits and starts another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.progressFlag
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.Boolean> viewModelProgressManagerFlag = null;
        // viewModel.username
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelUsername = null;
        // viewModel
        de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginViewModel viewModel = mViewModel;
        // viewModel.password.value
        java.lang.String viewModelPasswordValue = null;
        // viewModel.inputRuleType
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelInputRuleType = null;
        // viewModel.inputRuleType.value
        java.lang.String viewModelInputRuleTypeValue = null;
        // viewModel.password
        de.talvovio.meincongstar.shared.util.BindableField<java.lang.String> viewModelPassword = null;
        // viewModel.username.value
        java.lang.String viewModelUsernameValue = null;
        // viewModel.getValidationController()
        de.talvovio.meincongstar.shared.ui.validation.ValidationController viewModelValidationController = null;
        // viewModel.getOnInputFocusChangeListener()
        android.view.View.OnFocusChangeListener viewModelGetOnInputFocusChangeListener = null;

        // 0x3f covers all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: 0x31 is username (0x1), view model (0x10) and setup (0x20). Editing the
            // password alone (0x8) does not re-read the username.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    // Registers slot 0 to listen to the current username field, so later changes
                    // to it come back through onFieldChange.
                    a(0, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.value
                        viewModelUsernameValue = viewModelUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressFlag
                        viewModelProgressManagerFlag = viewModel.getProgressFlag();
                    }
                    a(1, viewModelProgressManagerFlag);


                    if (viewModelProgressManagerFlag != null) {
                        // read viewModel.progressFlag.value
                        java.lang.Boolean viewModelProgressManagerFlagValue = viewModelProgressManagerFlag.getValue();
                    }
            }
            // The validation controller is needed by both text bindings, so its mask 0x39 joins
            // the username bit (0x1) and the password bit (0x8) with 0x30.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getValidationController()
                        viewModelValidationController = viewModel.getValidationController();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputRuleType
                        viewModelInputRuleType = viewModel.getInputRuleType();
                    }
                    a(2, viewModelInputRuleType);


                    if (viewModelInputRuleType != null) {
                        // read viewModel.inputRuleType.value
                        viewModelInputRuleTypeValue = viewModelInputRuleType.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    a(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.value
                        viewModelPasswordValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getOnInputFocusChangeListener()
                            viewModelGetOnInputFocusChangeListener = viewModel.getOnInputFocusChangeListener();
                        }
            }
        }
        // Setup only: the click listener and text watchers are attached when bit 5 is set, that is
        // on the first bind and after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.createLoginButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.inputrules.setType(viewModelInputRuleTypeValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.inputrules.setPassword(viewModelPasswordValue);
            // Uses the viewModelPassword field object rather than its value, together with the
            // controller read under mask 0x39.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.password, viewModelPassword, viewModelValidationController);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.inputrules.setUserName(viewModelUsernameValue);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindValidatedText(this.username, viewModelUsername, viewModelValidationController);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindFocusChangeListener(this.password, viewModelGetOnInputFocusChangeListener);
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindFocusChangeListener(this.username, viewModelGetOnInputFocusChangeListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The progress flag field object itself is passed, so bindProgressDialog receives the
            // field rather than its Boolean value.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindProgressDialog(this.mboundView1, viewModelProgressManagerFlag, (androidx.lifecycle.MutableLiveData) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCreateLoginClick();
        }
    }
}
