/*
 * Two-argument function with two behaviours chosen by mode. Mode 0 runs the wrapped function to
 * get a list, checks that each non-null item can be saved by the value context, and returns a
 * copy, or null when the list is empty. Any other mode treats its arguments as a composer and
 * flags and renders PrepaidBalanceTitle with the wrapped content.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListSaveable implements TwoArgFunction {
    public final TwoArgFunction content;
    public final int mode;

    // Always selects the composable branch; the first argument is not used
    public ListSaveable(int mode, TwoArgFunction content) {
        this.mode = 1;
        this.content = content;
    }

    /**
     * Mode 0 selects the list-saving branch.
     */
    public ListSaveable(TwoArgFunction content) {
        this.mode = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (mode) {
            case 0: {
                final ValueContext valueContext = (ValueContext) object;
                final List list = (List) content.invoke(valueContext, object2);
                final Collection collection = (Collection) list;
                int i = 0;
                for (int size = collection.size(); i < size; ++i) {
                    final Object value = list.get(i);
                    // Null items skip the check; the first item that can't be saved stops the
                    // loop, e.g. a failure at position 2 throws "item at index 2 can't be saved: "
                    // followed by the item.
                    if (value != null && !valueContext.canSave(value)) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("item at index ");
                        sb.append(i);
                        sb.append(" can't be saved: ");
                        sb.append(value);
                        throw new IllegalArgumentException(sb.toString().toString());
                    }
                }
                // An empty result becomes null instead of an empty list; otherwise a new ArrayList
                // copy is returned, so it is a separate list from the one the wrapped function
                // produced.
                return !collection.isEmpty() ? new ArrayList(collection) : null;
            }
            default: {
                final Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The composable is called with flag word 1 converted by ComposeBits, passing the
                // wrapped content unchanged.
                PrepaidBalanceCardKt.PrepaidBalanceTitle(ComposeBits.changedFlags(1), composer, this.content);
                return Unit.INSTANCE;
            }
        }
    }
}
