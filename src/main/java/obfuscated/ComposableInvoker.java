/*
 * Holds the arguments for calling LabeledItems.LabeledItem again. When invoked with a Composer, it
 * passes the stored index, label, count, size and modifier back into that call and returns Unit.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableInvoker implements TwoArgFunction {
    public final int index;
    public final String label;
    public final int count;
    public final int size;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableInvoker(int index, String label, int count, int size, Modifier modifier, int changedFlags) {
        this.index = index;
        this.label = label;
        this.count = count;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The Composer comes first; the Integer after it is only cast and null-checked through
        // getClass.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        ItemDefaults defaults = LabeledItems.defaults;
        String str = this.label;
        // Bit 0 is set on the stored flags before updateChangedFlags processes them; for example,
        // stored flags of 4 become 5.
        int changed = ComposeBits.updateChangedFlags(this.changedFlags | 1);
        int i = this.size;
        Modifier modifier = this.modifier;
        LabeledItems.LabeledItem(this.index, str, this.count, i, modifier, composer, changed);
        return UnitValue.INSTANCE;
    }
}
