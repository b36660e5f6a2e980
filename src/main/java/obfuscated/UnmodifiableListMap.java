/*
 * Before the map is sealed, every value whose field is repeated is replaced by an unmodifiable
 * view of its list. This covers both the array-backed entry list and the overflow map. The call
 * then passes to the superclass.
 */
package obfuscated;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class UnmodifiableListMap extends SortedMap2 {
    @Override // obfuscated.SortedMap2
    public final void makeImmutable() {
        // When the map is already immutable the wrapping is skipped, so lists are not wrapped
        // again.
        if (!this.isImmutable) {
            for (int i = 0; i < this.entryList.size(); i++) {
                Map.Entry entry = (Map.Entry) this.entryList.get(i);
                if (((FieldInfo) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            // With no overflow entries, an empty iterable is walked instead of the entry set.
            for (Object obj : this.overflowEntries.isEmpty() ? EmptyEntries.ITERABLE : this.overflowEntries.entrySet()) {
                Map.Entry entry2 = (Map.Entry) obj;
                if (((FieldInfo) entry2.getKey()).isRepeated()) {
                    entry2.setValue(Collections.unmodifiableList((List) entry2.getValue()));
                }
            }
        }
        // Called on both paths, whether or not any wrapping took place.
        super.makeImmutable();
    }

    public UnmodifiableListMap(int i) {
        super(i);
    }
}
