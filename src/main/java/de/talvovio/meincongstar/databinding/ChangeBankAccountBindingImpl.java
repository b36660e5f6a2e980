/*
 * Wires a bank-account form so that data flows from the views into the view model and never back.
 * The root and an inner LinearLayout take slots 0 and 1, and thirteen id-tagged views take slots 2
 * to 14 of a fifteen-slot array. setViewModel stores the model, sets bit 0x2 and requests a
 * rebind. executeBindings then attaches a TextWatcher that writes the typed IBAN into
 * getIbanInput() and a checked listener that writes the checkbox state into getSepaAccepted(). No
 * observables are registered, so nothing the model changes later reaches the views.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;

public class ChangeBankAccountBindingImpl extends ChangeBankAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.changeBankAccountDividerView, 2);
        sViewsWithIds.put(R.id.changeBankAccountToolbar, 3);
        sViewsWithIds.put(R.id.changeBankAccountScrollView, 4);
        sViewsWithIds.put(R.id.changeBankAccountHeaderText, 5);
        sViewsWithIds.put(R.id.changeBankAccountTextInputLayout, 6);
        sViewsWithIds.put(R.id.changeBankAccountInput, 7);
        sViewsWithIds.put(R.id.changeBankAccountInfoText, 8);
        sViewsWithIds.put(R.id.changeBankAccountContentLayout, 9);
        sViewsWithIds.put(R.id.changeBankAccountCaptionText, 10);
        sViewsWithIds.put(R.id.changeBankAccountAgreementCheckBox, 11);
        sViewsWithIds.put(R.id.changeBankAccountNoteText, 12);
        sViewsWithIds.put(R.id.changeBankAccountMoreDetailButton, 13);
        sViewsWithIds.put(R.id.changeBankAccountDetailInformation, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    @Nullable
    private android.text.TextWatcher ibanWatcher;

    public ChangeBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: root 0, inner layout 1, and ids 2 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChangeBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        // The inner LinearLayout in slot 1 has no entry in the id table, yet it is mapped and its
        // tag is cleared like the root's.
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both bits are set, but listeners are attached only once a non-null model is
                // present.
                mDirtyFlags = 0x3L;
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
            // Nothing is stored for any id and true is returned. A model only takes effect through
            // setViewModel.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountViewModel viewModel) {
        // The super call stores the field first, so the pass that this rebind triggers reads the
        // new model.
        super.setViewModel(viewModel);
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountViewModel viewModel = mViewModel;
        // The typed IBAN and the SEPA check flow into the view model's fields (two-way binding).
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            if (ibanWatcher != null) {
                // Removing the previous watcher means each edit reaches only the current model
                // once. Without it, every earlier model would keep receiving the IBAN text.
                accountInput.removeTextChangedListener(ibanWatcher);
            }
            ibanWatcher = new android.text.TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                // Every edit, including a programmatic setText, writes the whole current text, for
                // example "DE12" after the fourth character.
                @Override public void afterTextChanged(android.text.Editable s) { viewModel.getIbanInput().setValue(s.toString()); }
            };
            accountInput.addTextChangedListener(ibanWatcher);
            // setOnCheckedChangeListener replaces any earlier listener, so unlike the watcher it
            // needs no removal.
            agreementCheckBox.setOnCheckedChangeListener((button, checked) -> viewModel.getSepaAccepted().setValue(checked));
        }
    }
}
