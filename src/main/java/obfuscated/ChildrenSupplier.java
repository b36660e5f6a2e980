/*
 * Builds a list of child values: each invocation walks the owner's source children and collects
 * each child's value into a new ArrayList, presized from the iterable's size when it is a
 * collection, or 10 otherwise.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

class ChildrenSupplier implements Function0 {

    public final ChildrenOwner owner;

    public ChildrenSupplier(ChildrenOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DelegatedProperty[] properties = ChildrenOwner.properties;
        ChildrenOwner owner = this.owner;
        NullChecks.checkNotNull(owner, "this$0");
        Iterable iterable = owner.source.getChildren();
        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((ChildNode) it.next()).getValue());
        }
        return arrayList;
    }
}
