/*
 * Concrete binding for reset-password step three. The root LinearLayout and seven id-mapped views
 * are resolved into slots and passed in order to the abstract constructor. As in step two,
 * executeBindings only clears the dirty flag. bindViewModel does the real wiring: it links the
 * password field to the input, to the rules view and to the submit button's enabled state. This
 * happens a single time, once both a view model and a lifecycle owner have been supplied, through
 * either setter in either order.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepViewModel;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView;

public class ResetPasswordStep3BindingImpl extends ResetPasswordStep3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root layout. These seven ids fill slots 1 to 7, so the array needs
        // eight entries.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.password_input_layout, 3);
        sViewsWithIds.put(R.id.password_input, 4);
        sViewsWithIds.put(R.id.helper_text, 5);
        sViewsWithIds.put(R.id.password_rules, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
    }
    /**
     * All bits start set, and the constructor's invalidateAll reduces them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordStep3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResetPasswordStep3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positions follow the id map: bindings[7] is the submit button, bindings[4] the
        // password input and bindings[0] the root container.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextView) bindings[2]
            , (InputRulesLiveValidationView) bindings[6]
            , (TextInputLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[4]
            , (Toolbar) bindings[1]
            );
        // Clears the root's layout tag before setRootTag records this binding on it.
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout. requestRebind schedules executeBindings,
                // which clears it.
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
        // Reports success for every id and stores nothing, so only setViewModel supplies the view
        // model.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset here, and bindViewModel's observers keep the views current.
            mDirtyFlags = 0;
        }
    }

    /**
     * Becomes true on the first full bind and blocks any second registration of observers and
     * listeners.
     */
    private boolean viewModelBound;

    @Override
    public void setViewModel(@Nullable ResetPasswordThirdStepViewModel viewModel) {
        mViewModel = viewModel;
        bindViewModel();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Calls super before binding so that getLifecycleOwner already returns this owner.
        super.setLifecycleOwner(lifecycleOwner);
        bindViewModel();
    }

    /** The layout's expressions, bound once both the view model and the lifecycle owner are set. */
    private void bindViewModel() {
        final ResetPasswordThirdStepViewModel viewModel = mViewModel;
        final LifecycleOwner owner = getLifecycleOwner();
        // Waits for both values. Once bound, a new view model or owner does not rewire the views.
        if (viewModelBound || viewModel == null || owner == null) return;
        viewModelBound = true;
        ViewModelBindings.bindValidatedText(passwordInput, viewModel.getPasswordField(), owner);
        // Each value of the password field's LiveData is also passed to passwordRules.setPassword.
        // The observer is tied to the owner's lifecycle.
        viewModel.getPasswordField().getLiveData().observe(owner, passwordRules::setPassword);
        ViewModelBindings.bindEnabled(submitButton, viewModel.getSubmitButtonEnabled(), owner);
        // The captured local view model receives the clicked view's context.
        submitButton.setOnClickListener(v -> viewModel.submitNewPassword(v.getContext()));
    }
}
