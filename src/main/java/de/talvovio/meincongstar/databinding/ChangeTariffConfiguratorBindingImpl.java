/*
 * Binds the change-tariff configurator layout: the constructor maps seventeen view slots from the
 * root, registers one nested price binding and schedules a full bind. setViewModel, or setVariable
 * with id 11, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, applies the view model's button
 * colors when either bit is set, and then forwards to the nested price binding so its pending
 * changes are applied in the same pass.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorViewModel;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;
import de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters;

public class ChangeTariffConfiguratorBindingImpl extends ChangeTariffConfiguratorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;

    static {
        // Slot 1 holds one include whose binding is stored in slot 3; the count of 17 must match
        // the one passed to mapBindings below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(1, new String[]{"change_tariff_product_price"}, new int[]{3}, new int[]{2131558461});

        // Views found by id, each mapped to one of slots 4 to 16; the private constructor casts
        // slots by number, so these numbers and its cast list must stay in step.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362093, 4);
        viewIndexes.put(2131362087, 5);
        viewIndexes.put(2131362086, 6);
        viewIndexes.put(2131362088, 7);
        viewIndexes.put(2131362134, 8);
        viewIndexes.put(2131362065, 9);
        viewIndexes.put(2131362092, 10);
        viewIndexes.put(2131362090, 11);
        viewIndexes.put(2131362091, 12);
        viewIndexes.put(2131362106, 13);
        viewIndexes.put(2131362105, 14);
        viewIndexes.put(2131362075, 15);
        viewIndexes.put(2131362064, 16);
    }

    @Nullable
    private final ChangeTariffProductPriceBinding firstPriceBinding;
    /**
     * Bit 1 means a new view model and bit 2 means a full invalidate; the starting value of -1 has
     * every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ChangeTariffConfiguratorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the nested price block still needs a pass here, because
        // executeBindings is what forwards to it.
        if (firstPriceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The nested binding is invalidated too, so a full rebind also redraws the price block.
        firstPriceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the nested price binding.
        firstPriceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the view model; any other id is reported as not set, so the caller can tell
        // that it was ignored.
        if (11 == variableId) {
            setViewModel((ChangeTariffConfiguratorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeTariffConfiguratorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int buttonColor = 0;
        int buttonTextColor = 0;
        ChangeTariffConfiguratorViewModel viewModel = this.viewModel;

        // Mask 3 covers both bits. With a null view model, both colors stay 0 and the next block
        // still writes them, so the button gets background color 0 and text color 0.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            buttonColor = viewModel.getButtonColor();
            buttonTextColor = viewModel.getButtonTextColor();
        }

        if ((dirtyFlags & 3) != 0) {
            DataBindingAdapters.setBackground(this.configuratorButton, Converters.convertColorToDrawable(buttonColor));
            this.configuratorButton.setTextColor(buttonTextColor);
        }

        // Runs the nested block's pending bindings whether or not this binding's own flags were
        // set.
        executeBindingsOn(firstPriceBinding);
    }

    private ChangeTariffConfiguratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped slots in the base constructor's parameter order, with 0 observed local
        // fields; slot 0 is the root LinearLayout.
        super(bindingComponent, root, 0, (TextView) bindings[16], (LinearLayout) bindings[9], (Button) bindings[2], (LinearLayout) bindings[15], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (LinearLayout) bindings[1], (CheckMarkListView) bindings[11], (ImageView) bindings[12], (TextView) bindings[10], (Toolbar) bindings[4], (TextView) bindings[14], (TextView) bindings[13], (TabLayout) bindings[8], (LinearLayout) bindings[0]);
        // Clears the tags that located these three views during mapping, then tags the root and
        // schedules the first full bind.
        this.configuratorButton.setTag(null);
        this.priceContainer.setTag(null);
        this.rootLayout.setTag(null);
        firstPriceBinding = (ChangeTariffProductPriceBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(firstPriceBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count is 0 above), so a field change never dirties
        // this binding.
        return false;
    }
}
