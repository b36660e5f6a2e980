/*
 * Binds the bank-account screen to a BankAccountViewModel. The action button's click goes to
 * onActionClicked, the IBAN and BIC come from the bankAccount LiveData, and the owner text comes
 * from the customer-name StateFlow. Both sources are observed through local fields 0 and 1. A
 * change in either sets bit 0x1 and schedules executeBindings, which rewrites all three texts on
 * every pass but re-attaches the click listener only after a new view model was set. Without a
 * view model, executeBindings binds nothing.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.R;

public class ActivityMyDataBankAccountBindingImpl extends ActivityMyDataBankAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Fifteen ids fill slots 1 to 15 and the root takes slot 0, hence the array size of 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoText, 1);
        sViewsWithIds.put(R.id.listLayout, 2);
        sViewsWithIds.put(R.id.oneLayoutList, 3);
        sViewsWithIds.put(R.id.oneTextList, 4);
        sViewsWithIds.put(R.id.oneChipList, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.bankNameText, 8);
        sViewsWithIds.put(R.id.ibanText, 9);
        sViewsWithIds.put(R.id.bicText, 10);
        sViewsWithIds.put(R.id.ownerText, 11);
        sViewsWithIds.put(R.id.statusText, 12);
        sViewsWithIds.put(R.id.dateText, 13);
        sViewsWithIds.put(R.id.actionButton, 14);
        sViewsWithIds.put(R.id.checkMarkList, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Remembers which model customerNameLiveData was built for, so the LiveData is rebuilt only
     * when the model changes.
     */
    @Nullable
    private de.talvovio.meincongstar.features.bankaccount.BankAccountViewModel customerNameViewModel;
    @Nullable
    private androidx.lifecycle.LiveData<String> customerNameLiveData;

    public ActivityMyDataBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityMyDataBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the view model's bank account. The views are not passed in the
        // same order as their id slots, so the slot indices here differ from sViewsWithIds.
        super(bindingComponent, root, 2
                , (de.talvovio.meincongstar.shared.ui.customviews.InfoTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.Button) bindings[7]
                , (de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x1, not 0x2. A pass started from here rewrites the texts but does not
            // re-attach the click listener.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bank account changed: its texts are bound again.
        synchronized (this) {
            // Reacts the same way to a change in either slot 0 or slot 1 and always asks for a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable de.talvovio.meincongstar.features.bankaccount.BankAccountViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass attach a click listener bound to this model.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final de.talvovio.meincongstar.features.bankaccount.BankAccountViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // The flags are already cleared, so this pass's dirty bits are dropped. The views keep
            // their previous texts and listener.
            return;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The lambda captures this pass's model. The next setViewModel replaces it.
            actionButton.setOnClickListener(view -> viewModel.onActionClicked());
        }
        // The IBAN and BIC of the loaded account; the customer's name as the holder.
        updateLiveDataRegistration(0, viewModel.bankAccount());
        obfuscated.BankAccount account = viewModel.bankAccount().getValue();
        // An account that has not loaded yet leaves the IBAN and BIC texts set to null.
        ibanText.setText(account == null ? null : account.getIban());
        bicText.setText(account == null ? null : account.getBic());
        // The customer name is a StateFlow; one LiveData per view model watches it as local field 1.
        if (customerNameViewModel != viewModel) {
            customerNameViewModel = viewModel;
            // asLiveData with a 5000 ms timeout keeps collecting the flow for five seconds after
            // the last active observer goes away.
            customerNameLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(viewModel.getCustomerName(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L);
        }
        // Passing the same cached object each pass keeps one observer in slot 1 instead of
        // swapping in a new one on every rebind.
        updateLiveDataRegistration(1, customerNameLiveData);
        // The text is read straight from the StateFlow. The LiveData only serves to trigger the
        // rebind.
        ownerText.setText(viewModel.getCustomerName().getValue());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
