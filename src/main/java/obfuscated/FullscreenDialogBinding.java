/*
 * Binding for a layout with a toolbar and a description view, tracking pending changes in the
 * dirtyFlags word. It declares no bindable variables: field changes return false, and setVariable
 * returns true for every key without storing the value. The static viewIdIndex maps the toolbar
 * and description ids to 1 and 2.
 */
package obfuscated;

import android.util.SparseIntArray;
import android.view.View;

import de.talvovio.meincongstar.R;

public class FullscreenDialogBinding extends BindingBase {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    @Override
    public final boolean hasPendingFlags() {
        // Both flag methods lock on this, so a read or reset of the 64-bit field is never seen
        // half-written by another thread.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void clearPendingFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public FullscreenDialogBinding(Object mObjectIdOut, View ignoreRootObj, int p2) {
        super(mObjectIdOut, ignoreRootObj, p2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int binderIndex, Object p3) {
        return false;
    }

    @Override
    public final boolean setVariable(int key, Object value) {
        // Every key counts as handled, and the value is dropped.
        return true;
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIdIndex = sparseIntArray).put(R.id.fullscreen_dialog_toolbar, 1);
        sparseIntArray.put(R.id.fullscreen_dialog_description, 2);
    }
}
