/*
 * Function from a Long to Unit that applies an element update with fixed settings. The amount,
 * source, target and callback are captured at construction. The element is read from the holder on
 * every call, not at construction, so the update uses whatever node the holder contains at that
 * moment.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class ElementUpdater implements Function1 {
    public final Function1 callback;
    public final float amount;
    public final RefHolder.ModifierNodeHolder elementRef;
    public final ElementSource source;
    public final ElementTarget target;

    public ElementUpdater(RefHolder.ModifierNodeHolder modifierNodeHolder, float f, ElementSource elementSource, ElementTarget elementTarget, Function1 function1) {
        this.elementRef = modifierNodeHolder;
        this.amount = f;
        this.source = elementSource;
        this.target = elementTarget;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Long; unboxing a null or casting another type fails
        // before any update runs.
        long it = (Long) obj;
        Object element = this.elementRef.element;
        Intrinsics.d(element);
        // The node is cast to ElementNode, so the holder must contain one by the time this
        // function is called.
        ElementOps.update((ElementNode) element, it, this.amount, this.source, this.target, this.callback);
        return Unit.INSTANCE;
    }
}
