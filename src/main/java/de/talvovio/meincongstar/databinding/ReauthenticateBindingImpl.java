/*
 * Wires the reauthenticate layout to its view model by direct calls rather than binding
 * expressions, so executeBindings has nothing to evaluate. bindViewModel does the wiring once both
 * a view model and a lifecycle owner are present. setViewModel and setLifecycleOwner may come in
 * either order, since each one tries bindViewModel and the second call completes it. After that
 * first wiring the views stay attached to that view model, and the dirty flag only tracks
 * invalidation.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import de.talvovio.meincongstar.features.reauthentication.ReauthenticationViewModel;

import com.google.android.material.textfield.TextInputLayout;

import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public class ReauthenticateBindingImpl extends ReauthenticateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five id-only views fill slots 1 to 5; slot 0 is the root LinearLayout.
        sViewsWithIds.put(2131362850, 1);
        sViewsWithIds.put(2131362847, 2);
        sViewsWithIds.put(2131362848, 3);
        sViewsWithIds.put(2131362849, 4);
        sViewsWithIds.put(2131362846, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ReauthenticateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReauthenticateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (InfoTextView) bindings[2]
            , (TextInputLayout) bindings[3]
            , (EditText) bindings[4]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
     * Set by the first successful bindViewModel. After that, later calls with another view model
     * or owner change no view wiring.
     */
    private boolean viewModelBound;

    @Override
    public void setViewModel(@Nullable ReauthenticationViewModel viewModel) {
        // The field is stored before bindViewModel so that the guard sees the new value.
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
        final ReauthenticationViewModel viewModel = mViewModel;
        final LifecycleOwner owner = getLifecycleOwner();
        // Example: setViewModel called first finds no owner and returns here, and
        // setLifecycleOwner then finds both and binds. A second setViewModel with another model
        // also returns here, because the flag is already set.
        if (viewModelBound || viewModel == null || owner == null) return;
        viewModelBound = true;
        infoText.setText(viewModel.getReauthenticationInfoText());
        ViewModelBindings.bindValidatedText(passwordInput, viewModel.getPassword(), owner);
        ViewModelBindings.bindEnabled(actionButton, viewModel.isSubmitButtonEnabled(), owner);
        // The lambda captures the local viewModel, so clicks go to the model bound here even if
        // mViewModel is replaced later.
        actionButton.setOnClickListener(v -> viewModel.callRevalidate());
    }
}
