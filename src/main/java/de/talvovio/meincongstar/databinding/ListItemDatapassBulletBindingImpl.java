/*
 * Binds a single bullet line of the data pass checkout. The description of the model's BulletItem
 * becomes the text of bulletText, and a fixed start drawable is set on the same view. setModel
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings applies the text when either bit is
 * set but the drawable only when 0x2 is set.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemDatapassBulletBindingImpl extends ListItemDatapassBulletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemDatapassBulletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, and both views are found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemDatapassBulletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.bulletText.setTag(null);
        setRootTag(root);
        // This first invalidateAll sets 0x2, which is what makes the first pass apply the
        // drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false.
        if (5 == variableId) {
            setModel((de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel.DataPassBulletItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel.DataPassBulletItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // Only 0x1 is added here. If no full rebind is pending, the next pass sees flags 0x1,
            // refreshes the text and skips the drawable, because 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a model set during the pass
            // marks the binding again.
            mDirtyFlags = 0;
        }
        java.lang.String modelBulletItemDescription = null;
        de.talvovio.meincongstar.shared.domain.BulletItem modelBulletItem = null;
        de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutViewModel.DataPassBulletItemViewModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model or a null bullet item leaves the description null, so bulletText is
                // set to null text.
                if (model != null) {
                    // read model.getBulletItem()
                    modelBulletItem = model.getBulletItem();
                }
                if (modelBulletItem != null) {
                    // read model.getBulletItem().getDescription()
                    modelBulletItemDescription = modelBulletItem.getDescription();
                }
        }
        // the bullet drawable does not depend on the model and is only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            android.widget.TextView view = this.bulletText;
            // The drawable is loaded through AppCompatResources using the view's own context.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(view, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), 2131231028));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bulletText, modelBulletItemDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The value starts as all ones, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
