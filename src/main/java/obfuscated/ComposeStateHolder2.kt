/*
 * Keeps a ComputedValueHolder built from the given function and returns it from a(); b(value)
 * wraps each value in a new ProvidedLocalValue along with this holder and a flag that is true when
 * the value is null.
 */
package obfuscated

@StableMarker
internal class ComposeStateHolder2<T>(initialComputedValue: (Any?) -> Any?) :
    androidx.compose.runtime.u<T>(DefaultValueFactory(21)) {
    val store: ComputedValueHolder<T> = ComputedValueHolder(initialComputedValue)

    override fun a(): ValueHolder<T> = store

    override fun b(value: T): ProvidedLocalValue<T> =
        ProvidedLocalValue(this, value, value == null, null, true)
}
