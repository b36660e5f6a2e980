/*
 * Function that maps an integer index to a resolved item. It reads the named value at that index
 * from the owner's selection state. A named value is resolved by the adapter, and any other value
 * is resolved by ItemResolver against the adapter's items.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class ItemSelectionLambda implements Function1 {
    public final SelectionOwner owner;

    public ItemSelectionLambda(SelectionOwner selectionOwner) {
        this.owner = selectionOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        SelectionOwner this_run = this.owner;
        Intrinsics.g(this_run, "this$0");
        // The state is read from the owner on each call, so changes to the owner's state after
        // construction are picked up.
        SelectionState selectionState = this_run.state;
        NamedValue s = ReaderExtensionsKt.readNamedValue(selectionState.values, intValue);
        boolean z = s.isNamed;
        ItemAdapter itemAdapter = selectionState.adapter;
        if (z) {
            return itemAdapter.resolve(s);
        }
        return ItemResolver.resolve(itemAdapter.items, s);
    }
}
