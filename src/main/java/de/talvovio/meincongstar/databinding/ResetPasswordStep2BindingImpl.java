/*
 * Concrete binding for reset-password step two. It maps nine layout ids to slots 1 to 9 of a
 * ten-slot array, with slot 0 holding the root LinearLayout. It then hands the cast views to the
 * abstract constructor. The layout's data is wired by hand in bindViewModel, not in
 * executeBindings, which only clears the dirty flag. setViewModel and setLifecycleOwner may be
 * called in either order. Each one calls bindViewModel, which does its work a single time, once
 * both the view model and the owner are present.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepViewModel;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.resetpassword.ConfirmationCodeEditText;

public class ResetPasswordStep2BindingImpl extends ResetPasswordStep2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value stored for each id is its slot in the bindings array, for example
        // R.id.submit_button goes to slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.hint_text, 4);
        sViewsWithIds.put(R.id.code_input_layout, 5);
        sViewsWithIds.put(R.id.code_input, 6);
        sViewsWithIds.put(R.id.timer_text, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
        sViewsWithIds.put(R.id.resend_button, 9);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows this to the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordStep2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ResetPasswordStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast by slot: bindings[0] is the root button container, bindings[1] the
        // toolbar, and bindings[8] and bindings[9] are the submit and resend buttons.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (ConfirmationCodeEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (Toolbar) bindings[1]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for every binding in this layout. requestRebind then schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value, so the view model must
        // arrive through setViewModel.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change leads
        // to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only. The views are updated by bindViewModel and by the observers it
            // registers.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set on the first complete bind so observers and click listeners are never registered twice.
     */
    private boolean viewModelBound;

    @Override
    public void setViewModel(@Nullable ResetPasswordSecondStepViewModel viewModel) {
        mViewModel = viewModel;
        bindViewModel();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The super call comes first so that getLifecycleOwner in bindViewModel returns the new
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        bindViewModel();
    }

    /** The layout's expressions, bound once both the view model and the lifecycle owner are set. */
    private void bindViewModel() {
        final ResetPasswordSecondStepViewModel viewModel = mViewModel;
        final LifecycleOwner owner = getLifecycleOwner();
        // Returns early until both values are present. After the first bind, a later view model or
        // owner changes no wiring, so the views stay tied to the first view model.
        if (viewModelBound || viewModel == null || owner == null) return;
        viewModelBound = true;
        // Set once from the view model, not observed, so later changes to the description are not
        // shown.
        hintText.setText(viewModel.getDescription());
        ViewModelBindings.bindValidatedText(codeInput, viewModel.getCodeField(), owner);
        ViewModelBindings.bindText(timerText, viewModel.getTimerText(), owner);
        ViewModelBindings.bindEnabled(resendButton, viewModel.getResendEnabled(), owner);
        // The lambdas capture the local viewModel, so clicks reach the view model bound here even
        // if mViewModel is later replaced.
        submitButton.setOnClickListener(v -> viewModel.submitCode());
        resendButton.setOnClickListener(v -> viewModel.onResendCode());
    }
}
