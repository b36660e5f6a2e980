/*
 * Orders graph nodes so that each one comes after the nodes it depends on, using a depth-first
 * walk over the edges map, which maps a node to its list of dependencies.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.HashSet;

@Keep
public final class DependencyGraph<T> {

    public final ObjectPools.SimplePool listPool = new ObjectPools.SimplePool<>(10);

    public final NodeMap edges = new NodeMap<>();

    public final ArrayList sortedList = new ArrayList<>();

    public final HashSet visitedSet = new HashSet<>();

    /**
     * Post-order walk: arrayList collects finished nodes and hashSet holds the nodes on the
     * current path. A node already in arrayList is skipped, and one met again while still on the
     * path means a cycle. For A depending on B, visit(A) visits B first, giving [B, A].
     */
    public final void visit(Object node, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(node)) {
            return;
        }
        if (hashSet.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(node);
        ArrayList dependencies = (ArrayList) this.edges.get(node);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), arrayList, hashSet);
            }
        }
        hashSet.remove(node);
        arrayList.add(node);
    }
}
