/*
 * Connects the first reset-password step to ResetPasswordFirstStepViewModel through direct
 * listeners instead of binding expressions. bindViewModel runs once, when both the view model and
 * a lifecycle owner are present, whichever of setViewModel and setLifecycleOwner arrives last. It
 * binds the email input to the view model's msisdn field, sends the submit button to
 * requestConfirmationCode, and sends a second view found by id to onResetViaEmailClicked.
 * executeBindings has nothing to evaluate and only clears the invalidation flag.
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
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepViewModel;

import com.google.android.material.textfield.TextInputLayout;

public class ResetPasswordStep1BindingImpl extends ResetPasswordStep1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven id-only views fill slots 1 to 7; slot 0 is the form layout, which is also the
        // root.
        sViewsWithIds.put(2131362860, 1);
        sViewsWithIds.put(2131362856, 2);
        sViewsWithIds.put(2131362855, 3);
        sViewsWithIds.put(2131362858, 4);
        sViewsWithIds.put(2131362857, 5);
        sViewsWithIds.put(2131362861, 6);
        sViewsWithIds.put(2131362854, 7);
    }

    public ResetPasswordStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResetPasswordStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (EditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (Button) bindings[6]
            );
        // Only the root's tag is cleared here; the other seven views are located through
        // sViewsWithIds.
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and executeBindings just clears it.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Set by the first successful bindViewModel. After that, later view models or owners leave the
     * listeners as they are.
     */
    private boolean viewModelBound;

    @Override
    public void setViewModel(@Nullable ResetPasswordFirstStepViewModel viewModel) {
        mViewModel = viewModel;
        bindViewModel();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindViewModel();
    }

    /** The layout's expressions, bound once both the view model and the lifecycle owner are set. */
    private void bindViewModel() {
        final ResetPasswordFirstStepViewModel viewModel = mViewModel;
        final LifecycleOwner owner = getLifecycleOwner();
        // Example: setLifecycleOwner called first returns here for lack of a view model, and
        // setViewModel then completes the binding. Any call after that returns here.
        if (viewModelBound || viewModel == null || owner == null) return;
        viewModelBound = true;
        // The email input is bound to the view model's msisdn field, with the lifecycle owner
        // passed along.
        ViewModelBindings.bindValidatedText(emailInput, viewModel.getMsisdnField(), owner);
        submitButton.setOnClickListener(v -> viewModel.requestConfirmationCode());
        // This view is looked up from the root at binding time because it is not one of the typed
        // fields. Like the submit lambda, it captures the local viewModel, so a later setViewModel
        // does not redirect these clicks.
        getRoot().findViewById(de.talvovio.meincongstar.R.id.reset_password_step_1_via_email).setOnClickListener(v -> viewModel.onResetViaEmailClicked());
    }
}
