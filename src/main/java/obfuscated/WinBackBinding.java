/*
 * Data binding for the win-back screen layout. A static table maps eight view ids to indices 1 to
 * 8, and the constructor hands the button, headline, subline and toolbar to the base binding. The
 * class observes no fields and holds no variables, so executeBindings only clears the dirty bits.
 * Those bits are read and written only while holding the lock on this.
 */
package obfuscated;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.talvovio.meincongstar.R;

public class WinBackBinding extends WinBackBindingBase {
    /**
     * Eight entries mapping each listed view id to an index, from the toolbar at 1 to the image at
     * 8.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero bit means bindings are pending; guarded by synchronized(this) in every shown
     * access.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.win_back_toolbar, 1);
        sViewsWithIds.put(R.id.win_back_headline, 2);
        sViewsWithIds.put(R.id.win_back_subline, 3);
        sViewsWithIds.put(R.id.win_back_info_text, 4);
        sViewsWithIds.put(R.id.win_back_button, 5);
        sViewsWithIds.put(R.id.win_back_description_2, 6);
        sViewsWithIds.put(R.id.win_back_description, 7);
        sViewsWithIds.put(R.id.win_back_image, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings return false until a bit is set
            // again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts; for example, 0b100 reports pending just as 1 does.
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returns false for every field, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Reports every variable id as accepted and ignores the value.
        return true;
    }

    public WinBackBinding(BindingComponent bindingComponent, View root, Button winBackButton, TextView winBackHeadline, TextView winBackSubline, Toolbar winBackToolbar) {
        super(bindingComponent, root, winBackButton, winBackHeadline, winBackSubline, winBackToolbar);
    }
}
