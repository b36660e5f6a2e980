/*
 * Binds the dashboard's three buttons to a DashboardViewModel. Setting the view model, or a change
 * in one of its three LiveData flags, marks a dirty bit and asks for a rebind. executeBindings
 * then re-reads all three flags, re-registers them and shows or hides each button. Taps go to
 * whatever view model is set when the tap happens.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import databinding.DashboardBinding;
import de.talvovio.meincongstar.features.main.DashboardViewModel;

/**
 * The legacy dashboard's binding: each entry's visibility follows its view model flag
 * (showPrepaidTopupButton, showConnectionDataButton, showCurrentMix); taps call onTopUpClicked,
 * onConnectionDataClicked and onEditMixClicked.
 */
public class DashboardBindingImpl extends DashboardBinding {

    /**
     * Dirty bits: 0x1, 0x2 and 0x4 are the observed flags in slots 0 to 2, 0x8 is the view model
     * and 0x10 a full invalidation. Starting at -1 leaves every bit pending.
     */
    private long mDirtyFlags = -1L;

    public DashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's tagged views into four slots; slots 1 to 3 become the
        // three buttons, and the 3 passed to super is the number of observed LiveData slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3]);
        root.setTag(null);
        topUpButton.setTag(null);
        connectionDataButton.setTag(null);
        editMixButton.setTag(null);
        setRootTag(root);
        // Each listener reads mViewModel at tap time, so a view model set later is used, and with
        // none a tap does nothing; only the connection-data handler receives the tapped view.
        topUpButton.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onTopUpClicked(); });
        connectionDataButton.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onConnectionDataClicked(v); });
        editMixButton.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onEditMixClicked(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof DashboardViewModel) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            // A change in slot 2, the mix flag, sets bit 0x4, for example; a change reported with
            // any field id other than 0 is ignored.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are cleared and every view is rebound, whichever bit caused the rebind.
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = mViewModel;
        LiveData<Boolean> topUp = viewModel != null ? viewModel.getShowPrepaidTopupButton() : null;
        LiveData<Boolean> connectionData = viewModel != null ? viewModel.getShowConnectionDataButton() : null;
        LiveData<Boolean> mix = viewModel != null ? viewModel.getShowCurrentMix() : null;
        // Re-registering moves each slot's observer to the current view model's LiveData, or drops
        // it when the view model is null.
        updateLiveDataRegistration(0, topUp);
        updateLiveDataRegistration(1, connectionData);
        updateLiveDataRegistration(2, mix);
        topUpButton.setVisibility(isTrue(topUp) ? View.VISIBLE : View.GONE);
        connectionDataButton.setVisibility(isTrue(connectionData) ? View.VISIBLE : View.GONE);
        editMixButton.setVisibility(isTrue(mix) ? View.VISIBLE : View.GONE);
    }

    /**
     * A null LiveData, a null value and false all give false, so a button stays GONE until its
     * flag is true.
     */
    private static boolean isTrue(@Nullable LiveData<Boolean> flag) {
        return flag != null && Boolean.TRUE.equals(flag.getValue());
    }
}
