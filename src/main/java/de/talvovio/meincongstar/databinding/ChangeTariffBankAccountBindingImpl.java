/*
 * Binds a layout without expressions or variables. The root and an inner LinearLayout take slots 0
 * and 1, and fourteen id-tagged views take slots 2 to 15 of a sixteen-slot array. Each view is
 * cast and passed to the base class. The dirty flag holds one bit. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, without touching any view.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class ChangeTariffBankAccountBindingImpl extends ChangeTariffBankAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Numbering starts at 2 because slot 0 holds the root and slot 1 the inner layout.
        sViewsWithIds.put(R.id.changeTariffBankAccountDividerView, 2);
        sViewsWithIds.put(R.id.changeTariffBankAccountToolbar, 3);
        sViewsWithIds.put(R.id.changeTariffBankAccountScrollView, 4);
        sViewsWithIds.put(R.id.changeTariffBankAccountContentLayout, 5);
        sViewsWithIds.put(R.id.changeTariffBankAccountTitleText, 6);
        sViewsWithIds.put(R.id.changeTariffBankAccountIconImage, 7);
        sViewsWithIds.put(R.id.changeTariffBankAccountLabelText, 8);
        sViewsWithIds.put(R.id.changeTariffBankAccountTextInputLayout, 9);
        sViewsWithIds.put(R.id.changeTariffBankAccountAccountInput, 10);
        sViewsWithIds.put(R.id.changeTariffBankAccountBottomSection, 11);
        sViewsWithIds.put(R.id.changeTariffBankAccountHintText, 12);
        sViewsWithIds.put(R.id.changeTariffBankAccountEnableSwitch, 13);
        sViewsWithIds.put(R.id.changeTariffBankAccountNoteText, 14);
        sViewsWithIds.put(R.id.changeTariffBankAccountSubmitButton, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChangeTariffBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: root 0, inner layout 1, and ids 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChangeTariffBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[15]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        // The inner layout has no id entry but is kept in slot 1, and its tag is cleared just like
        // the root's.
        this.innerLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is enough, because any nonzero value means a pass is pending.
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
            // Any id and value gives true, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
