/*
 * Comparator whose kind picks how the stored key is used. Kinds 0, 2 and 3 call a two-argument
 * function and take its integer result. Kind 1 compares by an array of selector functions in turn.
 * Any other kind orders sizes by their distance from a reference rectangle.
 */
package obfuscated;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class SortingComparator implements Comparator {
    public final Object key;
    public final int kind;

    public SortingComparator(int id, Object key) {
        this.kind = id;
        this.key = key;
    }

    @Override
    public final int compare(Object object, Object object2) {
        final Object key = this.key;
        switch (kind) {
            case 0: {
                return ((Number) ((ArgumentDispatchFunction) key).invoke(object, object2)).intValue();
            }
            case 1: {
                // The first selector that gives a non-zero result decides; the result is 0 only
                // when all selectors tie, which includes an empty array.
                for (final Function1 function1 : (Function1[]) key) {
                    final int b = Comparisons.compareValues((Comparable) function1.invoke(object), (Comparable) function1.invoke(object2));
                    if (b != 0) {
                        return b;
                    }
                }
                return 0;
            }
            case 2: {
                final StateHolderImpl.Defaults defaults = StateHolderImpl.defaults;
                return ((Number) ((LambdaAdapter2) key).invoke(object, object2)).intValue();
            }
            case 3: {
                final Comparator[] comparators = ComparatorTables.comparators;
                return ((Number) ((TwoArgFunction) key).invoke(object, object2)).intValue();
            }
            default: {
                // Orders sizes by how closely they match the reference rectangle
                final Size size = (Size) object;
                final Size size2 = (Size) object2;
                final int n = SizeSelector.value;
                final int width = size.getWidth();
                final Rect rect = (Rect) key;
                // Distance is the sum of absolute width and height differences, and a smaller
                // distance sorts first. Example: with a 100x100 rectangle, 90x100 (distance 10)
                // against 120x100 (distance 20) gives 10 - 20 = -10, so 90x100 comes first.
                return Math.abs(width - rect.width()) + Math.abs(size.getHeight() - rect.height()) - (Math.abs(size2.getWidth() - rect.width()) + Math.abs(size2.getHeight() - rect.height()));
            }
        }
    }
}
