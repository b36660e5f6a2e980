/*
 * Binds the current-mix section's phone, SMS and data TextViews to a CurrentMixViewModel's three
 * LiveData items. Setting the view model, or a change in any of those LiveData, marks a dirty bit
 * and requests a rebind. executeBindings re-registers all three and passes each to show, which
 * hides a view that has no item and otherwise applies its text, icon and colour.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import databinding.DashboardCurrentMixBinding;
import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.currentmix.CurrentMixViewModel;

/**
 * The current-mix section's binding: each contingent's view shows its mix item (text, icon,
 * colour) as the view model's phoneContingent, smsContingent and dataContingent give it.
 */
public class DashboardCurrentMixBindingImpl extends DashboardCurrentMixBinding {

    private long mDirtyFlags = -1L;

    public DashboardCurrentMixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are looked up by id instead of through mapBindings; the 3 is the number of
        // observed LiveData slots.
        super(bindingComponent, root, 3, (TextView) root.findViewById(R.id.current_mix_phone),
                (TextView) root.findViewById(R.id.current_mix_sms), (TextView) root.findViewById(R.id.current_mix_data));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks a full invalidation and 0x8 the view model; bits 0x1 to 0x4 come from
            // onFieldChange for slots 0 to 2.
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
        if (variable instanceof CurrentMixViewModel) {
            setViewModel((CurrentMixViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CurrentMixViewModel viewModel) {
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
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CurrentMixViewModel viewModel = mViewModel;
        LiveData<CurrentMixViewModel.MixItem> phone = viewModel != null ? viewModel.getPhoneContingent() : null;
        LiveData<CurrentMixViewModel.MixItem> sms = viewModel != null ? viewModel.getSmsContingent() : null;
        LiveData<CurrentMixViewModel.MixItem> data = viewModel != null ? viewModel.getDataContingent() : null;
        // Slot numbers match onFieldChange, so a new data item in slot 2 sets bit 0x4 and
        // schedules this method again.
        updateLiveDataRegistration(0, phone);
        updateLiveDataRegistration(1, sms);
        updateLiveDataRegistration(2, data);
        show(phoneView, phone);
        show(smsView, sms);
        show(dataView, data);
    }

    private static void show(TextView view, @Nullable LiveData<CurrentMixViewModel.MixItem> item) {
        // A null LiveData and a LiveData without a value are treated alike: the view goes GONE and
        // keeps its previous text, icon and colour.
        CurrentMixViewModel.MixItem value = item != null ? item.getValue() : null;
        view.setVisibility(value != null ? View.VISIBLE : View.GONE);
        if (value == null) return;
        view.setText(value.getText());
        // Icon and colour are resource ids: the icon is drawn on the left at its intrinsic size,
        // with 0 meaning no drawable on the other sides, and the colour is resolved against the
        // view's context.
        view.setCompoundDrawablesWithIntrinsicBounds(value.getIcon(), 0, 0, 0);
        view.setTextColor(ContextCompat.getColor(view.getContext(), value.getColor()));
    }
}
