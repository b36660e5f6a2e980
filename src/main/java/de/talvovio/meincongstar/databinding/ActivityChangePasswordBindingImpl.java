/*
 * Wires a ChangePasswordViewModel to the change-password views by hand rather than through layout
 * expressions; the data-binding side only tracks an invalidate-all bit, which executeBindings
 * clears. Once both a view model and a lifecycle owner are present, bindViewModel attaches
 * observers to the model's flows, converted to LiveData. These push values into the rule view, the
 * error text, the submit button state and the progress bar. It also binds the two password inputs
 * and routes submit clicks to changePassword.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import de.talvovio.meincongstar.features.changepassword.ChangePasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fourteen ids fill slots 1 to 14 of the 15-slot bindings array; slot 0 is the tagged root
        // container.
        sViewsWithIds.put(2131362043, 1);
        sViewsWithIds.put(2131362031, 2);
        sViewsWithIds.put(2131362044, 3);
        sViewsWithIds.put(2131362045, 4);
        sViewsWithIds.put(2131362038, 5);
        sViewsWithIds.put(2131362034, 6);
        sViewsWithIds.put(2131362036, 7);
        sViewsWithIds.put(2131362032, 8);
        sViewsWithIds.put(2131362037, 9);
        sViewsWithIds.put(2131362033, 10);
        sViewsWithIds.put(2131362039, 11);
        sViewsWithIds.put(2131362035, 12);
        sViewsWithIds.put(2131362042, 13);
        sViewsWithIds.put(2131362041, 14);
    }

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots: nothing is registered with the base class, so onFieldChange has no
        // slot to report.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EditText) bindings[8]
            , (EditText) bindings[10]
            , (EditText) bindings[6]
            , (TextView) bindings[12]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[5]
            , (InputRulesLiveValidationView) bindings[11]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[14]
            , (Button) bindings[13]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only clears the invalidate-all bit; the views are updated by the LiveData observers set
        // up in bindViewModel.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Guards bindViewModel so the observers and the click listener are attached at most once per
     * binding.
     */
    private boolean viewModelBound;

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel viewModel) {
        mViewModel = viewModel;
        // Either setter may come first; whichever call finds both the model and the owner present
        // does the wiring.
        bindViewModel();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // super stores the owner, so getLifecycleOwner returns it inside bindViewModel.
        super.setLifecycleOwner(lifecycleOwner);
        bindViewModel();
    }

    /** The layout's expressions, bound once both the view model and the lifecycle owner are set. */
    private void bindViewModel() {
        final ChangePasswordViewModel viewModel = mViewModel;
        final LifecycleOwner owner = getLifecycleOwner();
        // Does nothing until both are set, and nothing after the first successful wiring; a later
        // setViewModel with another model stores it in mViewModel, but the views stay wired to the
        // first model.
        if (viewModelBound || viewModel == null || owner == null) return;
        viewModelBound = true;
        ViewModelBindings.bindValidatedText(oldPasswordInput, viewModel.getOldPassword(), owner);
        ViewModelBindings.bindValidatedText(newPasswordInput, viewModel.getNewPassword(), owner);
        // Each new-password text is forwarded to the rule view, so the displayed rules follow the
        // typing.
        FlowLiveDataConversions.asLiveData(viewModel.getNewPassword().getText()).observe(owner, passwordRules::setPassword);
        FlowLiveDataConversions.asLiveData(viewModel.getGeneralError()).observe(owner, errorText::setText);
        ViewModelBindings.bindEnabled(submitButton, FlowLiveDataConversions.asLiveData(viewModel.isChangePwButtonEnabled()), owner);
        // true shows the progress bar; false hides it with GONE, so it takes no layout space.
        FlowLiveDataConversions.asLiveData(viewModel.isLoading()).observe(owner, loading -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
        // The lambda captures the model present at wiring time, not whatever mViewModel holds
        // later.
        submitButton.setOnClickListener(v -> viewModel.changePassword());
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
