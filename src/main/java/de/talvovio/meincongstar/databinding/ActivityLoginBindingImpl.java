/*
 * Binds the login screen's views to a LoginViewModel in both directions. It shows the username,
 * password, status text and button states, writes the user's edits back into the view model's
 * username and password fields, and forwards button clicks to the view model. A bit mask in
 * mDirtyFlags records what changed. setViewModel, invalidateAll and observed field changes set
 * bits and request a rebind. executeBindings later takes and clears the mask and updates only the
 * views whose bits are set, re-registering the field observers so they follow the current view
 * model.
 */
package de.talvovio.meincongstar.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.login.LoginViewModel;
import de.talvovio.meincongstar.generated.callback.OnClickListener;
import de.talvovio.meincongstar.shared.ui.customviews.BubbleLayout;
import de.talvovio.meincongstar.shared.ui.customviews.HideWhenTooSmall;
import de.talvovio.meincongstar.shared.ui.databinding.LoginBindingAdapters;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingConversions;
import de.talvovio.meincongstar.shared.ui.databinding.SafeUnboxDataBindingAdapters;
import de.talvovio.meincongstar.shared.util.BindableField;

/**
 * Dirty bits are 0x1 password, 0x2 loginEnabled, 0x4 status, 0x8 username, 0x10 color, 0x20
 * loginButtonEnabled, 0x40 a new view model and 0x80 a full rebind. Every field's mask in
 * executeBindings also includes 0x40 and 0x80, so replacing the model or invalidating refreshes
 * that field as well.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns views that have an id but no binding expression to slots 6 to 18 of the bindings
        // array. Slots 0 to 5 hold the root and the five views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_logo_wrapper, 6);
        sViewsWithIds.put(R.id.image_view_logo, 7);
        sViewsWithIds.put(R.id.image_view_swoosh, 8);
        sViewsWithIds.put(R.id.text_input_layout_username, 9);
        sViewsWithIds.put(R.id.text_input_layout_password, 10);
        sViewsWithIds.put(R.id.login_barrier, 11);
        sViewsWithIds.put(R.id.login_activate_card_bubble, 12);
        sViewsWithIds.put(R.id.login_sophie_spacer, 13);
        sViewsWithIds.put(R.id.text_view_login_activate_card_title, 14);
        sViewsWithIds.put(R.id.login_activate_card_button, 15);
        sViewsWithIds.put(R.id.login_bubble_bottom_spacer, 16);
        sViewsWithIds.put(R.id.image_view_sophie, 17);
        sViewsWithIds.put(R.id.login_privacy_button, 18);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Together with the field above, these are click listeners created with source ids 1 and 2.
     * Both call onViewClicked, which chooses the view model method by that id.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private InverseBindingListener usernameEditTexttextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs, after each edit of the
        // username field, and copies the text into viewModel.username. If there is no view model
        // or no username field, the edit is not stored anywhere, and the view keeps showing it.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            //         is viewModel.username.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.username != null
            boolean viewModel1UsernameJavaLangObjectNull = false;
            // viewModel.username
            BindableField<String> viewModelUsername = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelUsername = viewModel.getUsername();
                viewModel1UsernameJavaLangObjectNull = viewModelUsername != null;
                if (viewModel1UsernameJavaLangObjectNull) {

                    // If this write comes back through onChangeUsername, the next pass hands the
                    // same text to TextViewBindingAdapter.setText, which leaves matching text
                    // untouched, so the edit does not loop or reset the cursor.
                    viewModelUsername.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the username listener, but copies the password field's text into viewModel.password.
     */
    private InverseBindingListener passwordEditTexttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModel1PasswordJavaLangObjectNull = false;
            // viewModel.password
            BindableField<String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPassword = viewModel.getPassword();
                viewModel1PasswordJavaLangObjectNull = viewModelPassword != null;
                if (viewModel1PasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };


    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 19-slot array, one slot per tagged or id-listed
     * view. The private constructor then casts the slots into fields.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, matching the ids used by
        // updateLiveDataRegistration and onFieldChange. The casts follow the base constructor's
        // parameter order, not the slot numbers; for example, slot 7 comes first because
        // imageViewLogo is the first parameter.
        super(bindingComponent, root, 6
            , (ImageView) bindings[7]
            , (HideWhenTooSmall) bindings[6]
            , (ImageView) bindings[17]
            , (ImageView) bindings[8]
            , (BubbleLayout) bindings[12]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (Barrier) bindings[11]
            , (Space) bindings[16]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (EditText) bindings[2]
            , (TextView) bindings[18]
            , (Space) bindings[13]
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // them.
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.usernameEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.errorText.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Schedules the first full bind. Until it runs, mDirtyFlags is non-zero and
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask, including the initial -1, with 0x80 alone. Every mask
                // tested in executeBindings contains 0x80, so all values, observers, listeners and
                // watchers are bound again.
                mDirtyFlags = 0x80L;
        }
        // Only schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id that setViewModel announces with notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 makes the next pass re-read every field of the new model and move the
            // observers from the old model's fields to the new ones.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
        // password, 1 loginEnabled, 2 status, 3 username, 4 color, 5 loginButtonEnabled. Returning
        // true tells the base class to request a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((BindableField<String>) object, fieldId);
            case 1 :
                return onChangeLoginEnabled((BindableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatus((BindableField<String>) object, fieldId);
            case 3 :
                return onChangeUsername((BindableField<String>) object, fieldId);
            case 4 :
                return onChangeColor((BindableField<Integer>) object, fieldId);
            case 5 :
                return onChangeLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(BindableField<String> ViewModelPassword, int fieldId) {
        // Field id 0 means the observed value as a whole changed. Only then is bit 0x1 set and
        // true returned; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginEnabled(BindableField<Boolean> ViewModelLoginEnabled, int fieldId) {
        // Bit 0x2 also reruns the block that re-reads loginEnabled together with color and calls
        // LoginBindingAdapters.bindFields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(BindableField<String> ViewModelStatus, int fieldId) {
        // Bit 0x4 refreshes both errorText's text and its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsername(BindableField<String> ViewModelUsername, int fieldId) {
        // Bit 0x8 refreshes only the username text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColor(BindableField<Integer> ViewModelColor, int fieldId) {
        // Bit 0x10 shares the 0xd2 mask with loginEnabled, so a color change also reruns
        // bindFields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData<Boolean> LiveData, int fieldId) {
        // Bit 0x20 refreshes only the login button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelGetValueColor = null;
        java.lang.String viewModelUsernameGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        BindableField<java.lang.String> viewModelPassword = null;
        java.lang.Boolean viewModelLoginEnabledGetValue = null;
        BindableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGetValue = null;
        BindableField<java.lang.Boolean> viewModelLoginEnabled = null;
        java.lang.Boolean viewModelGetValue = null;
        LiveData<java.lang.Boolean> viewModelLoginEnabled1 = null;
        BindableField<java.lang.String> viewModelUsername = null;
        BindableField<java.lang.Integer> viewModelColor = null;
        // Read once per pass. A null model leaves every field and value null, so each registration
        // below is made with null and the previous observer is dropped.
        LoginViewModel viewModel = mViewModel;

        // 0xff is the union of all eight bits, so the reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {

                // For example, an edit to viewModel.password sets 0x1, and 0x1 & 0xc1 is non-zero.
                // Only this block and the password setText below run; the other locals stay null,
                // but their view updates are skipped by the same masks.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Registering under id 0 replaces any earlier observer with that id, so after
                    // a model swap the old password field no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
                }
                // loginEnabled and color are fetched together because bindFields takes both field
                // objects. A change to either one (0x2 or 0x10) fetches both again.
                if ((dirtyFlags & 0xd2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginEnabled
                        viewModelLoginEnabled = viewModel.getLoginEnabled();
                        // read viewModel.color
                        viewModelColor = viewModel.getColor();
                    }
                    updateLiveDataRegistration(1, viewModelLoginEnabled);
                    updateLiveDataRegistration(4, viewModelColor);



                    if ((dirtyFlags & 0xc2L) != 0) {

                            if (viewModelLoginEnabled != null) {
                                // read viewModel.loginEnabled.getValue()
                                viewModelLoginEnabledGetValue = viewModelLoginEnabled.getValue();
                            }
                    }

                }
                // The status value feeds both errorText's text and its visibility below.
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(2, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(3, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
                }
                // The getter returns a LiveData observed under id 5. Its value is null until one
                // has been set.
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginButtonEnabled
                        viewModelLoginEnabled1 = viewModel.getLoginButtonEnabled();
                    }
                    updateLiveDataRegistration(5, viewModelLoginEnabled1);


                    if (viewModelLoginEnabled1 != null) {
                        // read viewModel.loginButtonEnabled.getValue()
                        viewModelGetValue = viewModelLoginEnabled1.getValue();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModelColor != null) {
                            // read viewModel.color.getValue()
                            viewModelGetValueColor = viewModelColor.getValue();
                        }
                }
        }
        // bindFields receives the field objects rather than their values. It runs for new fields
        // (0x40, 0x80) and for value changes (0x2, 0x10).
        if ((dirtyFlags & 0xd2L) != 0) {

            LoginBindingAdapters.bindFields(this.rootLayout, viewModelLoginEnabled, viewModelColor);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The Boolean may be null; it is handed over without unboxing here, so a null does not
            // throw at this line.
            SafeUnboxDataBindingAdapters.setEnabledUnboxed(this.loginButton, viewModelGetValue);
        }
        // Listeners and text watchers are installed only on a full bind, which happens at
        // construction and on invalidateAll. A model swap alone keeps them, because they read
        // mViewModel at call time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.loginButton.setOnClickListener(mCallback5);
            this.secondaryButton.setOnClickListener(mCallback6);
            // The watcher calls the inverse listener after each text change; the three null
            // callbacks add no other hooks.
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameEditTexttextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTexttextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, so text echoed back from the user's own edit does not reset the cursor.
            TextViewBindingAdapter.setText(this.usernameEditText, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewModelStatusGetValue);
            // the status text is only shown while it is not empty
            SafeUnboxDataBindingAdapters.setVisibilityUnboxed(this.errorText, DataBindingConversions.toVisibility(!TextUtils.isEmpty(viewModelStatusGetValue)));
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = mViewModel;


        // sourceId is the id the OnClickListener was created with: 1 is the login button and 2 the
        // secondary button. A click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                //  is viewModel.onLoginClicked(view, false)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClicked(callbackArg_0, false);
                }
                break;
            }
            case 2: {
                //  is viewModel.onActivateCardClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActivateCardClicked();
                }
                break;
            }
        }
    }
}
