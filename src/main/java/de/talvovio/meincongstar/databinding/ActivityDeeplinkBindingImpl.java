/*
 * Binds the deep-link layout to a DeepLinkViewModel. The model's deep-link BindableField is
 * observed as local field 0 and handed, together with the root LinearLayout, to
 * DataBindingAdapters.bindBooleanField. Any of three dirty bits (field changed, model set,
 * invalidate all) makes executeBindings re-fetch the field from the current model, re-register it
 * and run the adapter again.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talvovio.meincongstar.BR;

public class ActivityDeeplinkBindingImpl extends ActivityDeeplinkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDeeplinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no ids, so the bindings array holds only the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityDeeplinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit and falls inside the 0x7 mask, so the first pass after
            // construction binds.
            mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0: {
                return L_DEEPLINKFIELD((de.talvovio.livedata.BindableField<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean L_DEEPLINKFIELD(de.talvovio.livedata.BindableField<java.lang.Boolean> L_DEEPLINKFIELDField, int fieldId) {
        // Only a whole-object change marks bit 0x1. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable de.talvovio.meincongstar.features.deeplink.DeepLinkViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setModel((de.talvovio.meincongstar.features.deeplink.DeepLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean L_DEEPLINKFieldGetFB = null;
        de.talvovio.livedata.BindableField<java.lang.Boolean> L_DEEPLINKFieldField = null;
        de.talvovio.meincongstar.features.deeplink.DeepLinkViewModel modelP = mModel;

        // With no model, null is registered, which removes any observer, and null reaches the
        // adapter.
        if ((dirtyFlags & 0x7L) != 0) { // L_DEEPLINKField
                    if (modelP != null) {
                        L_DEEPLINKFieldField = modelP.getDeepLinkField();
                    }
                    updateLiveDataRegistration(0, L_DEEPLINKFieldField);
                    L_DEEPLINKFieldGetFB = L_DEEPLINKFieldField != null ? L_DEEPLINKFieldField.getValue() : null;

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the field object itself, not its current value.
            de.talvovio.meincongstar.shared.ui.databinding.DataBindingAdapters.bindBooleanField(this.rootLayout, L_DEEPLINKFieldField, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): L_DEEPLINKField
        flag 1 (0x2L): mModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
