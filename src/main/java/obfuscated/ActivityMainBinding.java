/*
 * Data-binding class for a layout whose binding holds no variables; it tracks a single dirty flag,
 * reports pending work while that flag is nonzero, and clears it when bindings run. invalidateAll
 * sets the flag and then asks for a rebind, and executeBindings resets it, each under the instance
 * lock.
 */
package obfuscated;

import android.util.SparseIntArray;
import android.view.View;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.core.ui.OverlayDetectingView;

public class ActivityMainBinding
        extends ActivityMainBindingBase {
    /**
     * Maps view ids to index positions 1 to 4 for the root, main, main content and progress dialog
     * parent views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this; 0 means no bindings are pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.root, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.main_content, 3);
        sViewsWithIds.put(R.id.progress_dialog_parent, 4);
    }

    public ActivityMainBinding(BindingComponent component, View view, OverlayDetectingView overlayDetectingView) {
        super(component, view, overlayDetectingView);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Returns true for any variable id without storing the value.
        return true;
    }


    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
