/*
 * Binds the shopping cart layout, which has no variables of its own but contains two price blocks.
 * The constructor maps eighteen slots, registers the included bindings from slots 3 and 4, and
 * schedules a full bind. hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings
 * each pass the call on to both nested bindings, so the price blocks rebind together with the
 * cart. The cart's single dirty bit only signals that a pass is due.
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
import androidx.lifecycle.LifecycleOwner;

import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView;
import de.talvovio.meincongstar.shared.ui.customviews.CheckMarkListView;

public class ChangeTariffShoppingCartBindingImpl extends ChangeTariffShoppingCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;

    static {
        // The same price layout is included twice: the include in slot 1 becomes slot 3, and the
        // include in slot 2 becomes slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(1, new String[]{"change_tariff_product_price"}, new int[]{3}, new int[]{2131558461});
        includedLayouts.setIncludes(2, new String[]{"change_tariff_product_price"}, new int[]{4}, new int[]{2131558461});

        // Thirteen views are found by id into slots 5 to 17; slot 0 is the root.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362153, 5);
        viewIndexes.put(2131362145, 6);
        viewIndexes.put(2131362147, 7);
        viewIndexes.put(2131362146, 8);
        viewIndexes.put(2131362150, 9);
        viewIndexes.put(2131362149, 10);
        viewIndexes.put(2131362091, 11);
        viewIndexes.put(2131362139, 12);
        viewIndexes.put(2131362144, 13);
        viewIndexes.put(2131362080, 14);
        viewIndexes.put(2131362136, 15);
        viewIndexes.put(2131362151, 16);
        viewIndexes.put(2131362152, 17);
    }

    @Nullable
    private final ChangeTariffProductPriceBinding firstPriceBinding;
    @Nullable
    private final ChangeTariffProductPriceBinding secondPriceBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ChangeTariffShoppingCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Either nested block having pending changes is enough to need a pass here, because
        // executeBindings is what forwards to them.
        if (firstPriceBinding.hasPendingBindings()) {
            return true;
        }
        if (secondPriceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }
        firstPriceBinding.invalidateAll();
        // Both price blocks are invalidated, so a full invalidate redraws them as well.
        secondPriceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstPriceBinding.setLifecycleOwner(lifecycleOwner);
        secondPriceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports every id as set and stores nothing, because the cart has no variable field.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clears only the cart's bit. Each nested binding clears its own flags when
        // executeBindingsOn runs it.
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(firstPriceBinding);
        executeBindingsOn(secondPriceBinding);
    }

    private ChangeTariffShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order; only the three layouts located
        // by tag have their tags cleared.
        super(bindingComponent, root, 0, (ImageView) bindings[14], (ImageView) bindings[11], (AcceptLegalView) bindings[15], (TextView) bindings[12], (LinearLayout) bindings[13], (TextView) bindings[6], (CheckMarkListView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[1], (CheckMarkListView) bindings[10], (TextView) bindings[9], (TextView) bindings[16], (Button) bindings[17], (Toolbar) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[0]);
        this.secondSection.setTag(null);
        this.bottomSection.setTag(null);
        this.footerSection.setTag(null);
        firstPriceBinding = (ChangeTariffProductPriceBinding) bindings[3];
        // Each include is registered as a child right after it is read from its slot.
        setContainedBinding(firstPriceBinding);
        secondPriceBinding = (ChangeTariffProductPriceBinding) bindings[4];
        setContainedBinding(secondPriceBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
