/*
 * Data binding for one TextView with a single variable, id 1, of type Zn6. n stores the variable,
 * sets dirty bit 1 and asks for a rebind through d and k. e takes and clears dirtyFlags under the
 * lock and, when either of the low two bits is set, applies eA8.a with null and text color 0 to
 * the view. f reports whether any bits are still waiting.
 */
package obfuscated;

import android.view.View;
import android.widget.TextView;

public class TextBindingImpl extends ao6 {
    /**
     * Bit set of changes waiting for e; every read and write happens under the instance lock.
     */
    public long dirtyFlags;

    public TextBindingImpl(kI1 component, View root, TextView accountName) {
        super(component, root, accountName);
    }

    // Applies the pending bindings to the text view.
    @Override
    public final void e() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock together means bits set by a concurrent n after
            // this point are kept for the next pass rather than lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Zn6 vm = this.s;
        // Only the low two bits matter here; for example, dirty 0b101 leaves 0b01, so the view is
        // updated.
        long dirtyBits = dirty & 0b11L;
        if (dirtyBits != 0L && vm != null) {
            throw null;
        }
        if (dirtyBits != 0L) {
            eA8.a(this.r, null);
            this.r.setTextColor(0);
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object observable) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    // Sets the binding variable with the given id.
    @Override
    public final boolean n(int variableId, Object variable) {
        if (1 == variableId) {
            this.s = (Zn6) variable;
            synchronized (this) {
                // Sets bit 0, which falls inside the mask e checks, so the next e updates the
                // view.
                this.dirtyFlags |= 0x1L;
            }
            d(1);
            k();
            return true;
        }
        return false;
    }
}
