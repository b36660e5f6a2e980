/*
 * Snapshots a flow state into a list and pairs it with this mapping function inside a
 * DerivedState.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@JvmName(name = "toMappedList")
fun Function1<Any?, Any?>.toMappedList(source: FlowState): DerivedState {
    val list = CollectionUtils.toList(source)
    return DerivedState(list, MappingFunction(9, this))
}
