/*
 * Data-binding class for a layout with a ComposeView and a LinearLayout container, built through
 * the base binding constructor. Its pending-change state is a single long, read and cleared under
 * the instance lock.
 */
package obfuscated;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import de.talvovio.meincongstar.R;

public class ComposeErrorBinding extends BaseBinding {
    /**
     * Maps the composeErrorView resource id to 1; filled once in the static block when the class
     * loads.
     */
    public static final SparseIntArray idMap;
    /**
     * Zero means no pending changes; both hasDirtyFlags and clearDirtyFlags touch it only while
     * holding the lock on this.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.composeErrorView, 1);
    }

    public ComposeErrorBinding(ComponentProvider bindingComponent, View root, ComposeView composeErrorView, LinearLayout container) {
        super(bindingComponent, root, composeErrorView, container);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasDirtyFlags() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, int index, Object value) {
        return false;
    }

    /**
     * Reports true for every field id and value, whereas onFieldChange reports false for every
     * input.
     */
    @Override
    public final boolean onFieldChangeSimple(int fieldId, Object value) {
        return true;
    }
}
