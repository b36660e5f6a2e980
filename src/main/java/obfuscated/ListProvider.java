/*
 * Function0 adapter whose invoke reads the owner's lazyItems holder on each call and returns its
 * value cast to List; constructing the provider reads nothing.
 */
package obfuscated;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Supplies the lazily computed list of its owner.
class ListProvider implements Function0 {
    public final ListHost.ListModel owner;

    public ListProvider(ListHost.ListModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int defaultId = ListHost.ListModel.DEFAULT_ID;
        ListHost.ListModel owner = this.owner;
        Intrinsics.g(owner, "this$0");
        return (List) owner.lazyItems.getValue();
    }
}
