/*
 * Async transform that ignores its task and returns an already completed result holding a new
 * ArrayList with the stored items.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.List;

final class ListCombiner implements AsyncTransform {
    public final List items;

    public ListCombiner(List list) {
        this.items = (List) list;
    }

    @Override // obfuscated.AsyncTransform
    public final Object collect(PendingTask task) {
        // The copy means that later changes to the returned list do not alter items.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.items);
        return TaskResults.completed(arrayList);
    }
}
