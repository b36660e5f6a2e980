/*
 * Creates, when invoked, a resolved type for the owner's current head with no type arguments and
 * the empty attribute set. Its member scope is a lazy scope backed by a supplier that holds this
 * provider, so the scope can reach the stored owner and name.
 */
package obfuscated;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

class LazyListProvider implements Function0<ResolvedType> {
    public final LazyTypeOwner owner;
    public final SymbolName name;

    public LazyListProvider(final LazyTypeOwner owner, final SymbolName name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final ResolvedType invoke() {
        TypeAttributeSet.Companion.getClass();
        final TypeAttributeSet attributes = TypeAttributeSet.EMPTY;
        final TypeHead head = this.owner.head();
        // The type is built with no type arguments.
        final List list = Collections.emptyList();
        final ScopeSupplier supplier = new ScopeSupplier(this);
        // The lazy scope uses the unlocked storage handle rather than a locking one.
        final StorageHandle storage = Storage.UNLOCKED;
        return TypeFactory.create(list, new LazyScope(storage, supplier), attributes, head, false);
    }
}
