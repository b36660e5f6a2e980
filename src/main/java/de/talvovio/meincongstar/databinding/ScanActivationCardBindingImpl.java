/*
 * Concrete binding for the activation-card scan layout. Three ids are mapped to slots 1 to 3 of a
 * four-slot array, and the root RelativeLayout takes slot 0. Variable id 11 is routed through
 * setVariable to setViewModel. The dirty-flag methods track one pending bit, which executeBindings
 * clears without writing to any view.
 */
package de.talvovio.meincongstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.activatesim.scan.ScanPrepaidActivationCardViewModel;
import de.talvovio.meincongstar.features.activatesim.scan.ScannerGraphic;
import de.talvovio.meincongstar.shared.ui.customviews.camera.CameraView;

public class ScanActivationCardBindingImpl extends ScanActivationCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot positions: camera view 1, overlay graphic 2, title 3.
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.camera_overlay_graphic, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    private long mDirtyFlags = -1L;

    public ScanActivationCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScanActivationCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order the abstract constructor expects.
        super(bindingComponent, root, 0
            , (CameraView) bindings[1]
            , (ScannerGraphic) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clears the root's layout tag so that setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 as the pending marker, and hasPendingBindings reports any nonzero
                // value.
                mDirtyFlags = 0x2L;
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
        // Only variable id 11 is accepted and cast to the view model. Any other id returns false.
        if (11 == variableId) {
            setViewModel((ScanPrepaidActivationCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScanPrepaidActivationCardViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending bit without touching any view.
            mDirtyFlags = 0;
        }
    }
}
